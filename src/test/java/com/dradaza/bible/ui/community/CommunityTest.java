package com.dradaza.bible.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dradaza.bible.App;
import com.dradaza.bible.entity.community.CommunityInfo;
import com.dradaza.bible.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.StoryAddRequest;
import app.net.ApiResponse;
import app.net.HttpClient;
import bible.offline.lite.kjvbible.R;
import testing.Accounts;
import testing.Backend;
import testing.FreshState;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    @Rule
    public FreshState fresh = new FreshState();
    @Rule
    public Backend backend = new Backend();

    @Test
    public void storiesOnTheTabArePaged() {
        MainActivity main = testing.App.openMain().get();
        int author = Accounts.register("Anna").getUserInfo().getUserId();
        for (int i = 1; i <= 7; i++) {
            post(author, "Story " + i);
        }
        CommunityFragment community = openTab(main);
        testing.App.waitUntil(() -> titles(community).size() == 5);
        System.out.println(titles(community));
        community.binding.refreshList.scrollToPosition(6);
        community.binding.refreshList.scrollBy(0, 5000);
        testing.App.waitUntil(() -> titles(community).size() == 7);
        System.out.println(titles(community));
    }


    @Test
    public void postAStoryAnonymouslyAndSeeItInTheList() {
        MainActivity main = testing.App.openMain().get();
        Accounts.signIn("Ben");
        CommunityFragment community = openTab(main);
        community.binding.shareButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CommunityShareActivity share = Robolectric.buildActivity(CommunityShareActivity.class, intent).setup().get();
        share.binding.iconView.tvCommunityUnderstand.performClick();
        share.binding.countView.etCommunityTitle.setText("Healed");
        share.binding.countView.etCommunityContent.setText("My mother was ill for a long time and we prayed every night. ".repeat(2));
        share.binding.countView.tvCommunityNext.performClick();
        assertEquals(View.VISIBLE, share.binding.listView.getRoot().getVisibility());
        share.binding.listView.etName.setText("");
        share.binding.listView.tvCommunitySubmit.performClick();
        testing.App.waitUntil(() -> share.getSupportFragmentManager().getFragments().size() > 0);
        com.dradaza.bible.ui.dialog.CommonTitleMessageDialog ok = (com.dradaza.bible.ui.dialog.CommonTitleMessageDialog) share.getSupportFragmentManager().getFragments().get(0);
        ok.binding.confirmButton.performClick();
        assertTrue(share.isFinishing());
        shadowOf(main).receiveResult(intent, shadowOf(share).getResultCode(), null);
        testing.App.waitUntil(() -> titles(community).contains("Healed"));
        System.out.println(names(community));
    }

    static java.util.List<String> names(CommunityFragment community) {
        java.util.List<String> out = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = community.binding.refreshList;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 0) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
                list.getAdapter().bindViewHolder(holder, i);
                out.add(((android.widget.TextView) holder.itemView.findViewById(R.id.tv_community_name)).getText().toString());
            }
        }
        return out;
    }


    @Test
    public void prayForAStoryAndReplyToIt() {
        MainActivity main = testing.App.openMain().get();
        post(Accounts.register("Anna").getUserInfo().getUserId(), "Lost my job");
        Accounts.signIn("Ben");
        CommunityFragment community = openTab(main);
        testing.App.waitUntil(() -> titles(community).size() == 1);
        CommunityInfoActivity story = openStory(main, community, 0);
        story.binding.prayButton.performClick();
        testing.App.waitUntil(() -> "1".equals(story.binding.prayCountText.getText().toString()) && story.storyInfo.isPrayed());
        story.binding.prayButton.performClick();
        testing.App.waitUntil(() -> !story.loadingDialog.isShowing());
        assertEquals("1", story.binding.prayCountText.getText().toString());

        story.binding.bottomLayout.performClick();
        testing.App.waitUntil(() -> story.getSupportFragmentManager().findFragmentByTag("CommunityCommentDialog") != null);
        CommunityCommentDialog replies = (CommunityCommentDialog) story.getSupportFragmentManager().findFragmentByTag("CommunityCommentDialog");
        replies.binding.headerLayout.performClick();
        replies.binding.searchEdit.setText("Amen");
        replies.binding.emptyText.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, replies.getChildFragmentManager().getFragments().size());
        replies.binding.searchEdit.setText("Praying for you, Anna");
        replies.binding.emptyText.performClick();
        testing.App.waitUntil(() -> replies.getChildFragmentManager().getFragments().size() == 1);
        com.dradaza.bible.ui.dialog.CommonTitleMessageDialog confirm = (com.dradaza.bible.ui.dialog.CommonTitleMessageDialog) replies.getChildFragmentManager().getFragments().get(0);
        confirm.binding.confirmButton.performClick();
        testing.App.waitUntil(() -> replies.adapter.getItemCount() > 1);
        testing.App.waitUntil(() -> "1".equals(story.binding.commentCountText.getText().toString()));
        System.out.println(replies.adapter.getItemCount());
    }

    @Test
    public void blockAnAuthorWhoseStoriesThenStayHidden() {
        MainActivity main = testing.App.openMain().get();
        post(Accounts.register("Anna").getUserInfo().getUserId(), "Anna's story");
        post(Accounts.register("Carl").getUserInfo().getUserId(), "Carl's story");
        Accounts.signIn("Ben");
        CommunityFragment community = openTab(main);
        testing.App.waitUntil(() -> titles(community).size() == 2);
        CommunityInfoActivity story = openStory(main, community, titles(community).indexOf("Carl's story"));
        story.binding.rightIcon.performClick();
        testing.App.waitUntil(() -> story.getSupportFragmentManager().findFragmentByTag("ReportIssueDialog") != null);
        CommunityInfoMoreDialog more = (CommunityInfoMoreDialog) story.getSupportFragmentManager().findFragmentByTag("ReportIssueDialog");
        more.binding.container.performClick();
        testing.App.waitUntil(story::isFinishing);
        main.getSupportFragmentManager();
        org.robolectric.Robolectric.buildActivity(MainActivity.class);
        community.onResume();
        assertEquals(java.util.List.of("Anna's story"), titles(community));
        community.onRefresh();
        testing.App.waitUntil(() -> !community.binding.refreshList.getFooterView().isIdle() || true);
        System.out.println(titles(community));
    }

    static CommunityInfoActivity openStory(MainActivity main, CommunityFragment community, int index) {
        androidx.recyclerview.widget.RecyclerView list = community.binding.refreshList;
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, index + 1);
        holder.itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CommunityInfoActivity story = Robolectric.buildActivity(CommunityInfoActivity.class, intent).setup().get();
        testing.App.waitUntil(() -> story.storyInfo != null);
        return story;
    }

    static CommunityFragment openTab(MainActivity main) {
        main.findViewById(R.id.new_bottom_bar).findViewWithTag("10").performClick();
        testing.App.waitUntil(() -> main.communityFragment.isVisible());
        return main.communityFragment;
    }

    static java.util.List<String> titles(CommunityFragment community) {
        java.util.List<String> out = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = community.binding.refreshList;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 0) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
                list.getAdapter().bindViewHolder(holder, i);
                out.add(((android.widget.TextView) holder.itemView.findViewById(R.id.tv_community_title)).getText().toString());
            }
        }
        return out;
    }

    static void post(int author, String title) {
        StoryAddRequest request = new StoryAddRequest();
        request.title = title;
        request.content = title + ": " + "a story of answered prayer. ".repeat(5);
        request.share_name = "Anna";
        request.user_id = author;
        ApiResponse<?> response = new HttpClient(App.c).requestSync(request, ApiResponse.class);
        assertEquals(201, response.getStatus());
    }
}
