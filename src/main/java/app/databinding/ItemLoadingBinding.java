/*
 * Exposes a ProgressBar and a status TextView as final fields. The constructor stores them after
 * passing the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLoadingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView statusText;

    public ItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, android.widget.TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
}
