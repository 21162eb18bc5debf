/*
 * Receives push messages and token changes. A push carrying a notification payload becomes a
 * system notification whose tap opens LaunchActivity with the push's data as extras; data-only
 * pushes are just logged. A new token is stored in preferences under firebase_token and sent to
 * the server in background tasks. When the user is logged in it goes through a user update, and in
 * every case it also goes through uploadStoredToken, so a logged-in user triggers two requests.
 */
package com.dradaza.bible;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import app.api.request.UserUpdateRequest;
import app.bible.support.UserSession;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.net2.PushTokenSaveRequest;
import app.tasks.TaskRunner;

import bible.offline.lite.kjvbible.R;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dradaza.bible.ui.splash.LaunchActivity;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;

import java.util.Map;

public class FirebaseNotifyService  extends FirebaseMessagingService {
    /**
     * Every notification is posted under this one id, so a new push replaces the one still shown.
     */
    public static final int NOTIFICATION_ID;

    static {
        NOTIFICATION_ID = 0;
    }

    public static void startRegisterTask(Context context) {
        // Does nothing for a user who is not logged in.
        if (UserSession.getInstance().isLoggedIn()) {
            TaskService.getInstance().doBackTask(new TaskRunner(context));
        }
    }

    public static String getStoredToken() {
        // Returns an empty string when no token has been saved yet.
        return SPUtil.getInstant().get("firebase_token", "");
    }

    public static void uploadStoredToken(Context context) {
        TaskService.getInstance().doBackTask(new Runnable() {
            @Override
            public void run() {
                // Read inside the task, so the upload sends whatever token is stored when it runs.
                String token = getStoredToken();
                if (TextUtils.isEmpty(token)) {
                   return;
                }
                HttpClient httpClient = new HttpClient(context);
                PushTokenSaveRequest request = new PushTokenSaveRequest();
                request.user_id = UserSession.getInstance().getUserId();
                request.user_name = UserSession.getInstance().getUserName();
                request.firebase_token = token;
                // Blocking call on the background thread; its response is not inspected.
                httpClient.requestSync(request, ApiResponse.class);
            }
        });

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Pushes without a notification part skip straight to the log line.
        if (remoteMessage != null && remoteMessage.getNotification() != null) {
            // 创建通知栏及跳转逻辑
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            //传递数据
            Map<String, String> dataMap = remoteMessage.getData();
            Intent startIntent = new Intent(this, LaunchActivity.class);
            // If LaunchActivity is already in the task, it is brought forward with the activities
            // above it closed instead of stacking another.
            startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (dataMap != null && dataMap.size() > 0) {
                Bundle bundle = new Bundle();

                // Each data key becomes a string extra with the same name.
                for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }

                startIntent.putExtras(bundle);
            }

            int requestCode = 0;
            // Every push shares request code 0: the intent of a push not yet tapped is replaced
            // by this one's data, as its notification is.
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    requestCode,
                    startIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            String channelId = getString(R.string.default_notification_channel_id);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.ic_notify_icon)
                            .setContentTitle(notification.getTitle())
                            .setContentText(notification.getBody())
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel name is the push title, or the app name when the title is empty.
                NotificationChannel channel = new NotificationChannel(channelId,
                        TextUtils.isEmpty(notification.getTitle()) ? getResources().getString(me.jessyan.autosize.R.string.app_name) : notification.getTitle(),
                        NotificationManager.IMPORTANCE_DEFAULT);
                // Called on each push; for an id that already exists the platform keeps the
                // channel and may only update its name.
                notificationManager.createNotificationChannel(channel);

            }

            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }

        LogUtils.i("FirebaseNotifyService onMessageReceived remoteMessage = " + remoteMessage);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        LogUtils.i("firebase token = " + token);
        // An empty token is neither stored nor sent.
        if (!TextUtils.isEmpty(token)) {
            SPUtil.getInstant().save("firebase_token", token);
            if (UserSession.getInstance().isLoggedIn()) {
                TaskService.getInstance().doBackTask(new Runnable() {
                    @Override
                    public void run() {
                        HttpClient httpClient = new HttpClient(getApplicationContext());
                        UserUpdateRequest request = new UserUpdateRequest();
                        // Uses the token passed in, not the stored one.
                        request.firebase_token = token;
                        request.user_id = UserSession.getInstance().getUserId();
                        httpClient.requestSync(request, ApiResponse.class);
                    }
                });

            }
            // Runs whether or not the user is logged in, uploading the token just saved.
            uploadStoredToken(getApplicationContext());
        }
    }
}
