/*
 * Robolectric tests of the audio Bible: the audio tab, the passage, book and album lists, the full
 * player and its dialogs, the play queue, ad unlocks, the saved queue, the completion screen and
 * audio focus. setUp clears the static singletons, then creates a VoiceService and registers its
 * binder, so every bind to that component gets this instance; ShadowMediaPlayer reports every
 * sound as 3000 ms long. Screens are built with Robolectric from the intents earlier screens
 * start. Playback is checked through VoicePlayer's static state and PlayingList's current item,
 * App.waitUntil polls for asynchronous work, and Room queries run off the main thread through
 * offMain.
 */
package com.dradaza.bible.ui.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.PlayingList;
import app.share.TopicDialog;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.home.v4.PagerDiscoverActivity;
import com.dradaza.bible.voice.VoicePlayer;
import com.dradaza.bible.voice.VoiceService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import testing.App;
import testing.Backend;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class AudioBibleTest {
    /**
     * Gives each test the backend server; chapterAudioThatCannotBeFetchedStopsWithAMessage stops
     * it partway through the test.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The service made in setUp; aCallPausesThePlayerAndItPlaysOnAfterwards calls its
     * audioFocusListener directly.
     */
    private VoiceService service;

    /** The player service the screens bind to, with every sound lasting three seconds. */
    @Before
    public void setUp() throws Exception {
        // The app's singletons outlive a test in Robolectric: each test starts as a fresh install.
        App.coldStart();
        // Nulling these statics makes the next getInstance build a fresh queue and database
        // manager. The manager's field is private, hence the reflection, and set(null, null)
        // writes it as a static field.
        PlayingList.instance = null;
        java.lang.reflect.Field voiceDb = VoiceDaoManager.class.getDeclaredField("mVoiceDaoManager");
        voiceDb.setAccessible(true);
        voiceDb.set(null, null);
        // Cleared so the screens of this test have to bind to the new service before
        // VoicePlayer.serviceBinder is non-null, which many tests wait for.
        VoicePlayer.serviceBinder = null;
        VoicePlayer.connectionCount = 0;
        // MediaInfo takes a duration and a preparation delay: every source lasts 3000 ms and
        // prepares at once. theEndOfTheQueueOpensTheCompletionScreen relies on that length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(VoiceService.class).create().get();
        // onBind(null) supplies the binder that Robolectric returns for any bindService call
        // naming VoiceService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VoiceService.class), service.onBind(null));
    }

    private static VoiceFragment openAudioTab(MainActivity main) {
        // The tab is picked by its bottom-bar tag. The fragment is added later and its data
        // arrives asynchronously, so both waits are needed before the fragment is used.
        main.findViewById(R.id.new_bottom_bar).findViewWithTag("2").performClick();
        App.waitUntil(() -> voiceFragment(main) != null);
        VoiceFragment voice = voiceFragment(main);
        App.waitUntil(() -> voice.playlistAdapter.getItemCount() > 0 && voice.currentModel != null);
        return voice;
    }

    private static VoiceFragment voiceFragment(MainActivity main) {
        // Returns the first VoiceFragment the activity holds, or null while none has been added
        // yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VoiceFragment) return (VoiceFragment) f;
        }
        return null;
    }

    /** Room refuses queries on the main thread. */
    private static <T> T offMain(java.util.concurrent.Callable<T> query) {
        try {
            // Runs the query on a new single-thread executor and blocks on get(). Any failure,
            // including one thrown by the query, becomes an AssertionError that fails the test.
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static View row(RecyclerView list, int position) {
        // Measures the list at exactly 1080 px wide and at most 4000 px tall, then lays it out, so
        // view holders exist for the rows that fit. A position with no bound holder returns null,
        // and taking itemView from it throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void audioTabShowsTheSectionsAndPlaysTodaysAudio() {
        MainActivity main = App.openMain().get();
        VoiceFragment voice = openAudioTab(main);
        // Two sections come from the backend data, and the badge is expected to show.
        assertEquals(2, voice.playlistAdapter.getItemCount());
        assertEquals(View.VISIBLE, voice.binding.badgeFrame.getVisibility());
        // The last section, its "See all" and its list lie below the screen: the tab scrolls to them,
        // above the mini player and the bottom bar.
        assertTrue(Screens.scrollsIntoView(voice.binding.getRoot().findViewById(R.id.voice_passages_viewall)));
        assertTrue(Screens.scrollsIntoView(voice.binding.getRoot().findViewById(R.id.passages_recyclerview)));

        // The click needs the day's model and a bound service, so both are awaited first. The
        // playing item must then be that model's audio, and the mini player's description its
        // name.
        App.waitUntil(() -> main.voiceModel != null && VoicePlayer.serviceBinder != null);
        voice.binding.iconImage.performClick();
        App.waitUntil(VoicePlayer::isPlaying);
        assertEquals(main.voiceModel.getSpeechUrl(), PlayingList.getInstance().getCurrent().getSpeech_url());
        App.waitUntil(() -> main.voiceModel.getSpeechName().equals(voice.bannerFragment.descrView.getText().toString()));
    }

    @Test
    public void passagesListPlaysAPassage() {
        MainActivity main = App.openMain().get();
        VoiceFragment voice = openAudioTab(main);
        // statusText opens the passages list, built here from the intent the click started.
        voice.binding.statusText.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        PassagesListActivity passages = Robolectric.buildActivity(PassagesListActivity.class, intent).setup().get();
        App.waitUntil(() -> passages.adapter.getItemCount() == 2 && VoicePlayer.serviceBinder != null);

        row(passages.binding.recyclerView, 0).performClick();
        App.waitUntil(VoicePlayer::isPlaying);
        // The instanceof guard turns a row that is not a VoiceModel into null, which fails the
        // comparison.
        assertEquals(passages.adapter.getItem(0) instanceof com.dradaza.bible.entity.voice.VoiceModel ? ((com.dradaza.bible.entity.voice.VoiceModel) passages.adapter.getItem(0)).getSpeechName() : null,
                PlayingList.getInstance().getCurrent().getSpeech_name());
    }

    @Test
    public void aLockedPassageUnlocksByWatchingARewardedAd() {
        MainActivity main = App.openMain().get();
        VoiceFragment voice = openAudioTab(main);
        voice.binding.statusText.performClick();
        PassagesListActivity passages = Robolectric.buildActivity(PassagesListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        App.waitUntil(() -> passages.adapter.getItemCount() == 2 && VoicePlayer.serviceBinder != null);

        // Row 1 is locked: tapping it shows TopicDialog and plays nothing. Its action button
        // starts playback, and the unlock for keys 1 and 3 is written off the main thread, hence
        // the polling.
        row(passages.binding.recyclerView, 1).performClick();
        App.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TopicDialog);
        TopicDialog dialog = (TopicDialog) ShadowDialog.getLatestDialog();
        assertFalse(VoicePlayer.isPlaying());
        dialog.binding.actionButton.performClick();
        App.waitUntil(VoicePlayer::isPlaying);
        App.waitUntil(() -> offMain(() -> VoiceDaoManager.getInstance().isAdUnlockedSync(1, 3)));
    }

    /** The book album Genesis as PlayListActivity opens it; "play all" queues its three chapters. */
    private static PlayListDetailActivity playGenesis() {
        // Extras as PlayListActivity passes them for a book album. footerText is "play all", which
        // queues the three chapters and starts the first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayListDetailActivity.class)
                .putExtra("type", "livro").putExtra("locked_status", 0).putExtra("typeid", 3)
                .putExtra("profileid", 1).putExtra("profilename", "Genesis 1").putExtra("islocked", false);
        PlayListDetailActivity detail = Robolectric.buildActivity(PlayListDetailActivity.class, intent).setup().get();
        App.waitUntil(() -> detail.adapter.getItemCount() == 3 && VoicePlayer.serviceBinder != null);
        detail.binding.footerText.performClick();
        App.waitUntil(VoicePlayer::isPlaying);
        return detail;
    }

    /** The full player, opened from the mini player's bar. */
    private static VoicePlayingActivity openPlayer(VoiceBaseActivity host) {
        // The banner must be visible before its content is clicked, and the intent that click
        // starts must name VoicePlayingActivity.
        App.waitUntil(() -> host.bannerFragment.isVisible());
        host.bannerFragment.contentLayout.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VoicePlayingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VoicePlayingActivity.class, intent).setup().get();
    }

    private static String current() {
        return PlayingList.getInstance().getCurrent().getSpeech_name();
    }

    @Test
    public void booksListOpensAnAlbumAndPlaysAllOfIt() {
        MainActivity main = App.openMain().get();
        VoiceFragment voice = openAudioTab(main);
        voice.binding.labelText.performClick();
        PlayListActivity books = Robolectric.buildActivity(PlayListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        App.waitUntil(() -> books.adapter.getItemCount() == 1);
        row(books.binding.list, 0).performClick();
        // The row click starts the album screen asynchronously, so the test peeks for the intent
        // until one arrives.
        App.waitUntil(() -> shadowOf(books).peekNextStartedActivity() != null);
        PlayListDetailActivity detail = Robolectric.buildActivity(PlayListDetailActivity.class, shadowOf(books).getNextStartedActivity()).setup().get();
        App.waitUntil(() -> detail.adapter.getItemCount() == 3 && VoicePlayer.serviceBinder != null);

        detail.binding.footerText.performClick();
        App.waitUntil(VoicePlayer::isPlaying);
        // Play all puts the whole album in the queue, with its first chapter current and shown in
        // the banner.
        assertEquals(3, PlayingList.getInstance().playList.size());
        assertEquals("Genesis 1", current());
        App.waitUntil(() -> "Genesis 1".equals(detail.bannerFragment.descrView.getText().toString()));
    }

    @Test
    public void playerStepsThroughTheQueuePausesAndSendsPlayCounts() {
        VoicePlayingActivity player = openPlayer(playGenesis());
        assertEquals("Genesis 1", player.binding.dateText.getText().toString());

        // likeIcon moves on to the next item and closeIcon goes back, so the titles run chapter 1,
        // chapter 2, chapter 1. playIcon then pauses.
        player.binding.likeIcon.performClick();
        App.waitUntil(() -> VoicePlayer.isPlaying() && "Genesis 2".equals(player.binding.dateText.getText().toString()));
        player.binding.closeIcon.performClick();
        App.waitUntil(() -> VoicePlayer.isPlaying() && "Genesis 1".equals(player.binding.dateText.getText().toString()));
        player.binding.playIcon.performClick();
        App.waitUntil(() -> !VoicePlayer.isPlaying());

        // Three items were started in all, and the backend's count for this device id is expected
        // to read "3".
        request.VoiceCountGetRequest counts = new request.VoiceCountGetRequest();
        counts.uuid = com.dradaza.bible.utils.MyEnvironment.getDeviceId(player);
        app.net.ApiResponse answer = offMain(() -> new app.net.HttpClient(player).<app.net.ApiResponse>requestSync(counts,
                com.google.gson.reflect.TypeToken.getParameterized(app.net.ApiResponse.class, com.dradaza.bible.entity.voice.VoiceCount.class).getType()));
        assertEquals("3", ((com.dradaza.bible.entity.voice.VoiceCount) answer.getData()).count);
    }

    @Test
    public void playerSeeksAndChangesTheSpeed() {
        VoicePlayingActivity player = openPlayer(playGenesis());
        android.widget.SeekBar seekBar = player.binding.opacitySeekBar;
        // Calls the listener directly with fromUser true, as a drag would; 1500 ms is half of the
        // 3000 ms sound.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 1500, true);
        App.waitUntil(() -> VoicePlayer.getPosition() >= 1500);

        player.binding.colorText.performClick();
        App.waitUntil(() -> player.getSupportFragmentManager().findFragmentByTag("PlayingSpeedSetDialog") != null);
        PlayingSpeedSetDialog dialog = (PlayingSpeedSetDialog) player.getSupportFragmentManager().findFragmentByTag("PlayingSpeedSetDialog");
        App.waitUntil(() -> dialog.binding != null);
        // Step 3 on the speed bar must give 1.2x, label the button "1.2x" and keep playback going.
        dialog.binding.seekBar.setProgress(3);
        assertEquals(1.2f, VoicePlayer.getSpeed(), 0f);
        assertEquals("1.2x", player.binding.colorText.getText().toString());
        assertTrue(VoicePlayer.isPlaying());
    }

    @Test
    public void playQueueDropsAnItemAndPlaysAnother() {
        VoicePlayingActivity player = openPlayer(playGenesis());
        // rightLayout opens the queue dialog. Deleting row 1 leaves two items, so row 1 is then
        // the third chapter; playing it makes currentIndex 1 and the current title "Genesis 3".
        player.binding.titleInclude.rightLayout.performClick();
        App.waitUntil(() -> player.playlistDialog.binding != null);
        RecyclerView list = player.playlistDialog.binding.recyclerView;
        row(list, 1).findViewById(R.id.del_btn).performClick();
        assertEquals(2, PlayingList.getInstance().playList.size());
        row(list, 1).findViewById(R.id.play_or_pause_btn).performClick();
        assertEquals(1, PlayingList.getInstance().currentIndex);
        App.waitUntil(() -> VoicePlayer.isPlaying() && "Genesis 3".equals(current()));
    }

    /**
     * Back from a share that shows no ad, the album and the player offer to remove ads (one time in
     * two). With ads removed no ad shows; otherwise the questionnaire offer or an interstitial does.
     */
    @Test
    public void aShareWithoutAnAdOffersToRemoveAds() {
        PlayListDetailActivity detail = playGenesis();
        VoicePlayingActivity player = openPlayer(detail);
        // Ads are marked removed before the share, so the offer to remove them is expected to
        // appear and no ad is.
        app.bible.support.RemoveAdBilling.setRemoveAdPurchased(true);
        app.share.ShareDialog.showShareSuccess();
        for (com.dradaza.bible.ui.base.BaseActivity screen : new com.dradaza.bible.ui.base.BaseActivity[] {detail, player}) {
            Intent success = testing.Screens.started(screen, com.dradaza.bible.ui.EncourageActivity.class);
            // The offer comes only on some returns, so each screen gets up to 30 RESULT_OK returns
            // from EncourageActivity, idling the looper after each, until RemoveAdDialog appears.
            for (int i = 0; i < 30 && screen.getSupportFragmentManager().findFragmentByTag("RemoveAdDialog") == null; i++) {
                shadowOf(screen).receiveResult(success, android.app.Activity.RESULT_OK, null);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("RemoveAdDialog"));
        }
    }

    @Test
    public void theEndOfTheQueueOpensTheCompletionScreen() {
        // The ids arrive as strings, as a notification would pass them. The item lasts 3 s, so
        // idling 4 s runs past its end; the queue then ends and the completion screen starts.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), VoicePlayingActivity.class)
                .putExtra("speech_type_id", "1").putExtra("speech_profile_id", "2").putExtra("details_id", "201");
        VoicePlayingActivity player = Robolectric.buildActivity(VoicePlayingActivity.class, push).setup().get();
        App.waitUntil(VoicePlayer::isPlaying);
        assertEquals("Psalm 23", current());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(VoiceCompleteSuccessActivity.class.getName(), next.getComponent().getClassName());
        VoiceCompleteSuccessActivity done = Robolectric.buildActivity(VoiceCompleteSuccessActivity.class, next).setup().get();
        // The return card closes the completion screen.
        done.binding.returnCard.performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void readersListenButtonPlaysTheChapterAndTheNextOne() {
        MainActivity main = App.openMain().get();
        // The reading tab is picked by tag. Its listen button starts chapter playback and the
        // player with is_voice_bible set.
        main.findViewById(R.id.new_bottom_bar).findViewWithTag("8").performClick();
        App.waitUntil(() -> main.readFragment.isVisible() && VoicePlayer.serviceBinder != null);
        main.readFragment.voiceButton.performClick();
        App.waitUntil(VoicePlayer::isPlaying);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("is_voice_bible", false));
        VoicePlayingActivity player = Robolectric.buildActivity(VoicePlayingActivity.class, intent).setup().get();
        // The player shows the chapter label in likeCountText; "next" must change that label, and
        // the play type must read 2 in this mode.
        String chapter = player.binding.likeCountText.getText().toString();
        player.binding.likeIcon.performClick();
        App.waitUntil(() -> VoicePlayer.isPlaying() && !chapter.equals(player.binding.likeCountText.getText().toString()));
        assertEquals(2, VoicePlayer.getPlayType());
    }

    @Test
    public void playersBibleIndexListsTheBooksAndABooksChapters() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoicePlayingActivity.class).putExtra("is_voice_bible", true);
        VoicePlayingActivity player = Robolectric.buildActivity(VoicePlayingActivity.class, intent).setup().get();
        App.waitUntil(() -> VoicePlayer.serviceBinder != null);
        // Playback is started directly, without the reading tab. The thumbnail is shown in this
        // mode and opens the book index dialog.
        VoicePlayer.playChapter(1, 1);
        App.waitUntil(() -> VoicePlayer.isPlaying() && player.binding.thumbnailImage.isShown());

        player.binding.thumbnailImage.performClick();
        App.waitUntil(() -> player.getSupportFragmentManager().findFragmentByTag("PlayingBibleIndexDialog") != null);
        PlayingBibleIndexDialog index = (PlayingBibleIndexDialog) player.getSupportFragmentManager().findFragmentByTag("PlayingBibleIndexDialog");
        App.waitUntil(() -> index.binding != null);
        // Page 0 lists the books and page 1 the chapters. Row 1 on page 0 is Exodus, and picking
        // it fills page 1 with 40 cells, the last of them at position 39 labelled "40".
        java.util.List<View> pages = ((PlayingBibleIndexDialog.BiblePagerAdapter) index.binding.viewPager.getAdapter()).views;
        View exodus = row((RecyclerView) pages.get(0), 1);
        assertEquals("Exodus", ((android.widget.TextView) exodus.findViewById(R.id.chapter_name)).getText().toString());
        // Picking a book shows a cell for each of its chapters.
        exodus.performClick();
        assertEquals(40, index.verseAdapter.getItemCount());
        assertEquals("40", ((android.widget.TextView) row((RecyclerView) pages.get(1), 39).findViewById(R.id.tv_captiulos_title)).getText().toString());
    }

    @Test
    public void scrollingToTheEndOfAnAlbumLoadsItsNextPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayListDetailActivity.class)
                .putExtra("type", "livro").putExtra("locked_status", 0).putExtra("typeid", 3)
                .putExtra("profileid", 1).putExtra("islocked", false);
        org.robolectric.android.controller.ActivityController<PlayListDetailActivity> controller = Robolectric.buildActivity(PlayListDetailActivity.class, intent);
        // Pages of two, so Genesis's three chapters come in two pages.
        controller.get().pageSize = 2;
        PlayListDetailActivity detail = controller.setup().get();
        App.waitUntil(() -> detail.adapter.getItemCount() == 2);

        // Scrolling to the last of the first two rows should trigger the next page. Two seconds of
        // idling lets the smooth scroll run, and the names must then come in chapter order with no
        // duplicates.
        detail.binding.recyclerView.smoothScrollToPosition(detail.binding.recyclerView.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        App.waitUntil(() -> detail.adapter.getItemCount() > 2);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < detail.adapter.getItemCount(); i++) {
            names.add(((com.dradaza.bible.entity.voice.VoiceModel) detail.adapter.getItem(i)).getSpeechName());
        }
        assertEquals(java.util.Arrays.asList("Genesis 1", "Genesis 2", "Genesis 3"), names);
    }

    // ---- the rules and branches the jobs rest on

    private static PlayListDetailActivity openAlbum(int typeId, int profileId, boolean locked) {
        // A generic album: locked_status carries the lock as 1 or 0, and islocked carries it as a
        // boolean.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayListDetailActivity.class)
                .putExtra("type", "playlist").putExtra("locked_status", locked ? 1 : 0).putExtra("typeid", typeId)
                .putExtra("profileid", profileId).putExtra("islocked", locked);
        return Robolectric.buildActivity(PlayListDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theQueueIsKeptForTheNextLaunch() {
        PlayListDetailActivity detail = openAlbum(3, 1, false);
        App.waitUntil(() -> detail.adapter.getItemCount() == 3);
        // titleText queues the whole album without starting playback.
        detail.binding.titleText.performClick();
        assertEquals(3, PlayingList.getInstance().playList.size());
        assertFalse(VoicePlayer.isPlaying());

        // Dropping the queue and opening the main screen forces the queue to be reloaded from
        // storage.
        PlayingList.instance = null;
        App.openMain();
        App.waitUntil(() -> PlayingList.getInstance().playList.size() == 3);
        // The queue is stored one item at a time off the main thread and read back unordered.
        java.util.Set<String> names = new java.util.HashSet<>();
        for (com.dradaza.bible.dao.voice.VoiceDaoModel item : PlayingList.getInstance().playList) {
            names.add(item.getSpeech_name());
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Genesis 1", "Genesis 2", "Genesis 3")), names);
        assertNotNull(current());
    }

    @Test
    public void aLockedAlbumAsksForTheAdAndStaysUnlocked() {
        PlayListDetailActivity detail = openAlbum(2, 4, true);
        // A locked album opens with the unlock dialog and a disabled list. The action button
        // enables the list, closes the dialog and stores the unlock.
        App.waitUntil(() -> detail.unlockDialog != null && detail.unlockDialog.isShowing());
        assertTrue(detail.adapter.isDisabled);
        detail.unlockDialog.binding.actionButton.performClick();
        App.waitUntil(() -> !detail.adapter.isDisabled && !detail.unlockDialog.isShowing());
        // The unlock is stored off the main thread.
        App.waitUntil(() -> offMain(() -> VoiceDaoManager.getInstance().isAdUnlockedSync(2, 4)));
    }

    @Test
    public void anUnlockOlderThanThreeDaysNoLongerCounts() {
        PlayListDetailActivity psalms = openAlbum(2, 4, true);
        App.waitUntil(() -> psalms.adapter.getItemCount() == 3);
        psalms.binding.titleText.performClick();
        PlayListDetailActivity genesis = openAlbum(3, 1, false);
        App.waitUntil(() -> genesis.adapter.getItemCount() == 3);
        genesis.binding.titleText.performClick();
        com.dradaza.bible.dao.voice.VoiceAdUnlockedModel unlock = new com.dradaza.bible.dao.voice.VoiceAdUnlockedModel();
        unlock.setSpeech_type_id(2);
        unlock.setSpeech_profile_id(4);
        // 73 hours is one hour past three days (72 hours), so this unlock is too old to count.
        unlock.setAddtime(System.currentTimeMillis() - 73 * 3600 * 1000L);
        // Replaces the unlock that was stored for keys 2 and 4 with this older one, off the main
        // thread.
        offMain(() -> { VoiceDaoManager.getInstance().getVoiceDatabase().getAdUnlockedData().saveAdUnlockedModel(unlock); return null; });

        // The next launch leaves the album's locked tracks out of the queue.
        PlayingList.instance = null;
        App.openMain();
        App.waitUntil(() -> PlayingList.getInstance().playList.size() > 0);
        // Both albums were queued, six items in all; with the unlock expired, only Genesis's three
        // chapters come back.
        assertEquals(3, PlayingList.getInstance().playList.size());
        for (com.dradaza.bible.dao.voice.VoiceDaoModel item : PlayingList.getInstance().playList) {
            assertEquals("Genesis", item.getCollection_name());
        }
    }

    @Test
    public void aLockedAlbumThatFailsToLoadClosesWithAMessage() {
        // With profile id 99 the album fails to load, and the screen finishes with the failed
        // toast.
        PlayListDetailActivity detail = openAlbum(2, 99, true);
        App.waitUntil(detail::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previousFromAChaptersStartGoesToTheLastChapterOfTheBookBefore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoicePlayingActivity.class).putExtra("is_voice_bible", true);
        VoicePlayingActivity player = Robolectric.buildActivity(VoicePlayingActivity.class, intent).setup().get();
        App.waitUntil(() -> VoicePlayer.serviceBinder != null);
        VoicePlayer.playChapter(2, 1);
        App.waitUntil(() -> VoicePlayer.isPlaying() && "Exodus 1".equals(player.binding.likeCountText.getText().toString()));
        // "Previous" from chapter 1 of Exodus goes to the book before, chapter id 1, and to its
        // last chapter, 50, and the label follows.
        player.binding.closeIcon.performClick();
        App.waitUntil(VoicePlayer::isPlaying);
        assertEquals(1, VoicePlayer.getChapterId());
        assertEquals(50, VoicePlayer.getChapterSpace());
        assertEquals("Genesis 50", player.binding.likeCountText.getText().toString());
    }

    @Test
    public void chapterAudioThatCannotBeFetchedStopsWithAMessage() {
        MainActivity main = App.openMain().get();
        main.findViewById(R.id.new_bottom_bar).findViewWithTag("8").performClick();
        App.waitUntil(() -> main.readFragment.isVisible() && VoicePlayer.serviceBinder != null);
        VoicePlayingActivity player = Robolectric.buildActivity(VoicePlayingActivity.class,
                new Intent(main, VoicePlayingActivity.class).putExtra("is_voice_bible", true)).setup().get();
        // Stopped only after both screens are built, so the failure hits the chapter fetch that
        // the tap starts. The test waits for play state 4, then expects playback off, the play
        // icon shown and the busy toast.
        backend.server.stop();
        main.readFragment.voiceButton.performClick();
        App.waitUntil(() -> VoicePlayer.getPlayState() == 4);
        assertFalse(VoicePlayer.isPlaying());
        assertEquals(View.VISIBLE, player.binding.playIcon.getVisibility());
        assertEquals(main.getString(R.string.service_busy_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCallPausesThePlayerAndItPlaysOnAfterwards() {
        playGenesis();
        // A transient loss pauses and a gain resumes. A lasting loss followed by a gain leaves
        // playback paused, which the final idle and check confirm.
        service.audioFocusListener.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        App.waitUntil(() -> !VoicePlayer.isPlaying());
        service.audioFocusListener.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_GAIN);
        App.waitUntil(VoicePlayer::isPlaying);
        // A lasting loss (another player) pauses for good.
        service.audioFocusListener.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS);
        service.audioFocusListener.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_GAIN);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(VoicePlayer.isPlaying());
    }

    /** The devotions and audio page that a home audio item opens switches to its audio tab. */
    @Test
    public void theDiscoverPageSwitchesToItsAudioTab() {
        // Opened with tag extra 1; tapping rl_audio puts a VoiceFragment in the page's container
        // and moves the underline from devotions to audio.
        PagerDiscoverActivity page = Robolectric.buildActivity(PagerDiscoverActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PagerDiscoverActivity.class).putExtra("tag", 1)).setup().get();
        page.findViewById(R.id.rl_audio).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.pagerFragment.getChildFragmentManager().findFragmentById(R.id.fl_discover_fragment) instanceof VoiceFragment);
        assertTrue(page.findViewById(R.id.tv_audio_line).isShown());
        assertFalse(page.findViewById(R.id.tv_devotion_line).isShown());
    }
}
