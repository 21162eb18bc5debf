/*
 * Takes a loaded quiz result and builds the quiz home screen from it, storing the result and
 * several flags on the activity for later code to read. Items of type 1 become a light row plus
 * the daily rows, whose fade-in runs only while isLoading is still clear; items of type 2 become
 * the discover list, grouped under capitalised headers. The unlock scan sets isFirstOpen, which
 * then picks the shown tab, hides the discover lock and offers a one-time unlock dialog. Last, it
 * loads the quiz for the calendar's current date and, for ranks up to 10000, requests the rank
 * text.
 */
package app.quiz.handler;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import bible.offline.lite.kjvbible.R;

import app.analytics.RemoteConfigManager;
import app.bible.support.UserSession;
import app.community.handlers.TitleDialogClickListener;
import app.ui.QuizDiscoverAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.ui.ClickDispatcher;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import util.DensityUtils;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.views.businessview.quiz.QuizItemLayout;
import com.dradaza.bible.views.businessview.quiz.QuizItemLightLayout;

import peltarix.FadeInRunnable;
import peltarix.UiActionRunnable;
import overlay.DialogCloseListener;
import app.ui.TextViewColorUtils;
import quiz.request.QuizUuidRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class QuizHomeDataObserver extends SimpleSingleObserver<QuizBean> {
    public final QuizHomeActivity activity;

    public QuizHomeDataObserver(QuizHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuizBean quizBean) {
        // An absent or empty list is treated as a server failure: a short toast, then the activity
        // closes and nothing below runs.
        if (quizBean.list == null || quizBean.list.size() == 0) {
            ToastUtils.showShort(R.string.service_busy_error);
            activity.finish();
            return;
        }
        // Stored before any view work because the rank check at the end and QuizRankObserver both
        // read activity.quizBean.
        activity.quizBean = quizBean;
        ArrayList<QuizItemBean> quizListItems = activity.getViewModel().filterByType(quizBean.list, 1);
        // Any unlocked daily item at index 2 or later switches on the unlocked state. For example,
        // unlock flags 1,1,0 leave both flags unset, while 1,1,1 sets them at i = 2; the first two
        // items never count.
        for (int i = 0; i < quizListItems.size(); i++) {
            if (quizListItems.get(i).isUnLocked == 1 && i >= 2) {
                activity.isDailyChallenge = true;
                activity.isFirstOpen = true;
                break;
            }
        }
        activity.updateChancesView();
        activity.binding.setQuiz(quizBean);
        // The session user is cast to UserInfo and bound only when present, so with no user the
        // binding step is skipped.
        UserInfo userInfo = (UserInfo) UserSession.getInstance().userInfo;
        if (userInfo != null) {
            activity.binding.setUserInfo(userInfo);
        }

        ArrayList<QuizItemBean> quizDailyItems = activity.getViewModel().filterByType(quizBean.list, 1);

        // Both containers are cleared first so that a repeated success does not stack duplicate
        // rows.
        activity.binding.lightItemContainer.removeAllViews();
        activity.quizItemLightLayout = new QuizItemLightLayout(activity);
        // A width of -1 is MATCH_PARENT; the 85dp height is converted to pixels.
        activity.binding.lightItemContainer.addView(activity.quizItemLightLayout, -1, DensityUtils.dpToPx(85f));
        activity.quizItemLightLayout.setOnClickListener(new QuizHomeClickListener(activity,0));

        activity.binding.dailyItemList.removeAllViews();
        for (int i = 0; i < quizDailyItems.size(); i++) {
            QuizItemBean bean = quizDailyItems.get(i);
            QuizItemLayout layout = new QuizItemLayout(activity);
            layout.updateView(i, bean);
            // Each row uses MATCH_PARENT for width, is 52dp high and has a 6dp top margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(52f));
            layoutParams.topMargin = DensityUtils.dpToPx(6f);
            activity.binding.dailyItemList.addView(layout, layoutParams);
            layout.setOnClickListener(new ClickDispatcher(activity, bean));
        }
        // isLoading is set here and is not cleared in this method, so the entrance fade runs only
        // while the flag is still clear.
        if (!activity.isLoading) {
            activity.quizItemLightLayout.setAlpha(0f);
            activity.isLoading = true;
            if (activity.quizItemLightLayout != null) {
                // Posting defers the runnable until the view is attached and has been laid out.
                activity.quizItemLightLayout.post(new QuizHomeRunnable(activity,1));
            }
            // Every row starts invisible, but only the first six receive fade-in runnables; with 9
            // rows, nothing in this method raises rows 6 to 8 from alpha 0.
            int childCount = activity.binding.dailyItemList.getChildCount();
            for (int i = 0; i < childCount; i++) {
                activity.binding.dailyItemList.getChildAt(i).setAlpha(0f);
            }
            if (childCount > 6) {
                childCount = 6;
            }
            // Each animated row gets a FadeInRunnable with argument 2. The last row then gets a
            // UiActionRunnable and the others a second FadeInRunnable with argument 3; with 4
            // rows, rows 0 to 2 get 2 and 3, and row 3 gets 2 plus the UiActionRunnable.
            for (int j = 0; j < childCount; j++) {
                View childAt = activity.binding.dailyItemList.getChildAt(j);
                childAt.post(new FadeInRunnable(childAt, j,2));
                if (j == childCount - 1) {
                    childAt.post(new UiActionRunnable(activity, childAt, j));
                } else {
                    childAt.post(new FadeInRunnable(childAt, j,3));
                }
            }
        }

        List<QuizItemBean> quizDiscoverItems = activity.getViewModel().filterByType(quizBean.list, 2);
        QuizDiscoverAdapter quizAdapter = activity.quizAdapter;
        // Group discover quizzes by type, each group preceded by a header item
        HashMap<String, List<QuizItemBean>> groups = new LinkedHashMap<>();
        // The return value is unused; the flag is read from the static remoteConfig field.
        RemoteConfigManager.getInstance();
        boolean unlockAll = RemoteConfigManager.remoteConfig.getBoolean("quiz_unlock_all_discover_level");
        for (QuizItemBean bean : quizDiscoverItems) {
            if (!groups.containsKey(bean.type_name)) {
                groups.put(bean.type_name, new ArrayList<>());
            }
            // When the remote flag is on, every discover item is forced unlocked before it is
            // grouped.
            if (unlockAll) {
                bean.isUnLocked = 1;
            }
            groups.get(bean.type_name).add(bean);
        }
        ArrayList<QuizItemBean> discoverList = new ArrayList<>();
        for (String typeName : groups.keySet()) {
            // A header is a plain QuizItemBean with type 1 and the group name with its first
            // letter upper-cased, so "prophets" becomes "Prophets".
            QuizItemBean header = new QuizItemBean();
            header.type = 1;
            header.type_name = typeName.substring(0, 1).toUpperCase() + typeName.substring(1);
            discoverList.add(header);
            discoverList.addAll(groups.get(typeName));
        }
        // The adapter's list is replaced wholesale and the whole list is redrawn.
        quizAdapter.items = discoverList;
        quizAdapter.notifyDataSetChanged();

        // isVisible selects the daily-tab styling. Otherwise the discover tab and the calendar are
        // shown, but only when isFirstOpen is set; if neither holds, tab visibility stays as it
        // was.
        if (activity.isVisible) {
            activity.binding.discoverListView.setVisibility(View.GONE);
            activity.binding.dailyItemList.setVisibility(View.VISIBLE);
            activity.binding.dailyTab.setTypeface(Typeface.DEFAULT_BOLD);
            activity.binding.discoverTab.setTypeface(Typeface.DEFAULT);
            TextViewColorUtils.applyTextColor(activity, R.color.color_b2acb0, activity.binding.discoverTab);
            TextViewColorUtils.applyTextColor(activity, R.color.color_d2b59a, activity.binding.dailyTab);
            activity.binding.tabIndicator.setVisibility(View.INVISIBLE);
        } else if (activity.isFirstOpen) {
            activity.binding.discoverListView.setVisibility(View.VISIBLE);
            activity.binding.dailyItemList.setVisibility(View.GONE);
            activity.binding.dailyTab.setTypeface(Typeface.DEFAULT);
            activity.binding.discoverTab.setTypeface(Typeface.DEFAULT_BOLD);
            TextViewColorUtils.applyTextColor(activity, R.color.color_d2b59a, activity.binding.discoverTab);
            TextViewColorUtils.applyTextColor(activity, R.color.color_b2acb0, activity.binding.dailyTab);
            activity.binding.calendarView.setVisibility(View.VISIBLE);
        }
        // The indicator ends up hidden whichever branch ran.
        activity.binding.tabIndicator.setVisibility(View.INVISIBLE);
        // The stored flag defaults to true and is saved as false before the dialog is built, so
        // the unlock dialog is offered at most once.
        if (activity.isFirstOpen) {
            activity.binding.discoverLockView.setVisibility(View.GONE);
            if (SPUtil.getInstant().get("quiz_discover_first_open", true)) {
                SPUtil.getInstant().save("quiz_discover_first_open", false);
                CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
                dialog.title = activity.getString(R.string.quiz_unlockpop_title);
                dialog.message = activity.getString(R.string.quiz_unlockpop_content);
                dialog.showSecondButton = false;
                TitleDialogClickListener okListener = new TitleDialogClickListener(dialog,7);
                dialog.firstButtonResId = R.string.ok_text;
                dialog.firstButtonListener = okListener;
                // Committing a fragment dialog after the state is saved, or while the activity
                // finishes, would fail, so it is skipped then and not offered again.
                if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved()) {
                    dialog.showCommonTitleMessageDialog(activity.getSupportFragmentManager());
                }
            }
        } else {
            activity.binding.discoverLockView.setVisibility(View.VISIBLE);
        }
        activity.binding.dailyTab.setOnClickListener(new DialogCloseListener(activity));
        activity.binding.headerButton.setOnClickListener(new QuizHomeClickListener(activity,1));

        // Runs after the tabs are configured and loads content for whatever date the calendar
        // currently holds.
        activity.loadQuizForDate(activity.binding.calendarView.getCurrentTime());

        // Ranks above 10000 skip the request; QuizRankObserver repeats the same check when the
        // reply arrives.
        if (activity.quizBean.rank <= 10000) {
            QuizUuidRequest request = new QuizUuidRequest();
            activity.apiClient.requestAsync(request, new QuizRankObserver(activity));
        }
        activity.binding.calendarView.updateView();
    }
}
