/*
 * Static helpers for the app: choosing cache and crash directories, a ping-based check for a slow
 * network, opening the store listing, and showing or hiding the soft keyboard. External storage is
 * used only when it is mounted and write permission is granted; otherwise internal app directories
 * are used. Total usage time is kept in SPUtil under "app_use_time_new": saveUserAppTime adds
 * finished time to it, and getUseAppTime adds the running session measured from
 * App.appState.usageTime.startTime.
 */
package com.dradaza.bible.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dradaza.bible.App;
import com.dradaza.bible.utils.Permissions.ZPermissions;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class AppUtils {

    public static String getCacheRootDirPath(Context context) {
        String dirPath = "";
        ZPermissions permissions = new ZPermissions();
        // External storage needs both conditions; if either fails, the internal cache directory is
        // returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && permissions.checkPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            dirPath = getDiskCacheRootDirPath(context);
        } else {
            dirPath = getAppCacheRootDirPath(context);
        }
        return dirPath;
    }

    /**
     * 获得缓存的根目录地址
     */
    public static String getDiskCacheRootDirPath(Context context) {
        // The path is built under the external storage root, and the result of mkdirs is not
        // checked.
        File file = new File(
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    public static String getAppCacheRootDirPath(Context context) {
        File file = new File(context.getCacheDir().getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    /**
     * 获得crash文件
     */
    public static String getCrashFileDirPath(Context context) {
        String dirPath = "";
        File crashFileDir = null;
        ZPermissions permissions = new ZPermissions();
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && permissions.checkPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // getExternalFilesDir can return null, so the next check falls back to internal files.
            crashFileDir = context.getExternalFilesDir(null);
        }
        if (crashFileDir == null) {
            crashFileDir = context.getFilesDir();
        }
        // An empty string is returned only if neither directory is available; otherwise the path
        // ends in "/crash/".
        if (crashFileDir != null) {
            dirPath = crashFileDir.getPath() + "/crash/";
            File crashFile = new File(dirPath);
            if (!crashFile.exists()) {
                crashFile.mkdirs();
            }
        }
        return dirPath;
    }

    /**
     * 是否弱网环境
     * @return true表示是弱网环境
     */
    public static boolean isWeakNet() {
        // -1 marks that no average was parsed; it stays -1 if no line matches or an exception is
        // thrown, and then counts as a weak network.
        float delayTime1 = -1f;
        try {
            // Sends three pings and blocks while reading the output until the process ends.
            Process process = Runtime.getRuntime().exec("ping -c 3 www.google.com");//判断google是否能访问来判断是不是弱网
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String str = new String();
            while ((str = bufferedReader.readLine()) != null) {
                if (str.contains("avg")) {
                    //rtt min/avg/max/mdev = 727.055/730.914/735.264/3.256 ms
                    int avg = str.indexOf("/",20);
                    String tmpStr = str.substring(avg + 1);
                    int end = tmpStr.indexOf(".");
                    delayTime1 = NumberUtils.String2Float(tmpStr.substring(0,end));

                }
                LogUtils.i("str = " + str);
            }

            int status = process.waitFor();
            LogUtils.i("status = " + status);

            // A non-zero exit, such as an unreachable host, counts as weak without looking at the
            // delay.
            if (status != 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i("delayTime = " + delayTime1);
        // Weak when the average is over 1000 ms or missing; the sample's 730 gives false.
        if (delayTime1 > 1000 || delayTime1 < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 启动应用商店
     */
    public static void launchAppStore(Context mContext) {
        // The market scheme needs a store app installed; when starting it throws, the web listing
        // is opened instead.
        try {
            Uri uri = Uri.parse("market://details?id=bible.offline.lite.kjvbible");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK allows the activity to start from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=bible.offline.lite.kjvbible");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 打开软键盘
     */
    public static void showSoftInput(View editText, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭软键盘
     */
    public static boolean hideSoftInput(Context context, View editText) {
        boolean result = false;
        try {

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides only when an input method is active; the result is whether
            // hideSoftInputFromWindow reports the keyboard was hidden.
            if (imm != null && imm.isActive()) {
                result = imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取app使用时间
     */
    public static long getUseAppTime() {
        // The stored total covers earlier sessions only, so the current session's elapsed time is
        // added here.
        long currentSessionTime = System.currentTimeMillis() - App.appState.usageTime.startTime;
        return SPUtil.getInstant().get("app_use_time_new", 0L) + currentSessionTime;
    }

    /**
     * 判断用户是否为老用户
     */
    public static boolean isOldUser(int openAppCount) {
        // Missing keys default to 0, so a user without "is_new_user" set to 1 is always old.
        // Example: is_new_user 1, open_app_count 3, threshold 5 gives false.
        if (SPUtil.getInstant().get("is_new_user", 0) != 1 || SPUtil.getInstant().get("open_app_count", 0) >= openAppCount) {
            return true;
        }
        return false;
    }


    /**
     * 存储app使用时间
     */
    public static void saveUserAppTime(long time) {
        // Adds to the running total rather than replacing it.
        long appTime = SPUtil.getInstant().get("app_use_time_new", 0L);
        SPUtil.getInstant().save("app_use_time_new", appTime + time);
    }

}
