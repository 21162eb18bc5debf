/*
 * Drives the quiz home screen: a calendar, a list of quizzes fed through QuizDiscoverAdapter, and
 * a highlighted item for the chosen day. Quiz data comes from the QuizController's loadQuizBean
 * stream. onResume hands it to QuizHomeDataObserver each time the screen returns, and a calendar
 * tap maps it to that date's item, which becomes currentItem. showRepeatDialog and startQuiz use
 * that item to open QuizStartCountdownActivity with it as the itembean extra. loadQuizByBean can
 * also start one quiz at once through gotoPlayPosition.
 */
package com.dradaza.bible.ui.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.ui.base.MVVMCommonActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.CommonDialogDismissListener;
import com.dradaza.bible.ui.ClickDispatcher;
import com.dradaza.bible.utils.RxUtils.RxSchedulersHelper;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.views.businessview.quiz.QuizItemLightLayout;
import com.dradaza.bible.views.quizcalendar.QuizCalendarView;

import app.activityresult.MultiCallback;
import app.analytics.EventTracker;
import app.databinding.QuizHomeBinding;
import app.quiz.handler.QuizHomeDataObserver;
import app.quiz.handler.QuizHomeRunnable;
import quiz.QuizController;
import io.reactivex.Single;
import rewardedads.RewardedAdManager;
import app.bible.support.UserSession;
import app.ui.QuizDiscoverAdapter;

