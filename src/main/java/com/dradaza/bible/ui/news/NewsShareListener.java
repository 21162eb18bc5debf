/*
 * Receives the short link for sharing an article. If the activity is still alive, it dismisses the
 * loading dialog. On success it then opens a share dialog whose text is the article title, a
 * newline and the link.
 */
package com.dradaza.bible.ui.news;

import com.dradaza.bible.entity.ShareContentBean;

import app.share.ShareDialog;
import app.bible.support.DeepLinkHelper;

public class NewsShareListener implements DeepLinkHelper.ShortLinkCallback {

    private final NewsDetailActivity activity;

    public NewsShareListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkReady(String shareLink) {
        // Returns early when the activity is finishing, so no dialog is touched on a closing
        // screen.
        if (activity.isFinishing()) {
            return;
        }
        activity.loadingDialog.dismiss();
        //share
        ShareDialog shareDialog = new ShareDialog(activity.callbackManager, activity);
        ShareContentBean bean = new ShareContentBean();
        bean.setShareUrl(shareLink);
        // Relies on activity.news being set when the link arrives.
        bean.setContent(activity.news.getTitle() + "\n" + shareLink);
        shareDialog.shareContent = bean;
        shareDialog.shareSource = "article";//article
        shareDialog.show();
    }

    @Override
    public void onLinkFailed() {
        if (activity.isFinishing()) {
            return;
        }
        activity.loadingDialog.dismiss();
    }
}
