/*
 * Makes the view visible as soon as an animation starts. At the end it leaves the view visible or
 * sets it GONE according to the visible flag, so a hiding animation stays on screen until it
 * finishes.
 */
package app.team.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dradaza.bible.ui.team.ReadTeamDetailActivity;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final boolean visible;

    public VisibilityAnimatorListener(ReadTeamDetailActivity activity, View view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
    }
}
