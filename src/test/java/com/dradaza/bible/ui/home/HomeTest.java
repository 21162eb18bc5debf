package com.dradaza.bible.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.ui.dialog.NewShareContentDialog;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import bible.offline.lite.kjvbible.R;
import testing.App;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void freshInstall() {
        App.coldStart();
    }

    @Test
    public void theVerseOfTheDayComesFromTheBackend() throws Exception {
        Set<Long> served = ids(JsonParser.parseReader(new InputStreamReader(new URL(backend.server.baseUrl() + "/api/utils/Trinity/").openStream(),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data"));
        HomeFragmentV4 home = home();
        App.waitUntil(() -> served.contains(home.dayVerse.getId()));
        assertShown(home);
    }

    @Test
    public void theVerseOfTheDayComesFromTheAppsAssetsWhenTheBackendFails() throws Exception {
        backend.server.stop();
        JsonObject assets = JsonParser.parseReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("pray/en/oneday.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.add("oneDay", assets.get("data"));
        HomeFragmentV4 home = home();
        assertTrue(ids(data).contains(home.dayVerse.getId()));
        assertShown(home);
    }

    @Test
    public void copyPutsTheVerseAndItsReferenceOnTheClipboard() {
        HomeFragmentV4 home = home();
        home.binding.copyButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_share_download).performClick();
        OneDay day = home.dayVerse;
        String copied = ((ClipboardManager) home.requireContext().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith(day.getContent()));
        assertTrue(copied, copied.contains(day.getChapter() + " " + day.getSpace() + ":" + day.getFrom()));
    }

    @Test
    public void shareOpensTheVersePictureSheet() {
        HomeFragmentV4 home = home();
        home.binding.shareButton.performClick();
        App.waitUntil(() -> true);
        NewShareContentDialog sheet = (NewShareContentDialog) home.getParentFragmentManager().findFragmentByTag("share_dailyverse");
        assertNotNull(sheet);
        assertEquals(home.dayVerse, sheet.day);
    }

    @Test
    public void theVerseOpensItsChapterInTheReader() {
        HomeFragmentV4 home = home();
        MainActivity main = (MainActivity) home.requireActivity();
        home.binding.oneDayTitleText.performClick();
        App.waitUntil(() -> main.readFragment.isVisible());
        assertEquals(home.dayVerse.getChapter_id(), main.readFragment.chapterId);
        assertEquals(home.dayVerse.getSpace(), main.readFragment.chapterSpace);
    }

    @Test
    public void thePrayerCardOpensThePrayerScreen() {
        HomeFragmentV4 home = home();
        home.binding.prayLayout.performClick();
        Intent prayer = shadowOf(home.requireActivity()).getNextStartedActivityForResult().intent;
        assertTrue(prayer.getComponent().getClassName(), prayer.getComponent().getClassName().startsWith(PrayDetailActivity.class.getName()));
    }

    @Test
    public void theCheckInButtonOpensCheckInWithTheDaysVerse() {
        HomeFragmentV4 home = home();
        home.binding.checkInLayout.performClick();
        Intent checkIn = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(CheckInActivityNew.class.getName(), checkIn.getComponent().getClassName());
        assertEquals(home.dayVerse.getId(), ((OneDay) checkIn.getSerializableExtra("data")).getId());
    }

    private static HomeFragmentV4 home() {
        HomeFragmentV4 home = (HomeFragmentV4) App.openMain().get().homeFragment;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return home;
    }

    private static Set<Long> ids(JsonObject trinity) {
        Set<Long> ids = new HashSet<>();
        trinity.getAsJsonArray("oneDay").forEach(day -> ids.add(day.getAsJsonObject().get("id").getAsLong()));
        return ids;
    }

    private static void assertShown(HomeFragmentV4 home) {
        OneDay day = home.dayVerse;
        assertEquals(day.getContent().trim(), home.binding.oneDayContentText.getText().toString());
        assertTrue(home.binding.oneDayTitleText.getText().toString().trim().startsWith(day.getChapter() + " " + day.getSpace() + ":" + day.getFrom()));
    }
}
