/*
 * Exercises community stories under Robolectric through the main screen's community tab, against
 * the Backend rule's server. Stories and prayers by other users are set up by sending the app's
 * own StoryAddRequest and PrayRequest synchronously through HttpClient. The signed-in user's side
 * is driven by clicks. openTab shows the tab, cell and texts bind list rows by hand to click or
 * read them, openStory and more open a story and its more dialog, and submit and confirm walk the
 * share form and its confirmation dialog. Started screens are rebuilt from their captured Intent,
 * and results are passed back with receiveResult because Robolectric does not return them on its
 * own.
 */
package com.dradaza.bible.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.App;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.ReportIssueActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import api.StoryAddRequest;
import app.databinding.SearchBarBinding2;
import app.net.ApiResponse;
import app.net.HttpClient;
import bible.offline.lite.kjvbible.R;
import request.NewsListRequest;
import request.PrayRequest;
import testing.Accounts;
import testing.Backend;
import testing.FreshState;
import testing.Screens;

/** Community stories: the paged list, posting, praying, replying, reporting and blocking. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    /**
     * The text is 69 characters long. Repeated twice it gives 138, which clears the
     * hundred-character minimum a story needs; a single copy would not.
     */
    private static final String STORY = "My mother was ill for a long time and we prayed for her every night. ";

    /**
     * Both rules wrap every test, and story ids such as 1 assume the server starts with no
     * stories.
     */
    @Rule
    public FreshState fresh = new FreshState();
    @Rule
    public Backend backend = new Backend();

    @Test
    public void storiesOnTheTabArePaged() {
        MainActivity main = testing.App.openMain().get();
        int anna = Accounts.register("Anna").getUserInfo().getUserId();
        // Seven stories by one author are posted oldest first. The list shows them newest first,
        // five to a page.
        for (int i = 1; i <= 7; i++) {
            post(anna, "Story " + i);
        }
        CommunityFragment community = openTab(main);
        testing.App.waitUntil(() -> texts(community, R.id.tv_community_title).size() == 5);
        assertEquals(List.of("Story 7", "Story 6", "Story 5", "Story 4", "Story 3"), texts(community, R.id.tv_community_title));

        // Scrolled to its end, the list asks for the next page.
        community.binding.refreshList.scrollToPosition(6);
        // Positioning at row 6 and then scrolling by 5000 pixels reaches the list's end. The next
        // page appends the two oldest stories after the first five.
        community.binding.refreshList.scrollBy(0, 5000);
        testing.App.waitUntil(() -> texts(community, R.id.tv_community_title).size() == 7);
        assertEquals(List.of("Story 2", "Story 1"), texts(community, R.id.tv_community_title).subList(5, 7));
    }

    @Test
    public void postAStoryWhichThenShowsInTheList() {
        MainActivity main = testing.App.openMain().get();
        Accounts.signIn("Ben");
        CommunityFragment community = openTab(main);
        // The share button stands above the main screen's bottom bar.
        assertTrue(Screens.scrollsIntoView(community.binding.shareButton));
        community.binding.shareButton.performClick();
        Intent intent = Screens.started(main, CommunityShareActivity.class);
        CommunityShareActivity share = Robolectric.buildActivity(CommunityShareActivity.class, intent).setup().get();
        // The name field starts filled with the signed-in user's name.
        assertEquals("Ben", share.binding.listView.etName.getText().toString());
        // The older age tag chosen here is the one later read back from the server.
        share.binding.listView.tvAgeTagOlder.performClick();
        submit(share, "Healed", STORY.repeat(2));

        // Submitting asks for confirmation. Confirming finishes the share screen, and its result
        // is handed back to main so the tab shows the new story.
        confirm(share.getSupportFragmentManager());
        assertTrue(share.isFinishing());
        shadowOf(main).receiveResult(intent, shadowOf(share).getResultCode(), null);
        testing.App.waitUntil(() -> texts(community, R.id.tv_community_title).contains("Healed"));
        assertEquals(List.of("Ben"), texts(community, R.id.tv_community_name));
        // The chosen age tag is posted with its word.
        ApiResponse<JsonObject> posted = new HttpClient(App.c).requestSync(new NewsListRequest(1), TypeToken.getParameterized(ApiResponse.class, JsonObject.class).getType());
        assertEquals(share.getString(R.string.community_age_tag_older), posted.getData().getAsJsonObject("story").getAsJsonArray("tags").get(0).getAsString());
    }

    @Test
    public void aStoryNeedsAHundredCharactersAndWithoutANameIsAnonymous() {
        MainActivity main = testing.App.openMain().get();
        Accounts.signIn("Ben");
        CommunityFragment community = openTab(main);
        community.binding.shareButton.performClick();
        Intent intent = Screens.started(main, CommunityShareActivity.class);
        CommunityShareActivity share = Robolectric.buildActivity(CommunityShareActivity.class, intent).setup().get();
        // A 5-character title and an 18-character content fail the minimum, so the next press
        // keeps the count step visible and the list step gone.
        share.binding.iconView.tvCommunityUnderstand.performClick();
        share.binding.countView.etCommunityTitle.setText("Short");
        share.binding.countView.etCommunityContent.setText("Too short to tell.");
        share.binding.countView.tvCommunityNext.performClick();
        assertEquals(View.VISIBLE, share.binding.countView.getRoot().getVisibility());
        assertEquals(View.GONE, share.binding.listView.getRoot().getVisibility());

        // Clearing the name, which starts out as the signed-in user's, makes the story show as
        // Anonymous in the list.
        share.binding.listView.etName.setText("");
        submit(share, "Answered", STORY.repeat(2));
        confirm(share.getSupportFragmentManager());
        shadowOf(main).receiveResult(intent, shadowOf(share).getResultCode(), null);
        testing.App.waitUntil(() -> texts(community, R.id.tv_community_name).equals(List.of("Anonymous")));
    }

    @Test
    public void prayForAStoryAndReplyToIt() {
        MainActivity main = testing.App.openMain().get();
        // The story is posted by a separately registered author, and a different user then signs
        // in to pray and reply.
        post(Accounts.register("Anna").getUserInfo().getUserId(), "Lost my job");
        Accounts.signIn("Ben");
        CommunityFragment community = openTab(main);
        testing.App.waitUntil(() -> texts(community, R.id.tv_community_title).size() == 1);
        CommunityInfoActivity story = openStory(main, community, "Lost my job");
        // A story longer than the screen scrolls down to its pray and reply bars.
        story.binding.contentText.setText((STORY + "\n").repeat(40));
        // Forty copies of the story, each on its own line, make the text taller than the screen.
        assertTrue(Screens.scrollsIntoView(story.binding.bottomLayout));

        story.binding.prayButton.performClick();
        // Praying marks storyInfo as prayed, and the count text becomes "1".
        testing.App.waitUntil(() -> story.storyInfo.isPrayed() && "1".equals(story.binding.prayCountText.getText().toString()));
        // Once prayed, praying again (here from the story's more dialog) sends nothing.
        more(story).binding.tertiaryPanel.performClick();
        assertFalse(story.loadingDialog.isShowing());

        // The primary panel of the more dialog opens the replies under the tag
        // CommunityCommentDialog.
        more(story).binding.primaryPanel.performClick();
        testing.App.waitUntil(() -> story.getSupportFragmentManager().findFragmentByTag("CommunityCommentDialog") != null);
        CommunityCommentDialog replies = (CommunityCommentDialog) story.getSupportFragmentManager().findFragmentByTag("CommunityCommentDialog");
        // The header opens the reply input. A reply is typed into searchEdit and sent by clicking
        // emptyText.
        replies.binding.headerLayout.performClick();
        replies.binding.searchEdit.setText("Amen");
        replies.binding.emptyText.performClick();
        // Idling lets a confirmation dialog attach, if one were shown, before the child fragments
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // A reply under five characters is not offered for sending.
        assertTrue(replies.getChildFragmentManager().getFragments().isEmpty());
        // A 21-character reply passes the minimum and is offered for sending.
        replies.binding.searchEdit.setText("Praying for you, Anna");
        replies.binding.emptyText.performClick();
        // The confirmation belongs to the replies dialog, so it is looked up in that dialog's
        // child fragment manager.
        confirm(replies.getChildFragmentManager());
        testing.App.waitUntil(() -> "1".equals(story.binding.commentCountText.getText().toString()));
        // After the reply, the story's count shows 1 while the replies adapter holds two items.
        testing.App.waitUntil(() -> replies.adapter.getItemCount() == 2);
    }

    @Test
    public void blockAnAuthorWhoseStoriesThenStayHidden() {
        MainActivity main = testing.App.openMain().get();
        post(Accounts.register("Anna").getUserInfo().getUserId(), "Anna's story");
        post(Accounts.register("Carl").getUserInfo().getUserId(), "Carl's story");
        Accounts.signIn("Ben");
        CommunityFragment community = openTab(main);
        testing.App.waitUntil(() -> texts(community, R.id.tv_community_title).size() == 2);
        CommunityInfoActivity story = openStory(main, community, "Carl's story");

        // The container of the more dialog blocks the story's author and closes the story screen.
        more(story).binding.container.performClick();
        testing.App.waitUntil(story::isFinishing);
        // onResume is called directly so the tab hides the blocked author's stories from the list
        // it already holds.
        community.onResume();
        assertEquals(List.of("Anna's story"), texts(community, R.id.tv_community_title));
        community.onRefresh();
        // A full refresh from the server still leaves the blocked author out. The wait on the
        // footer leaving its idle state marks that the refresh ran.
        testing.App.waitUntil(() -> !community.binding.refreshList.getFooterView().isIdle());
        assertEquals(List.of("Anna's story"), texts(community, R.id.tv_community_title));
    }

    @Test
    public void reportAStoryFromItsMoreDialog() {
        MainActivity main = testing.App.openMain().get();
        int carl = Accounts.register("Carl").getUserInfo().getUserId();
        post(carl, "Carl's story");
        Accounts.signIn("Ben");
        CommunityFragment community = openTab(main);
        testing.App.waitUntil(() -> texts(community, R.id.tv_community_title).size() == 1);
        CommunityInfoActivity story = openStory(main, community, "Carl's story");

        // The secondary panel starts ReportIssueActivity, passing the story author's id as
        // user_id.
        more(story).binding.secondaryPanel.performClick();
        Intent intent = Screens.started(story, ReportIssueActivity.class);
        assertEquals(carl, intent.getIntExtra("user_id", 0));
        ReportIssueActivity report = Robolectric.buildActivity(ReportIssueActivity.class, intent).setup().get();
        // binding3 holds the report form. Submitting any content finishes the report screen.
        SearchBarBinding2 form = report.binding3;
        form.reportIssueContent.setText("Advertising");
        form.reportIssueSubmit.performClick();
        testing.App.waitUntil(report::isFinishing);
        // Passing the report's result back to the story screen closes it too. Once the tab
        // resumes, the reported story no longer shows.
        shadowOf(story).receiveResult(intent, shadowOf(report).getResultCode(), null);
        assertTrue(story.isFinishing());
        community.onResume();
        assertTrue(texts(community, R.id.tv_community_title).isEmpty());
    }

    @Test
    public void signedOutPrayingAsksToSignUp() {
        MainActivity main = testing.App.openMain().get();
        post(Accounts.register("Anna").getUserInfo().getUserId(), "Anna's story");
        CommunityFragment community = openTab(main);
        testing.App.waitUntil(() -> texts(community, R.id.tv_community_title).size() == 1);
        // With no one signed in, the pray button in a list row starts RegisterGuiActivity instead
        // of praying.
        cell(community, "Anna's story").itemView.findViewById(R.id.btn_pray).performClick();
        assertTrue(Screens.didStart(main, RegisterGuiActivity.class));
    }

    @Test
    public void theAuthorIsToldSomeonePrayedForTheStory() {
        MainActivity main = testing.App.openMain().get();
        // The author is signed in before posting, so the notice of the prayer goes to the current
        // user.
        post(Accounts.signIn("Anna").getUserId(), "Anna's story");
        // A second user's prayer is sent straight to the server for story_id 1, the only story.
        // Status 200 shows it was accepted.
        PrayRequest pray = new PrayRequest();
        pray.story_id = 1;
        pray.user_id = Accounts.register("Ben").getUserInfo().getUserId();
        assertEquals(200, new HttpClient(App.c).requestSync(pray, ApiResponse.class).getStatus());

        CommunityFragment community = openTab(main);
        // The message dot shows once the tab knows of the prayer. Opening the messages hides it.
        testing.App.waitUntil(() -> community.binding.messageDot.getVisibility() == View.VISIBLE);
        community.binding.messageButton.performClick();
        assertEquals(View.VISIBLE, community.binding.messageList.getVisibility());
        assertEquals(View.GONE, community.binding.messageDot.getVisibility());
        RecyclerView messages = community.binding.messageList;
        // The first message is bound by hand like the story rows. Clicking it opens the story with
        // id 1 in the extra named store_id.
        RecyclerView.ViewHolder message = messages.getAdapter().createViewHolder(messages, messages.getAdapter().getItemViewType(0));
        messages.getAdapter().bindViewHolder(message, 0);
        message.itemView.performClick();
        Intent intent = Screens.started(main, CommunityInfoActivity.class);
        assertEquals(1, intent.getIntExtra("store_id", 0));
    }

    @Test
    public void theReplyScreenShowsAStoryWithItsReplies() {
        MainActivity main = testing.App.openMain().get();
        post(Accounts.register("Anna").getUserInfo().getUserId(), "Anna's story");
        Accounts.signIn("Ben");
        // Nothing in the app opens this screen; it is started as the story screen is.
        Intent intent = new Intent(main, CommunityReplyActivity.class).putExtra("store_id", 1);
        // The screen is built directly from an Intent carrying store_id 1, the only story posted.
        CommunityReplyActivity story = Robolectric.buildActivity(CommunityReplyActivity.class, intent).setup().get();
        testing.App.waitUntil(() -> story.storyInfo != null);
        story.binding.llInfoPray.performClick();
        // The pray row marks the story as prayed through hasPrayed.
        testing.App.waitUntil(() -> story.storyInfo.hasPrayed());

        // The reply control opens the input, and submitting the text needs the same confirmation
        // as the other forms.
        story.binding.tvInfoReply.performClick();
        story.binding.etPostContent.setText("God bless you");
        story.binding.tvReplySubmit.performClick();
        confirm(story.getSupportFragmentManager());
        testing.App.waitUntil(() -> story.adapter.getItemCount() == 2);
        // The new reply is first in the adapter, and its author shows as Anonymous.
        assertEquals("Anonymous", story.adapter.comments.get(0).getUserName());
    }

    // ---- driving the screens

    static CommunityFragment openTab(MainActivity main) {
        // The bottom bar view tagged "10" shows communityFragment. Waiting for visibility means
        // the fragment's views exist before they are read.
        main.findViewById(R.id.new_bottom_bar).findViewWithTag("10").performClick();
        testing.App.waitUntil(() -> main.communityFragment.isVisible());
        return main.communityFragment;
    }

    /** The list's bound cell of the story titled TITLE. */
    static RecyclerView.ViewHolder cell(CommunityFragment community, String title) {
        RecyclerView list = community.binding.refreshList;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only rows of view type 0 are stories, and rows of any other type are skipped.
            if (list.getAdapter().getItemViewType(i) == 0) {
                // Each row is bound into a new holder, so rows off screen can still be read and
                // clicked.
                RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
                list.getAdapter().bindViewHolder(holder, i);
                if (title.equals(((TextView) holder.itemView.findViewById(R.id.tv_community_title)).getText().toString())) {
                    return holder;
                }
            }
        }
        // A title not bound in any story row fails the test instead of returning null.
        throw new AssertionError("no story " + title + " in the list");
    }

    /** The text of view ID in every story of the list, top to bottom. */
    static List<String> texts(CommunityFragment community, int id) {
        List<String> out = new ArrayList<>();
        RecyclerView list = community.binding.refreshList;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 0) {
                RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
                list.getAdapter().bindViewHolder(holder, i);
                // Titles come back in adapter order, which is the list's top-to-bottom order.
                out.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
            }
        }
        return out;
    }

    static CommunityInfoActivity openStory(MainActivity main, CommunityFragment community, String title) {
        cell(community, title).itemView.performClick();
        CommunityInfoActivity story = Screens.open(main, CommunityInfoActivity.class);
        // storyInfo being set shows the story's details have arrived, so callers can click its
        // bars at once.
        testing.App.waitUntil(() -> story.storyInfo != null);
        return story;
    }

    static CommunityInfoMoreDialog more(CommunityInfoActivity story) {
        // Pending main-thread work runs first, and then the icon opens a new more dialog on every
        // call. That dialog is registered under the tag ReportIssueDialog but is a
        // CommunityInfoMoreDialog.
        shadowOf(Looper.getMainLooper()).idle();
        story.binding.rightIcon.performClick();
        testing.App.waitUntil(() -> story.getSupportFragmentManager().findFragmentByTag("ReportIssueDialog") != null);
        return (CommunityInfoMoreDialog) story.getSupportFragmentManager().findFragmentByTag("ReportIssueDialog");
    }

    /** Fills the share form's three steps and submits the story. */
    static void submit(CommunityShareActivity share, String title, String content) {
        // The understand button leaves the intro step, title and content fill the count step, and
        // next must reveal the list step before submit is pressed.
        share.binding.iconView.tvCommunityUnderstand.performClick();
        share.binding.countView.etCommunityTitle.setText(title);
        share.binding.countView.etCommunityContent.setText(content);
        share.binding.countView.tvCommunityNext.performClick();
        assertEquals(View.VISIBLE, share.binding.listView.getRoot().getVisibility());
        share.binding.listView.tvCommunitySubmit.performClick();
    }

    /** Presses the first button of the confirmation dialog that FRAGMENTS shows next. */
    static void confirm(FragmentManager fragments) {
        // Matching by class rather than tag lets this one helper serve the share screen, the
        // replies dialog and the reply screen.
        testing.App.waitUntil(() -> fragments.getFragments().stream().anyMatch(f -> f instanceof CommonTitleMessageDialog));
        CommonTitleMessageDialog dialog = (CommonTitleMessageDialog) fragments.getFragments().stream()
                .filter(f -> f instanceof CommonTitleMessageDialog).findFirst().get();
        dialog.binding.confirmButton.performClick();
    }

    /** Posts a story of AUTHOR through the app's own request. */
    static void post(int author, String title) {
        StoryAddRequest request = new StoryAddRequest();
        request.title = title;
        // The content is the title, ": " and 138 characters of story, so it is always over the
        // hundred-character minimum.
        request.content = title + ": " + STORY.repeat(2);
        // Every story is posted under the same share_name, whatever author id is given.
        request.share_name = "Anna";
        request.user_id = author;
        // 201 is HTTP Created. Any other status fails the setup before the test goes on.
        assertEquals(201, new HttpClient(App.c).requestSync(request, ApiResponse.class).getStatus());
    }
}
