/*
 * Handles a tap on one plan-of-the-day row. If every part of the day is completed, a title dialog
 * opens: its confirm button goes to a ClickDispatcher holding the day's parts, and its other
 * button uses TitleDialogClickListener. Otherwise the fragment navigates straight to destination
 * 1, starting at the first unread part.
 */
package home;

import android.os.Bundle;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.plan.PartForDayPlan;
import com.dradaza.bible.entity.plan.PlanDayBean;
import com.dradaza.bible.ui.ClickDispatcher;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.home.v4.HomePlanPartFragment;

import app.community.handlers.TitleDialogClickListener;

import java.util.ArrayList;
import java.util.Iterator;

public class PlanDayClickListener implements View.OnClickListener {
    public final PlanDayBean bean;
    public final HomePlanPartFragment fragment;
    public PlanDayClickListener(HomePlanPartFragment fragment, PlanDayBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }
    @Override
    public void onClick(View view) {
        if (this.bean.isAllCompleted()) {
            HomePlanPartFragment planFragment = this.fragment;
            String title = planFragment.getString(R.string.plan_reading_old);
            ArrayList<PartForDayPlan> parts = this.bean.getList();
            int defaultIndex = HomePlanPartFragment.DEFAULT_INDEX;
            CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
            dialog.title = title;
            ClickDispatcher dispatcher = new ClickDispatcher(planFragment, parts);
            dialog.secondButtonResId = R.string.ok_text;
            dialog.secondButtonListener = dispatcher;
            TitleDialogClickListener dismissListener = new TitleDialogClickListener(dialog, 6);
            dialog.firstButtonResId = R.string.no_text;
            dialog.firstButtonListener = dismissListener;
            dialog.showCommonTitleMessageDialog(planFragment.getChildFragmentManager());
            // Without this return, a completed day would also navigate after the dialog opens.
            return;
        }
        // Start at the first part that is not yet read
        int partIndex = 0;
        Iterator<PartForDayPlan> iterator = this.bean.getList().iterator();
        // Counts the leading parts with status 1 and stops at the first part with any other
        // status. Statuses 1,1,0,1 give index 2; an empty list gives 0.
        while (iterator.hasNext() && iterator.next().getStatus() == 1) {
            partIndex++;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("plan_part_index", partIndex);
        bundle.putSerializable("plan_parts", this.bean.getList());
        // The bundle carries both the start index and the full part list.
        this.fragment.navigateTo(1, bundle);
    }
}
