/*
 * Closes the ad dialog it was built with when the view it is attached to is clicked, and does
 * nothing else.
 */
package app.share;

import android.view.View;

import com.dradaza.bible.ui.dialog.ReadTeamAdDialog;

public class ReadTeamAdCloseListener implements View.OnClickListener {

    public final ReadTeamAdDialog dialog;
    public ReadTeamAdCloseListener(ReadTeamAdDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
