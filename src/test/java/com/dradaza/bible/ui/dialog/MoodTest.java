/*
 * Tests the mood prompt shown at launch and the home topic dialog through Robolectric against the
 * test backend, each after a cold start. The mood flow goes from MainActivity's prompt dialog to
 * the verse dialog and ends in the check-in saved on the device. The topic tests find dialogs by
 * tag in the fragment managers and wait on fields that the dialogs fill from the backend. The
 * medal test signs in first and reaches the medal screen through the search fragment's button.
 */
package com.dradaza.bible.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.TopicMedalActivity;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;
import com.dradaza.bible.ui.user.LoginActivity;
import com.dradaza.bible.utils.SPUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.bible.support.UserSession;
import bible.offline.lite.kjvbible.R;
import testing.App;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class MoodTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void freshInstall() {
        App.coldStart();
    }

    /** The launch's mood prompt: a mood shows its verse, and closing it records the mood. */
    @Test
    public void howAreYouShowsAVerseForTheMoodAndRecordsIt() throws Exception {
        // The prompt is requested through the is_show_how_are_you extra.
        MainActivity main = mainWithMoodPrompt();
        HowAreYouDialog moods = (HowAreYouDialog) main.getSupportFragmentManager().findFragmentByTag("HowAreYouDialog");
        // Moves the clock forward four seconds so that any delayed work in the prompt has run
        // before the grid is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The grid's third child is picked, which matches type 3 in the asset below and "mood":3
        // in the saved check-in.
        moods.binding9.moodGrid.getChildAt(2).performClick();
        moods.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HowAreYouContentDialog verse = (HowAreYouContentDialog) main.getSupportFragmentManager().findFragmentByTag("HowAreYouContentDialog");
        String title = verse.binding.titleText.getText().toString();
        boolean fromTheMoodsVerses = false;
        // Reads the prompt's bundled verse list and accepts the title if it names any type 3 entry
        // as " space:from", so the verse has to be one for the chosen mood.
        for (JsonElement entry : JsonParser.parseReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets()
                .open("howareyou/howareyou.json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data")) {
            // The |= keeps a match once it is found while the loop goes on through the remaining
            // entries.
            fromTheMoodsVerses |= entry.getAsJsonObject().get("type").getAsInt() == 3
                    && title.contains(" " + entry.getAsJsonObject().get("space").getAsString() + ":" + entry.getAsJsonObject().get("from").getAsString());
        }
        // The title is the failure message, so a mismatch shows which verse appeared.
        assertTrue(title, fromTheMoodsVerses);
        assertTrue(verse.binding.contentText.getText().length() > 0);

        verse.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the verse also removes the mood prompt.
        assertTrue(!moods.isAdded());
        // Today's check-in keeps the mood.
        App.waitUntil(() -> SPUtil.getInstant().get("check_in_data_local_save", "").contains("\"mood\":3"));
    }

    @Test
    public void howAreYouGoesNowhereWithoutAMood() {
        MainActivity main = mainWithMoodPrompt();
        HowAreYouDialog moods = (HowAreYouDialog) main.getSupportFragmentManager().findFragmentByTag("HowAreYouDialog");
        // Confirm is pressed without any mood picked.
        moods.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No verse dialog opens and the prompt stays open, so a mood has to be chosen first.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("HowAreYouContentDialog"));
        assertTrue(moods.isAdded());
    }

    /** A home topic shows the topic's verses from the backend; a like is sent and undone there. */
    @Test
    public void aTopicShowsItsVerseAndItsLikeIsSentAndUndone() {
        TopicContentDialog topic = openTopic(App.openMain().get());
        // The confirm button starts the load, and topicContent is set once the backend answers.
        topic.binding.confirmButton.performClick();
        App.waitUntil(() -> topic.topicContent != null);
        assertTrue(topic.binding.referenceText.getText().length() > 0);
        // The backreference matches a range whose end equals its start, such as ":16-16", so a
        // single verse must not be written as a range.
        assertFalse(topic.binding.referenceText.getText().toString().matches(".*:(\\d+)-\\1"));
        assertTrue(topic.binding.contentText.getText().length() > 0);

        // like returns the id the server gave, and the next tap takes the like back.
        int first = like(topic);
        topic.binding.likeButton.performClick();
        // The button becomes clickable again only after the request has come back.
        App.waitUntil(topic.binding.likeButton::isClickable);
        assertEquals(0, topic.topicContent.getIsLiked());
        // Undone on the server: the same verse liked again is a new like.
        assertNotEquals(first, like(topic));
    }

    /** Reading every verse of a topic signed in earns its medal, shown on the medals screen. */
    @Test
    public void readingAllOfATopicEarnsItsMedal() {
        signIn();
        MainActivity main = App.openMain().get();
        TopicContentDialog topic = openTopic(main);
        // Each pass clears topicContent so the wait sees a new load. The test expects three loads
        // to read through the topic.
        for (int i = 0; i < 3; i++) {
            topic.topicContent = null;
            topic.binding.confirmButton.performClick();
            App.waitUntil(() -> topic.topicContent != null);
        }
        // The dialog is closed so the bottom bar can be tapped.
        topic.dismiss();
        main.findViewById(R.id.new_bottom_bar).findViewWithTag("3").performClick();
        App.waitUntil(() -> main.searchFragment != null && main.searchFragment.isVisible());
        // Clears earlier starts so that the next started activity is the one from the medal
        // button.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.searchFragment.getView().findViewById(R.id.medal_btn).performClick();
        Intent medals = shadowOf(main).getNextStartedActivity();
        TopicMedalActivity screen = Robolectric.buildActivity(TopicMedalActivity.class, medals).setup().get();
        App.waitUntil(() -> screen.medal != null);
        // There is exactly one grade medal, and it is for the topic that was read.
        assertEquals(1, screen.medal.getGrade().size());
        assertEquals(topic.topic.getModeTypeId(), screen.medal.getGrade().get(0).getModeTypeId());
        // the grade medals' count stands over their own list
        assertEquals(screen.getString(R.string.reading_medal_progress, 1, 1),
                ((TextView) screen.findViewById(R.id.medal_small_progress)).getText().toString());
    }

    private static MainActivity mainWithMoodPrompt() {
        // The mood tests get their prompt by launching with is_show_how_are_you set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("is_show_how_are_you", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling lets the prompt dialog be added before callers look it up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static TopicContentDialog openTopic(MainActivity main) {
        HomeFragmentV4 home = (HomeFragmentV4) main.homeFragment;
        // Topics arrive from the backend, so this waits for the quick fragment's adapter and at
        // least one topic row.
        App.waitUntil(() -> home.quickFragment.adapter != null && home.quickFragment.binding.topicRecyclerView.getChildCount() > 0);
        home.quickFragment.binding.topicRecyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is added to the quick fragment's parent manager, so it is looked up there by
        // tag.
        return (TopicContentDialog) home.quickFragment.getParentFragmentManager().findFragmentByTag("TopicContentDialog");
    }

    /** Likes the verse on screen and returns the like's id the server handed back. */
    private static int like(TopicContentDialog topic) {
        topic.binding.likeButton.performClick();
        // Waits until the button works again and moodLikeId is positive, which means the server's
        // reply has arrived.
        App.waitUntil(() -> topic.binding.likeButton.isClickable() && topic.moodLikeId > 0);
        assertEquals(1, topic.topicContent.getIsLiked());
        return topic.moodLikeId;
    }

    /** As the app's test account, which LoginActivity lets in as "text" / "text". */
    private static void signIn() {
        // Signs in through the login screen itself and waits until UserSession reports a login.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_email)).setText("text");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("text");
        login.findViewById(R.id.tv_login).performClick();
        App.waitUntil(() -> UserSession.getInstance().isLoggedIn());
    }
}
