package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.ImageTextView;

/**
 * Holds the binding type for a layout with a title, a subtitle, an icon and an ImageTextView.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageTextView imageText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Of the two TextViews, the first becomes titleText and the second subtitleText. The other two
     * arguments each have their own type.
     */
    public ImageTextBinding(Object obj, View view, int i, TextView textView, ImageView imageView, TextView textView2, ImageTextView imageTextView) {
        super(obj, view, i);
        this.titleText = textView;
        this.iconImage = imageView;
        this.subtitleText = textView2;
        this.imageText = imageTextView;
    }
}
