/*
 * Base binding that stores the single text view that shows the countdown number.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The number counting down before a quiz starts.
 */
public abstract class BaseCountdownBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView countdownText;


    /**
     * The view passed here is the only one kept; this class binds nothing else.
     */
    public BaseCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView countdownText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownText = countdownText;
    }

}
