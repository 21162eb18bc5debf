/*
 * Runs one of two deferred reading-screen tasks chosen by a switch id. Id 0 offers to jump to the
 * chapter the voice player is on when it differs from the one shown; any other id sets up the
 * chapter pager and then loads an interstitial ad.
 */
package app.read;

import android.text.TextUtils;

import bible.offline.lite.kjvbible.R;

import app.analytics.EventTracker;

import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.ui.CommonDialogDismissListener;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.voice.VoicePlayer;

import java.util.List;

public final class ReadFragmentTask implements Runnable {
    public final ReadFragment fragment;
    public final int switchId;

    @Override
    public final void run() {
        switch (this.switchId) {
            case 0:
                ReadFragment read = this.fragment;
                int i = ReadFragment.ZERO;
                // Requires an attached activity and active playback; a mismatch in either chapter
                // id or space triggers the offer, e.g. the player on space 3 while the reader
                // shows space 2 of the same chapter id.
                if (read.getActivity() != null && VoicePlayer.isPlaying() && (VoicePlayer.getChapterId() != read.chapterId || VoicePlayer.getChapterSpace() != read.chapterSpace)) {
                    List<BookChapter> list = DaoManager.getInstance().queryInBookChapter(VoicePlayer.getChapterId());
                    String str = "";
                    if (list != null && list.size() > 0) {
                        // The message is the book name from the first query row plus the player's
                        // space, like "Name 3"; with no rows it stays empty and no dialog appears.
                        str = list.get(0).getChapter() + " " + VoicePlayer.getChapterSpace();
                    }
                    if (!TextUtils.isEmpty(str)) {
                        CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
                        dialog.title = read.getString(R.string.Listen_jump_popup);
                        dialog.message = str;
                        // Id 2 makes the first button load the player's chapter.
                        ReadDialogClickListener readDialogClickListener = new ReadDialogClickListener(read, dialog, 2);
                        dialog.firstButtonResId = R.string.Listen_jump_popup_jump;
                        dialog.firstButtonListener = readDialogClickListener;
                        // The second button is labeled with the chapter and space currently shown
                        // and is handled by a CommonDialogDismissListener.
                        String str2 = read.chapterName + " " + read.chapterSpace;
                        CommonDialogDismissListener commonDialogDismissListener = new CommonDialogDismissListener(dialog, 9);
                        dialog.secondButtonText = str2;
                        dialog.secondButtonListener = commonDialogDismissListener;
                        dialog.showCommonTitleMessageDialog(read.getChildFragmentManager());
                        EventTracker.getInstance().logEvent("listen_jump_popup");
                    }
                }
                return;
            default:
                ReadFragment read2 = this.fragment;
                int i2 = ReadFragment.ZERO;
                read2.ensureChapterPager();
                read2.loadInterstitialAd();
        }
    }

    public ReadFragmentTask(ReadFragment read, int i) {
        switchId = i;
        this.fragment = read;
    }
}
