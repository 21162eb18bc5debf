package com.dradaza.bible.ui.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.dialog.HowAreYouContentDialog;
import com.dradaza.bible.ui.dialog.HowAreYouDialog;
import com.dradaza.bible.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bible.offline.lite.kjvbible.R;
import testing.App;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void checkInFromHomeWithAMood() {
        MainActivity main = App.openMain().get();
        main.findViewById(R.id.fl_home_checkin).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CheckInActivityNew checkIn = Robolectric.buildActivity(CheckInActivityNew.class, intent).setup().get();
        App.waitUntil(() -> checkIn.getSupportFragmentManager().findFragmentByTag("HowAreYouDialog") != null);
        HowAreYouDialog moods = (HowAreYouDialog) checkIn.getSupportFragmentManager().findFragmentByTag("HowAreYouDialog");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        moods.binding9.moodGrid.getChildAt(6).performClick();
        moods.binding.confirmButton.performClick();
        App.waitUntil(() -> checkIn.getSupportFragmentManager().findFragmentByTag("HowAreYouContentDialog") != null);
        HowAreYouContentDialog verse = (HowAreYouContentDialog) checkIn.getSupportFragmentManager().findFragmentByTag("HowAreYouContentDialog");
        verse.binding.confirmButton.performClick();
        App.waitUntil(() -> SPUtil.getInstant().get("checkin_completed_number", 0) == 1);
        App.waitUntil(() -> checkIn.checkInBean != null && checkIn.checkInBean.mood == 7 && checkIn.checkInBean.checkin == 1);
        System.out.println(backend.server);
    }
}
