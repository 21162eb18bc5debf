/*
 * A Runnable that does one of two layout tasks on a view when it runs later, chosen by kind.
 */
package ui.home.callback;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import util.ScreenUtils;

public final class DelayedViewTask implements Runnable {

    /**
     * For any kind other than 0, this view's direct parent must be a View laid out in a
     * CoordinatorLayout, or the casts below throw ClassCastException.
     */
    public final View view;
    public final int kind;

    // kind 0 makes the view clickable again; any other kind sizes the enclosing bottom sheet to two thirds of the screen
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                View view = this.view;
                view.setClickable(true);
                return;
            }
            default: {
                View v = this.view;
                // The division runs before the multiplication, with integer rounding: a 1920-pixel
                // screen gives 1920 / 3 = 640, then 640 * 2 = 1280.
                int newHeight = ScreenUtils.getScreenHeight() / 3 * 2;
                ViewParent parent = v.getParent();
                View parent1 = (View) parent;

                ViewGroup.LayoutParams rawLayoutParams = parent1.getLayoutParams();
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) rawLayoutParams;

                layoutParams.height = newHeight;
                // Peek height is set only for a BottomSheetBehavior, so the collapsed sheet shows
                // the whole new height; any other behavior gets only the height change.
                CoordinatorLayout.Behavior<View> foundBehavior = layoutParams.getBehavior();
                if (foundBehavior instanceof BottomSheetBehavior) {
                    BottomSheetBehavior<View> behavior = (BottomSheetBehavior<View>) foundBehavior;
                    behavior.setPeekHeight(newHeight);
                }
                // Colour 0 is fully transparent, so the parent's own background no longer shows.
                parent1.setBackgroundColor(0);
            }
        }
    }

    public DelayedViewTask(
            View view,
            int kind
    ) {
        this.kind = kind;
        this.view = view;
    }
}
