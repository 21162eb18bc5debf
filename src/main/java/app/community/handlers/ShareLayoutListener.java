package app.community.handlers;

import android.view.View;
import android.widget.LinearLayout;

import com.dradaza.bible.ui.community.CommunityShareActivity;
import com.dradaza.bible.utils.SPUtil;

import app.share.AgePickerDialog;
import util.KeyboardUtil;

/**
 * Keeps the result layout's spacer matched to the keyboard height so the bottom view stays above
 * the keyboard.
 */
public final class ShareLayoutListener implements AgePickerDialog.AgeSelectListener, KeyboardUtil.KeyboardListener {
    public final CommunityShareActivity activity;

    // Resizes the spacer to the keyboard height, or back to the panel height when it closes
    @Override
    public void onKeyboardHeightChanged(int height) {
        CommunityShareActivity activity = this.activity;
        LinearLayout.LayoutParams bottomLayoutParams = (LinearLayout.LayoutParams) activity.binding.countView.bottomView.getLayoutParams();
        // Example: a keyboard of 800 with a bottom margin of 40 gives a spacer of 760. A height of
        // 0 gives the panel's current height.
        activity.binding.countView.spaceView.getLayoutParams().height = height == 0 ? activity.binding.countView.panelView.getHeight() : height - bottomLayoutParams.bottomMargin;
        // Changing the LayoutParams height alone does not re-lay out the view; requestLayout
        // applies it.
        activity.binding.countView.spaceView.requestLayout();
    }

    // The picked age is kept for the stories posted from now on; the set-age button then hides,
    // as it does on opening the screen with an age saved
    @Override
    public void onAgeSelected(int age) {
        SPUtil.getInstant().save("community_age", age);
        activity.binding.listView.tvSetAge.setVisibility(View.GONE);
    }

    public ShareLayoutListener(CommunityShareActivity activity, int maxAge) {
        this.activity = activity;
    }
}
