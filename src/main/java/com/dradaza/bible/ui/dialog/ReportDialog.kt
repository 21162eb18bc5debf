/*
 * Report-confirmation dialog built on CommonTitleMessageDialog. It sets its title, message and two
 * buttons just before the base view setup runs, and declines to show until a report type and a
 * report number are set.
 */
package com.dradaza.bible.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import bible.offline.lite.kjvbible.R

import com.facebook.login.OwnerClickListener
import com.dradaza.bible.utils.NumberUtils

import app.activityresult.AgeDialogCancelListener

@SuppressLint("ValidFragment")
class ReportDialog : CommonTitleMessageDialog() {
    var reportType: Int = defaultValue
    var reportNumber = ""
    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title = getString(R.string.report_inappropriate_title)
        message = getString(R.string.report_content)

        firstButtonResId = R.string.cancel_button
        firstButtonListener = OwnerClickListener(this)

        secondButtonResId = R.string.report_confirm
        secondButtonListener = AgeDialogCancelListener(this)
        // The fields are assigned first so they are in place when the base onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showCommonTitleMessageDialog(manager: FragmentManager) {
        // Skips showing silently while reportType is still 0 or reportNumber converts to 0.
        if (reportType == defaultValue || NumberUtils.String2Int(reportNumber) == defaultValue) {
            return
        }
        super.showCommonTitleMessageDialog(manager)
    }

    companion object {
        const val defaultValue = 0
    }
}
