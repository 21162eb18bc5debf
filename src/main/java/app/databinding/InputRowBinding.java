package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a single labelled input row.
 */
public abstract class InputRowBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView labelText;

    public InputRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText inputField, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.labelText = labelText;
    }

}
