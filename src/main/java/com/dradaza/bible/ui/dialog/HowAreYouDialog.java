/*
 * Shows a full-screen mood picker inside the shared CommBaseDialog frame, with the grid options
 * fading in one after another. Pressing the frame's first button opens HowAreYouContentDialog for
 * the chosen option, passing selectedIndex + 1 as its mood type and logging the choice. When shown
 * from check-in (fromCheckIn true), it listens for the close-system-dialogs broadcast while
 * visible. On dismissal it tries an app-open ad, then an interstitial, and hands control back to
 * MainActivity only when neither was shown.
 */
package com.dradaza.bible.ui.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.tasks.TaskRunner;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.adsystem.interstitial.AdInterstitial;
import com.dradaza.bible.receiver.HomeReceiver;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.MainActivityListener;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.Utils;

import app.databinding.BaseExpressionBinding;
import app.activityresult.MultiCallback;
import app.analytics.EventTracker;
import app.ads2.AppOpenAdManager;

import util.ColorUtils;
import util.DensityUtils;
import util.ScreenUtils;

public class HowAreYouDialog extends CommBaseDialog implements View.OnClickListener {

    /**
     * Must be set before the dialog is shown: it decides receiver registration in onViewCreated,
     * which analytics event is logged, and whether dismissal runs the ad path.
     */
    public boolean fromCheckIn;

    public BaseExpressionBinding binding9;

    public HomeReceiver homeReceiver;

    public static final int initialIndex = 0;

    /**
     * -1 means nothing is chosen yet; the confirm handler ignores any value outside the grid's
     * child range.
     */
    public int selectedIndex = -1;

    /**
     * Cast to MainActivityListener in onDismiss to reach its activity, so any other implementation
     * throws ClassCastException on a check-in dismissal.
     */
    public DismissHost mainHost;

    public OptionSelectedListener listener;

