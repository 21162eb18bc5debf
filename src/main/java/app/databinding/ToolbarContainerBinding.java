/*
 * Abstract data-binding base for a frame container with an included title bar. The constructor
 * forwards the binding arguments to ViewDataBinding and stores the container frame and the
 * included TitleLayoutBinding, through which the title bar's views are reached.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TitleLayoutBinding toolbar;

    public ToolbarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, TextView titleText, TextView subtitleText, TextView readText,
        TitleLayoutBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

}
