package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base exposing a header TextView and a RecyclerView.
 */
public abstract class ItemListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Parameter order is the contract with subclass constructors.
     */
    public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerText, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.recyclerView = recyclerView;
    }
}
