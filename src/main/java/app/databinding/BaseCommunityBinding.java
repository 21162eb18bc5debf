/*
 * Abstract ViewDataBinding that keeps eight views of one layout as public final fields, among them
 * a MaxHeightRecyclerView and a CommunityRefreshList. The constructor is the only place they are
 * set. A subclass passes the binding component, root view and local field count, which go to
 * ViewDataBinding first, and then the view references in the order of the parameter list.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.MaxHeightRecyclerView;
import com.dradaza.bible.views.refreshlist.CommunityRefreshList;

public abstract class BaseCommunityBinding extends ViewDataBinding {
    @NonNull
    public final MaxHeightRecyclerView messageList;

    @NonNull
    public final ImageView messageDot;

    @NonNull
    public final LinearLayout shareButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout cancelView;

    @NonNull
    public final CommunityRefreshList refreshList;

    @NonNull
    public final FrameLayout messageButton;

    @NonNull
    public final ImageView headerView;

    public BaseCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout messageButton, ImageView messageDot, ImageView headerView,
                               CommunityRefreshList refreshList,
                               LinearLayout shareButton, MaxHeightRecyclerView messageList,
                               TextView emptyText, RelativeLayout cancelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageButton = messageButton;
        this.messageDot = messageDot;
        this.refreshList = refreshList;
        this.shareButton = shareButton;
        this.messageList = messageList;
        this.emptyText = emptyText;
        this.cancelView = cancelView;
        this.headerView = headerView;
    }

}
