/*
 * A report screen that reads three int ids from the launching intent, shows a live character
 * counter, and lets the user submit only after more than 10 characters. Submit and the toolbar
 * back button share ReportIssueClickListener and are told apart by the codes 0 and 1.
 * showExitDialog builds the confirm dialog. binding3 and userId are public so that
 * ReportIssueCallback can toggle the loading views and read the reported user.
 */
package com.dradaza.bible.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil

import app.activityresult.AgeDialogCancelListener
import app.databinding.SearchBarBinding2

import bible.offline.lite.kjvbible.R

import com.dradaza.bible.ui.base.CommonActivity
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog
import util.KeyboardUtil

class ReportIssueActivity : CommonActivity() {

   /**
    * Assigned only in createContentView, and because it is lateinit, any read before that throws.
    */
   lateinit var binding3: SearchBarBinding2
   @JvmField var complaintKey = 0
   @JvmField var targetDataId = 0
   @JvmField var userId = 0

   override fun createContentView(): View {
      binding3 =
         DataBindingUtil.inflate(layoutInflater, R.layout.activity_report_issue_layout, null, false)
      return binding3.root
   }

   override fun isTitleOverlay(): Boolean {
      return false
   }

   override fun showTitleBar(): Boolean {
      return true
   }

   override fun setupTitleBar() {
      super.setupTitleBar()
      setTitle(getString(R.string.report_inappropriate_title))
      binding.toolbar.backBtn.setOnClickListener(ReportIssueClickListener(this, 1))
   }

   fun showExitDialog() {
      CommonTitleMessageDialog().apply {
         message = this@ReportIssueActivity.getString(R.string.report_exit_dialog)
         firstButtonResId = R.string.sure
         // Confirm is routed through ClickDispatcher, which gets both the dialog and this
         // activity, while cancel uses CommonDialogDismissListener.
         firstButtonListener = ClickDispatcher(this, this@ReportIssueActivity)
         secondButtonResId = R.string.cancel_button
         secondButtonListener = CommonDialogDismissListener(this, 0)
      }.showCommonTitleMessageDialog(supportFragmentManager)
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // A missing extra falls back to DEFAULT_ID, which is 0.
      complaintKey = intent.getIntExtra("complaintKey", DEFAULT_ID)
      targetDataId = intent.getIntExtra("target_data_id", DEFAULT_ID)
      userId = intent.getIntExtra("user_id", DEFAULT_ID)
      binding3.reportIssueContent.addTextChangedListener(object : TextWatcher {
         override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

         }

         override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

         }

         // With 11 characters the counter shows 11/500 and submit becomes active, while at 10 or
         // fewer it stays disabled. Here 500 appears only in the counter text.
         override fun afterTextChanged(editable: Editable?) {
            val len = editable?.length ?: 0
            val maxInput: Int = 500
            binding3.reportIssueCount.text = "$len/$maxInput"
            // 超过10个字符才允许提交
            binding3.reportIssueSubmit.setBackgroundResource(if (len > 10) R.drawable.btn_48dp_warning else R.drawable.btn_48dp_disabled)
            binding3.reportIssueSubmit.isClickable = len > 10
         }

      })
      // Opens the keyboard on the content field as soon as the screen is created.
      KeyboardUtil.showSoftInput(binding3.reportIssueContent)
      binding3.reportIssueSubmit.setOnClickListener(ReportIssueClickListener(this, 0))
      // setOnClickListener makes it clickable; it waits for more than 10 characters, as the watcher says.
      binding3.reportIssueSubmit.isClickable = false
      binding3.reportIssueCancel.setOnClickListener(AgeDialogCancelListener(this))
   }

   companion object {
      const val DEFAULT_ID = 0
   }
}
