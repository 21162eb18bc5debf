/*
 * Routes one click handler by the runtime type of its owner: onClick tests owner against one
 * screen or dialog type after another and runs that owner's dismiss, back, navigation, toggle or
 * submit step. The tests run top to bottom and the first match wins. Only the CommonActivity test
 * also looks at which view was clicked, so a click on any other view of such an activity falls
 * through to the later tests. Most branches call straight into the owner. The recruit branch
 * builds a request in save and sends it through the activity's api client, whose callbacks drive
 * the activity's loading dialog.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.EncourageActivity;
import com.dradaza.bible.ui.ReportIssueActivity;
import com.dradaza.bible.ui.ReportIssueClickListener;
import com.dradaza.bible.ui.base.CommonActivity;
import com.dradaza.bible.ui.checkin.ThoughtsActivity;
import com.dradaza.bible.ui.dialog.BibleVoiceSelectHKTWDialog;
import com.dradaza.bible.ui.dialog.ChangeTagalogBibleDialog;
import com.dradaza.bible.ui.dialog.PlanListDialog;
import com.dradaza.bible.ui.dialog.PrivacyPolicyDialog;
import com.dradaza.bible.ui.dialog.PrivacyPolicyDialog2;
import com.dradaza.bible.ui.dialog.ReportDialog;
import com.dradaza.bible.ui.dialog.SurveyDialog;
import com.dradaza.bible.ui.dialog.TeamMemberDialog;
import com.dradaza.bible.ui.home.PrayDetailActivity;
import com.dradaza.bible.ui.home.v4.HomeDevotionsPartFragment;
import com.dradaza.bible.ui.home.v4.HomePlanPartFragment;
import com.dradaza.bible.ui.me.CyroBexActivity;
import com.dradaza.bible.ui.plan.PlanListFragment;
import com.dradaza.bible.ui.plan.PlanListMainFragment;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.ui.recruit.RecruitActivity;
import com.dradaza.bible.ui.removead.RemoveAdActivity;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.ui.voice.PlayingBibleIndexDialog;
import com.dradaza.bible.ui.voice.VoiceCompleteSuccessActivity;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.ToastUtil;

import app.api.request.RecruitEditorRequest;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.share.AgePickerDialog;
import app.share.ExitDialog;

/**
 * The cancel, close or secondary button of many screens and dialogs. What a click does depends on
 * the owner given to the constructor.
 */
public final class AgeDialogCancelListener implements View.OnClickListener {
    /**
     * The type this object has at click time picks the branch; an owner that matches no test makes
     * every click do nothing.
     */
    public final Object owner;

