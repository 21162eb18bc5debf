/*
 * Shows the result screen after a quiz round. It picks the success or failure layout, text and
 * music from the intent extras. The player's choice goes back to the caller through setResult,
 * with one of the extras isAgain, next_level or resurgence, or with no extras on back. Opening it
 * for a daily challenge also updates the stored day streak and last challenge time in SPUtil. A
 * rewarded ad is preloaded in onCreate so the revive button can show it later through
 * showRewardAd. A completed ad returns the same resurgence result that a user who bought ad
 * removal gets at once.
 */
package com.dradaza.bible.ui.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.OwnerTask;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import app.analytics.EventTracker;
import app.analytics.RemoteConfigManager;
import app.databinding.BaseReadTitleBinding;
import app.quiz.handler.QuizEncourageDescObserver;
import app.quiz.handler.QuizEncourageNextObserver;
import overlay.DialogCloseListener;
import quiz.QuizController;
import quiz.QuizLevelRequest;
import rewardedads.RewardedAdManager;
import app.bible.support.QuizBgmHelper;
import app.bible.support.RemoveAdBilling;
import app.tasks.TaskRunner;
import app.viewmodel.factory.AppViewModelProviders;

import com.dradaza.bible.ui.base.CommonActivity;
import com.dradaza.bible.utils.BMediaPlayer;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.TimeUtils;

import java.text.SimpleDateFormat;

public class QuizEncourageActivity extends CommonActivity implements android.view.View.OnClickListener {
    public static final int defaultCode = 0;
    public BaseReadTitleBinding binding12;
    public BMediaPlayer mediaPlayer;
    public QuizController viewModel;
    /**
     * Starts true and is cleared in onCreate for daily challenge or discover wins, where the
     * return-or-next button just closes the screen through onBackPressed.
     */
    public boolean hasNextLevel = true;
    public boolean isSuccess;
    public boolean isDailyChallenge;
    public boolean isQuizDiscover;
    public int quizLevel;
    public RewardedAdManager interstitialAd;
    public boolean isRewarded;

    @Override
    public View createContentView() {
        binding12 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_quiz_encourage_layout, null, false);
        return binding12.getRoot();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public boolean isTitleOverlay() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras missing from the intent fall back to a failed result, level 1, and neither daily
        // challenge nor discover mode.
        isSuccess = getIntent().getBooleanExtra("is_success", false);
        quizLevel = getIntent().getIntExtra("quiz_level", 1);
        isDailyChallenge = getIntent().getBooleanExtra("is_daily_challenge", false);
        isQuizDiscover = getIntent().getBooleanExtra("is_quiz_discover", false);
        mediaPlayer = new BMediaPlayer();
        viewModel = AppViewModelProviders.forActivity(this).get(QuizController.class);

        binding12.closeBtn.setOnClickListener(new DialogCloseListener(this));

        // Both layouts are hidden first, so only the one chosen by the branch below becomes
        // visible.
        binding12.successLayout.setVisibility(View.GONE);
        binding12.failLayout.setVisibility(View.GONE);
        QuizController controller = AppViewModelProviders.forActivity(this).get(QuizController.class);
        if (isSuccess) {
            binding12.resultImage.setImageResource(R.drawable.img_quiz_success);
            binding12.titleText.setText(R.string.success_text);
            // Daily challenge and discover wins show only the passed text with today's date; level
            // wins put the level number, as a string, and the date into the
            // quiz_encourage_pass_descr format.
            if (isDailyChallenge || isQuizDiscover) {
                binding12.descText.setText(
                        String.format(getString(R.string.passed) + " %s", TimeUtils.getDateString(System.currentTimeMillis())));
            } else {
                binding12.descText.setText(
                        String.format(getString(R.string.quiz_encourage_pass_descr), quizLevel + "", TimeUtils.getDateString(System.currentTimeMillis())));
            }
            binding12.successLayout.setVisibility(View.VISIBLE);
            if (isDailyChallenge || isQuizDiscover) {
                hasNextLevel = false;
                binding12.returnOrNextBtn.setText(R.string.return_text);
            } else {
                // For level wins, the loaded quiz data goes to an observer that is given this
                // activity.
                controller.loadQuizBean().subscribe(new QuizEncourageNextObserver(this));
            }
        } else {
            binding12.resultImage.setImageResource(R.drawable.img_quiz_fail);
            binding12.titleText.setText(R.string.quiz_failed);
            binding12.descText.setVisibility(View.GONE);
            // On failure the loaded quiz data is mapped with the current level before its
            // observer, given this activity, receives it.
            controller.loadQuizBean().map(new QuizLevelRequest(quizLevel)).subscribe(new QuizEncourageDescObserver(this));
            binding12.failLayout.setVisibility(View.VISIBLE);
        }
        binding12.playAgainBtn.setOnClickListener(this);
        binding12.returnOrNextBtn.setOnClickListener(this);
        binding12.tryAgainBtn.setOnClickListener(this);
        binding12.resurgenceBtn.setOnClickListener(this);
        // Track 6 plays on success and track 3 on failure.
        if (isSuccess) {
            mediaPlayer.play(QuizBgmHelper.getPathById(6));
        } else {
            mediaPlayer.play(QuizBgmHelper.getPathById(3));
        }

