/*
 * Abstract data-binding base for a comment item layout, exposing its icon, title, date and footer
 * views as public final fields that subclasses fill once through the constructor and callers read
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommentItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView footerText;

    public CommentItemBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        LinearLayout headerContainer,
        ImageView icon,
        TextView titleText,
        LinearLayout footerLayout,
        TextView dateText,
        TextView footerText
    ) {
        // Hands the binding component, root view and count of observed local fields to
        // ViewDataBinding before the view references are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.dateText = dateText;
        this.footerText = footerText;
    }
}
