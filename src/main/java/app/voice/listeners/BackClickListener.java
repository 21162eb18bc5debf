/*
 * Routes a click on its view to the playing activity's back handling, so the button acts like the
 * system back key.
 */
package app.voice.listeners;

import android.view.View;

import com.dradaza.bible.ui.voice.VoicePlayingActivity;

public class BackClickListener implements View.OnClickListener {

    public final VoicePlayingActivity activity;

    public BackClickListener(VoicePlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
