/*
 * Global layout listener for the prayer detail screen. It compares the root view's height with the
 * window's visible frame: a large gap shows the completion card, and once the gap closes the card
 * is hidden and the thoughts input loses focus.
 */
package ui.home.callback;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dradaza.bible.ui.home.PrayDetailActivity;

/**
 * Watches the prayer screen for the keyboard: while it is up the "done" card shows above it; once
 * it is down the card hides and the thoughts input loses its focus.
 */
public class BlurOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PrayDetailActivity activity;

    public BlurOnLayoutListener(PrayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View root = activity.binding.getRoot();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int rootHeight = root.getRootView().getHeight();
        // More than a quarter of the screen covered counts as the keyboard being up.
        boolean keyboardShown = rootHeight - visible.height() > rootHeight / 4;
        // With a 2000 px root and a visible frame 1200 px tall, the 800 px gap exceeds 500, so the
        // keyboard counts as shown.
        if (keyboardShown) {
            activity.binding.cardInputComplete.setVisibility(View.VISIBLE);
        } else if (activity.binding.cardInputComplete.getVisibility() == View.VISIBLE) {
            activity.binding.cardInputComplete.setVisibility(View.GONE);
            activity.binding.thoughtsInput.clearFocus();
        }
    }
}
