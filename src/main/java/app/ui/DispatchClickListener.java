/*
 * One click-listener class serving five screens. Each overloaded constructor fixes kind (0 to 4)
 * from the type of its target and stores the clicked position, and onClick switches on kind to
 * cast target back to that type. Kinds 0 and 1 forward the position to a share or comment
 * listener. Kind 2 toggles single selection in a tag list, and kind 3 highlights one mood in a
 * dialog grid. Kind 4 checks one quiz answer and makes the quiz activity's frame clickable.
 */
package app.ui;

import android.view.View;

import com.dradaza.bible.ui.base.MVVMCommonActivity;
import com.dradaza.bible.ui.dialog.HowAreYouDialog;
import com.dradaza.bible.ui.dialog.ShareContentDialog;
import com.dradaza.bible.ui.quiz.QuizDetailActivity;
import com.dradaza.bible.ui.quiz.QuizItemFragment;
import com.dradaza.bible.views.businessview.quiz.QuizItemAnswerView;

import app.comment.CommentActionHandler;
import app.databinding.HomeTabsBinding2;
import quiz.QuizActivityViewModel;
import app.share.ShareItemListener;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Holds the adapter, dialog or fragment passed to the constructor; its real type is implied by
     * kind, and onClick casts it back to that type.
     */
    public final Object target;
    /**
     * Set only by the constructors, to values 0 through 4, so the default branch handles kind 4
     * alone.
     */
    public final int kind;
    /**
     * Row or child index captured when the listener is created, not looked up again at click time.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (kind) {

            // Share row: if the adapter has a listener, passes the index to
            // ShareContentDialog.selectItem; the cast assumes that listener is a
            // ShareContentDialog.
            case 0: {
                ShareBottomAdapter shareBottomAdapter = (ShareBottomAdapter) target;
                int sharePosition = position;
                ShareItemListener shareListener = shareBottomAdapter.listener;
                if (shareListener != null) {
                    ((ShareContentDialog) shareListener).selectItem(sharePosition);
                }
                break;
            }
            // Comment reply row: forwards the index to the adapter's listener, which the cast
            // assumes is a CommentActionHandler, and skips the call when no listener is set.
            case 1: {
                CommentReplyAdapter commentReplyAdapter = (CommentReplyAdapter) target;
                int replyPosition = position;
                CommentReplyAdapter.CommentActionListener commentActionListener = commentReplyAdapter.listener;
                if (commentActionListener != null) {
                    ((CommentActionHandler) commentActionListener).onItemClick(replyPosition);
                }
                break;
            }
            case 2:

                // Tag row: tapping a selected tag only clears it, and tapping an unselected one
                // selects it and clears every other tag. With three tags and index 1 tapped while
                // unselected, the flags become false, true, false; tapping index 1 again gives
                // false, false, false.
                TagAdapter tagAdapter = (TagAdapter) target;
                int tagPosition = position;
                if (tagAdapter.tags.get(tagPosition).selected) {
                    tagAdapter.tags.get(tagPosition).selected = false;
                    tagAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < tagAdapter.tags.size(); i++) {
                        int tempPosition = tagPosition;
                        if (tempPosition == i) {
                            tagAdapter.tags.get(i).selected = true;
                        } else {
                            tagAdapter.tags.get(i).selected = false;
                        }
                    }
                    tagAdapter.notifyDataSetChanged();
                }
        break;
            case 3:{
                // Mood grid: records the chosen index, dims every child to half opacity, then
                // restores the chosen child to full opacity. An index at or beyond the child count
                // leaves all children dimmed.
                HowAreYouDialog howAreYouDialog = (HowAreYouDialog) target;
                int moodPosition = position;
                howAreYouDialog.selectedIndex = moodPosition;
                for (int i = 0; i < howAreYouDialog.binding9.moodGrid.getChildCount(); ++i) {
                    View currentChild = howAreYouDialog.binding9.moodGrid.getChildAt(i);
                    currentChild.setAlpha(0.5F);
                }
                for (int i = 0; i < howAreYouDialog.binding9.moodGrid.getChildCount(); ++i) {
                    if (i == moodPosition) {
                        View currentChild = howAreYouDialog.binding9.moodGrid.getChildAt(i);
                        currentChild.setAlpha(1.0F);
                        break;
                    }
                }
            }
            break;
            default: {
                // kind == 4
                QuizItemFragment quizItemFragment = (QuizItemFragment) target;
                int answerPosition = position;
                for (int i = 0; i < quizItemFragment.binding.answersLayout.getChildCount(); ++i) {
                    View currentChild = quizItemFragment.binding.answersLayout.getChildAt(i);
                    ((QuizItemAnswerView) currentChild).updateChecked(false);
                }
                // The clicked view itself is the answer to check, so this listener must be
                // attached to QuizItemAnswerView instances.
                QuizItemAnswerView currentAnswer = (QuizItemAnswerView) view;
                currentAnswer.updateChecked(true);
                // The answer is recorded on the fragment even when the view model or its selection
                // listener is missing; only the frame update below is skipped.
                quizItemFragment.selectedIndex = answerPosition;
                QuizActivityViewModel tempViewModel = quizItemFragment.viewModel;
                if (tempViewModel != null) {
                    QuizActivityViewModel.SelectionListener refListener = tempViewModel.selectionListener;
                    if (refListener != null) {
                        // The selection listener's owner is cast to QuizDetailActivity, and its
                        // binding to HomeTabsBinding2, to make the frame clickable once an answer
                        // has been chosen.
                        MVVMCommonActivity activity = (QuizDetailActivity) ((androidx.constraintlayout.core.state.OwnerListener) refListener).owner;
                        int currentIndex = QuizDetailActivity.DEFAULT_INDEX;

                        ((HomeTabsBinding2) activity.binding).frame.setClickable(true);

                    }
                }

            }
            break;
        }
    }

    public DispatchClickListener(HowAreYouDialog howAreYouDialog, int moodPosition) {
        this.kind = 3;
        this.target = howAreYouDialog;
        this.position = moodPosition;
    }

    public DispatchClickListener(QuizItemFragment quizItemFragment, int answerPosition) {
        this.kind = 4;
        this.target = quizItemFragment;
        this.position = answerPosition;
    }

    public DispatchClickListener(ShareBottomAdapter shareBottomAdapter, int sharePosition) {
        this.kind = 0;
        this.target = shareBottomAdapter;
        this.position = sharePosition;
    }

    public DispatchClickListener(CommentReplyAdapter commentReplyAdapter, int replyPosition) {
        this.kind = 1;
        this.target = commentReplyAdapter;
        this.position = replyPosition;
    }

    public DispatchClickListener(TagAdapter tagAdapter, int tagPosition) {
        this.kind = 2;
        this.target = tagAdapter;
        this.position = tagPosition;
    }
}
