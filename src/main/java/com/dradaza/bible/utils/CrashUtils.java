/*
 * Installs the app's crash handler and provides screenshot helpers. init saves the current default
 * uncaught exception handler, then installs a CrashExceptionHandler that writes to the crash
 * directory from AppUtils and can later pass exceptions on to the saved handler.
 * saveCrashScreenshot uses reflection on the hidden WindowManagerGlobal class to draw each
 * attached window's root view into a bitmap. saveBitmapToFile then writes each bitmap as a PNG on
 * a background task.
 */
package com.dradaza.bible.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.dradaza.bible.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;

import com.blankj.utilcode.util.FileIOUtils;

public final class CrashUtils {

    /**
     * Package-private so CrashExceptionHandler can pass exceptions on; each init call overwrites
     * it with the default handler current at that moment.
     */
    static Thread.UncaughtExceptionHandler DEFAULT_UNCAUGHT_EXCEPTION_HANDLER;
    private static final String TAG = "CrashUtils";

    /**
     * Throws, so even a reflective call cannot create an instance.
     */
    private CrashUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private final static String FILE_SEP = System.getProperty("file.separator");


    private static Thread.UncaughtExceptionHandler getUncaughtExceptionHandler(String s, OnCrashListener pOnCrashListener) {
        return new CrashExceptionHandler(s, pOnCrashListener);
    }

    public static void init() {
        init(null);
    }

    /**
     * Writes to cachePath plus "_" plus the index, so "/x/shot" with index 2 becomes "/x/shot_2".
     * A null bitmap writes nothing. PNG is lossless, so the quality value has no effect, and an
     * existing file is overwritten.
     */
    public static void saveBitmapToFile(String cachePath, int bitmapIndex, Bitmap bitmap) {
        File file = new File(cachePath + "_" + bitmapIndex);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        int quality = 100;
        byte[] bytes = null;

        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(format, quality, baos);
            bytes = baos.toByteArray();
        }
        if ((bytes != null)) {
            FileIOUtils.writeFileFromIS(file, new ByteArrayInputStream(bytes), false, null);
        }
    }


    public static void saveCrashScreenshot(String savePath) {
        // The reflection targets a hidden platform class; any failure in lookup, invocation or
        // drawing is caught and logged.
        try {
            // 获取WindowManagerGlobal实例
            Class<?> windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
            Object windowManagerGlobalInstance = windowManagerGlobalClass.getMethod("getInstance").invoke(null);
            // 获取所有已添加的View
            final Method getViewRootNamesMethod = windowManagerGlobalClass.getMethod("getViewRootNames");
            final Method getRootViewMethod = windowManagerGlobalClass.getMethod("getRootView", String.class);
            String[] viewRootNames = (String[]) getViewRootNamesMethod.invoke(windowManagerGlobalInstance);

            if (viewRootNames != null) {
                for (int i = 0; i < viewRootNames.length; i++) {
                    // Each root name maps to one attached window, so several windows give several
                    // numbered files.
                    View rootView = (View) getRootViewMethod.invoke(windowManagerGlobalInstance, viewRootNames[i]);
                    if (rootView != null) {
                        // 检查View是否准备好
                        if (!ViewCompat.isLaidOut(rootView)) {
                            Log.d(TAG, "View尚未绘制完成，可能无法成功截取图片");
                        }

                        Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas c = new Canvas(bitmap);
                        rootView.draw(c);
                        // Drawing happens on the calling thread; only compressing and writing move
                        // to TaskService, and index is a final copy of the loop counter.
                        final int index = i;
                        TaskService.getInstance().doBackTask(() -> saveBitmapToFile(savePath, index, bitmap));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init(OnCrashListener pOnCrashListener) {
        // The previous handler is captured before it is replaced, so the new handler has something
        // to pass exceptions to.
        DEFAULT_UNCAUGHT_EXCEPTION_HANDLER = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(getUncaughtExceptionHandler(AppUtils.getCrashFileDirPath(App.appContext), pOnCrashListener));
    }


    public interface OnCrashListener {
        void onCrash(String crashInfo, Throwable e);
    }
}
