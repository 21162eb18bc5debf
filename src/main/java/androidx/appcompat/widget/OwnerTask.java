/*
 * Runs one deferred action chosen by the runtime type of owner. After a registration or a
 * third-party login it fetches the account's remove-ads status and stores it, waiting for the
 * reply on the running thread. For the two load-data activities it shows a busy toast and closes
 * the screen. For fragments, dialogs and activities it stops an animation, scrolls, dismisses or
 * plays a short animation. The instanceof checks run top to bottom, so only the first matching
 * branch runs, and an owner of any other type, or null, makes run do nothing.
 */
package androidx.appcompat.widget;

import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.billing.PayGetStatusBean;
import com.dradaza.bible.ui.crossword.CrossWordLoadDataActivity;
import com.dradaza.bible.ui.dialog.ChangeTagalogBibleDialog;
import com.dradaza.bible.ui.dialog.HomeVerticalGuideDialog;
import com.dradaza.bible.ui.home.v4.HomeDevotionsPartFragment;
import com.dradaza.bible.ui.plan.PlanListFragment;
import com.dradaza.bible.ui.quiz.QuizEncourageActivity;
import com.dradaza.bible.ui.quiz.QuizLoadDataActivity;
import com.dradaza.bible.ui.removead.RemoveAdActivity;
import com.dradaza.bible.utils.ToastUtil;

import account.ui.RegisterCallback;
import account.ui.ThirdLoginCallback;
import app.bible.support.PayStatusTypeToken;
import app.bible.support.RemoveAdBilling;
import app.bible.support.UserSession;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.network.ad.AdSubscriptionStatusRequest;
import ui.home.callback.HomeCheckInObserver;

/**
 * A task of the app's own (not AppCompat's), run later or in the background for one owner. What
 * it does depends on the owner given to the constructor.
 */
public final class OwnerTask implements Runnable {
    /**
     * Set once in the constructor; run reads only its type and fields.
     */
    public final Object owner;

    public OwnerTask(Object owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner instanceof RegisterCallback) {
            // In the background after registering: the remove-ads status of the new account.
            syncRemoveAdStatus(((RegisterCallback) owner).activity.apiClient);
        } else if (owner instanceof ThirdLoginCallback) {
            // The same sync as after registering, but through the login activity's httpClient
            // field rather than apiClient.
            syncRemoveAdStatus(((ThirdLoginCallback) owner).activity.httpClient);
        } else if (owner instanceof CrossWordLoadDataActivity) {
            // Neither the server nor the bundled file gave crossword data.
            CrossWordLoadDataActivity activity = (CrossWordLoadDataActivity) owner;
            // Both load-data activities show the same service_busy_error message and then close.
            ToastUtil.showMessage(activity, R.string.service_busy_error);
            activity.finish();
        } else if (owner instanceof QuizLoadDataActivity) {
            QuizLoadDataActivity activity = (QuizLoadDataActivity) owner;
            ToastUtil.showMessage(activity, R.string.service_busy_error);
            activity.finish();
        } else if (owner instanceof HomeDevotionsPartFragment) {
            // The end of the refresh icon's turn.
            ((HomeDevotionsPartFragment) owner).binding.imageView.clearAnimation();
        } else if (owner instanceof PlanListFragment) {
            // The list starts at its first plan.
            ((PlanListFragment) owner).binding4.listView.scrollToPosition(0);
        } else if (owner instanceof ChangeTagalogBibleDialog) {
            ((ChangeTagalogBibleDialog) owner).dismissAllowingStateLoss();
        } else if (owner instanceof HomeVerticalGuideDialog) {
            ((HomeVerticalGuideDialog) owner).dismissAllowingStateLoss();
        } else if (owner instanceof QuizEncourageActivity) {
            // The result image pops in.
            View image = ((QuizEncourageActivity) owner).binding12.resultImage;
            // The image starts at 0.6 of its size and grows to full size over 300 ms.
            image.setScaleX(0.6f);
            image.setScaleY(0.6f);
            image.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).start();
        } else if (owner instanceof RemoveAdActivity) {
            // The content fades in.
            ((RemoveAdActivity) owner).binding.container.animate().alpha(1.0f).setDuration(300L).start();
        } else if (owner instanceof HomeCheckInObserver) {
            // Not checked in today: the dot on the check-in card shows again.
            ((HomeCheckInObserver) owner).fragment.binding.ivHomeCheckinDot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the server whether this account removed the ads and keeps the answer; without an
     * answer the stored flag stays as it was.
     */
    private static void syncRemoveAdStatus(HttpClient httpClient) {
        // Without a signed-in user no request is made: an id of 0 or less returns at once.
        if (UserSession.getInstance().getUserId() <= 0) {
            return;
        }
        AdSubscriptionStatusRequest statusRequest = new AdSubscriptionStatusRequest();
        // pay_id is the text Android followed by the numeric id, e.g. Android42 for user 42.
        statusRequest.pay_id = "Android" + UserSession.getInstance().getUserId();
        // The reply is awaited here rather than in a callback. The type token tells the client to
        // read the data as a PayGetStatusBean.
        ApiResponse<PayGetStatusBean> response = httpClient.requestSync(statusRequest, new PayStatusTypeToken().getType());
        if (response != null && response.getData() != null) {
            // Status 1 stores true and any other status stores false, clearing an earlier purchase
            // flag.
            RemoveAdBilling.setRemoveAdPurchased(response.getData().getStatus() == 1);
        }
    }
}
