/*
 * Holds a title text view, a content frame, a text view named emptyView, a recycler view and an
 * included title layout binding, all assigned once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final TitleLayoutBinding includedLayout;
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    /**
     * Hands the binding component, root and local field count to ViewDataBinding and then stores
     * each view; the included layout comes last in the parameter list, so subclasses must pass
     * arguments in exactly this order.
     */
    public FragmentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView, android.widget.FrameLayout contentLayout, android.widget.TextView emptyView, androidx.recyclerview.widget.RecyclerView recyclerView, TitleLayoutBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.includedLayout = includedLayout;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

}
