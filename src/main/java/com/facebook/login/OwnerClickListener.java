/*
 * One click listener shared by many owners. onClick tests the owner against each known type in
 * order and runs that type's action, such as clicking a reply button, flipping a stored voice
 * area, opening a tab or screen, or handing on a picked age. Order matters: the generic
 * DialogFragment and Dialog checks come last, so a dialog class matched earlier never reaches
 * them, and each such branch closes its own dialog where needed. An owner of any other type makes
 * the click do nothing.
 */
package com.facebook.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.checkin.CheckinActivity;
import com.dradaza.bible.ui.checkin.CheckinPointDetailActivity;
import com.dradaza.bible.ui.community.CommunityInfoActivity;
import com.dradaza.bible.ui.dialog.BibleVoiceSelectHKTWDialog;
import com.dradaza.bible.ui.dialog.NewShareContentDialog;
import com.dradaza.bible.ui.dialog.PlanListDialog;
import com.dradaza.bible.ui.home.PrayDetailActivity;
import com.dradaza.bible.ui.home.PrayDetailActivity2;
import com.dradaza.bible.ui.home.v4.HomeDevotionsPartFragment;
import com.dradaza.bible.ui.home.v4.HomeVoicePartFragment;
import com.dradaza.bible.ui.home.v4.PagerDiscoverFragment2;
import com.dradaza.bible.utils.SPUtil;

import app.share.AgePickerDialog;
import app.share.ExitDialog;
import app.ui.ShareBottomAdapter;

/**
 * The confirm, close or main button of many screens and dialogs (the app's own listener, not
 * Facebook's). What a click does depends on the owner given to the constructor; a dialog with
 * nothing else to do closes.
 */
public final class OwnerClickListener implements View.OnClickListener {
    /**
     * Set at construction and never changed, so one instance always takes the same branch.
     */
    public final Object owner;

    public OwnerClickListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof CommunityInfoActivity) {
            // The empty reply list asks for the first reply, as the reply button does.
            View replyButton = ((CommunityInfoActivity) owner).findViewById(R.id.ll_info_reply);
            // findViewById returns null when the layout has no such view; then the click does
            // nothing.
            if (replyButton != null) {
                replyButton.performClick();
            }
        } else if (owner instanceof ShareBottomAdapter) {
            // The "more" entry: the list of more share images.
            ShareBottomAdapter adapter = (ShareBottomAdapter) owner;
            if (adapter.listener != null) {
                adapter.listener.onMore();
            }
        } else if (owner instanceof ExitDialog) {
            // Exit confirmed: the app's main screen closes.
            ExitDialog dialog = (ExitDialog) owner;
            // The dialog closes before its owner activity is finished. With no owner activity set,
            // only the dialog closes.
            dialog.dismiss();
            Activity activity = dialog.getOwnerActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (owner instanceof CheckinActivity) {
            CheckinActivity activity = (CheckinActivity) owner;
            activity.startActivity(new Intent(activity, CheckinPointDetailActivity.class));
        } else if (owner instanceof BibleVoiceSelectHKTWDialog) {
            // Switches the Chinese reading voice between the two areas.
            BibleVoiceSelectHKTWDialog dialog = (BibleVoiceSelectHKTWDialog) owner;
            // The stored area flips on each click: cn_tw becomes cn_hk, and anything else, cn_hk
            // included, becomes cn_tw. With nothing stored, the default cn_tw is read, so cn_hk is
            // saved.
            String saveType = (String) SPUtil.getInstant().get("bible_voice_cn_area_type", "cn_tw");
            SPUtil.getInstant().save("bible_voice_cn_area_type", "cn_tw".equals(saveType) ? "cn_hk" : "cn_tw");
            dialog.dismiss();
        } else if (owner instanceof NewShareContentDialog) {
            // A tap on the card closes the open panel and goes back to the image choice.
            ((NewShareContentDialog) owner).onCancel();
        } else if (owner instanceof PlanListDialog) {
            // "More plans": the plan tab.
            PlanListDialog dialog = (PlanListDialog) owner;
            // Only a MainActivity host is told to switch to index 6. From any other host the click
            // only closes the dialog, which happens in both cases.
            if (dialog.getActivity() instanceof MainActivity) {
                ((MainActivity) dialog.getActivity()).showFragment(6, null, 0, 0);
            }
            dialog.dismiss();
        } else if (owner instanceof PrayDetailActivity) {
            // "No" to the music question: on to the encourage screen all the same.
            ((PrayDetailActivity) owner).startEncourageActivity();
        } else if (owner instanceof PrayDetailActivity2) {
            ((PrayDetailActivity2) owner).openEncourage();
        } else if (owner instanceof HomeDevotionsPartFragment) {
            // The refresh icon.
            ((HomeDevotionsPartFragment) owner).loadDevotions();
        } else if (owner instanceof HomeVoicePartFragment) {
            // The section title: the voice tab.
            ((HomeVoicePartFragment) owner).navigateTo(2, null);
        } else if (owner instanceof PagerDiscoverFragment2) {
            // getActivity is null when the fragment has no host; then the click does nothing.
            Activity activity = ((PagerDiscoverFragment2) owner).getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (owner instanceof AgePickerDialog) {
            // The picked age goes to the screen that opened the picker.
            AgePickerDialog dialog = (AgePickerDialog) owner;
            // The value is read from agePicker at click time. Without a listener, the dialog still
            // closes.
            if (dialog.listener != null) {
                dialog.listener.onAgeSelected(dialog.agePicker.getValue());
            }
            dialog.dismiss();
        } else if (owner instanceof DialogFragment) {
            ((DialogFragment) owner).dismiss();
        } else if (owner instanceof Dialog) {
            ((Dialog) owner).dismiss();
        }
    }
}
