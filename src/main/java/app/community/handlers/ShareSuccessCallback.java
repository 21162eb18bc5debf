package app.community.handlers;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.ClickDispatcher;
import com.dradaza.bible.ui.community.CommunityShareActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;

import app.analytics.EventTracker;
import app.net.ApiResponse;
import app.net.ResponseHandler;

/**
 * After a story is submitted, swaps the form and preview for the result layout and shows a
 * one-button confirmation.
 */
public class ShareSuccessCallback extends ResponseHandler<ApiResponse> {
    public final CommunityShareActivity activity;

    public ShareSuccessCallback(CommunityShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        this.activity.binding.listView.getRoot().setVisibility(View.GONE);
        this.activity.binding.countView.getRoot().setVisibility(View.VISIBLE);
        this.activity.binding.iconView.getRoot().setVisibility(View.GONE);
        CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
        dialog.message = this.activity.getString(R.string.community_add_suc);
        dialog.showSecondButton = false;
        final ClickDispatcher callback = new ClickDispatcher(this, dialog);
        dialog.firstButtonResId = R.string.ok_text;
        dialog.firstButtonListener = callback;
        // Not cancelable, so the dialog closes only through its OK button, which ClickDispatcher
        // handles.
        dialog.setCancelable(false);
        dialog.showCommonTitleMessageDialog(this.activity.getSupportFragmentManager());
        EventTracker.getInstance().logEvent("Community_Story_Add4");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.loadingDialog.dismiss();
    }
}
