/*
 * Robolectric tests of the reading-team feature. Each test first sets up server state with the
 * app's own synchronous requests, standing in for the other members' phones. It then drives the UI
 * as the signed-in user and checks both the screens and the server's count of members. Helpers
 * register users, create and fill teams, post chapter reads, and open the app from a dynamic link
 * the way the launcher receives it. The Backend rule's server is also read directly to see what
 * the app posted.
 */
package com.dradaza.bible.ui.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bible.support.DeepLinkHelper;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.request3.AdRecordsRequest;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.App;
import com.dradaza.bible.entity.team.CreateGroupBean;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.ReadTeamShareDialog;
import com.dradaza.bible.ui.dialog.TeamMemberDialog;
import com.dradaza.bible.ui.splash.LaunchActivity;
import com.dradaza.bible.utils.SPUtil;
import com.google.gson.reflect.TypeToken;

import groupapi.CreateStudyGroupRequest;
import groupapi.InviteTeamCreateRequest;
import groupapi.InviteTeamQueryRequest;
import share.ReadTeamAwardDialog;
import teamdata.GroupInfoResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import testing.Accounts;
import testing.Backend;
import testing.FreshState;

@RunWith(RobolectricTestRunner.class)
public class ReadTeamTest {
    @Rule
    public FreshState fresh = new FreshState();
    @Rule
    public Backend backend = new Backend();

    // ---- what the other members do on their own phones, through the app's requests

    private static int userId(String name) {
        // Registers the named account and returns only its server user id, which the request
        // helpers take as an int.
        return Accounts.register(name).getUserInfo().getUserId();
    }

    private static int createTeam(int leader) {
        CreateStudyGroupRequest request = new CreateStudyGroupRequest();
        request.user_id = leader;
        // requestSync blocks until the answer arrives. The parameterized TypeToken lets the data
        // field parse as CreateGroupBean, whose id is the new team's id.
        ApiResponse<CreateGroupBean> answer = new HttpClient(App.c).requestSync(request, TypeToken.getParameterized(ApiResponse.class, CreateGroupBean.class).getType());
        return answer.getData().getId();
    }

    private static void join(int user, int team) {
        InviteTeamCreateRequest request = new InviteTeamCreateRequest();
        request.user_id = user;
        request.group_id = team;
        // Any status of 300 or above fails the test here, so a failed join cannot leave a team
        // smaller than later assertions expect.
        assertTrue(new HttpClient(App.c).requestSync(request, ApiResponse.class).getStatus() < 300);
    }

    private static void readChapters(int user, int count) {
        // Posts one record per chapter, all with chapter 40 and space running from 1 to count. For
        // example, count 5 sends spaces 1 through 5.
        for (int i = 1; i <= count; i++) {
            AdRecordsRequest request = new AdRecordsRequest();
            request.user_id = user;
            request.chapter = 40;
            request.space = i;
            new HttpClient(App.c).requestSync(request, ApiResponse.class);
        }
    }

    /**
     * Gives the server's view of a team; tests read getTotalPeople from it to check how many
     * members actually joined.
     */
    private static GroupInfoResult team(int team) {
        InviteTeamQueryRequest request = new InviteTeamQueryRequest();
        request.group_id = team;
        return new HttpClient(App.c).requestSync(request, GroupInfoResult.class);
    }

    // ---- the app

    /** The app opened from a shared link, as the dynamic link hands it to the launcher. */
    private static MainActivity openLink(String link) {
        // Saved before launch so LaunchActivity sees the privacy agreement as already given.
        SPUtil.getInstant().save(LaunchActivity.KEY_PRIVACY_AGREED, true);
        // The team link goes in the "link" query parameter of the dynamic-link address, which is
        // the form the launcher receives.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bibleofflinekjv.page.link/").buildUpon().appendQueryParameter("link", link).build());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, view).setup().get();
        testing.App.waitUntil(launch::isFinishing);
        // Once the launcher finishes, MainActivity is built from the intent the launcher started,
        // so the deep link passes through the same hand-off as on a device.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
    }

    /** A team of three (the most it takes) that OWNER created. */
    private static int fullTeam(int owner) {
        // The leader plus two joiners makes getTotalPeople 3, the size the full-team tests rely
        // on.
        int team = createTeam(owner);
        join(userId("Ben Hill"), team);
        join(userId("Cara Stone"), team);
        return team;
    }

