/*
 * Builds and opens the share dialog for the verses selected on the reading screen.
 * Utils.generateShareObj turns the selection into a OneDay summary, the verse at its starting
 * sentence is loaded from the database, and both feed a ShareContentBean with title, text, link
 * and footer. A failure to build the summary or to find the verse ends the click with no dialog.
 */
package app.read;

import android.text.TextUtils;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import app.bible.support.DeepLinkHelper;
import logging.ExceptionLogger;
import app.share.ShareDialog;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.Utils;

public class ShareClickListener implements View.OnClickListener {

    public final ReadFragment fragment;

    public ShareClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        OneDay oneDay = null;
        try {
            oneDay = Utils.generateShareObj(fragment.chapterAdapter.selectedContents);
        } catch (Exception e) {
            // Logged and treated as no selection, so the null check below returns.
            ExceptionLogger.log(e, e);
        }
        if (oneDay == null) {
            return;
        }

        // Looks up the first selected verse by chapter id, space and start sentence; its text
        // becomes firstContent.
        ChapterContent lastContent = DaoManager.getInstance().queryInSpaceOneContent(oneDay.getChapter_id(), oneDay.getSpace(), NumberUtils.String2Int(oneDay.getFrom()));
        if (lastContent == null) {
            return;
        }

        String bottomString = oneDay.getChapter() + " " + oneDay.getSpace() + ":" + oneDay.getSentenceSortStr();

        ShareDialog shareDialog = new ShareDialog(fragment.activityResultForwarder, fragment);
        ShareContentBean contentBean = new ShareContentBean();
        // Example: book "Name", space 3 and from "16" give the title "Name 3:16".
        contentBean.setShareTitle(oneDay.getChapter() + " " + oneDay.getSpace() + ":" + oneDay.getFrom());
        contentBean.setContent(oneDay.getContent());
        String shareUrl = DeepLinkHelper.getCachedShareUrl("reading_sharing_text");
        // Falls back to the bundled reading_share_url string when no cached URL exists for this
        // feature.
        contentBean.setShareUrl(TextUtils.isEmpty(shareUrl) ? fragment.getResources().getString(R.string.reading_share_url) : shareUrl);
        contentBean.setFeature("reading_sharing_text");
        // Reads the URL set just above, so setShareUrl must stay before this line.
        contentBean.setBottomText("\n-- " + bottomString + "\n" + fragment.getResources().getString(R.string.app_subtitle) + " " + contentBean.getShareUrl());
        contentBean.setFirstContent(lastContent.getContent());
        contentBean.setChapterId((int) oneDay.getChapter_id());
        contentBean.setSpace(oneDay.getSpace());
        contentBean.setSentence(NumberUtils.String2Int(oneDay.getFrom()));
        shareDialog.shareContent = contentBean;
        shareDialog.show();
    }
}
