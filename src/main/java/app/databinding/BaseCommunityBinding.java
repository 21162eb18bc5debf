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

/**
 * Base binding for the community screen: refresh list, empty state, achievement list and header.
 */
public abstract class BaseCommunityBinding extends ViewDataBinding {
    @NonNull
    public final MaxHeightRecyclerView achievementList;

    @NonNull
    public final ImageView confImage;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final CommunityRefreshList refreshList;

    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Parameter order differs from field order. Subclasses must follow the parameters, since views
     * are assigned by position.
     */
    public BaseCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootFrame, ImageView confImage, ImageView remindImage,
                               CommunityRefreshList refreshList,
                               LinearLayout emptyLayout, MaxHeightRecyclerView achievementList,
                               TextView emptyText, RelativeLayout headerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.confImage = confImage;
        this.refreshList = refreshList;
        this.emptyLayout = emptyLayout;
        this.achievementList = achievementList;
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
    }

}
