/*
 * Handles TopicMedalActivity's medal request from start to finish. onStart hides the content and
 * shows the loading dialog, and onFinish dismisses it. A cached response and then a fresh one each
 * store the medal data on the activity and rebind the screen. After fresh data, a one-time tip may
 * appear for the newest medal. Every callback after onStart returns early if the activity is
 * finishing.
 */
package com.dradaza.bible.ui;

import android.text.TextUtils;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.share.MedalGetTipDialog;

import com.dradaza.bible.entity.TopicMedalBean;
import util.JsonUtil;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TopicMedalCallback extends ResponseHandler<ApiResponse<TopicMedalBean>> {

    public final TopicMedalActivity activity;

    public TopicMedalCallback(TopicMedalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.binding.contentLayout.setVisibility(View.INVISIBLE);
        activity.loadingDialog.show();
    }

    @Override
    public void onStartWithCache(ApiResponse<TopicMedalBean> response) {
        if (activity.isFinishing()) {
            return;
        }
        activity.medal = response.getData();
        TopicMedalActivity.bindMedals(activity);
    }

    @Override
    public void onSuccess(ApiResponse<TopicMedalBean> response) {
        if (activity.isFinishing()) {
            return;
        }
        activity.medal = response.getData();
        TopicMedalActivity.bindMedals(activity);
        // The tip is skipped while the activity is paused. Its id is then not recorded, so the tip
        // can still appear on a later success.
        if (!activity.isFinishing() && !activity.paused) {
            TopicMedalBean medal = activity.medal;
            if (medal != null && medal.getLatestMedal() != null) {
                // Each medal tip is shown only once; shown ids are kept in preferences
                Type type = new IntListTypeToken(activity).getType();
                // The preference holds a JSON array of mode type ids; a null parse result is
                // replaced by an empty list.
                ArrayList list = (ArrayList) JsonUtil.fromJson(SPUtil.getInstant()
                        .get("topic_medal_ids", ""), type);
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Example: with [3, 7] stored and a latest id of 5, the tip is shown and [3, 7, 5]
                // is saved. A latest id of 7 shows nothing.
                if (!list.contains(activity.medal.getLatestMedal().getModeTypeId())) {
                    MedalGetTipDialog dialog = new MedalGetTipDialog(activity);
                    dialog.bindMedalItem(activity.medal.getLatestMedal());
                    dialog.show();
                    list.add(Integer.valueOf(activity.medal.getLatestMedal().getModeTypeId()));
                    SPUtil.getInstant().save("topic_medal_ids", JsonUtil.toJson(list));
                }
            }
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        if (activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(errorMsg)) {
            // An empty server message falls back to the generic busy text.
            ToastUtil.showMessage(activity.currentActivity, R.string.service_busy_error);
        } else {
            ToastUtil.showMessage(activity.currentActivity, errorMsg);
        }
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing()) {
            return;
        }
        activity.loadingDialog.dismiss();
    }
}
