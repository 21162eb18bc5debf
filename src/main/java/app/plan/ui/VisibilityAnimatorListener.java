/*
 * Makes a view visible as soon as an animation starts, then on its end leaves it visible or gone
 * according to visibleWhenEnd and enables the activity's reminder switch again.
 */
package app.plan.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dradaza.bible.ui.plan.PlanAlarmSettingActivity;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final PlanAlarmSettingActivity activity;
    public final View view;
    public final boolean visibleWhenEnd;

    public VisibilityAnimatorListener(PlanAlarmSettingActivity activity, View view, boolean visibleWhenEnd) {
        this.activity = activity;
        this.view = view;
        this.visibleWhenEnd = visibleWhenEnd;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also calls onAnimationEnd after a cancel, so the switch is enabled again in
        // either direction even when the animation is cut short.
        activity.binding.reminderSwitch.setEnabled(true);
        view.setVisibility(visibleWhenEnd ? View.VISIBLE : View.GONE);
    }
}
