/*
 * Resizes the bottom sheet that wraps a dialog's content view once that view has been laid out.
 */
package app.community.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Posted once a bottom-sheet dialog's content is laid out (the story comments, type 0, and the
 * playing speed, type 1): the sheet opens at the content's full height instead of its peek height.
 */
public final class ViewPostRunnable implements Runnable {
    public final View view;
    public final int type;

    public ViewPostRunnable(View view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void run() {
        // The view's direct parent must be the sheet that carries a BottomSheetBehavior, or
        // BottomSheetBehavior.from throws.
        View parent = (View) view.getParent();
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
        // Run before layout, getHeight would give 0; posted, it reads the real height, so the peek
        // shows the whole content.
        behavior.setPeekHeight(view.getHeight());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Colour 0 is fully transparent: only the dialog's own layout shows.
        parent.setBackgroundColor(0);
    }
}
