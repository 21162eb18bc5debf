/*
 * Handles two kinds of clicks on the privacy policy dialog, chosen by the mode given at
 * construction. Mode 0 acts as the continue action: while the checkbox is unchecked it shows a
 * visual error, and once the box is checked it only logs "Report_continue". Any other mode toggles
 * the checkbox, which fires the checkbox's checked-change listener if one is set.
 */
package app.share;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.dialog.PrivacyPolicyDialog2;

import app.analytics.EventTracker;
import util.ColorUtils;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final int mode;
    public final PrivacyPolicyDialog2 dialog;

    public PrivacyPolicyClickListener(PrivacyPolicyDialog2 dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                PrivacyPolicyDialog2 policyDialog = this.dialog;
                if (!policyDialog.policyBinding2.policyCheckBox.isChecked()) {
                    policyDialog.policyBinding2.policyTextView.setTextColor(ColorUtils.getColor(R.color.color_fb1923));
                    policyDialog.policyBinding2.policyCheckBox.setBackgroundResource(R.drawable.icon_welcome_policy_checkbox_error);
                    // The error state combines red text, an error checkbox image and a 500 ms
                    // shake of the whole policy row.
                    Animation shakeAnim = AnimationUtils.loadAnimation(policyDialog.getContext(), R.anim.shake_anim);
                    shakeAnim.setDuration(500);
                    policyDialog.policyBinding2.policyLayout.startAnimation(shakeAnim);
                } else {
                    EventTracker.getInstance().logEvent("Report_continue");
                }
                break;
            default:
                CheckBox checkBox = dialog.policyBinding2.policyCheckBox;
                checkBox.setChecked(!checkBox.isChecked());
                break;
        }


    }
}
