package com.dradaza.bible.ui.removead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import bible.offline.lite.kjvbible.R;

import app.bible.support.RemoveAdBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Remove ads through the real billing library: with no store on this machine the purchase query
 * answers unpaid, the screen reports the failure and the app keeps its ads.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdActivityTest {

    @Test
    public void aPurchaseWithoutAStoreFailsAndTheAdsStay() {
        RemoveAdActivity activity = Robolectric.buildActivity(RemoveAdActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.purchaseHelper.billingHelper.billingClient);

        activity.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(RemoveAdBilling.isRemoveAdPurchased());
    }
}
