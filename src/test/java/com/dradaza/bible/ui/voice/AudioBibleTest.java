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
import app.ads2.AppOpenAdManager;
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

@RunWith(RobolectricTestRunner.class)
public class AudioBibleTest {
    @Rule
    public Backend backend = new Backend();

    private VoiceService service;

    /** The player service the screens bind to, with every sound lasting three seconds. */
    @Before
    public void setUp() {
        // The app's singletons outlive a test in Robolectric: each test starts as a fresh launch.
        AppOpenAdManager.instance = null;
        PlayingList.instance = null;
        VoicePlayer.serviceBinder = null;
        VoicePlayer.connectionCount = 0;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(VoiceService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VoiceService.class), service.onBind(null));
    }

    private static VoiceFragment openAudioTab(MainActivity main) {
        main.findViewById(R.id.new_bottom_bar).findViewWithTag("2").performClick();
        App.waitUntil(() -> voiceFragment(main) != null);
        VoiceFragment voice = voiceFragment(main);
        App.waitUntil(() -> voice.playlistAdapter.getItemCount() > 0 && voice.currentModel != null);
        return voice;
    }

    private static VoiceFragment voiceFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VoiceFragment) return (VoiceFragment) f;
        }
        return null;
    }

    /** Room refuses queries on the main thread. */
    private static <T> T offMain(java.util.concurrent.Callable<T> query) {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void audioTabShowsTheSectionsAndPlaysTodaysAudio() {
        MainActivity main = App.openMain().get();
        VoiceFragment voice = openAudioTab(main);
        assertEquals(2, voice.playlistAdapter.getItemCount());
        assertEquals(View.VISIBLE, voice.binding.badgeFrame.getVisibility());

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
        voice.binding.statusText.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        PassagesListActivity passages = Robolectric.buildActivity(PassagesListActivity.class, intent).setup().get();
        App.waitUntil(() -> passages.adapter.getItemCount() == 2 && VoicePlayer.serviceBinder != null);

        row(passages.binding.recyclerView, 0).performClick();
        App.waitUntil(VoicePlayer::isPlaying);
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

        row(passages.binding.recyclerView, 1).performClick();
        App.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TopicDialog);
        TopicDialog dialog = (TopicDialog) ShadowDialog.getLatestDialog();
        assertFalse(VoicePlayer.isPlaying());
        dialog.binding.actionButton.performClick();
        App.waitUntil(VoicePlayer::isPlaying);
        assertTrue(offMain(() -> VoiceDaoManager.getInstance().isAdUnlockedSync(1, 3)));
    }
}
