package listener;

import com.dradaza.bible.entity.PushBean;
import com.dradaza.bible.ui.settings.NotificationSettingActivity;
import com.dradaza.bible.utils.SPUtil;

import app.net.ResponseHandler;
import app.push.PushBeanStore;

import util.JsonUtil;

/**
 * The signed-in user's reminder settings from the server, for a device that has none stored: they
 * are kept in notification_setting_open_model and shown on the settings screen.
 */
public class PushSettingsCallback extends ResponseHandler<PushBeanStore> {
    public final NotificationSettingActivity activity;

    public PushSettingsCallback(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PushBeanStore response) {
        PushBean pushBean = response.getData();
        if (pushBean == null || activity.isFinishing()) {
            return;
        }
        SPUtil.getInstant().save("notification_setting_open_model", JsonUtil.toJson(pushBean));
        activity.applyPushSettings(pushBean);
    }
}
