/*
 * Shows the app's reminder notifications when a scheduled alarm fires, and schedules them again
 * after each alarm and after the device boots. The request code in the alarm intent picks the kind
 * of reminder. With 4096 or 4097, the text may be replaced with random wording from
 * PushWordManager, today's verse may be filled in, and an overlay is shown. With 4098, a custom
 * layout with a start button is used. With 4099 or 4100, a plain notification is posted. Each
 * handled alarm posts one notification whose id is the request code, logs or counts some codes,
 * and then calls startAlarmPush to arm the pushes again.
 */
package com.dradaza.bible.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.PushBean;
import com.dradaza.bible.ui.splash.LaunchActivity;
import com.dradaza.bible.utils.AlarmManagerUtils;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.StringUtils;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.Utils;

import app.analytics.EventTracker;

import app.bible.support.PushWordManager;

import overlay.OverlayWindows;

import util.JsonUtil;

public class TimingPushBroadcastReceiver extends BroadcastReceiver {

    /**
     * Fetched on first use in onReceive and then reused for the final notify call; each builder
     * branch looks up its own local manager only to create the channel.
     */
    public NotificationManager notificationManager;

    /**
     * Replaces every {todayVerse} in content with a reference to the current day's reading.
     * Content without the placeholder, or a day with no OneDay entry, comes back unchanged.
     * Content must not be null, because contains is called on it first.
     */
    public final String replaceTodayVerse(Context context, String content) {
        if (content.contains("{todayVerse}")) {
            OneDay oneDay = Utils.getCurrentOneDay();
            if (oneDay != null) {
                // An end value that converts to 0 or less picks the single-verse string with
                // chapter, space and from. For example, to "0" uses home_content_title1, while to
                // "5" uses home_content_title with 5 as a fourth argument.
                return content.replace("{todayVerse}", NumberUtils.String2Int(oneDay.getTo()) <= 0 ? String.format(context.getString(R.string.home_content_title1), oneDay.getChapter(), oneDay.getSpace(), oneDay.getFrom()) :
                        String.format(context.getString(R.string.home_content_title), oneDay.getChapter(), oneDay.getSpace(), oneDay.getFrom(), oneDay.getTo()));
            }
        }
        return content;
    }

