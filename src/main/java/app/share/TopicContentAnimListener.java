/*
 * Brackets the topic card's flip animation. At the start it makes the close button unclickable; at
 * the end it leaves the views in the final flipped state with only the back view shown. It works
 * alongside TopicContentAnimUpdater, which changes the same views frame by frame.
 */
package app.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dradaza.bible.ui.dialog.TopicContentDialog;

public class TopicContentAnimListener extends AnimatorListenerAdapter {

    public final TopicContentDialog topicDialog;

    public TopicContentAnimListener(TopicContentDialog topicDialog) {
        this.topicDialog = topicDialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // With no context the dialog's views are left untouched.
        if (topicDialog.getContext() == null) {
            return;
        }
        topicDialog.binding.closeButton.setClickable(true);
        // Rotation and both alphas go back to neutral values, so only visibility decides what
        // shows: front gone, back visible, hint gone.
        topicDialog.binding.flipImage.setRotationY(0);
        topicDialog.binding.frontView.setAlpha(1.0f);
        topicDialog.binding.frontView.setVisibility(View.GONE);
        topicDialog.binding.backView.setAlpha(1.0f);
        topicDialog.binding.backView.setVisibility(View.VISIBLE);
        topicDialog.binding.hintView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        topicDialog.binding.closeButton.setClickable(false);
    }

}
