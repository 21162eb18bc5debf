/*
 * Handles uncaught exceptions by writing a crash report to a time-stamped file under dirPath. The
 * report is a header of device and app details followed by the full stack trace. The same text
 * goes to an optional listener. Last, the exception is passed to the earlier default handler that
 * CrashUtils saved, so the usual crash handling still runs. CrashUtils.init creates and installs
 * it.
 */
package com.dradaza.bible.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dradaza.bible.App;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.blankj.utilcode.util.ThrowableUtils;

/**
 * Default global exception handler.
 */
class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Joined directly to the file name, so it must end with a path separator.
     */
    public final String dirPath;
    public final CrashUtils.OnCrashListener onCrashListener;

    public CrashExceptionHandler(String dirPath, CrashUtils.OnCrashListener onCrashListener) {
        this.dirPath = dirPath;
        this.onCrashListener = onCrashListener;
    }

    /**
     * Appends text to the end of file.
     *
     * @param filePath The path of file.
     * @param content  The text.
     */
    static void appendTextToFile(String filePath, String content) {
        // A blank or all-whitespace path, or null content, writes nothing.
        File file = StringUtils.isSpace(filePath) ? null : new File(filePath);
        if (file == null || content == null) return;
        if (!FileUtils.createOrExistsFile(file)) {
            Log.e("FileIOUtils", "create file <" + file + "> failed.");
            return;
        }
        BufferedWriter bw = null;
        try {
            // Opens in append mode, so crashes in the same second go to one file one after the
            // other instead of overwriting it.
            bw = new BufferedWriter(new FileWriter(file, true));
            bw.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        try {
            @SuppressLint("SimpleDateFormat") String fileName = new SimpleDateFormat(
                    "yyyy_MM_dd-HH_mm_ss").format(new Date());
            String head = "************* Log Head ****************"
                    + "\nTime Of Crash      : " + fileName
                    + "\nDevice Manufacturer: " + Build.MANUFACTURER
                    + "\nDevice Model       : " + Build.MODEL
                    + "\nAndroid Version    : " + Build.VERSION.RELEASE
                    + "\nAndroid SDK        : " + Build.VERSION.SDK_INT
                    + "\nApp VersionName    : " + MyEnvironment.getAppVersion(App.appContext)
                    + "\nApp VersionCode    : " + MyEnvironment.getAppVersionCode(App.appContext)
                    + "\n************* Log Head ****************\n\n";
            String crashInfo = head + ThrowableUtils.getFullStackTrace(e);
            File dir = new File(dirPath);
            // If the directory cannot be made, no file is written, but the listener still gets the
            // report.
            if (dir.exists() || dir.mkdirs()) {
                final String path = dirPath + fileName + "_log";
                appendTextToFile(path, crashInfo);
            }

            if (onCrashListener != null) {
                onCrashListener.onCrash(crashInfo, e);
            }
        } catch (Exception e1) {
            // Errors while building or writing the report are swallowed so that the handoff in
            // finally still takes place.
            e1.printStackTrace();
        } finally {
            // Runs even when reporting failed; the saved handler is null if no default handler was
            // installed before init.
            if (CrashUtils.DEFAULT_UNCAUGHT_EXCEPTION_HANDLER != null) {
                CrashUtils.DEFAULT_UNCAUGHT_EXCEPTION_HANDLER.uncaughtException(t, e);
            }
        }
    }
}
