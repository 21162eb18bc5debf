/*
 * Runs when the quit confirmation is tapped. It logs a sampled CrossWord_Quit_Total event with the
 * level and the given time and dismisses the dialog. Then it either records a pending action on
 * the activity or finishes it, depending on what adManager.showAd() returns.
 */
package peltarix;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.analytics.EventTracker;

import com.dradaza.bible.ui.crossword.CrossWordDetailActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;

/**
 * 退出游戏
 */
public final class CrossWordQuitClickListener implements View.OnClickListener {

    public final CrossWordDetailActivity activity;
    public final CommonTitleMessageDialog dialog;
    public final long time;

    public CrossWordQuitClickListener(CrossWordDetailActivity activity, long time, CommonTitleMessageDialog dialog) {
        this.activity = activity;
        this.time = time;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final CrossWordDetailActivity activity = this.activity;
        final long time = this.time;
        final DialogFragment dialog = this.dialog;
        int i = CrossWordDetailActivity.DEFAULT_FLAG;
        EventTracker tracker = EventTracker.getInstance();
        // The level is logged as a string under "level", and the time as a long under "time".
        String level = "" + activity.gameData.level;
        Bundle bundle = new Bundle();
        bundle.putString("level", level);
        bundle.putLong("time", time);
        tracker.logSampledEvent("CrossWord_Quit_Total", bundle);
        dialog.dismiss();
        // 退出被拦截时记录待处理状态，否则直接关闭页面
        if (activity.adManager.showAd()) {
            // The activity is not finished on this path.
            activity.pendingAction = 2;
        } else {
            activity.finish();
        }
    }
}
