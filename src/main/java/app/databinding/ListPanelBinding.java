/*
 * Holds final references to a panel's views: a root LinearLayout, three TextViews, a RecyclerView
 * and a FrameLayout. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores the views. Arguments are positional, and itemList sits between
 * subtitleText and footerText, so the TextViews must be given in exactly that order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final FrameLayout overlayLayout;

    public ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      TextView titleText,
      TextView subtitleText,
      RecyclerView itemList,
      TextView footerText,
      TextView emptyText,
      FrameLayout overlayLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.footerText = footerText;
        this.overlayLayout = overlayLayout;
    }

}
