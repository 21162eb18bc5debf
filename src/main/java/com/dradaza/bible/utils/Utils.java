/*
 * Collects static helpers used across the app: regex input checks, clock and date tests, bitmap
 * saving and sharing, and JSON round-trips. Several helpers keep state in SPUtil keys:
 * initOpenNumber counts launches per calendar day, initCurrentMode writes a reading Config whose
 * mode depends on the hour, and the meditate, pray and one-day getters read a cached bean and
 * otherwise load a language-specific asset file. getMeditate, getOneDay and getPrayBean share one
 * rule: the first list entry serves hours 5 to 17, and the second, or the first if it is alone,
 * serves the other hours. generateShareObj turns selected verses into one OneDay with a compact
 * verse-range label.
 */
package com.dradaza.bible.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.core.content.FileProvider;

import bible.offline.lite.kjvbible.R;

import com.google.gson.Gson;
import com.dradaza.bible.App;
import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.Config;
import com.dradaza.bible.entity.howareyou.HowareyouBean;
import com.dradaza.bible.entity.pray.MeditateBean;
import com.dradaza.bible.entity.pray.PrayBean;

import app.bible.support.BgmHelper;
import app.coroutines.CoroutineHelpersKt;
import app.net.ApiResponse;

import util.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    public static boolean verifyEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        String check = "[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }

    public static boolean verifyPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        // Only 6 to 16 ASCII letters or digits pass; a 5-character value or any symbol fails.
        String check = "^[0-9A-Za-z]{6,16}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(password);
        return matcher.matches();
    }

    public static Uri saveBitmap(Bitmap bmp, String bitName) {
        Uri uri = null;
        try {
            // Writes into the bible subdirectory of the app's external files directory as bitName
            // plus .jpg; a FileOutputStream opened this way replaces any existing file of that
            // name.
            File file = new File(App.c.getExternalFilesDir("bible"), "/" + bitName + ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // From API 24 a file Uri handed to another app throws FileUriExposedException, so a
            // content Uri from the app's FileProvider authority is used; older versions take the
            // plain file Uri.
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(App.c, "com.dradaza.bible.FileProvider", file);
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Exceptions are only logged, so a failed write returns null.
        return uri;
    }

    public static String getCurrentDate(String format) {
        // Uses the default locale and time zone; an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        SimpleDateFormat sf = new SimpleDateFormat(format);
        String strData = sf.format(new Date());
        return strData;
    }

    public static String getCurrentDate() {
        // Same as the overload above, with the pattern taken from the time_date_format string
        // resource through the application context.
        String dateFormatStr = App.c.getResources().getString(R.string.time_date_format);
        SimpleDateFormat sf = new SimpleDateFormat(dateFormatStr);
        String strData = sf.format(new Date());
        return strData;
    }

    public static String getHomeCurrentDate(Context context) {
        // Pattern comes from time_date_format_1, resolved through the caller's context rather than
        // App.c.
        String dateFormatStr = context.getString(R.string.time_date_format_1);
        SimpleDateFormat sf = new SimpleDateFormat(dateFormatStr);
        String strData = sf.format(new Date());
        return strData;
    }

    public static boolean checkApkExist(String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            // An unknown package throws NameNotFoundException, mapped to false;
            // GET_UNINSTALLED_PACKAGES also finds packages removed with their data kept.
            App.c.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context mContext) {
        Context context = mContext.getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // getActiveNetworkInfo returns null when no network is active, which yields false;
            // true needs an active network that reports isAvailable().
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    public static long dateToTime(String time, String timeFormat) {
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        // Stays 0 when time does not match timeFormat, since the ParseException is only logged; on
        // success it is epoch milliseconds in the default time zone.
        long timed = 0;
        try {
            Date temp = format.parse(time);
            timed = temp.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timed;
    }

    public static boolean is6To23Hour() {
        Calendar current = Calendar.getInstance();
        current.setTime(new Date());
        // HOUR_OF_DAY runs 0 to 23, so only hours 0 to 5 give false; 23:59 still gives true.
        int hour = current.get(Calendar.HOUR_OF_DAY);
        if (hour >= 6 && hour <= 23) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSunday() {
        Calendar current = Calendar.getInstance();
        current.setTime(new Date());
        // DAY_OF_WEEK is compared with the Calendar.SUNDAY constant, so the answer does not depend
        // on the locale's first day of week.
        int day = current.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SUNDAY) {
            return true;
        } else {
            return false;
        }
    }

    // Start of tomorrow in milliseconds, or 0 if it cannot be computed.
    public static long getLastDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar nowCal = Calendar.getInstance();
        nowCal.add(Calendar.DATE, 1);
        // Formatting tomorrow as yyyy-MM-dd and parsing it back drops the time of day, leaving
        // local midnight.
        String lastDate = df.format(nowCal.getTime());
        Date tmpDate = null;
        try {
            tmpDate = df.parse(lastDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tmpDate == null ? 0 : tmpDate.getTime();
    }

    public static int getRandomNum(int int_Number) {
        Random rand = new Random();
        // Result lies in 0 to int_Number - 1; a bound of 0 or less makes nextInt throw
        // IllegalArgumentException.
        return rand.nextInt(int_Number);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTime(long timeMills, String strHour, String strMinute) {
        // Whole hours win over minutes and division truncates: 5,400,000 ms (90 minutes) formats
        // strHour with 1, 150,000 ms formats strMinute with 2, and anything under a minute formats
        // strMinute with 0. Both patterns must take one integer argument such as %d.
        long LTimeCount = 1000 * 60;
        long LTimeHour = 1000 * 60 * 60;
        if (timeMills >= LTimeHour) {
            return String.format(strHour, (timeMills / LTimeHour));
        } else if (timeMills >= LTimeCount) {
            return String.format(strMinute, (timeMills / LTimeCount));
        } else {
            return String.format(strMinute, 0);
        }
    }

    public static String getCurrentOpenDate() {
        // Day key in the default time zone, compared as a plain string by initOpenNumber.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        long lcc_time = System.currentTimeMillis();
        String start_current = sdr.format(new Date(lcc_time));
        return start_current;
    }

    public static void initOpenNumber() {
        // Keeps today_open_times as a per-day counter: the stored count carries over only when
        // last_open_date equals today, so a stored 3 from today becomes 4, while a stored 3 from
        // an earlier day, or no saved date, becomes 1.
        int currentOpenNumber = SPUtil.getInstant().get("today_open_times", 0);
        String lastOpenDate = SPUtil.getInstant().get("last_open_date", "");
        int realOpenNumber = 0;
        if (!TextUtils.isEmpty(lastOpenDate)) {
            String currentDate = getCurrentOpenDate();
            if (currentDate.equals(lastOpenDate)) {
                realOpenNumber = currentOpenNumber;
            }
        }
        // The date is rewritten on each call so the next launch compares against this one.
        SPUtil.getInstant().save("last_open_date", getCurrentOpenDate());
        realOpenNumber = realOpenNumber + 1;
        SPUtil.getInstant().save("today_open_times", realOpenNumber);
    }

    public static void initCurrentMode() {
        // Both bounds are built on today's date with the same Calendar, first at hour 5 and then
        // at hour 18.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 5);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long current5Time = calendar.getTimeInMillis();

        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long current18Time = calendar.getTimeInMillis();
        // Defaults are built only when read_config is absent or empty; a stored config keeps its
        // font, size and spacing and only its mode is rewritten below.
        Config config = jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);
        if (config == null) {
            config = new Config();
            config.setContentFont(1);
            config.setContentSize(18);
            config.setContentSpace(2);

            getProbability();
            // The region checks only change the new defaults: a larger size for isUnitedStates(),
            // and another font and spacing for isMexico().
            if (CoroutineHelpersKt.isUnitedStates()) {
                config.setContentSize(20);
            } else if (CoroutineHelpersKt.isMexico()) {
                // 墨西哥
                config.setContentFont(2);
                config.setContentSpace(3);
            } else {
                CoroutineHelpersKt.isBrazil();
            }
        }
        // Mode 1 inside the window and 2 outside; the whole config is then saved as JSON, which is
        // where getCurrentMode reads it.
        if (System.currentTimeMillis() >= current5Time && System.currentTimeMillis() <= current18Time) {
            // 处于5~18 点之间
            config.setContentMode(1);
        } else {
            config.setContentMode(2);
        }
        String jsonString = JsonUtil.toJson(config);
        SPUtil.getInstant().save("read_config", jsonString);
    }

    public static float getProbability() {
        // Math.random gives a value in [0, 1), logged before it is returned.
        float value = (float) Math.random();
        LogUtils.i("probability = " + value);
        return value;
    }

    public static int getCurrentMode() {
        // Falls back to mode 1 while no config has been saved, as before the first initCurrentMode
        // call.
        Config config = jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);
        if (config != null) {
            return config.getContentMode();
        }
        return 1;
    }

    public static String getPrayNightPeriod() {
        // The night window runs from hour 18 on one day to hour 4 on the next; before 5 o'clock
        // the current time still belongs to the window that began yesterday, so yesterday and
        // today are used, otherwise today and tomorrow. Parts are joined with hyphens as start
        // date, start hour, end date, end hour.
        if (TimeUtils.getCurrentHour() < 5) {
            return TimeUtils.getYestodayDate() + "-18" + "-" + TimeUtils.getTodayDate() + "-" + 4;
        } else {
            return TimeUtils.getTodayDate() + "-18" + "-" + TimeUtils.getTomorrowDate() + "-" + 4;
        }
    }

    public static String getPrayMorningPeriod() {
        // Daytime window from hour 5 to 17 of today, in the same layout as getPrayNightPeriod.
        return TimeUtils.getTodayDate() + "-5" + "-" + TimeUtils.getTodayDate() + "-" + 17;
    }

    public static MeditateBean getCurrentMeditate() {
        // A cached bean whose stored language differs from BgmHelper's current one is dropped, so
        // the asset for the new language is loaded instead.
        MeditateBean meditateBean = (MeditateBean) JsonUtil.fromJson(SPUtil.getInstant().get("meditate_data", ""), MeditateBean.class);
        if (meditateBean != null) {
            String currentLanageCode = BgmHelper.getCurrentLanguage();
            if (!currentLanageCode.equals(meditateBean.getLanguageType())) {
                meditateBean = null;
            }
        }
        if (meditateBean == null) {
            try {
                AssetManager assetManager = App.c.getResources().getAssets();
                // Reads pray/<language>/meditate.json as an ApiResponse wrapping a list and picks
                // the day or night entry; any failure, including a missing asset or a null
                // response, is logged and leaves null. The loaded bean is not saved here.
                InputStream inputStream = assetManager.open("pray/" + BgmHelper.getCurrentLanguage() + "/meditate.json");
                String json = FileUtils.readTextInputStream(inputStream);
                ApiResponse<List<MeditateBean>> response = (ApiResponse<List<MeditateBean>>) JsonUtil.fromJson(json, JsonUtil.parameterizedType(ApiResponse.class, JsonUtil.listType(MeditateBean.class)));
                meditateBean = getMeditate(response.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return meditateBean;
    }

    public static void setCurrentMeditate(MeditateBean meditate) {
        // The language stamp lets getCurrentMeditate reject this bean after a language change; a
        // null argument throws NullPointerException here.
        meditate.setLanguageType(BgmHelper.getCurrentLanguage());
        String meditateTxt = JsonUtil.toJson(meditate);
        if (!TextUtils.isEmpty(meditateTxt)) {
            SPUtil.getInstant().save("meditate_data", meditateTxt);
        }
    }

    public static MeditateBean getMeditate(List<MeditateBean> meditateList) {
        MeditateBean bean = null;
        // Day hours are 5 to 17 by TimeUtils.getCurrentHour; at night index 1 is used when
        // present, else the single entry is reused. The chosen bean is changed in place through
        // setNight, so the caller's list sees the flag.
        if (meditateList == null || meditateList.size() == 0) {
            return null;
        } else if (TimeUtils.getCurrentHour() >= 5 && TimeUtils.getCurrentHour() < 18) {
            // 白天
            bean = meditateList.get(0);
            if (bean != null) {
                bean.setNight(false);
            }
        } else {
            // 晚上
            if (meditateList.size() > 1) {
                bean = meditateList.get(1);
                if (bean != null) {
                    bean.setNight(true);
                }
            } else {
                bean = meditateList.get(0);
                if (bean != null) {
                    bean.setNight(true);
                }
            }
        }
        return bean;
    }

    public static OneDay getCurrentOneDay() {
        // Unlike the meditate and pray getters, a cached one_day bean is returned with no language
        // check; the asset pray/<language>/oneday.json is read only when nothing is cached.
        OneDay oneDay = (OneDay) JsonUtil.fromJson(SPUtil.getInstant().get("one_day", ""), OneDay.class);
        if (oneDay == null) {
            try {
                AssetManager assetManager = App.c.getResources().getAssets();
                InputStream inputStream = assetManager.open("pray/" + BgmHelper.getCurrentLanguage() + "/oneday.json");
                String json = FileUtils.readTextInputStream(inputStream);
                ApiResponse<List<OneDay>> response = (ApiResponse<List<OneDay>>) JsonUtil.fromJson(json, JsonUtil.parameterizedType(ApiResponse.class, JsonUtil.listType(OneDay.class)));
                oneDay = getOneDay(response.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return oneDay;
    }

    public static void setCurrentOneDay(OneDay oneDayBean) {
        // Saved only when serialization produced text, and with no language stamp, matching the
        // getter.
        String oneDayBeanTxt = JsonUtil.toJson(oneDayBean);
        if (!TextUtils.isEmpty(oneDayBeanTxt)) {
            SPUtil.getInstant().save("one_day", oneDayBeanTxt);
        }
    }

    public static OneDay getOneDay(List<OneDay> oneDayList) {
        OneDay oneDay;
        // Same selection as getMeditate: index 0 for hours 5 to 17, and at night index 1 when the
        // list has at least two entries, else index 0.
        if (oneDayList == null || oneDayList.size() == 0) {
            return null;
        } else if (TimeUtils.getCurrentHour() >= 5 && TimeUtils.getCurrentHour() < 18) {
            // 白天
            oneDay = oneDayList.get(0);
            if (oneDay != null) {
                oneDay.setNight(false);
            }
        } else {
            // 晚上
            if (oneDayList.size() > 1) {
                oneDay = oneDayList.get(1);
                if (oneDay != null) {
                    oneDay.setNight(true);
                }
            } else {
                oneDay = oneDayList.get(0);
                if (oneDay != null) {
                    oneDay.setNight(true);
                }
            }
        }
        return oneDay;
    }

    public static PrayBean getCurrentPray() {
        // Same cache-then-asset flow as getCurrentMeditate, using pray_data and pray.json; a
        // cached bean from another language is dropped.
        PrayBean prayBean = (PrayBean) JsonUtil.fromJson(SPUtil.getInstant().get("pray_data", ""), PrayBean.class);
        if (prayBean != null) {
            String currentLanageCode = BgmHelper.getCurrentLanguage();
            if (!currentLanageCode.equals(prayBean.getLanguageType())) {
                prayBean = null;
            }
        }
        if (prayBean == null) {
            try {
                AssetManager assetManager = App.c.getResources().getAssets();
                InputStream inputStream = assetManager.open("pray/" + BgmHelper.getCurrentLanguage() + "/pray.json");
                String json = FileUtils.readTextInputStream(inputStream);
                Type type = JsonUtil.parameterizedType(ApiResponse.class, JsonUtil.listType(PrayBean.class));
                ApiResponse<List<PrayBean>> response = (ApiResponse<List<PrayBean>>) JsonUtil.fromJson(json, type);
                prayBean = getPrayBean(response.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return prayBean;
    }

    public static void setCurrentPray(PrayBean prayBean) {
        // Stamps the current language so getCurrentPray can reject the saved bean after a language
        // change.
        prayBean.setLanguageType(BgmHelper.getCurrentLanguage());
        String prayBeanTxt = JsonUtil.toJson(prayBean);
        if (!TextUtils.isEmpty(prayBeanTxt)) {
            SPUtil.getInstant().save("pray_data", prayBeanTxt);
        }
    }

    public static PrayBean getPrayBean(List<PrayBean> prayList) {
        PrayBean pray = null;
        // Same day and night rule as getMeditate, marking the chosen bean with setNight.
        if (prayList == null || prayList.size() == 0) {
            return null;
        } else if (TimeUtils.getCurrentHour() >= 5 && TimeUtils.getCurrentHour() < 18) {
            // 白天
            pray = prayList.get(0);
            if (pray != null) {
                pray.setNight(false);
            }
        } else {
            // 晚上
            if (prayList.size() > 1) {
                pray = prayList.get(1);
                if (pray != null) {
                    pray.setNight(true);
                }
            } else {
                pray = prayList.get(0);
                if (pray != null) {
                    pray.setNight(true);
                }
            }
        }
        return pray;
    }

    public static HowareyouBean getHowareyouBean(int type) {
        AssetManager assetManager = App.c.getResources().getAssets();
        String json = "";
        // If the asset cannot be read, json stays empty and parsing still goes ahead with it.
        try {
            InputStream inputStream = assetManager.open("howareyou/howareyou.json");
            json = FileUtils.readTextInputStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ApiResponse<List<HowareyouBean>> response = (ApiResponse<List<HowareyouBean>>) JsonUtil.fromJson(json, JsonUtil.parameterizedType(ApiResponse.class, JsonUtil.listType(HowareyouBean.class)));
        if (response == null) {
            return null;
        } else {
            List<HowareyouBean> mList = response.getData();
            List<HowareyouBean> mDefaultList = new ArrayList<>();
            // Keeps the entries whose type equals the argument; with no match the result is null,
            // otherwise one match is picked uniformly at random, so repeated calls can return
            // different beans.
            for (HowareyouBean bean : mList) {
                if (bean.getType() == type) {
                    mDefaultList.add(bean);
                }
            }
            if (mDefaultList.size() == 0) {
                return null;
            }
            int defaultNum = Utils.getRandomNum(mDefaultList.size());
            return mDefaultList.get(defaultNum);
        }
    }

    public static OneDay generateShareObj(List<ChapterContent> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        // Bubble sort by id, done in place on the caller's list, so ids 7, 3, 5 become 3, 5, 7 and
        // the caller sees the new order.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.size() - 1 - i; j++) {
                long current = list.get(j).getId();
                long next = list.get(j + 1).getId();
                if (current > next) {
                    ChapterContent tempBean = list.get(j);
                    list.set(j, list.get(j + 1));
                    list.set(j + 1, tempBean);
                }
            }
        }
        OneDay result = new OneDay();
        // Contents are joined with newlines in id order; the first verse supplies chapter_id,
        // chapter, space and from, and the last supplies to only when there are several verses.
        for (ChapterContent bean : list) {
            if (TextUtils.isEmpty(result.getContent())) {
                result.setContent(bean.getContent());
            } else {
                result.setContent(result.getContent() + "\n" + bean.getContent());
            }
        }
        result.setChapter_id(list.get(0).getChapter_id());
        result.setChapter(list.get(0).getChapter());
        result.setSpace(list.get(0).getSpace());
        result.setFrom(list.get(0).getSentence());
        if (list.size() > 1) {
            result.setTo(list.get(list.size() - 1).getSentence());
        }
        String sentence = "";
        if (list.size() > 1) {
            ArrayList<String> customerArray = new ArrayList<>();
            // Builds tokens from verse numbers in id order, adding "," wherever the next number is
            // not exactly one more: sentences 1, 2, 3, 5 give 1, 2, 3, ",", 5.
            for (int j = 0; j < list.size() - 1; j++) {
                int curSentence = NumberUtils.String2Int(list.get(j).getSentence());
                int nextSentence = NumberUtils.String2Int(list.get((j + 1)).getSentence());
                customerArray.add("" + curSentence);
                if (curSentence != nextSentence - 1) {
                    customerArray.add(",");
                }
            }
            customerArray.add("" + NumberUtils.String2Int(list.get(list.size() - 1).getSentence()));
            if (customerArray.contains(",")) {
                // Splits the tokens at each comma into groups of consecutive numbers, here [1, 2,
                // 3] and [5].
                ArrayList<ArrayList<String>> mList = new ArrayList<>();
                for (int j = 0; j < customerArray.size(); j++) {
                    if (j == 0) {
                        ArrayList<String> city = new ArrayList<>();
                        mList.add(city);
                        city.add(customerArray.get(j));
                    } else {
                        if (customerArray.get(j).equals(",")) {
                            // a comma starts a new range group
                            mList.add(new ArrayList<String>());
                        } else {
                            mList.get(mList.size() - 1).add(customerArray.get(j));
                        }
                    }
                }
                // A group of several numbers becomes first-last and a lone number stays as is;
                // groups are joined with commas and the trailing comma is cut, giving 1-3,5.
                for (int j=0;j<mList.size();j++){
                    if (mList.get(j).size() > 1) {
                        sentence = sentence + mList.get(j).get(0) + "-" + mList.get(j).get(mList.get(j).size() - 1) + ",";
                    } else {
                        sentence = sentence + mList.get(j).get(0) + ",";
                    }
                }
                sentence = sentence.substring(0, sentence.length() - 1);
            } else {
                // With no gap the selection is one run, so 4, 5, 6 gives 4-6.
                sentence = customerArray.get(0) + "-" + customerArray.get(customerArray.size() - 1);
            }
        } else {
            // A single verse uses its sentence text as is, without the integer conversion used
            // above.
            sentence = "" + list.get(0).getSentence();
        }
        result.setSentenceSortStr(sentence);
        return result;
    }

    // 获得当前进程的名字
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, mapped to null here, as is a pid with no match.
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static int getOpenNumber() {

        // Reads the count without checking last_open_date, so after midnight it still shows the
        // previous day's count until initOpenNumber runs again.
        return SPUtil.getInstant().get("today_open_times", 0);
    }

    public static void shareMsg(Context context, String msgText, String msgTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // msgText is sent as plain text; msgTitle is used only as the chooser's title.
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, msgTitle));
    }

    public static String objectToJson(Object ts) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(ts);
        return jsonStr;
    }

    public static <T> T jsonToObject(String jsonStr, Class<T> cl) {
        // Null or empty input returns null without calling Gson; malformed JSON makes Gson throw
        // JsonSyntaxException.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Gson gson = new Gson();
        T t = gson.fromJson(jsonStr, cl);
        return t;
    }

    public static void setEnableReceiver(Context mContext, Class<? extends BroadcastReceiver> klass) {
        final ComponentName component = new ComponentName(mContext.getApplicationContext(), klass);
        final PackageManager pm = mContext.getPackageManager();
        final int newState = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        // The receiver is forced to enabled whatever its manifest default, and DONT_KILL_APP keeps
        // the app process alive through the change.
        pm.setComponentEnabledSetting(component, newState, PackageManager.DONT_KILL_APP);
    }

    public static void shareImage(Context context, Bitmap bitmapInput) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // The current epoch milliseconds name the file, so each share writes a new one; if saving
        // fails the stream extra holds null.
        Uri uri = saveBitmap(bitmapInput, System.currentTimeMillis() + "");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_via)));
    }

    public static String getDeviceID() {
        return DeviceIdGenerator.readDeviceId(App.c);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG at quality 50 is lossy; Base64.DEFAULT inserts line breaks, and a null
                // bitmap returns null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    // Closing a ByteArrayOutputStream has no effect, so repeating flush and close
                    // here changes nothing.
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static Bitmap screenShot(View view) {
        Bitmap bitmap = null;
        try {
            // A new ARGB_8888 bitmap of the view's current size; a view not yet laid out has width
            // or height 0, which makes createBitmap throw IllegalArgumentException and leads to
            // the cache path below.
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
            // After an OutOfMemoryError a collection is requested and bitmap stays null, so the
            // drawing cache is tried next.
            System.gc();
        }
        if (bitmap == null) {
            // fall back to the view's drawing cache
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap cache = view.getDrawingCache();
            if (cache != null) {
                // The cache is copied into a new bitmap because the drawing cache stays owned by
                // the view, which can rebuild or recycle it.
                bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
                        cache.getWidth(), cache.getHeight());
            }
        }
        return bitmap;
    }

    public static String getSavedImageFile(Context mContext) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String path = AppUtils.getDiskCacheRootDirPath(mContext) + "/bible/image/";
        File pathFile = new File(path);
        // Creates the bible/image directory under the disk cache root if needed, then returns a
        // path only; no file is written. Names have one-second resolution, so two calls within the
        // same second return the same path.
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        path = path + "bible-" + sdf.format(new Date()) + ".jpg";
        return path;
    }

    // del files or directory.
    public static void delFiles(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // Children are deleted first because File.delete fails on a non-empty directory;
            // listFiles returns null on an I/O error, leaving only the final delete to try.
            File[] files = file.listFiles();
            if (files != null) {
                for (File file2 : files) {
                    delFiles(file2);
                }
            }
        }
        // The boolean result is ignored, so a failed delete goes unreported.
        file.delete();
    }
}