public class QuizHomeActivity extends MVVMCommonActivity<QuizHomeBinding, QuizController> implements QuizCalendarView.OnCalendarClickListener {
    public static final int defaultIndex = 0;
    public QuizBean quizBean;
    public QuizDiscoverAdapter quizAdapter;
    /**
     * Item of the last chosen calendar day; it is set only when the date lookup finds one and is
     * left as it was when the day has none.
     */
    public QuizItemBean currentItem;
    public boolean isLoading = false;
    public boolean isVisible = true;
    /**
     * Must be true, with currentItem set, for showRepeatDialog to start an unfinished item
     * directly.
     */
    public boolean isDailyChallenge;
    public QuizItemLightLayout quizItemLightLayout;
    public boolean isFirstOpen;
    /**
     * Position, in the quizzes loadQuizByBean shows next, of the quiz to start then; -1 starts
     * none.
     */
    public int gotoPlayPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quiz_home_layout;
    }

    @Override
    public boolean isTitleOverlay() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置标题
        setTitle(getString(R.string.quiz_bible));
        RequestManager requestManager = Glide.with(QuizHomeActivity.this);
        UserInfo userInfo = (UserInfo) UserSession.getInstance().userInfo;
        // The avatar comes from the session user's images when a user is present.
        requestManager.load(userInfo != null ? userInfo.getImages() : "").into(binding.avatarImage);
        EventTracker.getInstance().logEvent("Quiz_Open_HomeLoadingComplete");
        // The delayed task runs one second after setup, and only when the caller passes
        // is_first_open.
        if (getIntent().getBooleanExtra("is_first_open", false)) {
            TaskService.getInstance().runInMainThreadDelay(new QuizHomeRunnable(this, 0), 1000);
        }

        // A rewarded ad is loaded here without keeping a reference to its manager.
        new RewardedAdManager(this, "YOUR_QUIZ_HOME_AD_UNIT_ID").loadAd();

        binding.calendarView.setOnCalendarClickListener(QuizHomeActivity.this);

        quizAdapter = new QuizDiscoverAdapter(binding.quizRecyclerView);
        quizAdapter.listener = new MultiCallback(this);
        binding.quizRecyclerView.setAdapter(quizAdapter);

        // Marks that the user has opened the quiz, on every creation of this screen.
        SPUtil.getInstant().save("user_played_quiz", true);

        QuizController controller = getViewModel();
        Single quizSingle = controller.loadQuizBean();
        androidx.constraintlayout.core.state.OwnerListener mapper = new androidx.constraintlayout.core.state.OwnerListener(controller);
        // Nothing is done with the mapped value; subscribing only makes the mapper, built around
        // the controller, run on the io scheduler.
        quizSingle.map(mapper).compose(RxSchedulersHelper.io_main()).subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the data is read again whenever the screen comes back to the
        // front.
        getViewModel().loadQuizBean().subscribe(new QuizHomeDataObserver(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    public final void showRepeatDialog() {
        // An item counts as finished when its isPass is 1. Finished items ask for confirmation
        // first; the yes listener gets this activity and the dialog, and the no listener gets the
        // dialog and the code 8.
        boolean isFinished = currentItem != null && currentItem.isPass == 1;
        if (isFinished) {
            CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
            dialog.message = getString(R.string.quiz_repeat_start_tips);
            ClickDispatcher positiveListener = new ClickDispatcher(this, dialog);
            dialog.firstButtonResId = R.string.yes;
            dialog.firstButtonListener = positiveListener;
            CommonDialogDismissListener negativeListener = new CommonDialogDismissListener(dialog, 8);
            dialog.secondButtonResId = R.string.no_text;
            dialog.secondButtonListener = negativeListener;
            dialog.showCommonTitleMessageDialog(getSupportFragmentManager());
        } else {
            // Unfinished items start only when one is chosen and daily challenge mode is on;
            // otherwise a toast shows the unlock tip.
            if (currentItem != null && isDailyChallenge) {
                startQuiz(currentItem);
            } else {
                ToastUtil.showMessage(this, getString(R.string.unlock_daily_challenge_tips), 1);
            }
        }
    }


    public final void startQuiz(QuizItemBean itemBean) {
        Intent intent = new Intent(this, QuizStartCountdownActivity.class);
        intent.putExtra("itembean", itemBean);
        startActivity(intent);
    }


    public final void loadQuizForDate(long time) {
        QuizController controller = getViewModel();
        // The mapper gets the controller, the chosen time and the quizBean held at the moment of
        // the call.
        controller.loadQuizBean()
                .map(new com.google.android.datatransport.runtime.scheduling.jobscheduling.DailyChallengeMapper(controller, time, quizBean))
                .compose(RxSchedulersHelper.<QuizItemBean>io_main())
                .subscribe(
                        new SimpleSingleObserver<QuizItemBean>() {
                            @Override
                            public void onSuccess(QuizItemBean quizQuestionItemBeen) {
                                if (quizQuestionItemBeen == null) {
                                    binding.lightItemContainer.setVisibility(View.GONE);
                                } else {
                                    currentItem = quizQuestionItemBeen;
                                    // The whole list is redrawn so rows can reflect the new
                                    // currentItem, and the highlighted layout, when it exists,
                                    // shows the new item.
                                    binding.quizRecyclerView.getAdapter().notifyDataSetChanged();
                                    if (quizItemLightLayout != null) {
                                        quizItemLightLayout.updateView(quizQuestionItemBeen);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A day without an item reaches here, since map cannot emit null.
                                if (e instanceof NullPointerException) {
                                    binding.lightItemContainer.setVisibility(View.GONE);
                                } else {
                                    super.onError(e);
                                }
                            }
                        }
                );

    }

    public final void updateChancesView() {
        int chances = getViewModel().getSkipCount();
        // A count of 3 shows as "x 3"; zero or negative counts hide the text.
        if (chances > 0) {
            binding.chancesText.setVisibility(View.VISIBLE);
            binding.chancesText.setText(String.format("x %d", chances));
        } else {
            binding.chancesText.setVisibility(View.GONE);
        }
    }

    /**
     * Lays the quiz list out again, so that it is measured for the quizzes shown next.
     */
    public final void measureWidthAndHeight() {
        binding.quizRecyclerView.requestLayout();
    }

    /**
     * Shows the given quizzes, then starts the one at gotoPlayPosition, if any.
     */
    public final void loadQuizByBean(QuizBean bean) {
        new QuizHomeDataObserver(this).onSuccess(bean);
        // Out-of-range positions start nothing; for example, position 2 starts the third quiz of a
        // five-quiz list but nothing in a two-quiz list.
        if (gotoPlayPosition >= 0 && gotoPlayPosition < bean.list.size()) {
            startQuiz(bean.list.get(gotoPlayPosition));
        }
        // Reset in every case, so a requested position is used at most once.
        gotoPlayPosition = -1;
    }

    @Override
    public void onCalendarClick(long date) {
        // Each calendar tap starts its own lookup for that date.
        loadQuizForDate(date);
    }
}
