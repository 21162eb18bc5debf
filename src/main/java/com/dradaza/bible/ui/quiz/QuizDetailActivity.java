/*
 * Runs one timed quiz level in which questions are pages in a ViewPager2 that the user cannot
 * swipe, each with a countdown, confirm and skip buttons, and a number of chances. onCreate resets
 * the level's counters, loads an interstitial ad and fills the pager. Answers are scored in
 * handleAnswer, which moves to the next page or opens the result screen with request code 4641.
 * onActivityResult reads what the user picked there and then restarts, relaunches with fewer
 * chances, shows an ad or finishes. quizItem, the current timer's remaining time and the
 * isAgain/isNextLevel flags are shared by these steps and by the ad dismissal listener.
 */
package com.dradaza.bible.ui.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.tasks.TaskRunner;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.entity.quiz.QuizQuestionItemBean;
import com.dradaza.bible.manager.admanager.interstitial.InterstitialAdManager;
import com.dradaza.bible.ui.base.MVVMCommonActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.utils.BMediaPlayer;
import com.dradaza.bible.utils.RxUtils.RxSchedulersHelper;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.views.businessview.quiz.QuizItemAnswerView;

import app.analytics.EventTracker;
import app.analytics.RemoteConfigManager;

import app.quiz.handler.QuizDetailLevelObserver;
import app.quiz.handler.QuizDetailLoadObserver;
import app.quiz.handler.QuizDetailRunnable;
import app.quiz.handler.QuizQuitDialogListener;

import app.databinding.HomeTabsBinding2;

import app.bible.support.QuizBgmHelper;

import app.viewmodel.factory.AppViewModelProviders;

import java.lang.reflect.Field;

import quiz.QuizActivityViewModel;
import quiz.QuizController;
import quizmodel.QuizSubmitAction;

