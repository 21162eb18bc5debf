/*
 * Abstract data-binding base that holds typed references to the views of a checkable row: two text
 * lines, a check box, a frame, and a layout with its own label and text. A concrete subclass casts
 * views out of its mapped bindings array and passes them in. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final CheckBox policyCheckBox;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LinearLayout policyLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView policyTextView;

    /**
     * Arguments are positional, and four of them are TextViews, so passing those in a different
     * order compiles but binds the wrong views.
     */
    public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView detailText, CheckBox policyCheckBox, FrameLayout frame,
        LinearLayout policyLayout, TextView labelText, TextView policyTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.detailText = detailText;
        this.policyCheckBox = policyCheckBox;
        this.frame = frame;
        this.policyLayout = policyLayout;
        this.labelText = labelText;
        this.policyTextView = policyTextView;
    }

}
