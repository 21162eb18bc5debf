package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a list row with a checkbox and several text labels.
 */
public abstract class CheckableItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView labelText;

    /**
     * Subclasses pass views positionally, and four of these parameters are TextViews.
     */
    public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView detailText, CheckBox checkBox, FrameLayout frame,
        LinearLayout layout, TextView labelText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.detailText = detailText;
        this.checkBox = checkBox;
        this.frame = frame;
        this.layout = layout;
        this.labelText = labelText;
    }

}
