package com.dradaza.bible.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import bible.offline.lite.kjvbible.R

import com.facebook.login.h_2
import com.dradaza.bible.utils.NumberUtils

import app.activityresult.AgeDialogCancelListener

@SuppressLint("ValidFragment")
class ReportDialog : CommonTitleMessageDialog() {
    /**
     * 0 means unset. It is the value showCommonTitleMessageDialog rejects.
     */
    var reportType: Int = defaultValue
    var reportNumber = ""
    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(getString(R.string.report_inappropriate_title))
        setMessage(getString(R.string.report_content))

        this.setFirstButtonIds(R.string.cancel_button, h_2(this));

        setSecondButtonIds(R.string.report_confirm, AgeDialogCancelListener(this));
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showCommonTitleMessageDialog(manager: FragmentManager) {
        // Showing is skipped when reportType is still 0 or reportNumber converts to 0, so callers
        // must set both first.
        if (reportType == defaultValue || NumberUtils.String2Int(reportNumber) == defaultValue) {
            return
        }
        super.showCommonTitleMessageDialog(manager)
    }

    companion object {
        const val defaultValue = 0
    }
}
