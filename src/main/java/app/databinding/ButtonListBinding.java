/*
 * Holds final references to a button, a text view, a recycler view and an included title layout
 * binding, all set once in the constructor so subclasses and callers reach them without lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final TitleLayoutBinding includedLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textView;


    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores
     * each argument in its field; the included layout is the last parameter but the second field,
     * so subclasses must pass views in this parameter order.
     */
    public ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textView, TitleLayoutBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

}
