package com.dradaza.bible.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.dialog.PrivacyPolicyDialog;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void firstRunAgreesToThePrivacyPolicyAndOpensTheMainScreen() {
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) launch.get().getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
        assertNotNull(dialog);
        dialog.policyBinding.thirdText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.get().homeFragment instanceof HomeFragmentV4);
        assertTrue(main.get().homeFragment.isVisible());
    }
}
