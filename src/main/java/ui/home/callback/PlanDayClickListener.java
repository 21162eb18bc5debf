/*
 * Handles a click on one plan day card. When every part of the day is done, it asks in a
 * two-button dialog whether to read the day again. Otherwise it opens reading at the first
 * unfinished part and passes along all of the day's parts.
 */
package ui.home.callback;

import android.os.Bundle;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.CommonDialogDismissListener;
import com.dradaza.bible.ui.ClickDispatcher;
import com.dradaza.bible.dao.plan.PartForDayPlan;
import com.dradaza.bible.entity.plan.PlanDayBean;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.home.PagerQuickFragment;

import java.util.ArrayList;

public class PlanDayClickListener implements View.OnClickListener{
    public final PlanDayBean bean;
    public final PagerQuickFragment fragment;
    public PlanDayClickListener(PagerQuickFragment fragment, PlanDayBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }
    @Override
    public void onClick(View v) {
        // For a finished day, the OK button gives the day's parts to ClickDispatcher, and the No
        // button gets a CommonDialogDismissListener built from this dialog.
        if (bean.isAllCompleted()) {
            String txt = fragment.getString(R.string.plan_reading_old);
            ArrayList<PartForDayPlan> list = bean.getList();
            CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
            dialog.message = txt;
            ClickDispatcher positiveListener = new ClickDispatcher(fragment, list);
            dialog.firstButtonResId = R.string.ok_text;
            dialog.firstButtonListener = positiveListener;
            CommonDialogDismissListener negativeListener = new CommonDialogDismissListener(dialog, 5);
            dialog.secondButtonResId = R.string.no_text;
            dialog.secondButtonListener = negativeListener;
            dialog.showCommonTitleMessageDialog(fragment.getChildFragmentManager());
        } else {
            // the first part not yet finished is where reading resumes
            int nextIndex = 0;
            for (PartForDayPlan part : bean.getList()) {
                // Parts with status 1 are counted until the first other status, so statuses 1, 1,
                // 0, 1 give index 2; if every part has status 1, the index equals the list size.
                if (part.getStatus() == 1) {
                    nextIndex++;
                } else {
                    break;
                }
            }
            Bundle args = new Bundle();
            args.putInt("plan_part_index", nextIndex);
            args.putSerializable("plan_parts", bean.getList());
            // Destination 1 gets the start index under "plan_part_index" and the whole part list
            // under "plan_parts".
            fragment.navigateTo(1, args);
        }
    }
}
