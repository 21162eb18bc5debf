/*
 * Holds an included title layout binding and a ToggleButton, both final and set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {

    @NonNull
    public final TitleLayoutBinding includedLayout;
    @NonNull
    public final android.widget.ToggleButton toggleButton;


    /**
     * Subclasses pass titleView, toggleButton, then includedLayout; the toggle and the included
     * binding are stored after ViewDataBinding is initialised.
     */
    public ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView, android.widget.ToggleButton toggleButton, TitleLayoutBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
        this.toggleButton = toggleButton;
    }

}
