/*
 * Routes touches on a view to one of two dialogs, picked by which constructor built it. For a
 * RemoveAdDialog the touch only cancels its auto-close. For a ShareContentDialog the event goes to
 * its gesture detector.
 */
package app.share;

import android.view.MotionEvent;
import android.view.View;

import com.dradaza.bible.ui.dialog.RemoveAdDialog;
import com.dradaza.bible.ui.dialog.ShareContentDialog;

public final class DialogTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Mode 0 returns false so the touch still reaches the view's own handling; any other mode
        // returns whatever the gesture detector reports as consumed.
        switch (mode) {
            case 0: {
                ((RemoveAdDialog) target).canAutoClose = false;
                return false;
            }
            default:
                return ((ShareContentDialog) target).gestureDetector.onTouchEvent(event);
        }
    }

    public DialogTouchListener(RemoveAdDialog removeAdDialog) {
        mode = 0;
        this.target = removeAdDialog;
    }

    public DialogTouchListener(ShareContentDialog shareContentDialog) {
        mode = 1;
        this.target = shareContentDialog;
    }
}
