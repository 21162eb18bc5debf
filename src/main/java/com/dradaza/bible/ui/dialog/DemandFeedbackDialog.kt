/*
 * Shows a one-time questionnaire on top of an activity whose content is only an empty FrameLayout.
 * The companion entry point checks and sets a stored flag, then starts this activity from the
 * application context with the ad scene as an extra. onStart then builds a non-cancelable
 * CommonTitleMessageDialog whose confirm and later buttons each get a DemandFeedbackClickListener,
 * and shows it through the support fragment manager.
 */
package com.dradaza.bible.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import bible.offline.lite.kjvbible.R

import com.dradaza.bible.App
import com.dradaza.bible.ui.base.BaseActivity
import com.dradaza.bible.utils.MyEnvironment
import com.dradaza.bible.utils.SPUtil

import app.share.DemandFeedbackClickListener

class DemandFeedbackDialog : BaseActivity() {
    lateinit var adUnitName: String
    /**
     * Guards onStart, which runs again each time the activity comes back to the foreground, so one
     * activity instance adds the dialog only once.
     */
    private var dialogShown = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adUnitName = intent.getStringExtra("ad_unit_name") ?: ""
        MyEnvironment.getCountry(this)
        // The empty FrameLayout is only a host for the fragment dialog, styled by the theme from
        // getThemeStyle.
        setContentView(FrameLayout(this))
    }
    override fun getThemeStyle(): Int {
        return R.style.Transparent
    }

    public override fun onStart() {
        super.onStart()
        if (dialogShown) return
        dialogShown = true
        val demandDialog = CommonTitleMessageDialog()
        demandDialog.message = getString(R.string.inquiry_tt1)
        val sureClickListener = DemandFeedbackClickListener(this,demandDialog)
        demandDialog.firstButtonResId = R.string.sure
        demandDialog.firstButtonListener = sureClickListener
        val nextTimeClickListener = DemandFeedbackClickListener(demandDialog,this)
        demandDialog.secondButtonResId = R.string.inquiry_nextime
        demandDialog.secondButtonListener = nextTimeClickListener
        // Back presses and outside taps do not dismiss it, so the user has to pick one of the two
        // buttons.
        demandDialog.isCancelable = false
        demandDialog.showCommonTitleMessageDialog(supportFragmentManager)
    }

    companion object {
        const val defaultCode = 0

        /**
         * Asks the questionnaire once, in place of an interstitial of the ad scene; true when it
         * is opened. Later ad scenes go on to the interceptor and the interstitial.
         */
        @JvmStatic
        fun showDemandFeedbackDialog(adScene: String): Boolean {
            if (SPUtil.getInstant().get("demand_feedback_asked", false)) {
                return false
            }
            // The flag is saved before the launch, so a failed start still counts as asked.
            SPUtil.getInstant().save("demand_feedback_asked", true)
            val intent = Intent(App.instance, DemandFeedbackDialog::class.java)
            intent.putExtra("ad_unit_name", adScene)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            App.instance.startActivity(intent)
            return true
        }
    }
}
