/*
 * Holds the binding type for a layout with an icon, a label and the layout containing them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;

    /**
     * The arguments have different types, so each one has only one field it can go to: the
     * ImageView, then the RelativeLayout, then the TextView.
     */
    public IconTextBinding(Object obj, View view, int i, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.containerLayout = relativeLayout;
        this.labelText = textView;
    }
}
