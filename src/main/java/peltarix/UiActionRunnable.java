/*
 * Bundles four posted UI jobs in one Runnable. The constructor used sets kind and the types of
 * target and payload, and run casts them back according to kind. Kinds 0 and 2 fade in the last
 * animated row of the crossword or quiz home screen with a listener attached. Kind 1 fills the
 * reading-team item on the data center screen, and kind 3 hands a bitmap to
 * CrashUtils.saveBitmapToFile.
 */
package peltarix;

import android.graphics.Bitmap;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import app.quiz.handler.QuizAnimatorListener;

import com.dradaza.bible.ui.crossword.CrossWordHomeActivity;
import com.dradaza.bible.ui.mydata.DataCenterActivity;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.utils.CrashUtils;

import teamdata.GroupInfoResult;

import util.DensityUtils;

public final class UiActionRunnable implements Runnable {

    /**
     * Typed as Object; target and payload must be the types that the constructor for this kind
     * accepted.
     */
    public final Object target;
    public final int index;
    public final Object payload;
    public final int kind;

    public UiActionRunnable(CrossWordHomeActivity target, View payload, int index) {
        kind = 0;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    public UiActionRunnable(DataCenterActivity target, GroupInfoResult payload, int index) {
        kind = 1;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    public UiActionRunnable(QuizHomeActivity target, View payload, int index) {
        kind = 2;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    /**
     * A String first argument selects kind 3, and index comes before the bitmap.
     */
    public UiActionRunnable(String target, int index, Bitmap payload) {
        kind = 3;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final CrossWordHomeActivity activity = (CrossWordHomeActivity) this.target;
                final View view = (View) this.payload;
                final int index = this.index;
                int defaultFlag = CrossWordHomeActivity.DEFAULT_FLAG;
                // Same timing as FadeInRunnable, plus CrossWordFadeInListener, which makes every
                // row opaque when this animation ends.
                view.animate().alphaBy(0.0f).alpha(1.0f).setDuration(500L)
                        .setListener(new CrossWordFadeInListener(activity)).setStartDelay((index + 1) * 500).start();
            }
            break;
            case 1:
                final DataCenterActivity activity = (DataCenterActivity) this.target;
                final GroupInfoResult groupInfoResult = (GroupInfoResult) this.payload;
                final int position = this.index;
                int i = DataCenterActivity.INITIAL_STEP;

                // Swaps the user icon view for the reading-team item and pads the feedback layout
                // 10 dp at the sides and 15 dp at top and bottom.
                activity.binding.userIconView.getRoot().setVisibility(View.GONE);
                activity.binding.bibleEditionItem.getRoot().setVisibility(View.VISIBLE);
                activity.binding.feedbackLayout.setPadding(DensityUtils.dp2px(10.0f), DensityUtils.dp2px(15.0f),
                        DensityUtils.dp2px(10.0f), DensityUtils.dp2px(15.0f));
                String string = "--";
                // A total score of 0 shows --, while a score of 120 shows 120 in the highlighted
                // description.
                if (groupInfoResult.getTotalScore() != 0) {
                    string = "" + groupInfoResult.getTotalScore();
                }
                String string2 = "--";
                // The index goes into the right text, or -- when it is 0; for an index of 3, the
                // format string receives "3".
                if (position != 0) {
                    string2 = "" + position;
                }
                activity.binding.bibleEditionItem.descText.setText(activity.buildHighlightedText(activity.getString(R.string.bible_data_readteam_descr1), string));
                activity.binding.bibleEditionItem.rightText.setText(String.format(activity.getString(R.string.bible_data_readteam_right_text), string2));
                // The activity itself handles taps on this item.
                activity.binding.bibleEditionItem.getRoot().setOnClickListener(activity);

                break;
            case 2:
                final QuizHomeActivity activity2 = (QuizHomeActivity) this.target;
                final View view2 = (View) this.payload;
                final int index2 = this.index;
                int defaultIndex = QuizHomeActivity.defaultIndex;
                view2.animate().alphaBy(0.0f).alpha(1.0f).setDuration(500L)
                        .setListener(new QuizAnimatorListener(activity2)).setStartDelay((index2 + 1) * 500).start();
                break;
            default:
                // target is passed as a String, followed by the index and the bitmap.
                CrashUtils.saveBitmapToFile((String) target, index, (Bitmap) payload);
                break;
        }
    }
}