        interstitialAd = new RewardedAdManager(this, "YOUR_QUIZ_ENCOURAGE_AD_UNIT_ID");
        // 预加载广告
        interstitialAd.loadAd();
        // A task holding this activity runs on the main thread 500 ms after setup.
        TaskService.getInstance().runInMainThreadDelay(new OwnerTask(this), 500);

        // Streak rules compare calendar days in the device's default time zone. With no stored
        // time, the streak starts at 1. A second play on the same day only moves the stored time.
        // If the last play fell on the day before, the streak grows by one, for example 4 becomes
        // 5; any longer gap resets it to 1. The stored time is updated in every branch.
        if (isDailyChallenge) {
            long lastChallengeDate = SPUtil.getInstant().get("user_last_quiz_challenge_date", 0L);
            if (lastChallengeDate == 0) {
                // Daily Challenge first open
                SPUtil.getInstant().save("quiz_user_days_streak", 1);
                SPUtil.getInstant().save("user_last_quiz_challenge_date", System.currentTimeMillis());
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String today = dateFormat.format(System.currentTimeMillis());
                String lastChallengeDateStr = dateFormat.format(lastChallengeDate);
                if (today.equals(lastChallengeDateStr)) {
                    SPUtil.getInstant().save("user_last_quiz_challenge_date", System.currentTimeMillis());
                } else {
                    // Yesterday is taken as the date 24 hours before now.
                    String yesterDayString = dateFormat.format(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
                    if (yesterDayString.equals(lastChallengeDateStr)) {
                        int daysStreak = SPUtil.getInstant().get("quiz_user_days_streak", 0);
                        SPUtil.getInstant().save("quiz_user_days_streak", daysStreak + 1);
                        SPUtil.getInstant().save("user_last_quiz_challenge_date", System.currentTimeMillis());
                    } else {
                        SPUtil.getInstant().save("quiz_user_days_streak", 1);
                        SPUtil.getInstant().save("user_last_quiz_challenge_date", System.currentTimeMillis());
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every button exit sets RESULT_OK and signals the choice only through its extra, so
        // callers must read the extras to tell the buttons apart.
        if (v.getId() == R.id.play_again_btn || v.getId() == R.id.try_again_btn) {
            Intent intent = new Intent();
            intent.putExtra("isAgain", true);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.return_or_next_btn) {
            if (hasNextLevel) {
                Intent intent = new Intent();
                intent.putExtra("next_level", true);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                onBackPressed();
            }
        } else if (v.getId() == R.id.resurgence_btn) {
            EventTracker.getInstance().logEvent("Quiz_Reborn");
            // Users who bought ad removal revive at once; others must get through the rewarded ad
            // first.
            if (RemoveAdBilling.isRemoveAdPurchased()) {
                Intent intent = new Intent();
                intent.putExtra("resurgence", true);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // When no ad is shown, a loading dialog appears and a task holding this activity
                // runs after 3000 ms.
                if (!showRewardAd()) {
                    loadingDialog.show();
                    TaskService.getInstance().runInMainThreadDelay(new TaskRunner(this), 3000);
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with no extras; the return button leaves the same way when
        // hasNextLevel is false.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Returns false without showing anything when ads are turned off for this user, otherwise
     * whatever the ad manager's show call returns. Ads are on when the remote test id is -1 or 0,
     * whatever the stored flag says. For any other id, for example 2, they are on only while
     * quiz_not_show_ads is false or unset.
     */
    public final boolean showRewardAd() {
        int adAbTestId = RemoteConfigManager.getInstance().getQuizAdAbTest();
        boolean isRewardAdEnable = (adAbTestId == -1 || adAbTestId == 0) || !SPUtil.getInstant().get("quiz_not_show_ads", Boolean.FALSE);
        if (!isRewardAdEnable) {
            return false;
        }
        return interstitialAd.show(new RewardedAdManager.AdCallback() {
            @Override
            public void onAdCompleted() {
                // The revive result is set only when the ad is completed; dismissing the ad leaves
                // this screen open.
                isRewarded = true;
                Intent intent = new Intent();
                intent.putExtra("resurgence", true);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onAdDismissed() {

            }
        });
    }
}
