/*
 * Routes one click to the action of whichever screen owns it. The owner's type, checked with
 * instanceof, picks one of several unrelated actions: reloading a chapter, finishing an activity,
 * toggling a checkbox, opening the completed plans or switching quiz tabs. The listener keeps only
 * the owner and reads or changes that owner's public fields and binding views directly, so those
 * members must stay reachable from here. A click from an owner of any other type does nothing.
 */
package overlay;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;

import bible.offline.lite.kjvbible.R;

import app.ui.TextViewColorUtils;
import com.dradaza.bible.ui.overlay.OverlayWindowGuideActivity;
import com.dradaza.bible.ui.plan.list.PlanCompletedListActivity;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.ui.quiz.QuizEncourageActivity;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.views.chapterindex.v1.ChapterPagerView;

/**
 * A click listener shared by several screens; what a click does depends on the owner given to the
 * constructor.
 */
public final class DialogCloseListener implements View.OnClickListener {
    /**
     * Any object can be given, but only the types tested in onClick give a click an effect.
     */
    public final Object owner;

    public DialogCloseListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The checks run in order and the first match wins, so an owner matching two branches
        // would take only the earlier one.
        if (owner instanceof ReadFragment) {
            // "Read the whole chapter" under a plan part that shows only some verses.
            ReadFragment fragment = (ReadFragment) owner;
            // The fragment's current chapterId and chapterSpace are passed back in with null as
            // the last value, so the same chapter loads again.
            fragment.loadChapter(fragment.chapterId, fragment.chapterSpace, null);
        } else if (owner instanceof ChapterPagerView) {
            // The chapter index's reading-history button.
            ((ChapterPagerView) owner).onHistoryClick(view);
        } else if (owner instanceof OverlayWindowGuideActivity) {
            // A tap anywhere on the hint closes it.
            ((OverlayWindowGuideActivity) owner).finish();
        } else if (owner instanceof RegisterGuiActivity) {
            // The area around the terms box ticks or unticks it.
            CheckBox checkBox = ((RegisterGuiActivity) owner).binding.checkBox;
            // The box is flipped from its own state, so a tap beside it acts like a tap on it, and
            // the box's change listener sees the change as it would a direct tap.
            checkBox.setChecked(!checkBox.isChecked());
        } else if (owner instanceof PlanListMainNewFragment) {
            // The plans tab's "more": the completed plans. A day picked there comes back to the
            // tab under request 1297, as from the other plan lists.
            PlanListMainNewFragment fragment = (PlanListMainNewFragment) owner;
            Intent intent = new Intent(fragment.baseActivity, PlanCompletedListActivity.class);
            intent.putExtra("plan_completed_list", fragment.plans);
            // The activity is started from the fragment, not from its activity, so the result
            // reaches the fragment's own onActivityResult with request code 1297.
            fragment.startActivityForResult(intent, 1297);
        } else if (owner instanceof QuizHomeActivity) {
            // The quiz home's levels tab: the levels show again in place of the discover quizzes.
            QuizHomeActivity activity = (QuizHomeActivity) owner;
            // The flag and every view are set on each click, so the tab looks the same whichever
            // tab showed before.
            activity.isVisible = true;
            activity.binding.discoverListView.setVisibility(View.GONE);
            activity.binding.dailyItemList.setVisibility(View.VISIBLE);
            // The bold typeface marks the daily tab as chosen and the plain one marks the discover
            // tab; the two color resources below set the tabs' text colors to match.
            activity.binding.dailyTab.setTypeface(Typeface.DEFAULT_BOLD);
            activity.binding.discoverTab.setTypeface(Typeface.DEFAULT);
            TextViewColorUtils.applyTextColor(activity, R.color.color_b2acb0, activity.binding.discoverTab);
            TextViewColorUtils.applyTextColor(activity, R.color.color_d2b59a, activity.binding.dailyTab);
            activity.binding.discoverHeader.setVisibility(View.GONE);
        } else if (owner instanceof QuizEncourageActivity) {
            // The quiz result's close button leaves it as the back key does.
            ((QuizEncourageActivity) owner).onBackPressed();
        }
    }
}