    /**
     * Reads the three stored push times and arms only those that are positive, using the request
     * codes onReceive switches on: 4096 morning, 4097 night, 4098 plan. A time of 0 or less leaves
     * that alarm unarmed, while the quiz push time is set on every call.
     */
    public final void startAlarmPush(Context context) {
        long firstPushTime = AlarmManagerUtils.getInstance(context).getMorningPushTime();
        long secondPushTime = AlarmManagerUtils.getInstance(context).getNightPushTime();
        long planAlarmTime = AlarmManagerUtils.getInstance(context).getPlanAlarmTime();
        AlarmManagerUtils.getInstance(context).setQuizPushTime();
        if (firstPushTime > 0) {
            AlarmManagerUtils.getInstance(context).startAlarmService(4096, firstPushTime, context.getString(R.string.my_settings_push_morning_title), context.getString(R.string.my_settings_push_morning_content));
        }
        if (secondPushTime > 0) {
            AlarmManagerUtils.getInstance(context).startAlarmService(4097, secondPushTime, context.getString(R.string.my_settings_push_night_title), context.getString(R.string.my_settings_push_night_content));
        }
        if (planAlarmTime > 0) {
            AlarmManagerUtils.getInstance(context).startAlarmService(4098, planAlarmTime, context.getString(R.string.app_name), context.getString(R.string.plan_alarm_notification_content));
        }

        LogUtils.i("TimingPushBroadcastReceiver startAlarmPush firstPushTime = " + TimeUtils.getTimeString(firstPushTime));
        LogUtils.i("TimingPushBroadcastReceiver startAlarmPush secondPushTime = " + TimeUtils.getTimeString(secondPushTime));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returning here also skips the closing log line, which calls intent.getAction().
        if (context == null || intent == null) {
            return;
        }
        // Only this action posts a notification. The request code defaults to 0 when the extra is
        // missing, and such an alarm falls through to the styled branch with no custom view.
        if ("action_timing_push_receive".equals(intent.getAction())) {
            String title = intent.getStringExtra("title");
            String content = intent.getStringExtra("content");
            int requestCode = intent.getIntExtra("requestcode", 0);
            if (requestCode == 4096) {
                // When no bean is obtained, the random-wording path runs as if the option were on.
                // Only a stored bean whose morning flag isn't 1 turns it off.
                PushBean pushBean = JsonUtil.fromJson(SPUtil.getInstant().get("notification_setting_open_model", ""), PushBean.class);
                if (pushBean == null || pushBean.getEnableMorningShowWindowOnApp() == 1) {
                    // Both branches make the same calls: the first argument is true for the title
                    // and false for the content, and the second is true here and false in the
                    // evening branch.
                    String moringTitle = PushWordManager.getInstance().pickRandomWord(true, true);
                    String moringContent = PushWordManager.getInstance().pickRandomWord(false, true);
                    // An empty pick keeps the title from the intent extra, so the scheduled text
                    // still shows.
                    if (!TextUtils.isEmpty(moringTitle)) {
                        // If the conversion throws, the unconverted word is kept, because the
                        // variable is reassigned only when the call returns.
                        try {
                            moringTitle = StringUtils.getEmojiFromString(moringTitle);
                        } catch (Exception e) {

                        }
                        title = moringTitle;
                    }
                    if (!TextUtils.isEmpty(moringContent)) {
                        // The verse is filled in before the emoji conversion, so the inserted
                        // reference also passes through it.
                        moringContent = replaceTodayVerse(context, moringContent);
                        try {
                            moringContent = StringUtils.getEmojiFromString(moringContent);
                        } catch (Exception e) {

                        }
                        content = moringContent;
                    }
                    // The overlay is shown whenever this branch runs, whether or not any word was
                    // picked, and the notification below is still posted.
                    OverlayWindows.showOverlay(context, requestCode);
                }
            } else if (requestCode == 4097) {
                PushBean pushBean = JsonUtil.fromJson(SPUtil.getInstant().get("notification_setting_open_model", ""), PushBean.class);
                // Mirrors the morning branch but checks the evening flag and picks words with
                // false as the second argument.
                if (pushBean == null || pushBean.getEnableEveningShowWindowOnApp() == 1) {
                    String EveningTitle = PushWordManager.getInstance().pickRandomWord(true, false);
                    String EveningContent = PushWordManager.getInstance().pickRandomWord(false, false);
                    if (!TextUtils.isEmpty(EveningTitle)) {
                        try {
                            EveningTitle = StringUtils.getEmojiFromString(EveningTitle);
                        } catch (Exception e) {

                        }
                        title = EveningTitle;
                    }
                    if (!TextUtils.isEmpty(EveningContent)) {
                        EveningContent = replaceTodayVerse(context, EveningContent);
                        try {
                            EveningContent = StringUtils.getEmojiFromString(EveningContent);
                        } catch (Exception e) {

                        }
                        content = EveningContent;
                    }
                    OverlayWindows.showOverlay(context, requestCode);
                }
            }
            // Fetched once per receiver instance; the notify call below goes through this field in
            // both branches.
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            Notification notification;
            if (requestCode == 4099 || requestCode == 4100) {
                // Plain notification: no custom view and no custom sound
                Intent launchIntent = new Intent(context, LaunchActivity.class);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchIntent.putExtra("from", "native_push");
                launchIntent.putExtra("requestcode", requestCode);
                // The request code is also the PendingIntent request code, so each reminder kind
                // gets its own pending intent. FLAG_ONE_SHOT lets it be sent only once, and
                // FLAG_IMMUTABLE keeps its extras fixed.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, launchIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                String channel = context.getString(R.string.default_notification_channel_id);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channel)
                        .setSmallIcon(R.mipmap.ic_notify_icon)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_LIGHTS)
                        .setContentIntent(pendingIntent);

                // This local hides the field inside this branch and serves only to create the
                // channel.
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On Android 8 and later a notification shows only on an existing channel. Its
                    // visible name is the title, or the app name when the title is empty.
                    NotificationChannel notificationChannel = new NotificationChannel(channel, TextUtils.isEmpty(title) ? context.getResources().getString(R.string.app_name) : title, NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                notification = notificationBuilder.build();
            } else {
                // Unlike the plain branch, the launched activity also gets the final title and
                // content that were shown.
                Intent launchIntent = new Intent(context, LaunchActivity.class);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchIntent.putExtra("from", "native_push");
                launchIntent.putExtra("requestcode", requestCode);
                launchIntent.putExtra("title", title);
                launchIntent.putExtra("content", content);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, launchIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                RemoteViews customContentView = null;
                // Morning and evening use the verse layout with a pray button, and 4098 uses the
                // same layout with a start label. Any other code gets no custom view and shows the
                // standard title and text.
                if (requestCode == 4096 || requestCode == 4097) {
                    customContentView = new RemoteViews(context.getPackageName(), R.layout.remote_view_push_verse_notification_layout);
                    customContentView.setImageViewResource(R.id.cover, R.mipmap.ic_launcher);
                    customContentView.setTextViewText(R.id.title, title);
                    customContentView.setTextViewText(R.id.content, content);
                    customContentView.setTextViewText(R.id.pray_btn, context.getString(R.string.pray).toUpperCase());
                    // Tapping the button sends the same one-shot PendingIntent as tapping the
                    // notification.
                    customContentView.setOnClickPendingIntent(R.id.pray_btn, pendingIntent);
                } else if (requestCode == 4098) {
                    customContentView = new RemoteViews(context.getPackageName(), R.layout.remote_view_push_verse_notification_layout);
                    customContentView.setImageViewResource(R.id.cover, R.mipmap.ic_launcher);
                    customContentView.setTextViewText(R.id.title, title);
                    customContentView.setTextViewText(R.id.content, content);
                    customContentView.setTextViewText(R.id.pray_btn, context.getString(R.string.start_text).toUpperCase());
                    customContentView.setOnClickPendingIntent(R.id.pray_btn, pendingIntent);
                }

                String channel = context.getString(R.string.default_notification_channel_id);
                // The sound is a raw resource addressed by package name. The builder's sound and
                // priority take effect below Android 8, and the channel's settings take effect
                // from 8 on.
                Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification_sound");
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channel)
                        .setSmallIcon(R.mipmap.ic_notify_icon)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_LIGHTS)
                        .setSound(soundUri)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent);

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                    NotificationChannel notificationChannel = new NotificationChannel(channel, TextUtils.isEmpty(title) ? context.getResources().getString(R.string.app_name) : title, NotificationManager.IMPORTANCE_HIGH);
                    // Both branches share one channel id, and a channel's sound can't be changed
                    // once the channel exists, so whichever branch creates it first fixes its
                    // sound.
                    notificationChannel.setSound(soundUri, null);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                if (customContentView != null) {
                    notificationBuilder.setCustomContentView(customContentView);
                }
                notification = notificationBuilder.build();
            }
            // The request code is the notification id, so a new alarm of the same kind replaces a
            // previous notification that is still shown.
            notificationManager.notify(requestCode, notification);
            if (requestCode == 4096) {
                // Morning and evening log the shown text as composed by PushWordManager, and 4098
                // logs a bare event.
                EventTracker.getInstance().logEventFrom("Client_moring_pushnotification_receive2", PushWordManager.getInstance().composeWord(title, content));
            } else if (requestCode == 4097) {
                EventTracker.getInstance().logEventFrom("Client_evening_pushnotification_receive", PushWordManager.getInstance().composeWord(title, content));
            } else if (requestCode == 4098) {
                EventTracker.getInstance().logEvent("Client_plan_pushnotification_receive");
            } else if (requestCode == 4100) {
                // Read, add one, save: the stored count starts from 0 when nothing is saved, so
                // the first 4100 alarm stores 1.
                int alarmAppearNum = SPUtil.getInstant().get("quiz_play_notification_send_num", 0);
                SPUtil.getInstant().save("quiz_play_notification_send_num", alarmAppearNum + 1);
            }
            // Arms every enabled push again, not only the one that just fired.
            startAlarmPush(context);
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // Alarms set with AlarmManager are cleared when the device reboots, so boot arms them
            // again.
            startAlarmPush(context);
        }

        // Logs every action that gets past the null check, including ones that neither branch
        // handles.
        LogUtils.i("TimingPushBroadcastReceiver onReceive action = " + intent.getAction());
    }
}
