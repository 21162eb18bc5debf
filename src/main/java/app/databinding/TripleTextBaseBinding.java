package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds three password text views, fixed at construction. The argument order decides which view is
 * first, second and third.
 */
public abstract class TripleTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstPassword;
    @NonNull
    public final TextView secondPassword;
    @NonNull
    public final TextView thirdPassword;

    public TripleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstPassword, TextView secondPassword, TextView thirdPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstPassword = firstPassword;
        this.secondPassword = secondPassword;
        this.thirdPassword = thirdPassword;
    }
}
