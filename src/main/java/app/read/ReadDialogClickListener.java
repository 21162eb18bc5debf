/*
 * Handles button clicks on reading-screen message dialogs, choosing the action by a switch id
 * given at construction. Ids 0 and 1 store the other-notes preference as 1 or 0 and reload the
 * other notes; any other id jumps the reader to the chapter the voice player is on and logs an
 * analytics event. Every branch dismisses the dialog first.
 */
package app.read;

import android.view.View;

import app.analytics.EventTracker;

import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.voice.VoicePlayer;

import java.util.Objects;

public final class ReadDialogClickListener implements View.OnClickListener {
    public final CommonTitleMessageDialog dialog;
    /**
     * ReadFragmentTask passes 2, which falls to the default jump branch.
     */
    public final int switchId;

    @Override
    public final void onClick(View view) {
        switch (this.switchId) {
            case 0:
                ReadFragment read = this.fragment;
                CommonTitleMessageDialog commonTitleMessageDialog = this.dialog;
                int i = ReadFragment.ZERO;
                Objects.requireNonNull(read);
                commonTitleMessageDialog.dismiss();
                SPUtil.getInstant().save("read_show_other_note", 1);
                read.loadOtherNotes();
                return;
            case 1:
                ReadFragment read2 = this.fragment;
                CommonTitleMessageDialog commonTitleMessageDialog2 = this.dialog;
                int i2 = ReadFragment.ZERO;
                Objects.requireNonNull(read2);
                commonTitleMessageDialog2.dismiss();
                SPUtil.getInstant().save("read_show_other_note", 0);
                read2.loadOtherNotes();
                return;
            default:
                ReadFragment read3 = this.fragment;
                CommonTitleMessageDialog commonTitleMessageDialog3 = this.dialog;
                int i3 = ReadFragment.ZERO;
                Objects.requireNonNull(read3);
                commonTitleMessageDialog3.dismiss();
                // Uses the player's current chapter id and space, so the reader lands where
                // playback is.
                read3.loadChapter(VoicePlayer.getChapterId(), VoicePlayer.getChapterSpace(), null);
                EventTracker.getInstance().logEvent("listen_jump_popup_confirm");
                return;
        }
    }

    public final ReadFragment fragment;

    /**
     * The switch id is not range-checked; any value other than 0 and 1 means the jump action.
     */
    public ReadDialogClickListener(ReadFragment readFragment, CommonTitleMessageDialog commonTitleMessageDialog, int i) {
        this.switchId = i;
        this.fragment = readFragment;
        this.dialog = commonTitleMessageDialog;
    }
}