    /**
     * Waits until a fragment with the tag is attached, then idles the main looper so its pending
     * work runs before the caller reads its views. A wrong type for T only fails at the caller's
     * assignment.
     */
    private static <T> T shown(androidx.fragment.app.FragmentActivity activity, String tag) {
        testing.App.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        @SuppressWarnings("unchecked")
        T dialog = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theInviteButtonCreatesATeamAndSharesItsLink() {
        Accounts.signIn("Anna Reed");
        InviteJoinTeamActivity invite = Robolectric.buildActivity(InviteJoinTeamActivity.class).setup().get();
        testing.App.waitForBackgroundTasks();
        shadowOf(Looper.getMainLooper()).idle();
        // A teamId of 0 shows that no team exists before the button is pressed.
        assertEquals(0, invite.teamId);
        // The members' pictures take their own size and leave the invite button on screen.
        assertTrue(testing.Screens.scrollsIntoView(invite.binding.joinButton));

        invite.binding.joinButton.performClick();
        testing.App.waitUntil(() -> invite.shareDialog != null);
        assertTrue(invite.teamId > 0);
        CommonTitleMessageDialog message = shown(invite, "CommonTitleMessageDialog");
        // The team id is only found after the shared text is URL-decoded twice.
        assertTrue(message.message, Uri.decode(Uri.decode(message.message)).contains("group_id=" + invite.teamId));
        // Advances the main looper by 10 ms so work posted with a short delay runs before the
        // share dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(invite.shareDialog.isShowing());
        // Only the creator is in the new team.
        assertEquals(1, team(invite.teamId).getTotalPeople());
    }

    @Test
    public void anInviteLinkJoinsTheTeam() {
        int anna = userId("Anna Reed");
        int team = createTeam(anna);
        Accounts.signIn("Ben Hill");
        MainActivity main = openLink(link(team));

        TeamMemberDialog offer = shown(main, "TeamMemberDialog");
        // The offer's title names the team's leader.
        assertEquals(main.getString(R.string.dialog_title_join_team, "Anna Reed"), offer.teamBinding.titleText.getText().toString());
        offer.binding.confirmButton.performClick();
        // Waits for the offer to go away, so the next lookup finds the new dialog with the same
        // tag and not the old one.
        testing.App.waitUntil(() -> offer.isRemoving() || !offer.isAdded());
        TeamMemberDialog joined = shown(main, "TeamMemberDialog");
        // After Ben joins, the team has two members and the title is built with "1".
        assertEquals(main.getString(R.string.dialog_title_team_not_full, "1"), joined.teamBinding.titleText.getText().toString());
        assertEquals(2, team(team).getTotalPeople());
    }

    @Test
    public void cancellingAnInviteLinksOfferRecordsADecline() {
        int anna = userId("Anna Reed");
        int team = createTeam(anna);
        Accounts.signIn("Ben Hill");
        MainActivity main = openLink(link(team));

        TeamMemberDialog offer = shown(main, "TeamMemberDialog");
        offer.binding.cancelButton.performClick();
        // Cancelling posts exactly one invitation_accept request. Its is_accept_invitation value
        // of 0 records the decline, and the team keeps its single member.
        testing.App.waitUntil(() -> backend.server.posted("invitation_accept").size() == 1);
        assertEquals(0, backend.server.posted("invitation_accept").get(0).get("is_accept_invitation").getAsInt());
        assertEquals(1, team(team).getTotalPeople());
    }

    @Test
    public void aFullTeamsInviteScreenOpensItsDetailWithEveryMembersProgress() {
        int anna = userId("Anna Reed");
        int team = fullTeam(anna);
        readChapters(anna, 5);
        Accounts.signIn("Anna Reed");
        InviteJoinTeamActivity invite = Robolectric.buildActivity(InviteJoinTeamActivity.class).setup().get();
        // With a full team, the invite screen finishes itself and starts the detail screen,
        // passing the team id in the "groupid" extra.
        testing.App.waitUntil(invite::isFinishing);
        Intent intent = shadowOf(invite).getNextStartedActivity();
        assertEquals(team, intent.getIntExtra("groupid", 0));

        ReadTeamDetailActivity detail = Robolectric.buildActivity(ReadTeamDetailActivity.class, intent).setup().get();
        LinearLayout members = detail.findViewById(R.id.team_member_layout);
        // Member rows fill in after the detail screen is created, so the test waits for all three.
        testing.App.waitUntil(() -> members.getChildCount() == 3);
        TextView annaReading = members.getChildAt(0).findViewById(R.id.team_member_progress_layout).findViewById(R.id.task_progress_text);
        // After Anna's five reads, her row is expected to show "5/7" and the team total "50".
        assertEquals("5/7", annaReading.getText().toString());
        TextView total = detail.findViewById(R.id.total_point_num);
        assertEquals("50", total.getText().toString());
        // Waits for the total to be laid out with a non-zero width.
        testing.App.waitUntil(() -> total.getWidth() > 0);
    }

    @Test
    public void aReachedAwardIsClaimedByWatchingTheAd() {
        int anna = userId("Anna Reed");
        int team = fullTeam(anna);
        readChapters(anna, 5);
        Accounts.signIn("Anna Reed");
        ReadTeamDetailActivity detail = Robolectric.buildActivity(ReadTeamDetailActivity.class,
                new Intent(App.c, ReadTeamDetailActivity.class).putExtra("groupid", team)).setup().get();
        // Waits until the points have loaded, so the award state reflects Anna's five reads.
        testing.App.waitUntil(() -> "50".equals(((TextView) detail.findViewById(R.id.total_point_num)).getText().toString()));

        ((View) detail.findViewById(R.id.award_1_status_icon).getParent()).performClick();
        // The award dialog is a plain Dialog, so it is fetched through ShadowDialog and not by
        // fragment tag.
        ReadTeamAwardDialog award = (ReadTeamAwardDialog) ShadowDialog.getLatestDialog();
        award.binding.adButton.performClick();
        ReadTeamShareDialog claimed = shown(detail, "ReadTeamShareDialog");
        // Watching the ad leads to the share dialog, whose title names the first award.
        assertEquals(detail.getString(R.string.receiver_reward_text, detail.getString(R.string.award_name_1)), claimed.title);
    }

    // ---- the branches the jobs rest on

    private static String link(int team) {
        // Builds the link the way the invite screen does, using an activity that is built but
        // never started.
        return new DeepLinkHelper(Robolectric.buildActivity(InviteJoinTeamActivity.class).get()).buildGroupLink(team);
    }

    @Test
    public void aLinkToAFullTeamOffersATeamOfOnesOwn() {
        int anna = userId("Anna Reed");
        int team = fullTeam(anna);
        Accounts.signIn("Dan Ford");
        MainActivity main = openLink(link(team));

        TeamMemberDialog full = shown(main, "TeamMemberDialog");
        // A stranger opening a full team's link sees the team-full title.
        assertEquals(main.getString(R.string.dialog_title_team_full), full.teamBinding.titleText.getText().toString());
        full.binding.confirmButton.performClick();
        // Confirming sends Dan to the invite screen to start a team of his own, while the full
        // team stays at three.
        assertEquals(InviteJoinTeamActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, team(team).getTotalPeople());
    }

    @Test
    public void aMembersOwnLinkOpensTheirInviteScreen() {
        int anna = userId("Anna Reed");
        int team = createTeam(anna);
        Accounts.signIn("Anna Reed");
        MainActivity main = openLink(link(team));
        // A member's own link shows no offer dialog. MainActivity goes straight to the invite
        // screen, which may start after a delay, hence the wait.
        testing.App.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(InviteJoinTeamActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedOutInviteAsksForSignInAndGoesOnAfterIt() {
        org.robolectric.android.controller.ActivityController<InviteJoinTeamActivity> screen = Robolectric.buildActivity(InviteJoinTeamActivity.class).setup();
        InviteJoinTeamActivity invite = screen.get();
        // With no one signed in, the click opens the register screen and no team is created.
        invite.binding.joinButton.performClick();
        assertEquals(com.dradaza.bible.ui.user.RegisterGuiActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, invite.teamId);

        Accounts.signIn("Anna Reed");
        // Pausing and resuming stands in for returning from sign-in. The resumed screen goes on to
        // create a team with its single member.
        screen.pause().resume();
        testing.App.waitUntil(() -> invite.shareDialog != null);
        assertEquals(1, team(invite.teamId).getTotalPeople());
    }
}
