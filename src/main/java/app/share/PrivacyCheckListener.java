/*
 * Reacts to the privacy checkbox being ticked or cleared by restyling the policy dialog and
 * logging a "Report_check" event.
 */
package app.share;

import android.widget.CompoundButton;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.dialog.PrivacyPolicyDialog2;

import app.analytics.EventTracker;
import util.ColorUtils;

public final class PrivacyCheckListener implements CompoundButton.OnCheckedChangeListener  {
    public final PrivacyPolicyDialog2 dialog;

    public PrivacyCheckListener(PrivacyPolicyDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrivacyPolicyDialog2 policyDialog = this.dialog;
        // Resets the policy text to the neutral colour. This undoes the red error colour that
        // PrivacyPolicyClickListener sets when continue is pressed with the box unchecked.
        policyDialog.policyBinding2.policyTextView.setTextColor(ColorUtils.getColor(R.color.color_938a8f));
        policyDialog.policyBinding2.policyCheckBox.setBackgroundResource(isChecked ? R.drawable.icon_welcome_policy_checkbox_checked : R.drawable.icon_welcome_policy_checkbox_normal);
        // The continue button's background follows the checkbox, so it shows as enabled only while
        // the box is checked.
        policyDialog.policyBinding2.titleText.setBackgroundResource(isChecked ? R.drawable.policy_continue_enable : R.drawable.policy_continue_unenable);
        EventTracker.getInstance().logEvent("Report_check");
    }
}
