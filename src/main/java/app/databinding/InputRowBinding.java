/*
 * Abstract data-binding base for a row with an EditText for comment input and a TextView used as
 * the submit button; the constructor stores both after passing the binding arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputRowBinding extends ViewDataBinding {

    @NonNull
    public final EditText commentInput;
    @NonNull
    public final TextView submitButton;

    public InputRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText commentInput, TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentInput = commentInput;
        this.submitButton = submitButton;
    }

}
