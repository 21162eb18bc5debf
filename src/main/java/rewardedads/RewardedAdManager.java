/*
 * Loads one rewarded ad for an ad unit and shows it on the held activity. loadAd fetches an ad
 * and, when an owner is set, reports the result to it. show installs full-screen callbacks and
 * presents the ad. rewardedAd is the shared state: non-null means an ad is ready. It is cleared
 * after a failed load, a failed show or a dismissal, so the next loadAd fetches a fresh ad.
 */
package rewardedads;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.activityresult.MultiCallback;

import unlock.UnlockQuizCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.ui.dialog.UnlockDiscoverQuizDialog;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;

public class RewardedAdManager {

    public Activity activity;
    public final String unitId;
    public RewardedAd rewardedAd;

    /**
     * Read inside the load callbacks, so its value when the load finishes counts, not its value
     * when loadAd was called.
     */
    public AdOwner owner;

    /**
     * Set by show and read by the full-screen callbacks, so a later show call replaces who hears
     * of dismissal.
     */
    public AdCallback listener;

    public RewardedAdManager(Activity activity, String unitId) {
        this.unitId = unitId;
        this.activity = activity;
    }

    public boolean isLoaded() {
        return rewardedAd != null;
    }

    /**
     * Does nothing without a unit id or while an ad is held. rewardedAd stays null until
     * onAdLoaded, so a second call during a pending load starts another load.
     */
    public void loadAd() {
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        if (!isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, unitId, adRequest, new RewardedAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    rewardedAd = null;
                    // owner must be an UnlockDiscoverQuizDialog whose unlock listener is an
                    // UnlockQuizCallback targeting QuizHomeActivity. Otherwise these casts throw.
                    if (owner != null) {
                        UnlockDiscoverQuizDialog dialog = (UnlockDiscoverQuizDialog) owner;
                        dialog.loadingDialog.dismiss();
                        // If the dialog has not shown an ad, the unlock goes ahead without one. A
                        // MultiCaseRunnable built from the quiz activity and item runs on its UI
                        // thread, then the dialog closes.
                        if (!dialog.adShown) {
                            UnlockDiscoverQuizDialog.OnUnlockListener unlockListener = dialog.unlockListener;
                            if (unlockListener != null) {
                                UnlockQuizCallback callback = (UnlockQuizCallback) unlockListener;
                                QuizHomeActivity quizActivity = (QuizHomeActivity) callback.target;
                                QuizItemBean item = (QuizItemBean) callback.argument;
                                quizActivity.runOnUiThread(new androidx.constraintlayout.motion.widget.MultiCaseRunnable(quizActivity, item));
                            }
                            // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                            // once the host's state has been saved.
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    super.onAdLoaded(rewardedAd);
                    RewardedAdManager.this.rewardedAd = rewardedAd;
                    if (owner != null) {
                        UnlockDiscoverQuizDialog dialog = (UnlockDiscoverQuizDialog) owner;
                        dialog.loadingDialog.dismiss();
                        if (!dialog.adShown) {
                            // Shows right away with the dialog as the AdCallback. adShown keeps
                            // show's result, which is true only if an ad was held.
                            dialog.adShown = dialog.adManager.show(dialog);
                        }
                    }
                }
            });
        }
    }

    /**
     * Stores the listener even when no ad is ready and returns false; true means show was called
     * on the ad.
     */
    public boolean show(AdCallback listener) {
        this.listener = listener;
        if (!isLoaded()) {
            return false;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdShowedFullScreenContent() {

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Failure and dismissal both clear the ad and report onAdDismissed, so callers
                // handle them alike.
                rewardedAd = null;
                if (RewardedAdManager.this.listener != null) {
                    RewardedAdManager.this.listener.onAdDismissed();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedAd = null;
                if (RewardedAdManager.this.listener != null) {
                    RewardedAdManager.this.listener.onAdDismissed();
                }
            }
        });
        // MultiCallback is passed as the user-earned-reward listener for this showing.
        rewardedAd.show(activity, new MultiCallback(this));
        return true;
    }

    public interface AdCallback {
        void onAdCompleted();

        void onAdDismissed();
    }

    public interface AdOwner {
    }
}