public class QuizDetailActivity extends MVVMCommonActivity<HomeTabsBinding2, QuizActivityViewModel>
        implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The level being played, taken from the intent; its question list sizes the pager, and its
     * chances and rightCount are changed as answers are scored.
     */
    public QuizItemBean quizItem;
    public QuizPagerAdapter pagerAdapter;
    /**
     * Replaced on every startCountdown; its remainingMillis outlives cancel, which lets a paused
     * question resume and also gates the confirm and skip buttons.
     */
    public QuizCountdownTimer countDownTimer;
    public QuizController viewModel2;
    /**
     * These three flags are set from the result screen's reply; isAgain and isNextLevel are read
     * again when the interstitial is dismissed.
     */
    public boolean isAgain = false;
    public boolean isNextLevel = false;
    public boolean isResurgence = false;
    public BMediaPlayer mediaPlayer;
    /**
     * Chances at the start, read from the intent with 3 as the default; the resurrection path
     * relaunches with 2.
     */
    public int maxChances = 3;
    public int startIndex = 0;
    public InterstitialAdManager adManager;

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public boolean isTitleOverlay() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quiz_detail_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4641 is the request code that openResultPage uses, so only replies from the result
        // screen get here.
        if (resultCode == Activity.RESULT_OK && requestCode == 4641) {
            pauseQuiz();
            isAgain = data != null && data.getBooleanExtra("isAgain", false);
            isResurgence = data != null && data.getBooleanExtra("resurgence", false);
            isNextLevel = data != null && data.getBooleanExtra("next_level", false);

            if (quizItem != null) {
                int currentItem = binding.pager.getCurrentItem();
                // A level passes only if the last page was reached with chances left; with 10
                // questions, page 9 and 1 chance give 1, while page 4 gives 0.
                quizItem.isPass = (currentItem == (quizItem.list.size() - 1) &&
                        quizItem.chances > 0) ? 1 : 0;
                if (quizItem.isPass == 1) {
                    if (quizItem.isDailyChallenge == 1) {
                        // Daily challenges submit the record on an IO thread and deliver the
                        // result on the main thread; nothing observes the outcome.
                        viewModel2.loadRecords().map(new QuizSubmitAction(viewModel2, quizItem, 1))
                                .compose(RxSchedulersHelper.io_main()).subscribe();

                        if (shouldShowAds()) {
                            // showAd returning false means no ad appeared, so navigation happens
                            // at once; otherwise onDismissed in the listener set up in onCreate
                            // does it later.
                            if (!adManager.showAd()) {
                                if (isAgain) {
                                    restartQuiz();
                                } else {
                                    finish();
                                }
                            }
                        } else {
                            if (isAgain) {
                                restartQuiz();
                            } else {
                                finish();
                            }
                        }
                    } else {
                        // A passed normal level is saved through updateLevel, and
                        // QuizDetailLoadObserver handles what follows, so this branch neither
                        // finishes nor restarts here.
                        viewModel2.updateLevel(quizItem).subscribe(new QuizDetailLoadObserver(this));
                        String level = (quizItem.level + 1) + "";
                        if (quizItem.level == 0) {
                            level = "discover_" + quizItem.name;
                        }
                    }
                } else {
                    // Resurrection restarts the same level at the current page with 2 chances
                    // instead of the default, through the countdown screen, and closes this
                    // instance.
                    if (isResurgence) {//复活
                        isResurgence = false;
                        startActivity(new Intent(currentActivity, QuizStartCountdownActivity.class)
                                .putExtra("itembean", quizItem)
                                .putExtra("startIndex", binding.pager.getCurrentItem())
                                .putExtra("max_chances", 2));
                        finish();
                    } else if (shouldShowAds()) {
                        if (!adManager.showAd()) {
                            if (isAgain) {
                                restartQuiz();
                            } else {
                                finish();
                            }
                        }
                    } else {
                        if (isAgain) {
                            restartQuiz();
                        } else {
                            finish();
                        }
                    }
                }
                if (quizItem.isDailyChallenge == 1) {
                    EventTracker.getInstance().logEvent(
                            quizItem.isPass == 1 ?
                                    "Quiz_DailyChallenge_Suc" : "Quiz_DailyChallenge_Fail");
                }
                // Runs after every result, whether passed or failed, to refresh the quiz data for
                // QuizDetailLevelObserver.
                viewModel2.loadQuizBean().subscribe(new QuizDetailLevelObserver(this));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The timer is stopped first, so the question cannot time out while the quit dialog is
        // open.
        pauseQuiz();
        CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
        dialog.message = getString(R.string.quiz_quit_tips);
        // Listener codes 0 and 1 let one listener class tell the yes button from the no button.
        QuizQuitDialogListener positiveListener = new QuizQuitDialogListener(this, dialog, 0);
        dialog.firstButtonResId = R.string.yes;
        dialog.firstButtonListener = positiveListener;
        QuizQuitDialogListener negativeListener = new QuizQuitDialogListener(this, dialog, 1);
        dialog.secondButtonResId = R.string.no_text;
        dialog.secondButtonListener = negativeListener;
        dialog.showCommonTitleMessageDialog(getSupportFragmentManager());

        if (quizItem != null) {
            String levelStr = (quizItem.level + 1) + "";
            if (quizItem.level == 0) {
                levelStr = "discover_" + quizItem.name;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) { // 退出答题
            onBackPressed();

        } else if (v.getId() == R.id.confirm_btn) { // Confirm按钮
            // A fresh timer starts at exactly 10000 ms, so confirm is ignored until the first tick
            // has lowered it, for example to 9975, and also when no timer exists yet.
            if (countDownTimer == null || countDownTimer.remainingMillis >= 10 * 1000)
                return;

            int currentItem = binding.pager.getCurrentItem();
            // Null when the page's fragment has not been created or the reflective lookup failed;
            // in both cases the tap is ignored.
            QuizItemFragment fragment = (QuizItemFragment) pagerAdapter.getFragmentAt(currentItem);
            if (fragment == null)
                return;

            // With no option picked, isRight keeps its earlier value (0 after onCreate), and no
            // colour is shown.
            if (fragment.quizItem != null && fragment.selectedIndex >= 0) {
                String optionText = fragment.optionLetter(fragment.selectedIndex);
                // Right means the letter of the picked option equals the stored answer string.
                fragment.quizItem.isRight = optionText.equals(fragment.quizItem.answer) ? 1 : 0;

                // 更新正确答案的颜色
                QuizItemAnswerView answerView =
                        (QuizItemAnswerView) fragment.binding.answersLayout.getChildAt(fragment.selectedIndex);
                answerView.updateIsRight(fragment.quizItem.isRight == 1);
            }

            // Disabling the button and pausing stop a second submission while the right or wrong
            // colour is on screen; the delayed task runs 1500 ms later.
            v.setClickable(false);
            pauseQuiz();

            TaskService.getInstance().runInMainThreadDelay(new QuizDetailRunnable(this, 0), 1500);

            if ((fragment.quizItem == null ? 0 : fragment.quizItem.isRight) == 1) {
                // Sound id 4 plays for a right answer and id 3 for a wrong one.
                mediaPlayer.play(QuizBgmHelper.getPathById(4));

                String levelStr = (quizItem.level + 1) + "";
                if (quizItem.level == 0) {
                    levelStr = "discover_" + quizItem.name;
                }
            } else {
                String levelStr = (quizItem.level + 1) + "";
                if (quizItem.level == 0) {
                    levelStr = "discover_" + quizItem.name;
                }
                mediaPlayer.play(QuizBgmHelper.getPathById(3));
            }

        } else if (v.getId() == R.id.skip_btn) {
            if (countDownTimer == null || countDownTimer.remainingMillis >= 10 * 1000)
                return;

            int currentItem = binding.pager.getCurrentItem();
            QuizItemFragment fragment = (QuizItemFragment) pagerAdapter.getFragmentAt(currentItem);
            if (fragment == null)
                return;

            if (fragment.quizItem != null) {
                // A skipped question is marked right, so when it is scored it adds to rightCount
                // instead of costing a chance.
                fragment.quizItem.isRight = 1;
            }
            binding.frame.setClickable(false);
            pauseQuiz();

            TaskService.getInstance().runInMainThreadDelay(new TaskRunner(this), 0);
            // The skip count goes down here, and updateHintCount then redraws the overlay, hiding
            // it when the count reaches zero.
            viewModel2.updateSkipCount(false);
            updateHintCount();
            v.setClickable(false);

            // The bounds check keeps the analytics lookup of the question id from reading past the
            // list.
            if (quizItem != null && quizItem.list != null && currentItem < quizItem.list.size()) {
                Bundle bundle = new Bundle();
                bundle.putInt("level", quizItem.level);
                bundle.putInt("id", quizItem.list.get(currentItem)._id);
                EventTracker.getInstance().logSampledEvent("Quiz_Pass_Spend", bundle);
            }
        }
    }

    // 答案已经选择好，准备提交
    public final void handleAnswer() {
        // The page shown is the question being scored; without its fragment nothing is counted.
        int currentItem = binding.pager.getCurrentItem();
        QuizItemFragment fragment = (QuizItemFragment) pagerAdapter.getFragmentAt(currentItem);
        if (fragment == null)
            return;

        // A right answer raises rightCount and a wrong one removes a chance and redraws the chance
        // icons.
        boolean isRight = fragment.quizItem != null && fragment.quizItem.isRight == 1;
        if (isRight) {
            quizItem.rightCount++;
        } else {
            quizItem.chances--;
            updateChanceViews();
        }

        // The level ends on the last page or when chances run out; with 10 questions and 1 chance,
        // a wrong answer on page 3 drops chances to 0 and opens the result screen as a failure.
        if (currentItem == quizItem.list.size() - 1 || quizItem.chances <= 0) { // 通关页面在这里弹出
            openResultPage();
            return;
        }

        if (currentItem < quizItem.list.size()) {
            // Moving pages here is the only way forward, since swiping is turned off.
            binding.pager.setCurrentItem(currentItem + 1, true);
        } else {
            openResultPage();
        }
    }

    /**
     * Each new page redraws the counters and queues the same delayed runnable that onCreate queues
     * for the first page.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            updateProgressText();
            binding.tabs.postDelayed(new QuizDetailRunnable(QuizDetailActivity.this, 1), 500);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quizItem = (QuizItemBean) getIntent().getSerializableExtra("itembean");
        maxChances = getIntent().getIntExtra("max_chances", 3);
        startIndex = getIntent().getIntExtra("startIndex", 0);//默认从第几个开始

        // Without a level or its question list there is nothing to show, so the screen closes
        // before any view setup.
        if (quizItem == null || quizItem.list == null) {
            finish();
            return;
        }

        // Resetting chances, rightCount and each isRight means a bean passed back in by restart or
        // resurrection starts clean.
        quizItem.chances = maxChances;
        quizItem.rightCount = 0;
        for (QuizQuestionItemBean item : quizItem.list) {
            item.isRight = 0;
        }

        // The ad loads as the level starts, so it can be ready by the result; on dismissal,
        // isAgain wins over isNextLevel and otherwise the screen closes.
        adManager = new InterstitialAdManager(this, "quiz");
        adManager.stateListener = new InterstitialAdManager.AdStateListener() {
            @Override
            public void onDismissed() {
                if (isAgain) {
                    restartQuiz();
                } else if (isNextLevel) {
                    openNextLevel();
                } else {
                    finish();
                }
            }
        };
        adManager.loadAd();
        // The activity-scoped QuizController that handles records, skips and levels.
        viewModel2 = AppViewModelProviders.forActivity(this).get(QuizController.class);

        mediaPlayer = new BMediaPlayer();
        binding.icon.setOnClickListener(this);
        binding.frame.setOnClickListener(this);
        binding.frame.setClickable(false);
        pagerAdapter = new QuizPagerAdapter(this);
        binding.pager.setAdapter(pagerAdapter);
        // With swiping off, only handleAnswer changes the page.
        binding.pager.setUserInputEnabled(false);

        binding.tabs.postDelayed(new QuizDetailRunnable(this, 1), 500);

        binding.pager.registerOnPageChangeCallback(pageChangeCallback);

        // Background audio pauses for every view model state except -1, 2 and 3.
        getViewModel().stateListener = s -> {
            if (s == -1 || s == 2 || s == 3)
                return;

            mediaPlayer.pause();
        };
        // Picking an answer on a page lets the confirm button take the tap.
        getViewModel().selectionListener = new androidx.constraintlayout.core.state.OwnerListener(this);

        binding.pager.setCurrentItem(startIndex);
        updateHintCount();

        // Level 0 is logged by name and every other level by its number; the same rule builds the
        // labels elsewhere in this class.
        EventTracker.getInstance().logEventWithParam(
                "Quiz_Start_Total",
                "level",
                quizItem.level == 0 ? quizItem.name : quizItem.level + ""
        );

        if (quizItem != null && quizItem.isDailyChallenge == 1) {
            EventTracker.getInstance().logEvent("Quiz_DailyChallenge_Start");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is unregistered and the player released when the activity is destroyed.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    public final boolean shouldShowAds() {
        // A remote A/B value of -1 or 0 always shows ads; any other value leaves it to the saved
        // "quiz_not_show_ads" flag, which defaults to showing them.
        int abTest = RemoteConfigManager.getInstance().getQuizAdAbTest();
        if (abTest == -1 || abTest == 0) {
            return true;
        }
        Boolean noShowQuizAds = SPUtil.getInstant().
                get("quiz_not_show_ads", false);
        return !noShowQuizAds;
    }

    public void openNextLevel() {
        // Cleared first, so a later ad dismissal does not open the next level a second time.
        isNextLevel = false;
        QuizController vm = AppViewModelProviders.forActivity(this).get(QuizController.class);
        vm.loadQuizBean().subscribe(new SimpleSingleObserver<QuizBean>() {
            @Override
            public void onSuccess(@NonNull QuizBean quizBean) {
                if (quizBean == null) {
                    finish();
                    return;
                }
                QuizItemBean next = null;
                // The next level is the list entry after the one with the same level; for levels
                // [1,2,3], level 2 leads to 3, while level 3 or a level not in the list finishes
                // the screen.
                for (int i = 0; i < quizBean.list.size(); i++) {
                    if (quizBean.list.get(i).level == quizItem.level && i + 1 < quizBean.list.size()) {
                        next = quizBean.list.get(i + 1);
                        break;
                    }
                }

                if (next == null) {
                    finish();
                    return;
                }

                startActivity(new Intent(currentActivity, QuizStartCountdownActivity.class)
                        .putExtra("itembean", next));
                finish();
            }
        });
    }

    /**
     * The timer object is cancelled but kept, so startCountdown(false) can read its
     * remainingMillis and resume from there.
     */
    public final void pauseQuiz() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mediaPlayer.pause();
    }


    /**
     * The same bean is handed back, and the new instance's onCreate resets its chances and
     * answers.
     */
    public void restartQuiz() {
        isAgain = false;
        Intent intent = new Intent(currentActivity, QuizStartCountdownActivity.class)
                .putExtra("itembean", quizItem);
        startActivity(intent);
        finish();
    }

    public final void openResultPage() {
        if (quizItem == null) {
            return;
        }

        // Success depends only on chances left, not on the number of right answers.
        boolean isSuccess = quizItem.chances > 0;
        Intent intent = new Intent(this, QuizEncourageActivity.class)
                .putExtra("is_success", isSuccess)
                .putExtra("quiz_level", quizItem.level)
                .putExtra("is_daily_challenge", quizItem.isDailyChallenge == 1)
                .putExtra("is_quiz_discover", quizItem.level == 0);
        // Started with request code 4641 so that onActivityResult receives the user's choice.
        currentActivity.startActivityForResult(intent, 4641);
        EventTracker.getInstance().logEventWithParam(
                isSuccess ? "Quiz_Suc_Total" : "Quiz_Fail_Total",
                "level",
                quizItem.level == 0 ? quizItem.name : quizItem.level + ""
        );
    }

    public final void startCountdown(boolean withSound) {
        // With sound means a new question, which plays sound id 2 and gets the full 10 s; without
        // sound means resuming, which restarts the paused audio.
        if (withSound) {
            mediaPlayer.play(QuizBgmHelper.getPathById(2));
        } else {
            mediaPlayer.start();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long countdownTimer2 = 0L;
        // On resume the old timer's remaining time becomes the new length; a question paused at
        // 6400 ms restarts with 6400 ms, and with no earlier timer it gets 10 s.
        if (countDownTimer != null && !withSound) {
            countdownTimer2 = countDownTimer.remainingMillis;//把暂停前保留的剩余时间作为新的倒计时时长
        } else {
            countdownTimer2 = 10 * 1000;
        }
        // The timer is only built here; this method does not call start on it.
        countDownTimer = new QuizCountdownTimer(countdownTimer2);
        binding.overlay.setClickable(true);
        // The delayed task runs after 500 ms for a new question and at once on resume.
        TaskService.getInstance().runInMainThreadDelay(
                new QuizDetailRunnable(this, 2), withSound ? 500 : 0);
    }

    public final void updateChanceViews() {
        // The two icons show the chances left: none at 1 or fewer, one at 2, and both at 3 or
        // more.
        if (quizItem.chances <= 1) {
            binding.afterCountAdIcon.setVisibility(View.GONE);
            binding.nextIcon.setVisibility(View.GONE);
        } else if (quizItem.chances == 2) {
            binding.afterCountAdIcon.setVisibility(View.VISIBLE);
            binding.nextIcon.setVisibility(View.GONE);
        } else {
            binding.afterCountAdIcon.setVisibility(View.VISIBLE);
            binding.nextIcon.setVisibility(View.VISIBLE);
        }
    }

    public final void updateHintCount() {
        // Zero skips hide the overlay; otherwise it shows the count, such as "(2)", and sends its
        // taps to onClick.
        int cnt = viewModel2.getSkipCount();
        if (cnt == 0) {
            binding.overlay.setVisibility(View.GONE);
        } else {
            binding.overlay.setVisibility(View.VISIBLE);
            binding.actionButton.setText(String.format("(%d)", cnt));
            binding.overlay.setOnClickListener(this);
        }
    }

    public final void updateProgressText() {
        updateChanceViews();
        // The clock shows 10 and 00 until the first tick replaces them.
        binding.subtitleText.setText("10");
        binding.titleText.setText("00");

        int currentItem = binding.pager.getCurrentItem();
        // The counter shows the current index and the questions left; with 10 questions on page 3
        // it shows 3 and 7.
        binding.countText.setText(String.format(
                getString(R.string.quiz_detail_tips),
                currentItem + "",
                (this.quizItem.list.size() - currentItem) + ""));
    }

    /**
     * 倒计时
     */
    public class QuizCountdownTimer extends CountDownTimer {

        /**
         * Starts at the full length and is updated on each tick, so after a cancel it still holds
         * the time that was left.
         */
        public long remainingMillis = 0;

        public QuizCountdownTimer(long millisInFuture) {
            // Ticks come every 25 ms, often enough to redraw the hundredths digits smoothly.
            super(millisInFuture, 25);
            remainingMillis = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (stopped) return;

            remainingMillis = millisUntilFinished;

            long remainMillis = millisUntilFinished;
            // Seconds and hundredths are each padded to two digits; 7345 ms shows as 07 and 34.
            long seconds = remainMillis / 1000;
            long milliseconds = (remainMillis % 1000) / 10;
            String secondsStr = (seconds < 10 ? "0" : "") + seconds;
            String millisecondsStr = (milliseconds < 10 ? "0" : "") + milliseconds;

            binding.subtitleText.setText(secondsStr);
            binding.titleText.setText(millisecondsStr);
        }

        @Override
        public void onFinish() {
            if (stopped) return;
            // When time runs out, the question is scored with whatever isRight it has, which is 0
            // unless an answer was confirmed or skipped.
            binding.frame.setClickable(false);
            handleAnswer();
        }
    }

    public class QuizPagerAdapter extends FragmentStateAdapter {

        public QuizPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        /**
         * FragmentStateAdapter offers no lookup by position, so this reads its private mFragments
         * map by reflection, keyed by getItemId; any failure prints the stack trace and returns
         * null.
         */
        public Fragment getFragmentAt(int position) {
            Fragment fragment = null;
            try {
                Field f = FragmentStateAdapter.class.getDeclaredField("mFragments");
                f.setAccessible(true);
                LongSparseArray<Fragment> obj = (LongSparseArray<Fragment>) f.get(this);
                fragment = obj.get(getItemId(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fragment;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            QuizItemFragment fragment = new QuizItemFragment();
            // Each page gets the question at the same index in the level's list.
            fragment.quizItem = quizItem.list.get(position);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // The number of pages always equals the number of questions in the level.
            return quizItem.list.size();
        }
    }
}
