/*
 * Abstract data-binding holder for a layout with a CardView and a RecyclerView: a subclass passes
 * both views to the constructor, which hands the first three arguments to ViewDataBinding and
 * keeps the views as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCardListBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final RecyclerView recyclerView;

    public BaseCardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
    }

}
