/*
 * Shows a congratulation screen whose text depends on the "from" extra read in onCreate: share,
 * pray, checkin, markread, unlock_my_data or news. Most branches build an EncourageModel and bind
 * it at once; markread instead starts a marked-read count query and observes the view model's
 * LiveData, and pray also increments a stored prayer counter. The share branch logs one analytics
 * event chosen by a stored source key and then clears that key. onResume fades in a notification
 * tip for pray when overlay permission is missing, and back navigation returns RESULT_OK except
 * after a share.
 */
package com.dradaza.bible.ui;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.activityresult.AgeDialogCancelListener;
import app.analytics.EventTracker;
import bible.offline.lite.kjvbible.R;
import app.databinding.EncourageBinding;
import util.ColorUtils;
import util.StatusBarUtils;
import viewmodel.EncourageViewModel;
import viewmodel.MarkReadCallback;

import com.dradaza.bible.App;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.entity.EncourageModel;
import com.dradaza.bible.ui.base.MVVMCommonActivity;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.Utils;

public class EncourageActivity extends MVVMCommonActivity<EncourageBinding, EncourageViewModel> {

    /**
     * Fallback for the "checindays" extra and the stored "pray_times" value, so both start at 0
     * when absent.
     */
    public static final int DEFAULT_FROM = 0;
    /**
     * Selects the onCreate branch, the back-press event and the onResume tip; null or an unlisted
     * value binds no model at all.
     */
    public String from;
    public int checkinDays;
    /**
     * Read as a long but passed to the marked-read count query as an int.
     */
    public long chapterId;
    public int unlockStep;

