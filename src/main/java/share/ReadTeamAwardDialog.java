/*
 * Full-screen dialog that inflates the team award layout and puts its share and ad buttons into
 * binding, so that whoever creates it can attach the click handlers afterwards.
 */
package share;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import bible.offline.lite.kjvbible.R;

/**
 * A team award reached: it is claimed by sharing the team or by watching a rewarded video
 * (AwardClickListener wires both buttons).
 */
public class ReadTeamAwardDialog extends Dialog {

    /** The dialog's two buttons. */
    public static class Views {
        public View shareButton;
        public View adButton;
    }

    public final Views binding = new Views();

    public ReadTeamAwardDialog(Context context) {
        super(context, R.style.dialog_fullscreen);
        setContentView(R.layout.dialog_read_team_award_layout);
        // These lookups only work after setContentView, so they must follow it; an id absent from
        // the layout leaves its field null.
        binding.shareButton = findViewById(R.id.award_share_btn);
        binding.adButton = findViewById(R.id.award_ad_btn);
    }
}