    public AgeDialogCancelListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Both parts are needed: without the view check, every click on a CommonActivity would go
        // back instead of reaching the type tests below.
        if (owner instanceof CommonActivity && view == ((CommonActivity) owner).binding.toolbar.backBtn) {
            // The title bar's back button of every CommonActivity.
            ((CommonActivity) owner).onBackPressed();
        } else if (owner instanceof ReadFragment) {
            // Skip in the plan tips dialog.
            DialogFragment dialog = ((ReadFragment) owner).planTipsDialog;
            // No tips dialog set means the click does nothing.
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (owner instanceof ExitDialog) {
            ((ExitDialog) owner).dismiss();
        } else if (owner instanceof AgePickerDialog) {
            ((AgePickerDialog) owner).dismiss();
        } else if (owner instanceof ReportIssueActivity) {
            // Cancel leaves the screen the way its back button does.
            new ReportIssueClickListener((ReportIssueActivity) owner, 1).onClick(view);
        } else if (owner instanceof ChangeTagalogBibleDialog) {
            // Switch to another edition: the edition list.
            ChangeTagalogBibleDialog dialog = (ChangeTagalogBibleDialog) owner;
            // With no attached activity an Intent cannot be built, so only the dismiss below runs.
            if (dialog.getActivity() != null) {
                dialog.startActivity(new Intent(dialog.getActivity(), CyroBexActivity.class));
            }
            // Allowing state loss keeps the dismiss from throwing if the host has already saved
            // its state, as can happen once the new screen starts.
            dialog.dismissAllowingStateLoss();
        } else if (owner instanceof ReportDialog) {
            // Report confirmed: the report form opens for the reported item.
            ReportDialog dialog = (ReportDialog) owner;
            Intent intent = new Intent(dialog.getContext(), ReportIssueActivity.class);
            // The form receives the report type and the reported item's id as extras, the id
            // turned from text into an int.
            intent.putExtra("complaintKey", dialog.getReportType());
            intent.putExtra("target_data_id", NumberUtils.String2Int(dialog.getReportNumber()));
            dialog.startActivity(intent);
            dialog.dismiss();
        } else if (owner instanceof PrivacyPolicyDialog) {
            // Agree.
            PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) owner;
            // With an agree listener, the listener alone decides what follows and the dialog is
            // not dismissed here; without one the click only closes it.
            if (dialog.listener != null) {
                dialog.listener.onPrivacyPolicyAgree();
            } else {
                dialog.dismiss();
            }
        } else if (owner instanceof PlanListDialog) {
            // Skip.
            ((PlanListDialog) owner).dismiss();
        } else if (owner instanceof BibleVoiceSelectHKTWDialog) {
            ((BibleVoiceSelectHKTWDialog) owner).dismiss();
        } else if (owner instanceof PrivacyPolicyDialog2) {
            ((PrivacyPolicyDialog2) owner).dismiss();
        } else if (owner instanceof SurveyDialog) {
            ((SurveyDialog) owner).dismiss();
        } else if (owner instanceof RegisterGuiActivity) {
            // Tapping the terms text ticks or unticks the terms box.
            CheckBox checkBox = ((RegisterGuiActivity) owner).binding.checkBox;
            // Flipping the current state means each tap on the text reverses the box, whatever its
            // state was.
            checkBox.setChecked(!checkBox.isChecked());
        } else if (owner instanceof VoiceCompleteSuccessActivity) {
            ((VoiceCompleteSuccessActivity) owner).onBackPressed();
        } else if (owner instanceof PlayingBibleIndexDialog) {
            ((PlayingBibleIndexDialog) owner).dismiss();
        } else if (owner instanceof PlanListMainFragment) {
            ((PlanListMainFragment) owner).navigateBack();
        } else if (owner instanceof ThoughtsActivity) {
            ((ThoughtsActivity) owner).finish();
        } else if (owner instanceof PlanListFragment) {
            // No plan of my own yet: the page of all plans.
            PlanListFragment fragment = (PlanListFragment) owner;
            // The pager is switched only when the list's listener is its PlanListMainFragment
            // host; with any other listener the click does nothing.
            if (fragment.listener instanceof PlanListMainFragment) {
                ((PlanListMainFragment) fragment.listener).binding.viewPager.setCurrentItem(1);
            }
        } else if (owner instanceof HomePlanPartFragment) {
            // The plan tab.
            ((HomePlanPartFragment) owner).navigateTo(6, null);
        } else if (owner instanceof HomeDevotionsPartFragment) {
            // The news tab, where the devotions are.
            ((HomeDevotionsPartFragment) owner).navigateTo(5, null);
        } else if (owner instanceof PrayDetailActivity) {
            // "Yes, I like the music": on to the encourage screen.
            ((PrayDetailActivity) owner).startEncourageActivity();
        } else if (owner instanceof RecruitActivity) {
            // The recruit screen's button submits the form; the screen stays open until the
            // request succeeds.
            save((RecruitActivity) owner);
        } else if (owner instanceof RemoveAdActivity) {
            ((RemoveAdActivity) owner).selectSku(view.getId());
        } else if (owner instanceof TeamMemberDialog) {
            ((TeamMemberDialog) owner).dismiss();
        } else if (owner instanceof EncourageActivity) {
            EncourageActivity activity = (EncourageActivity) owner;
            // The result has to be set before finish so that the screen that started this one
            // receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /**
     * Sends the recruit form: name, email and affiliation from the three fields, the ticked ways
     * to contribute joined by commas.
     */
    private static void save(RecruitActivity activity) {
        RecruitEditorRequest request = new RecruitEditorRequest();
        request.name = activity.binding.inputOne.getText().toString();
        request.email = activity.binding.inputTwo.getText().toString();
        request.affiliation = activity.binding.inputThree.getText().toString();
        // Ticked boxes are joined in on-screen order with commas only between them: the first and
        // third ticked, labelled A and C, give "A,C"; none ticked sends an empty string.
        StringBuilder contribute = new StringBuilder();
        for (CheckBox box : new CheckBox[]{activity.binding.checkOne, activity.binding.checkTwo, activity.binding.checkThree}) {
            if (box.isChecked()) {
                contribute.append(contribute.length() > 0 ? "," : "").append(box.getText());
            }
        }
        request.contribute = contribute.toString();
        // onStart shows and onFinish hides the loading dialog; success closes the screen, while a
        // failure only shows a toast, so what was typed stays for another try.
        activity.apiClient.requestAsync(request, new ResponseHandler<ApiResponse>() {
            @Override
            public void onStart() {
                activity.loadingDialog.show();
            }

            @Override
            public void onFinish() {
                activity.loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ApiResponse response) {
                activity.finish();
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtil.showMessage(activity, R.string.failed);
            }
        });
    }
}