    /**
     * Logs an event only for the pray and share sources.
     */
    @Override
    public void onBackPressed() {
        if ("pray".equals(from)) {
            EventTracker.getInstance().logEvent("Pray_encourage_back");
        } else if ("share".equals(from)) {
            EventTracker.getInstance().logEvent("share_succeed_back");
        }

        // A share finishes without setting a result, so the caller sees RESULT_CANCELED; every
        // other source, including none, returns RESULT_OK.
        if (!"share".equals(from)) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears fullscreen so the status bar shows; the root is then padded by the status bar
        // height so content starts below it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        from = getIntent().getStringExtra("from");
        checkinDays = getIntent().getIntExtra("checindays", DEFAULT_FROM);
        chapterId = getIntent().getLongExtra("chapterid", 0);
        unlockStep = getIntent().getIntExtra("unlock_step", 0);

        binding.getRoot().setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        // The animation and its image folder are loaded from assets and played on every launch,
        // whatever the source.
        binding.animView.setAnimation("anim/encourage_checkbox.json");
        binding.animView.setImageAssetsFolder("image/box");
        binding.animView.playAnimation();
        if ("share".equals(from)) {
            EncourageViewModel viewModel = getViewModel();
            EncourageModel model = new EncourageModel();
            model.title = getString(R.string.share_success_title);
            model.descr2 = TimeUtils.getTodayDate();
            model.descr1 = getString(R.string.share_encourage_descr1);
            model.subTitle = getString(R.string.share_encourage_descr2);
            viewModel.encourageData.setValue(model);
            binding.setModel(viewModel.encourageData.getValue());
            EventTracker.getInstance().logEvent("share_succeed_page");

            // For example, a stored source of "voice" logs Share_Audio_Suc with the stored channel
            // as its "channel" parameter; a source matching no case logs nothing.
            String shareFrom = SPUtil.getInstant().get("share_succeed_from", "");
            String shareChannel = SPUtil.getInstant().get("share_succeed_channel", "");

            if ("share_plan".equals(shareFrom)) {
                EventTracker.getInstance().logEventWithParam("Share_Plan_Suc", "channel", shareChannel);
            } else if ("share_dailyverse".equals(shareFrom)) {
                EventTracker.getInstance().logEventWithParam("Share_DailyVerse_Image_Suc", "channel", shareChannel);
            } else if ("share_pray".equals(shareFrom)) {
                EventTracker.getInstance().logEventWithParam("Share_Pray_Suc", "channel", shareChannel);
            } else if ("share_read".equals(shareFrom)) {
                EventTracker.getInstance().logEventWithParam("Share_Reading_Image_Suc", "channel", shareChannel);
            } else if ("oneday".equals(shareFrom)) {
                EventTracker.getInstance().logEventWithParam("Share_DailyVerse_Text_Suc", "channel", shareChannel);
            } else if ("voice".equals(shareFrom)) {
                EventTracker.getInstance().logEventWithParam("Share_Audio_Suc", "channel", shareChannel);
            } else if ("article".equals(shareFrom)) {
                EventTracker.getInstance().logEventWithParam("Share_Article_Suc", "channel", shareChannel);
            } else if ("more".equals(shareFrom)) {
                EventTracker.getInstance().logEventWithParam("Share_Invite", "channel", shareChannel);
            } else if ("read".equals(shareFrom)) {
                EventTracker.getInstance().logEventWithParam("Share_Reading_Text_Suc", "channel", shareChannel);
            }
            // Cleared after reading so a later share-success screen cannot log the same source
            // again; this happens even when no case matched.
            SPUtil.getInstant().save("share_succeed_from", "");
            SPUtil.getInstant().save("share_succeed_channel", "");
        } else if ("pray".equals(from)) {
            // A stored value of 4 becomes 5 each time this branch runs.
            int mPrayDays = SPUtil.getInstant().get("pray_times", DEFAULT_FROM);
            SPUtil.getInstant().save("pray_times", mPrayDays + 1);

            // Binds whatever value the returned LiveData holds at this moment.
            binding.setModel(getViewModel().loadEncourageModel(EncourageActivity.this).getValue());
        } else if ("checkin".equals(from)) {
            EncourageViewModel viewModel = getViewModel();
            EncourageModel model = new EncourageModel();
            model.title = getString(R.string.share_success_title);
            model.descr2 = TimeUtils.getTodayDate();
            model.descr1 = getString(R.string.checkin_encourage_descr1);
            // The day count fills the string's format slot.
            model.subTitle = String.format(getString(R.string.checkin_encourage_descr2),
                    checkinDays + "");
            viewModel.encourageData.setValue(model);
            binding.setModel(viewModel.encourageData.getValue());
        } else if ("markread".equals(from)) {
            EncourageViewModel viewModel = getViewModel();
            // Nothing is bound here; MarkReadCallback receives the view model, this activity and
            // the chapter id, and MultiCaseObserver handles later values of encourageData.
            BookNoteDbManager.getInstance().getMardReadsWithChapterIdCount((int) chapterId)
                    .subscribe(new MarkReadCallback(viewModel, this, chapterId));
            viewModel.encourageData.observe(this, new MultiCaseObserver(this));
        } else if ("unlock_my_data".equals(from)) {
            EncourageViewModel viewModel = getViewModel();
            EncourageModel model = new EncourageModel();
            model.title = getString(R.string.share_success_title);
            // The unlock step count fills the string's format slot.
            model.subTitle = String.format(getString(R.string.my_data_unlock_encourage_descr2),
                    unlockStep + "");
            model.descr1 = getString(R.string.my_data_unlock_encourage_descr1);
            model.descr2 = TimeUtils.getTodayDate();
            viewModel.encourageData.setValue(model);
            binding.setModel(viewModel.encourageData.getValue());
        } else if ("news".equals(from)) {
            // INVISIBLE hides both descriptions while keeping their space in the layout.
            binding.descr1Text.setVisibility(View.INVISIBLE);
            binding.descr2Text.setVisibility(View.INVISIBLE);
            binding.setModel(getViewModel().loadEncourageModel(EncourageActivity.this).getValue());
        }

        // The same listener class is built with 0 here and with 1 for the notification button in
        // onResume.
        binding.backBtn.setOnClickListener(new EncourageClickListener(this, 0));
        binding.doneBtn.setOnClickListener(new AgeDialogCancelListener(this));

        // Mode 1 uses a white background with the light emphasis colors; any other value uses
        // color_bg_dark with the _dark colors.
        if (Utils.getCurrentMode() == 1) {
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            binding.backBtn.setImageResource(R.drawable.icon_back);
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.subTitleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.descr1Text.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            binding.descr2Text.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            binding.tipText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            binding.backBtn.setImageResource(R.drawable.icon_back_dark);
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.subTitleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.descr1Text.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            binding.descr2Text.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            binding.tipText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if ("pray".equals(from)) {
            // true when the app is allowed to draw over other apps
            boolean canFly = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && !Settings.canDrawOverlays(App.instance));
            if (canFly) {
                binding.notifyTipLayout.setVisibility(View.GONE);
            } else {
                // Fades in only while hidden, so a resume with the tip already shown does not
                // restart it; the event and the click listener are still applied on every resume
                // without permission.
                if (binding.notifyTipLayout.getVisibility() == View.GONE) {
                    binding.notifyTipLayout.setAlpha(0.0f);
                    binding.notifyTipLayout.setVisibility(View.VISIBLE);
                    // Goes from alpha 0 to 1 over 1000 ms after a 600 ms delay.
                    binding.notifyTipLayout.animate().alphaBy(0.0f).alpha(1.0f).setDuration(1000).setStartDelay(600).start();
                }
                EventTracker.getInstance().logEvent("Client_notif_encourage");
                binding.notifyOpenBtn.setOnClickListener(new EncourageClickListener(this, 1));
            }
        }
    }

    @Override
    public boolean showTitleBar() {
        // The layout supplies its own back button, so the base title bar is turned off.
        return false;
    }

    @Override
    public boolean isTitleOverlay() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_encourage_layout;
    }
}
