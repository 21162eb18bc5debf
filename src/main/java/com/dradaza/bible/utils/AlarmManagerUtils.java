/*
 * Schedules local notification alarms for the daily verse (morning and night), the reading plan
 * and the quiz. Each alarm is a broadcast to TimingPushBroadcastReceiver that carries the request
 * code, title and content as extras. Daily verse times come from a cached JSON setting, or from a
 * network request whose result is then cached. The "H:M" strings are turned into today's
 * timestamps and passed to startAlarmService, which moves past times to tomorrow, sets an exact
 * wake-up alarm and stores the armed time for the verse and plan codes. One lazily created
 * instance keeps the Context from its first call, and the AlarmManager is cached in a static
 * field.
 */
package com.dradaza.bible.utils;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import bible.offline.lite.kjvbible.R;

import com.google.gson.Gson;
import com.dradaza.bible.entity.PushBean;
import com.dradaza.bible.receiver.TimingPushBroadcastReceiver;

import app.net.ResponseHandler;
import app.net.HttpClient;

import app.net2.PushTokenFetchRequest;

import app.push.PushBeanStore;

import app.bible.support.UserSession;

import util.JsonUtil;

import java.util.Calendar;
import java.util.Random;

public class AlarmManagerUtils {

    /**
     * Preference keys holding the armed time of each slot in epoch milliseconds; 0 means no alarm
     * is recorded, which is what the getters return when nothing is stored and what the remove
     * methods write.
     */
    private static final String TIMING_MORNING_PUSH_TIME = "timing_morning_push_time";
    private static final String TIMING_NIGHT_PUSH_TIME = "timing_night_push_time";
    private static final String PLAN_ALARM_TIME = "plan_alarm_time";
    /**
     * Each request code is a separate alarm slot: arming the same code again replaces that slot's
     * PendingIntent instead of adding a second alarm.
     */
    public static final int DAILY_VERSE_MORING_PUSH_REQUEST_CODE = 4096;//每日一言上午
    public static final int DAILY_VERSE_NIGHT_PUSH_REQUEST_CODE = 4097;//每日一言晚上
    public static final int PLAN_ALARM_REQUEST_CODE = 4098;//读经计划
    public static final int QUIZ_NEVER_PLAYED_REQUEST_CODE = 4099;//问答未玩
    public static final int QUIZ_PLAYED_REQUEST_CODE = 4100;//问答已玩

    private static AlarmManagerUtils instance;
    /**
     * Filled lazily by cancleAlarmService or startAlarmService, whichever runs first, and then
     * shared by all later calls.
     */
    public static AlarmManager am;
    /**
     * The Context from the first getInstance call; contexts passed to later calls are ignored.
     */
    private Context context;

    private AlarmManagerUtils(Context context) {
        this.context = context;
    }