    @Override
    public View createContentView() {
        binding9 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_how_are_you_layout, null, false);
        return binding9.getRoot();
    }

    public void showDialog(@NonNull FragmentManager fm) {
        // Showing a fragment after its manager has saved state throws IllegalStateException, so in
        // that case the dialog is silently not shown.
        if (fm != null && !fm.isStateSaved()) {
            super.show(fm, "HowAreYouDialog");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window exists only once the dialog has been created; without it the layout is left
        // unchanged.
        if (getDialog() == null || getDialog().getWindow() == null) return;

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.windowAnimations = R.style.pop_animation_alpha;
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_btn) {
            // Rejects both the unset -1 and an index past the last child; with 6 options, indices
            // 0..5 pass and the mood type becomes 1..6.
            if (selectedIndex >= 0 && selectedIndex < binding9.moodGrid.getChildCount()) {
                HowAreYouContentDialog dialog = new HowAreYouContentDialog();
                dialog.listener = new androidx.constraintlayout.core.state.OwnerListener(this);
                dialog.moodType = selectedIndex + 1;
                if (getFragmentManager() != null) {
                    dialog.showDialog(getFragmentManager());
                }
                EventTracker.getInstance().logEvent("howDoYouFeel_Next");
                // The emotion event carries the same one-based value that was given to the content
                // dialog as moodType.
                EventTracker.getInstance().logEventFrom("howDoYouFeel_Emo", selectedIndex + 1 + "");
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // When the fragment has lost its activity, nothing runs here, not even super.onDismiss.
        if (getActivity() == null || !isAdded()) return;
        // 启动时弹出的情况，关闭对话框后先尝试展示开屏广告，未展示时交回主页面处理
        if(fromCheckIn) {
            DismissHost host = mainHost;
            if (host != null) {
                MainActivity activity = ((MainActivityListener) host).activity;
                AppOpenAdManager adManager = AppOpenAdManager.getInstance();
                adManager.preloadEnabled = false;
                boolean shown = adManager.tryShowAd(false);
                if (shown) {
                    adManager.logEvent("appopen_how_are_you_show", 0, 0, "");
                } else {
                    // The timeout event is logged only when the ad manager has no ad of any kind
                    // loaded.
                    if (!adManager.isAnyAdLoaded()) {
                        adManager.logEvent("appopen_show_timeout", 0, 0, "");
                    }
                    AdInterstitial interstitial = adManager.interstitialAd;
                    if (interstitial != null && interstitial.isReady()) {
                        adManager.interstitialAd.show();
                        shown = true;
                    } else {
                        adManager.logEvent("appopen_how_are_you_show_failed", 0, 0, "");
                    }
                }
                // MainActivity continues its own start-up flow only when no ad took over the
                // screen.
                if (!shown) {
                    activity.onHowAreYouDismissed();
                }
            }
        }
        // The receiver exists only in check-in mode; unregistering it here stops it from outliving
        // the dialog.
        if(homeReceiver != null) {
            getContext().unregisterReceiver(homeReceiver);
        }
        // Errors from the base dismissal are printed rather than thrown, so closing the dialog
        // cannot crash the app.
        try {
            super.onDismiss(dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The dialog is not cancelable, so back presses and outside touches do not close it. The
        // button fields are assigned before super.onViewCreated runs.
        setCancelable(false);
        showSecondButton = false;
        firstButtonResId = R.string.next_text;
        firstButtonListener = this;

        super.onViewCreated(view, savedInstanceState);

        if(fromCheckIn) {
            // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the user presses Home or opens
            // recents; the receiver's callback is bound to this dialog.
            homeReceiver = new HomeReceiver(new MultiCallback(this));
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            getContext().registerReceiver(homeReceiver, intentFilter);
        }

        binding.skipButton.setVisibility(View.VISIBLE);
        binding.skipButton.setText(R.string.skip_text);
        binding.skipButton.setVisibility(View.INVISIBLE);
        binding.skipButton.setOnClickListener(new OwnerClickListener(this));

        // The usable width is the screen width less 100dp. Each cell's side is derived from it
        // below, and the cells are square.
        int screenMinEdge = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(100f);
        int rowCount = binding9.moodGrid.getRowCount();
        int columnCount = binding9.moodGrid.getColumnCount();

        int hpadding = DensityUtils.dp2px(15f);
        int vpadding = DensityUtils.dp2px(20f);
        // 设置选项间的间距，宽高，和对应的动画
        for(int i = 0; i < rowCount; i++) {
            for(int j = 0; j < columnCount; j++) {
                // Row-major mapping: with 3 columns, row 1, column 2 is child 5. Cells with no
                // child are skipped, so the grid may hold fewer options than rows times columns.
                int index = i * columnCount + j;
                View child = binding9.moodGrid.getChildAt(index);
                if(child == null) continue;
                GridLayout.LayoutParams params = (GridLayout.LayoutParams)child.getLayoutParams();
                params.width = (screenMinEdge - (hpadding * columnCount - 1)) / columnCount;
                params.height = params.width;
                params.leftMargin = params.rightMargin = hpadding / 2;
                params.topMargin = params.bottomMargin = vpadding / 2;
                child.setLayoutParams(params);

                child.setVisibility(View.VISIBLE);
                child.setAlpha(0);
                // Each option fades in over 400 ms, with a start delay of index × 400 ms, so child
                // 5 starts at 2000 ms.
                child.animate().alphaBy(0).alphaBy(1).setDuration(400).setStartDelay(index * 400).start();
            }
        }

        // Runs a task bound to this dialog on the main thread 4000 ms after the view is set up.
        TaskService.getInstance().runInMainThreadDelay(new TaskRunner(this), 4000L);

        if(!fromCheckIn) {
            EventTracker.getInstance().logEvent("CheckIn_JumpPray");
        } else {
            AppOpenAdManager.getInstance().logEvent("appopen_hdyf_dialog", 0, 0, "");
        }

        // Mode 1 uses the high-emphasis title colour; any other mode uses its dark variant.
        if (Utils.getCurrentMode() == 1) {
            binding9.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            binding9.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
    }

    public interface OptionSelectedListener {
        void onOptionSelected(int optionIndex);
    }

    public interface DismissHost {
    }
}
