/*
 * Holds a content FrameLayout, a recycler view and an included title layout binding, all set once
 * by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerFrameBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final TitleLayoutBinding includedLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    /**
     * The included binding is the last parameter although it is declared second; each argument is
     * stored unchanged after ViewDataBinding is initialised.
     */
    public RecyclerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contentLayout, androidx.recyclerview.widget.RecyclerView recyclerView, TitleLayoutBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
    }

}
