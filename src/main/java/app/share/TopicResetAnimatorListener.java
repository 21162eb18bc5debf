/*
 * Start and end listener for the TopicContentDialog's like animation, working with
 * TopicScaleAnimatorListener, which drives each pass's scale. At each start it locks the confirm
 * button and hides the result view. At each end it either starts the same animator again while
 * likeDone is false, or, once likeDone is true, cancels it and moves the views into the finished
 * state.
 */
package app.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.dialog.TopicContentDialog;

public class TopicResetAnimatorListener extends AnimatorListenerAdapter {
    public final TopicContentDialog dialog;
    public final ValueAnimator animator;

    public TopicResetAnimatorListener(TopicContentDialog dialog, ValueAnimator animator) {
        this.dialog = dialog;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Each end with likeDone still false starts another pass, so the pulse repeats for as long
        // as it stays false.
        if (!dialog.likeDone) {
            animator.start();
            return;
        }
        animator.cancel();
        // Scales are forced back to 1.0 so the confirm icon and text rest at full size.
        dialog.binding.confirmIcon.setScaleX(1.0f);
        dialog.binding.confirmIcon.setScaleY(1.0f);
        dialog.binding.confirmText.setScaleX(1.0f);
        dialog.binding.confirmText.setScaleY(1.0f);
        dialog.binding.fadingImage.setVisibility(View.GONE);
        dialog.binding.fadingView.setVisibility(View.GONE);
        dialog.binding.doneView.setVisibility(View.VISIBLE);
        dialog.binding.confirmButton.setClickable(true);
        dialog.binding.resultView.setVisibility(View.VISIBLE);
        dialog.binding.resultExtraView.setVisibility(View.VISIBLE);
        // The result view fades in to full opacity over 100 ms.
        dialog.binding.resultView.animate().alphaBy(0.0f).alpha(1.0f).setDuration(100).start();
        dialog.likeState = 1;
        // likeDone is cleared so that a later like loops again until it is set anew.
        dialog.likeDone = false;
        dialog.binding.likeButton.setClickable(true);
        dialog.binding.likeButton.setImageResource(R.drawable.icon_topic_like);
        dialog.binding.confirmText.setText(R.string.emotion_topic_confirm_again_text);
        dialog.refreshLikeViews(false);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // This runs on every restarted pass, so the confirm button stays unclickable until the
        // finished branch of onAnimationEnd.
        dialog.binding.confirmButton.setClickable(false);
        dialog.binding.resultView.setVisibility(View.INVISIBLE);
    }
}
