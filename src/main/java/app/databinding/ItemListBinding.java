/*
 * Exposes an item's title TextView and a RecyclerView as final fields. The constructor sets them
 * after ViewDataBinding receives the component, root and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView planList;

    public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, androidx.recyclerview.widget.RecyclerView planList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.planList = planList;
    }
}