    /**
     * Only a time of exactly 8:00 or 20:00 is shifted, by 0 to 5 minutes, to the minute stored
     * under "delay_minutes_time"; it is drawn once, so both slots and later runs share it. Any
     * other time is returned unchanged.
     */
    private long DelayMinutes(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if ((hour == 8 || hour == 20) && minute == 0) {
            // -1 marks that no delay has been drawn yet, since a drawn value is always between 0
            // and 5.
            int delayMinutes = SPUtil.getInstant().get("delay_minutes_time", -1);
            if (delayMinutes < 0) {
                Random random = new Random();
                delayMinutes = random.nextInt(6);
                SPUtil.getInstant().save("delay_minutes_time", delayMinutes);
            }
            // The minute was 0, so setting it adds the delay: with a stored 3, 20:00 becomes
            // 20:03.
            calendar.set(Calendar.MINUTE, delayMinutes);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Only the first caller's context is kept, because later calls return the existing instance
     * unchanged.
     */
    public static AlarmManagerUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (AlarmManagerUtils.class) {
                if (instance == null) {
                    instance = new AlarmManagerUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * 取消定时服务
     */
    public void cancleAlarmService(int requestCode) {
        // Same component, action and request code as in startAlarmService, so the system matches
        // the armed PendingIntent; extras play no part in that match.
        Intent i = new Intent(context, TimingPushBroadcastReceiver.class);
        i.setAction("action_timing_push_receive");
        // If no alarm was armed, this call still creates a PendingIntent and cancel simply removes
        // nothing.
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (am == null) {
            am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        }
        am.cancel(pi);
        LogUtils.i("cancleAlarmService");
    }

    /**
     * 获取定时服务中上午的启动时间
     */
    public long getMorningPushTime() {
        return SPUtil.getInstant().get(TIMING_MORNING_PUSH_TIME, 0L);
    }

    /**
     * 获取定时服务中晚上的启动时间
     */
    public long getNightPushTime() {
        return SPUtil.getInstant().get(TIMING_NIGHT_PUSH_TIME, 0L);
    }

    /**
     * 获取读经的启动时间
     */
    public long getPlanAlarmTime() {
        return SPUtil.getInstant().get(PLAN_ALARM_TIME, 0L);
    }

    /**
     * 删除上午的定时服务启动时间
     */
    public void removeMorningPushTime() {
        SPUtil.getInstant().save(TIMING_MORNING_PUSH_TIME, 0L);
    }

    /**
     * 删除晚上的定时服务启动时间
     */
    public void removeNightPushTime() {
        SPUtil.getInstant().save(TIMING_NIGHT_PUSH_TIME, 0L);
    }

    /**
     * 删除读经服务启动时间
     */
    public void removePlanAlarmTime() {
        SPUtil.getInstant().save(PLAN_ALARM_TIME, 0L);
    }

    /**
     * 请求接口获取通知的时间设置
     */
    public void setAlarmPushTimeFromNet() {
        // A non-empty cached setting skips the network entirely, so once a response has been
        // stored this method keeps using it.
        String notificationSettingOpenModel = SPUtil.getInstant().get("notification_setting_open_model", "");
        if (!TextUtils.isEmpty(notificationSettingOpenModel)) {
            Gson gson = JsonUtil.getGson();
            PushBean pushBean = gson.fromJson(notificationSettingOpenModel, PushBean.class);
            startMorningAndNightPush(pushBean);
        } else {
            PushTokenFetchRequest request = new PushTokenFetchRequest();
            request.user_id = UserSession.getInstance().getUserId();
            new HttpClient(context).requestAsync(request, new ResponseHandler<PushBeanStore>() {
                @Override
                public void onSuccess(PushBeanStore response) {
                    // Runs asynchronously, so it checks the context again before using it.
                    if (context == null) return;
                    try {
                        // A null response or null data leaves both the cache and the alarms
                        // unchanged.
                        if (response != null && response.getData() != null) {
                            String notificationSettingOpenModel = JsonUtil.toJson(response.getData());
                            // Cached before arming, so the next call to this method takes the
                            // local branch.
                            SPUtil.getInstant().save("notification_setting_open_model", notificationSettingOpenModel);
                            startMorningAndNightPush(response.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.i(e.getMessage(), e);
                    }
                }
            });
        }
    }

    /**
     * 设置问答的推送
     */
    public void setQuizPushTime() {
        // The quiz switch defaults to on when it has never been saved.
        if (!SPUtil.getInstant().get("open_quiz_notification", true)) {//推送总设置
            return;
        }
        if (SPUtil.getInstant().get("user_played_quiz", false)) {//玩过
            // Once the user has played, the never-played reminder is dropped so only one quiz
            // reminder stays armed.
            cancleAlarmService(QUIZ_NEVER_PLAYED_REQUEST_CODE);//取消没玩的提醒
            long time = TimeUtils.getTimeInMillisForHourMinue(12, 30);//中午12:30
            if (time < System.currentTimeMillis()) {
                time = TimeUtils.getTomorrowTimeInMillisForHourMinue(12, 30);//明天中午12:30
            }
            // The played reminder is re-armed while the counter is 5 or below; from 6 on it is
            // cancelled instead.
            if (SPUtil.getInstant().get("quiz_play_notification_send_num", 0) > 5) {//发送次数限制在5次之内
                cancleAlarmService(QUIZ_PLAYED_REQUEST_CODE);
            } else {
                String title = context.getString(R.string.quiz_push_title);
                String content = context.getString(R.string.quiz_push_old);
                startAlarmService(QUIZ_PLAYED_REQUEST_CODE, time, title, content);//发推送
            }
        } else {//没玩过
            // The never-played reminder targets next Tuesday at 12:30, and this branch does not
            // cancel the played reminder.
            long time = TimeUtils.getNextTuesdayTimeInMillisForHourMinue(12, 30);//下周二的中午12:30
            String title = context.getString(R.string.quiz_push_title);
            String content = context.getString(R.string.quiz_push_new);
            startAlarmService(QUIZ_NEVER_PLAYED_REQUEST_CODE, time, title, content);//发推送
        }

    }

    /**
     * 设置定时服务的启动
     */
    @SuppressLint("NewApi")
    public void startAlarmService(int requestCode, long startTime, String title, String content) {
        // A zero or negative time means no time was set, so nothing is armed.
        if (startTime <= 0) {
            return;
        }
        if (am == null) {
            am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        }
        // FLAG_UPDATE_CURRENT writes the new extras into an existing PendingIntent with the same
        // code, so a changed title or content takes effect; FLAG_IMMUTABLE sets the mutability
        // that newer Android versions require.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        Intent i = new Intent(context, TimingPushBroadcastReceiver.class);
        i.setAction("action_timing_push_receive");
        i.putExtra("requestcode", requestCode);
        i.putExtra("title", title);
        i.putExtra("content", content);
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, i, flag);
        long alarmTime = startTime;
        // Example: a startTime of 08:03 today read at 09:00 becomes 08:03 tomorrow.
        if (startTime < System.currentTimeMillis()) {
            //时间已过则顺延到明天的同一时刻
            alarmTime = TimeUtils.getTomorrowTimeInMillisForHourMinue(TimeUtils.getHour(startTime), TimeUtils.getMin(startTime));
        }
        // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze; older versions
        // use plain setExact.
        if (Build.VERSION.SDK_INT >= 23) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pi);
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pi);
        }
        LogUtils.i("startAlarmService title = " + title + " content = " + content + " startTime = " + TimeUtils.getTimeString(startTime));
        // Only the verse and plan codes record their armed time; quiz alarms are not stored.
        if (requestCode == DAILY_VERSE_MORING_PUSH_REQUEST_CODE) {
            SPUtil.getInstant().save(TIMING_MORNING_PUSH_TIME, alarmTime);
        } else if (requestCode == DAILY_VERSE_NIGHT_PUSH_REQUEST_CODE) {
            SPUtil.getInstant().save(TIMING_NIGHT_PUSH_TIME, alarmTime);
        } else if (requestCode == PLAN_ALARM_REQUEST_CODE) {
            SPUtil.getInstant().save(PLAN_ALARM_TIME, alarmTime);
        }
    }

    /**
     * 启动每日一言的推送
     */
    public void startMorningAndNightPush(PushBean pushBean) {
        // A null bean returns without cancelling anything, so existing alarms stay as they are.
        if (pushBean == null) return;
        String morningTime = pushBean.getFirstPush();
        String eveningTime = pushBean.getSecondPush();
        int time;
        long normalTime = 0;
        // Expects "H:M"; for example, "8:00" gives hour 8, minute 0, and after DelayMinutes a time
        // between 8:00 and 8:05 today.
        if (!TextUtils.isEmpty(morningTime) && morningTime.contains(":")) {
            String[] split = morningTime.split(":");
            if (split.length >= 2) {
                time = NumberUtils.String2Int(split[0]);
                int minue = NumberUtils.String2Int(split[1]);
                normalTime = TimeUtils.getTimeInMillisForHourMinue(time, minue);
                normalTime = DelayMinutes(normalTime);
            }
        }
        long normalNightTime = 0;
        if (!TextUtils.isEmpty(eveningTime) && eveningTime.contains(":")) {
            String[] split = eveningTime.split(":");
            if (split.length >= 2) {
                time = NumberUtils.String2Int(split[0]);
                int minue = NumberUtils.String2Int(split[1]);
                normalNightTime = TimeUtils.getTimeInMillisForHourMinue(time, minue);
                normalNightTime = DelayMinutes(normalNightTime);
            }
        }

        // A missing or malformed time leaves the value at 0, which cancels that slot and clears
        // its stored time; for example, an empty secondPush turns the night alarm off.
        if (normalTime > 0) {
            String title = context.getString(R.string.my_settings_push_morning_title);
            String content = context.getString(R.string.my_settings_push_morning_content);
            startAlarmService(DAILY_VERSE_MORING_PUSH_REQUEST_CODE, normalTime, title, content);
        } else {
            cancleAlarmService(DAILY_VERSE_MORING_PUSH_REQUEST_CODE);
            removeMorningPushTime();
        }
        if (normalNightTime > 0) {
            String title = context.getString(R.string.my_settings_push_night_title);
            String content = context.getString(R.string.my_settings_push_night_content);
            startAlarmService(DAILY_VERSE_NIGHT_PUSH_REQUEST_CODE, normalNightTime, title, content);
        } else {
            cancleAlarmService(DAILY_VERSE_NIGHT_PUSH_REQUEST_CODE);
            removeNightPushTime();
        }
    }

}
