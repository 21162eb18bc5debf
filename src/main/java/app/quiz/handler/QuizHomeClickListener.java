/*
 * Handles two quiz home clicks, chosen by the action number. Action 0 starts the current quiz or
 * waits for it to load, and any other value switches the screen to the discover tab, showing a
 * welcome dialog the first time.
 */
package app.quiz.handler;

import android.graphics.Typeface;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import app.tasks.TaskRunner;

import com.dradaza.bible.ui.CommonDialogDismissListener;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.ToastUtil;

public final class QuizHomeClickListener implements View.OnClickListener {
    public final int action;
    public final QuizHomeActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                QuizHomeActivity activity = this.activity;
                // With no current item yet, the loading dialog is shown and a TaskRunner for the
                // activity is posted to the main thread 5000 ms later; otherwise the repeat dialog
                // opens at once.
                if (activity.currentItem == null) {
                    activity.loadingDialog.show();
                    TaskService.getInstance().runInMainThreadDelay(new TaskRunner(activity), 5000L);
                    return;
                }
                activity.showRepeatDialog();
                return;
            default:
                QuizHomeActivity activity2 = this.activity;
                // When isFirstOpen is false the tab does not switch and only a toast appears.
                if (!activity2.isFirstOpen) {
                    ToastUtil.showMessage(activity2.getBaseContext(), R.string.quiz_unlockdiscovery);
                    return;
                }
                boolean booleanValue = SPUtil.getInstant().get("quiz_discover_first_open_discover", true).booleanValue();
                QuizHomeActivity activity3 = this.activity;
                if (booleanValue) {
                    // The flag is saved as false before the dialog is built, so the welcome shows
                    // only once for the stored value, even if showing it fails.
                    SPUtil.getInstant().save("quiz_discover_first_open_discover", false);
                    CommonTitleMessageDialog commonTitleMessageDialog2 = new CommonTitleMessageDialog();
                    commonTitleMessageDialog2.title = activity3.getString( R.string.quiz_discoverywelcomepop_title);
                    commonTitleMessageDialog2.message = activity3.getString( R.string.quiz_discoverywelcomepop_content);
                    // The dialog has a single button labelled OK, and its listener is bound to
                    // this dialog.
                    commonTitleMessageDialog2.showSecondButton = false;
                    commonTitleMessageDialog2.firstButtonResId = R.string.ok_text;
                    commonTitleMessageDialog2.firstButtonListener = new CommonDialogDismissListener(commonTitleMessageDialog2, 7);
                    commonTitleMessageDialog2.showCommonTitleMessageDialog(activity3.getSupportFragmentManager());
                }
                // The tab switch runs whether or not the welcome dialog appeared: the discover
                // list and header become visible, the daily list is hidden, and the bold weight
                // and highlight color move to the discover tab.
                activity3.isVisible = false;
                activity3.binding.discoverListView.setVisibility(View.VISIBLE);
                activity3.binding.dailyItemList.setVisibility(View.GONE);
                activity3.binding.dailyTab.setTypeface(Typeface.DEFAULT);
                activity3.binding.discoverTab.setTypeface(Typeface.DEFAULT_BOLD);
                activity3.binding.discoverTab.setTextColor(activity3.getResources().getColor( R.color.color_d2b59a));
                activity3.binding.dailyTab.setTextColor(activity3.getResources().getColor( R.color.color_b2acb0));
                activity3.binding.discoverHeader.setVisibility(View.VISIBLE);
                return;
        }
    }

    public QuizHomeClickListener(QuizHomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
