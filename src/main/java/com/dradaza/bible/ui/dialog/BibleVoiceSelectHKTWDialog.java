/*
 * Plays a short audition clip from the app's assets and shows the text of a few verses, so the
 * user can hear the voice selected under the `bible_voice_cn_area_type` preference.
 * `onViewCreated` wires the close icon and title, then calls `preparePlayer`. That method builds
 * or resets the `MediaPlayerAdapter` and installs a listener that starts playback once preparation
 * finishes and schedules a `TaskRunner` after completion. It then prepares the clip
 * asynchronously. `onDismiss` stops and releases the player and clears the field, so the next
 * `preparePlayer` builds a fresh adapter instead of touching a released one. When the host is
 * `LaunchActivity`, `onStart` keeps the navigation bar hidden while the dialog window appears.
 */
package com.dradaza.bible.ui.dialog;

import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.tasks.TaskRunner;

import audio.AudioPlayer;
import audio.AudioPlayerListener;
import audio.MediaPlayerAdapter;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.ui.splash.LaunchActivity;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;

import app.databinding.ShareHeaderBinding;

import java.util.List;

import app.share.BibleVoiceFullScreenUiListener;

import app.activityresult.AgeDialogCancelListener;

public class BibleVoiceSelectHKTWDialog extends DialogFragment {
    public ShareHeaderBinding binding;
    public AudioPlayer player;
    public VoicePlayerListener playerListener;

    public void preparePlayer() {
        // A reused player is reset back to the idle state, because `setDataSource` below can only
        // be called on an idle `MediaPlayer`.
        if(player == null) {
            player = new MediaPlayerAdapter();
        }else {
            ((MediaPlayerAdapter)player).mediaPlayer.reset();
        }
        ((MediaPlayerAdapter)player).setListener(new AudioPlayerListener() {
            @Override
            public void onBufferingUpdate(AudioPlayer player, int percent) {

            }

            @Override
            public boolean onError(AudioPlayer player) {
                return false;
            }

            @Override
            public void onCompletion(AudioPlayer player) {
                // Three seconds after the clip ends, a `TaskRunner` bound to this dialog is run on
                // the main thread.
                TaskService.getInstance().runInMainThreadDelay(new TaskRunner(BibleVoiceSelectHKTWDialog.this), 3000);
            }

            @Override
            public void onPrepared(AudioPlayer player) {
                ((MediaPlayerAdapter)BibleVoiceSelectHKTWDialog.this.player).mediaPlayer.start();
            }
        });
        // Uses the same key and default as `onViewCreated`, so the clip and the footer label
        // follow the same saved value; a missing value counts as `cn_tw`.
        String saveType = (String) SPUtil.getInstant().get("bible_voice_cn_area_type", "cn_tw");
        if(saveType.equals("cn_tw")) {
            try {
                // `openFd` returns the asset's position inside the packaged file, so the start
                // offset and length are passed on to limit playback to that clip.
                AssetFileDescriptor afd = getContext().getAssets().openFd("common/audition_hk.mp3");
                ((MediaPlayerAdapter)player).mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } catch (Exception e) {
                // A failure here is only logged, and the player is left without a source.
                e.printStackTrace();
            }
        }else {
            try {
                AssetFileDescriptor afd = getContext().getAssets().openFd("common/audition_tw.mp3");
                ((MediaPlayerAdapter)player).mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ((MediaPlayerAdapter)player).mediaPlayer.prepareAsync();
    }

    public void showDialog(@NonNull FragmentManager manager) {
        super.show(manager, "PrivacyPolicyDialog");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window can be null, so every window change is guarded.
        if(getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.pop_animation_bottom_up);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A transparent background plus full-size layout lets the inflated layout alone decide
            // what is visible on screen.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_bible_voice_hk_tw_select_layout,
                null, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The null check lets a repeated dismiss pass safely, and setting the field to null after
        // `release` stops `preparePlayer` from resetting a released player.
        if(player != null) {
            ((MediaPlayerAdapter)player).mediaPlayer.stop();
            ((MediaPlayerAdapter)player).mediaPlayer.release();
            player = null;
        }
    }

    public static final int defaultCode = 0;

    @Override
    public void onStart() {
        // Show the dialog unfocused first so the system bars are not brought back
        if(getDialog() != null && getActivity() != null && getActivity() instanceof LaunchActivity){
            Window window = getDialog().getWindow();
            if(window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        super.onStart();

        // Runs after `super.onStart` has shown the window: it hides the navigation bar, installs a
        // listener tied to this window, then clears the not-focusable flag set above so the dialog
        // can take input again.
        if(getDialog() != null && getActivity() != null && getActivity() instanceof LaunchActivity) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                window.getDecorView().setOnSystemUiVisibilityChangeListener(new BibleVoiceFullScreenUiListener(this, window));
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.icon.setOnClickListener(new AgeDialogCancelListener(this));
        preparePlayer();
        //获取章节
        List<ChapterContent> contentList = DaoManager.getInstance().queryInChapterContent(1L, 1, 1, 2);
        String saveType = (String) SPUtil.getInstant().get("bible_voice_cn_area_type", "cn_tw");
        // The footer label depends on the saved type, matching the branch chosen in
        // `preparePlayer`.
        if(saveType.equals("cn_tw")) {
            binding.footerText.setText("切換為粵語朗讀");
        }else {
            binding.footerText.setText("切換為國語朗讀");
        }
        StringBuilder sb = new StringBuilder();
        // Verse contents are joined with no separator; an empty list leaves only the prompt text.
        for(ChapterContent content : contentList) {
            sb.append(content.getContent());
        }
        binding.contentText.setText("請調節手機音量進行試聽:\n"+sb.toString());
        binding.titleText.setOnClickListener(new OwnerClickListener(this));
    }

    public interface VoicePlayerListener{}
}
