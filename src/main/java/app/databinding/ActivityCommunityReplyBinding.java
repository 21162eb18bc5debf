/*
 * Holds direct references to the reply screen's views: the story header's pray and reply controls,
 * the refreshable reply list, and the input panel. The constructor stores each view it receives in
 * a final field once, and ViewDataBinding handles the root and rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a story's reply screen: the story's pray count and reply button, the reply list,
 * and the reply input panel with the name shown, its anonymous switch, submit button and the mask
 * behind it (llShowLayout, the view view_cancel).
 */
public abstract class ActivityCommunityReplyBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat cbIdentitySubmit;
    @NonNull
    public final android.widget.EditText etPostContent;
    @NonNull
    public final android.widget.ImageView ivReplyBack;
    @NonNull
    public final android.widget.LinearLayout llInfoPray;
    @NonNull
    public final android.view.View llShowLayout;
    @NonNull
    public final android.widget.LinearLayout llSubmitLayout;
    @NonNull
    public final android.widget.TextView prayCountText;
    @NonNull
    public final android.widget.ImageView prayedIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReplyList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView tvInfoName;
    @NonNull
    public final android.widget.TextView tvInfoReply;
    @NonNull
    public final android.widget.TextView tvReplySubmit;


    /**
     * Arguments come in a different order from the fields, and neighbours often share a type (two
     * ImageViews and four TextViews among them), so a caller that swaps two still compiles yet
     * wires the wrong view; match by parameter name.
     */
    public ActivityCommunityReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etPostContent, android.widget.ImageView prayedIcon
        , android.widget.ImageView ivReplyBack, android.widget.LinearLayout llInfoPray
        , android.widget.LinearLayout llSubmitLayout
        , androidx.recyclerview.widget.RecyclerView rvReplyList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , androidx.appcompat.widget.SwitchCompat cbIdentitySubmit
        , android.widget.TextView prayCountText, android.widget.TextView tvInfoReply
        , android.widget.TextView tvInfoName, android.widget.TextView tvReplySubmit
        , android.view.View viewCancel) {
        // _localFieldCount is passed to ViewDataBinding unchanged as the number of observed local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbIdentitySubmit = cbIdentitySubmit;
        this.etPostContent = etPostContent;
        this.ivReplyBack = ivReplyBack;
        this.llInfoPray = llInfoPray;
        // Code that wants the mask behind the input panel reads llShowLayout; no field is named
        // after viewCancel.
        this.llShowLayout = viewCancel;
        this.llSubmitLayout = llSubmitLayout;
        this.prayCountText = prayCountText;
        this.prayedIcon = prayedIcon;
        this.rvReplyList = rvReplyList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvInfoName = tvInfoName;
        this.tvInfoReply = tvInfoReply;
        this.tvReplySubmit = tvReplySubmit;
    }

}
