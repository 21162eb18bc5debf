/*
 * Packs six unrelated deferred actions into one Runnable: each constructor stores a switch id and
 * a target object, and run casts the target back to the type that id implies. The actions are
 * hiding the reading chapter pager, the launch-screen ad-or-navigate step, a forced refresh, a
 * remove-ads status check after login, placing the playback-speed caption over its seek bar thumb,
 * and caching prayer background images. The two network cases call requestSync and downloadFile
 * directly inside run.
 */
package app.read;

import android.view.View;
import android.widget.LinearLayout;

import app.ads2.AppOpenAdManager;
import app.api.request.TypedConfigRequest;
import app.bible.support.RemoveAdBilling;
import app.bible.support.UserSession;
import app.home.PrayBgTypeToken;
import app.home.PrayBgViewModel;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.network.ad.AdSubscriptionStatusRequest;
import app.widget.RefreshController;

import com.dradaza.bible.entity.billing.PayGetStatusBean;
import com.dradaza.bible.entity.pray.PrayBgBean;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.ui.splash.LaunchActivity;
import com.dradaza.bible.ui.user.LoginActivity;
import com.dradaza.bible.ui.user.PayStatusTypeToken;
import com.dradaza.bible.ui.voice.PlayingSpeedSetDialog;
import util.JsonUtil;
import com.dradaza.bible.utils.SPUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public final class ActionRunnable implements Runnable {
    /**
     * Fixed by the constructor; it selects both the run branch and the cast applied to target.
     */
    public final int switchId;
    public final Object target;

    @Override
    public final void run() {
        int i = this.switchId;
        // Purchase flag for case 3; it stays true unless the reported status differs from 1.
        boolean z = true;
        // Loop index for the image downloads in the default branch.
        int i2 = 0;
        switch (i) {
            case 0:
                ((ReadFragment) this.target).chapterPager.setVisibility(View.GONE);
                return;
            case 1:
                LaunchActivity launchActivity = (LaunchActivity) this.target;
                // When the flag is already set, nothing happens, so the ad is not tried twice.
                if (!launchActivity.isInterstitialShown) {
                    launchActivity.isInterstitialShown = AppOpenAdManager.getInstance().tryShowWithPreload(true, false, false);
                    // When showing fails the flag stays false and navigateToMain is called; when
                    // it succeeds no navigation happens here.
                    if (!launchActivity.isInterstitialShown) {
                        launchActivity.navigateToMain();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((RefreshController) this.target).refresh(true);
                return;
            case 3:
                LoginActivity.LoginCallback loginCallback = (LoginActivity.LoginCallback) this.target;
                Objects.requireNonNull(loginCallback);
                // Only a user with a positive id is checked; otherwise no request is made.
                if (UserSession.getInstance().getUserId() > 0) {
                    AdSubscriptionStatusRequest statusRequest = new AdSubscriptionStatusRequest();
                    // The pay id is the user id prefixed with "Android", e.g. user 42 gives
                    // "Android42".
                    statusRequest.pay_id = "Android" + UserSession.getInstance().getUserId();
                    Type type = new PayStatusTypeToken(loginCallback).getType();
                    ApiResponse<PayGetStatusBean> requestSync = loginCallback.loginActivity.apiClient.requestSync(statusRequest, type);
                    // A null response or null data leaves the stored purchase state unchanged.
                    if (requestSync != null && requestSync.getData() != null) {
                        if (requestSync.getData().getStatus() != 1) {
                            z = false;
                        }
                        RemoveAdBilling.setRemoveAdPurchased(z);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                PlayingSpeedSetDialog playingSpeedSetDialog = (PlayingSpeedSetDialog) this.target;
                int width = playingSpeedSetDialog.binding.caption.getWidth();
                // Fraction of the seek bar's range, e.g. progress 50 of max 100 gives 0.5.
                float progress = ((float) playingSpeedSetDialog.binding.seekBar.getProgress()) / ((float) playingSpeedSetDialog.binding.seekBar.getMax());
                float intrinsicWidth = (float) playingSpeedSetDialog.binding.seekBar.getThumb().getIntrinsicWidth();
                float width2 = (intrinsicWidth - ((float) width)) / 2.0f;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) playingSpeedSetDialog.binding.seekBar.getLayoutParams();
                // Simplifies to progress*(barWidth - thumbWidth) + thumbWidth/2 - captionWidth/2 +
                // leftMargin, centering the caption over the thumb. Example: bar 300, progress
                // 0.5, thumb 40, caption 60, margin 16 gives 150 + (-10 - 20) + 16 = 136.
                playingSpeedSetDialog.binding.caption.setX((((float) playingSpeedSetDialog.binding.seekBar.getWidth()) * progress) + (width2 - (progress * intrinsicWidth)) + ((float) layoutParams.leftMargin));
                return;
            // Reached by id 5, the only id above 4 that any constructor sets.
            default:
                PrayBgViewModel prayBgViewModel = (PrayBgViewModel) this.target;
                HttpClient httpClient = new HttpClient(prayBgViewModel.getApplication());
                TypedConfigRequest configRequest = new TypedConfigRequest(6);
                Type type2 = new PrayBgTypeToken(prayBgViewModel).getType();
                ApiResponse<ArrayList<PrayBgBean>> apiResponse = httpClient.requestSync(configRequest, type2);
                if (apiResponse != null && apiResponse.getData() != null) {
                    // The whole response, not just the list, is saved as JSON under pray_bg_images
                    // before any download starts.
                    SPUtil.getInstant().save("pray_bg_images", JsonUtil.toJson(apiResponse));
                    ArrayList<PrayBgBean> list = apiResponse.getData();
                    while (i2 < list.size()) {
                        PrayBgBean bean = list.get(i2);
                        File file = new File(prayBgViewModel.getImagePath(bean.url));
                        // Images already on disk are skipped, so a repeated run downloads only
                        // missing files.
                        if (!file.exists()) {
                            httpClient.downloadFile(bean.url, file.getPath());
                        }
                        i2++;
                    }
                    return;
                }
                return;
        }
    }

    public ActionRunnable(ReadFragment readFragment) {
        this.switchId = 0;
        this.target = readFragment;
    }

    public ActionRunnable(LaunchActivity launchActivity) {
        this.switchId = 1;
        this.target = launchActivity;
    }

    public ActionRunnable(RefreshController refreshController) {
        this.switchId = 2;
        this.target = refreshController;
    }

    public ActionRunnable(LoginActivity.LoginCallback loginCallback) {
        this.switchId = 3;
        this.target = loginCallback;
    }

    public ActionRunnable(PlayingSpeedSetDialog playingSpeedSetDialog) {
        this.switchId = 4;
        this.target = playingSpeedSetDialog;
    }

    public ActionRunnable(PrayBgViewModel prayBgViewModel) {
        this.switchId = 5;
        this.target = prayBgViewModel;
    }
}
