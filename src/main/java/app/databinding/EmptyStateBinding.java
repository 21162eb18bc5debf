/*
 * Abstract data-binding base for an empty-state layout; its constructor forwards only the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView subtitleText, LinearLayout container, TextView iconText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
