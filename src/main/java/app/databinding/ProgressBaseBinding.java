/*
 * Abstract binding base that passes the component, root and field count to ViewDataBinding and
 * keeps the progress bar and its text view as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressText;

    public ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.progressText = progressText;
    }
}
