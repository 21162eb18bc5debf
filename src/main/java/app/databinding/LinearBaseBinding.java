/*
 * Abstract binding base that hands the component, root and field count to ViewDataBinding and
 * keeps only linLayout; the time and title views passed in are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linLayout;

    public LinearBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView time, TextView title, LinearLayout linLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linLayout = linLayout;
    }
}
