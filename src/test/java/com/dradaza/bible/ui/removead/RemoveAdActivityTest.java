/*
 * Runs the remove-ads screen in Robolectric against the real billing library. A signed-in session
 * lets the screen's setup query earlier purchases, and a click on the buy button then fails
 * because no store answers. The main looper is idled after each step so billing callbacks land
 * before the checks, and the test ends by following the other-amount link.
 */
package com.dradaza.bible.ui.removead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bible.offline.lite.kjvbible.R;

import app.bible.support.RemoveAdBilling;
import app.bible.support.UserSession;

import com.dradaza.bible.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.FreshState;

/**
 * Remove ads through the real billing library: with no store on this machine the purchase query
 * answers unpaid, the screen reports the failure and the app keeps its ads.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdActivityTest {

    @Rule
    public FreshState fresh = new FreshState();

    @Test
    public void aPurchaseWithoutAStoreFailsAndTheAdsStay() {
        // Signed in, the billing setup looks up the user's earlier purchases once.
        UserSession.getInstance().setUserInfoJson("{\"user_id\":7,\"user_name\":\"Ruth\"}");
        RemoveAdActivity activity = Robolectric.buildActivity(RemoveAdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A default of true means false can only come from a stored value, so the purchase lookup
        // must already have finished.
        assertFalse(SPUtil.getInstant().get("is_sync_google_billing_status", true));
        assertFalse(RemoveAdBilling.isRemoveAdPurchased());

        activity.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        // The failure closes the loading dialog but leaves the screen open, so the user can try
        // again.
        assertFalse(activity.loadingDialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(RemoveAdBilling.isRemoveAdPurchased());

        // Choosing another amount opens the amounts page again.
        activity.findViewById(R.id.choose_other).performClick();
        assertEquals(RemoveAdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
