/*
 * Handles the response to the report request for ReportIssueActivity. onStart locks submit and
 * shows the spinner, and onFinish unlocks it and restores the label text.
 */
package com.dradaza.bible.ui

import android.app.Activity
import android.view.View

import app.coroutines.addReportedUser
import app.net.ApiResponse
import app.net.ResponseHandler

import bible.offline.lite.kjvbible.R

import com.blankj.utilcode.util.ToastUtils

class ReportIssueCallback(val activity: ReportIssueActivity) :
   ResponseHandler<ApiResponse<Any>>() {
   override fun onSuccess(result: ApiResponse<Any>?) {
      ToastUtils.showShort(R.string.report_toast_success)
      // Records the reported user before the result is set and the screen closes.
      addReportedUser(activity.userId)
      activity.setResult(Activity.RESULT_OK)
      activity.finish()
   }

   /**
    * Shows only a toast, so the screen stays open.
    */
   override fun onFailure(errorCode: Int, errorMsg: String?) {
      ToastUtils.showShort(R.string.report_toast_error)
   }

   override fun onFinish() {
      super.onFinish()
      // Sets clickable back to true whatever the current text length is.
      activity.binding3.reportIssueSubmit.isClickable = true
      activity.binding3.reportIssueLoading.visibility = View.GONE
      activity.binding3.reportIssueSubmitText.visibility = View.VISIBLE
   }

   override fun onStart() {
      super.onStart()
      activity.binding3.reportIssueSubmit.isClickable = false
      activity.binding3.reportIssueLoading.visibility = View.VISIBLE
      activity.binding3.reportIssueSubmitText.visibility = View.INVISIBLE
   }
}
