/*
 * Holds one verse range. On a tap it hands the range to MainActivity as the from_specify_jump
 * argument of fragment 1, then closes the dialog.
 */
package app.share;

import android.os.Bundle;
import android.view.View;

import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.dialog.ZenmeVelDialog;

/**
 * A related verse of a "Do you know?" entry: the reader tab opens at it and the dialog closes.
 */
public final class ZenmeVelJumpListener implements View.OnClickListener {
    public final ZenmeVelDialog dialog;
    public final int chapterId;
    public final String chapter;
    public final int space;
    public final int from;
    public final int to;

    public ZenmeVelJumpListener(ZenmeVelDialog dialog, int chapterId, String chapter, int space, int from, int to) {
        this.dialog = dialog;
        this.chapterId = chapterId;
        this.chapter = chapter;
        this.space = space;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onClick(View view) {
        // With any other host the tap does nothing and the dialog stays open.
        if (!(dialog.getActivity() instanceof MainActivity)) {
            return;
        }
        Bundle bundle = new Bundle();
        // Only the range fields are filled: id 0, empty content, and from and to as strings, so 16
        // and 18 become "16" and "18".
        bundle.putSerializable("from_specify_jump", new OneDay(0L, chapterId, chapter, space, 0, "", String.valueOf(from), String.valueOf(to)));
        ((MainActivity) dialog.getActivity()).showFragment(1, bundle, 0, 0);
        dialog.dismiss();
    }
}
