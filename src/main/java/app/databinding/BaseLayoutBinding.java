/*
 * Holds typed references to one layout's frame root, list view, included title binding and title
 * label, so that subclasses only have to locate those views and pass them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleLayoutBinding titleLayout;
    @NonNull
    public final TextView titleText;

    /**
     * The argument order differs from the field order: titleText comes before recyclerView and
     * titleLayout, so subclass calls must pass views in this parameter order.
     */
    public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, TextView titleText, RecyclerView recyclerView, TitleLayoutBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }
}
