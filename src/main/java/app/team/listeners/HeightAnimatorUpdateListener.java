/*
 * Drives a view's height from a float animator: each frame sets the layout height to the
 * activity's pendingRewardType times the animated value, then requests a new layout.
 */
package app.team.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.dradaza.bible.ui.team.ReadTeamDetailActivity;

public class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ReadTeamDetailActivity activity;
    public final View view;

    public HeightAnimatorUpdateListener(ReadTeamDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Example: pendingRewardType 300 and value 0.5 give 150. The cast truncates, and any
        // result below 1, such as value 0, is raised to 1 on the next line.
        int newHeight = (int) (activity.pendingRewardType * value);
        lp.height = newHeight;
        if (lp.height < 1) lp.height = 1;
        view.requestLayout();
    }
}
