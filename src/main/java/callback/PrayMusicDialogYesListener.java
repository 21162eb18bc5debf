/*
 * Click listener that holds the new prayer screen; each tap calls openEncourage on it, whichever
 * view was tapped.
 */
package callback;

import android.view.View;

import com.dradaza.bible.ui.home.PrayDetailActivity2;

/**
 * "Yes, I like the music" on the new prayer screen: on to the encourage screen.
 */
public class PrayMusicDialogYesListener implements View.OnClickListener {
    public final PrayDetailActivity2 activity;

    public PrayMusicDialogYesListener(PrayDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEncourage();
    }
}
