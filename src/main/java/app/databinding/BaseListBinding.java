/*
 * Abstract ViewDataBinding for a list layout that keeps two TextViews, a LinearLayout and a
 * RecyclerView as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView listView;

    /**
     * Arguments arrive as emptyText, container, titleText, listView, which is not the field order,
     * so callers must follow this signature; the first three go unchanged to ViewDataBinding.
     */
    public BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyText, LinearLayout container, TextView titleText,
                              RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.container = container;
        this.titleText = titleText;
        this.listView = listView;
    }

}
