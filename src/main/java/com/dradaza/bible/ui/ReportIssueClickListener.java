/*
 * Click handler for the report-issue screen, with two roles chosen by mode. Mode 0 reads the typed
 * text and sends it as a ComplaintRequest carrying the activity's complaintKey, targetDataId and
 * the session user id, and ReportIssueCallback handles the reply. Any other mode acts as a leave
 * action, asking for confirmation only when more than ten characters were typed. Both paths need
 * binding3 to be set and throw otherwise.
 */
package com.dradaza.bible.ui;

import android.text.Editable;
import android.view.View;

import app.bible.support.UserSession;
import app.databinding.SearchBarBinding2;
import kotlin.jvm.internal.Intrinsics;
import app.api.request.ComplaintRequest;

public final class ReportIssueClickListener implements View.OnClickListener {

    public final int mode;
    public final ReportIssueActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ReportIssueActivity reportActivity = this.activity;
                Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                String replyContent = "";
                SearchBarBinding2 mDataBinding = reportActivity.binding3;
                if (mDataBinding != null) {
                    // The text is sent as typed, with no length or empty check in this branch.
                    replyContent = mDataBinding.reportIssueContent.getText().toString();
                    //创建请求对象
                    ComplaintRequest complaintRequest = new ComplaintRequest();

                    complaintRequest.complaint_key = reportActivity.complaintKey;
                    complaintRequest.target_data_id = reportActivity.targetDataId;

                    complaintRequest.user_id = UserSession.getInstance().getUserId();
                    complaintRequest.content = replyContent;

                    reportActivity.apiClient.requestAsync(complaintRequest, new ReportIssueCallback(reportActivity));
                    return;
                } else {
                    // binding3 was never set; this Kotlin helper throws, so the throw null below
                    // is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }

            default:
                reportActivity = this.activity;
                Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                // Stays 0 when getText() returns null, which leads to finish().
                int textLength = 0;
                mDataBinding = reportActivity.binding3;
                if (mDataBinding != null) {
                    Editable text = mDataBinding.reportIssueContent.getText();
                    if (text != null) {
                        textLength = text.length();
                    }

                    // For example, 10 characters finish the screen at once, while 11 open the exit
                    // dialog.
                    if (textLength > 10) {
                        reportActivity.showExitDialog();
                    } else {
                        reportActivity.finish();
                    }

                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
        }
    }

    public ReportIssueClickListener(ReportIssueActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }
}
