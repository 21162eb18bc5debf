/*
 * Handles the check-in screen's fact button: each click stores a flag in preferences that the
 * button's animation has run, then opens a new facts dialog on the activity's fragment manager.
 */
package app.checkin;

import android.view.View;

import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.ui.dialog.ZenmeVelDialog;
import com.dradaza.bible.utils.SPUtil;

/**
 * The "do you know?" button of today's check-in: it opens the facts, and stops shaking from then
 * on.
 */
public class DoYouKnowClickListener implements View.OnClickListener {
    public final CheckInActivityNew activity;

    public DoYouKnowClickListener(CheckInActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SPUtil.getInstant().save("do_you_know_btn_animed", true);
        new ZenmeVelDialog().showDialog(activity.getSupportFragmentManager());
    }
}
