/*
 * Runs URL downloads on a thread pool and reports each one that ends with a broadcast. A
 * DownloadCallable streams the HTTP body into a "_temp" file next to the target, copies it to the
 * target path and returns that path. A DownloadTask wraps the callable, and when it ends it
 * records a successful path in completedFiles, broadcasts the URL and removes its own URL key from
 * downloadTasks. The executor exists only after onStartCommand has run, so binding alone does not
 * create it. The binder lists the URLs still tracked, and onDestroy cancels every tracked task.
 */
package com.dradaza.bible.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dradaza.bible.utils.FileUtils;
import com.dradaza.bible.utils.LogUtils;

import app.net.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadService extends Service {

    public static final int DEFAULT_STATE = 0;

    /**
     * Created on the first bind and returned again for later binds.
     */
    public DownloadBinder binder;

    public ExecutorService executor;

    /**
     * Tracked tasks keyed by URL. A task removes its own entry in done(), and getDownloadingUrls
     * reads the keys.
     */
    public ConcurrentHashMap<String, DownloadTask> downloadTasks = new ConcurrentHashMap<>();

    /**
     * Maps a URL to its finished file path, added only when that file exists after the task ends.
     */
    public ConcurrentHashMap<String, String> completedFiles = new ConcurrentHashMap<>();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (binder == null) {
            binder = new DownloadBinder(this);
        }
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Each tracked task is cancelled with interruption allowed. A cancelled FutureTask still
        // runs done(), which removes its entry while this loop walks the map, and
        // ConcurrentHashMap iteration allows that.
        super.onDestroy();
        completedFiles.clear();

        Set<Map.Entry<String, DownloadTask>> entrySet = downloadTasks.entrySet();
        if (entrySet.size() > 0) {
            for (Map.Entry<String, DownloadTask> entry : entrySet) {
                String key = entry.getKey();
                DownloadTask downloadTask = downloadTasks.get(key);
                if (downloadTask != null) {
                    downloadTask.cancel(true);
                }
            }
            downloadTasks.clear();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (executor == null) {
            // The pool is created on the first start command and kept for later ones. START_STICKY
            // asks the system to recreate the service if it is killed.
            executor = Executors.newCachedThreadPool();
        }
        return START_STICKY;
    }

    public static final class DownloadBinder extends Binder {

        /**
         * Held weakly, so a binder kept by clients does not keep the destroyed service from being
         * collected.
         */
        public final WeakReference<DownloadService> service;

        public DownloadBinder(DownloadService service) {
            this.service = new WeakReference<>(service);
        }

        /**
         * Returns a new list of the URLs tracked at the moment of the call; later additions or
         * removals don't change it.
         */
        public ArrayList<String> getDownloadingUrls() {
            DownloadService s = service.get();

            ArrayList<String> downloadingUrls = new ArrayList<>();

            Set<Map.Entry<String, DownloadTask>> entrySet = s.downloadTasks.entrySet();
            if (entrySet.size() > 0) {
                for (Map.Entry<String, DownloadTask> entry : entrySet) {
                    String key = entry.getKey();
                    downloadingUrls.add(key);
                }
            }

            return downloadingUrls;
        }

    }

    public class DownloadTask extends FutureTask<String> {

        public String filePath;

        public DownloadCallable callable;

        public DownloadTask(DownloadCallable callable) {
            super(callable);
            this.callable = callable;
        }

        /**
         * Runs once when the task ends by success, exception or cancellation. On success, get()
         * returns the target path. On failure it throws, the path is set to "", and only the
         * broadcast and map removal run, so completedFiles is where success can be told apart from
         * failure.
         */
        @Override
        public void done() {
            super.done();

            try {
                filePath = (String) get();
            } catch (Exception e) {
                e.printStackTrace();
                if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                    new File(filePath).delete();
                }
                filePath = "";
            }

            if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                completedFiles.put(callable.url, filePath);
            }

            Bundle data = new Bundle();
            data.putString("complete_url", callable.url);
            Intent intent = new Intent("bible.offline.lite.kjvbible.download.complete");
            // The package name is added as the category, so only receivers whose filter lists that
            // category match this broadcast.
            intent.addCategory(getPackageName());
            intent.putExtras(data);
            sendBroadcast(intent);

            // The entry is removed last, so the URL still shows as downloading until the broadcast
            // has been sent.
            downloadTasks.remove(callable.url);
        }

    }

    public class DownloadCallable implements Callable {

        public String url;

        public String targetPath;

        /**
         * Percent of bytes received so far, written on the download thread; it stays 0 until data
         * arrives.
         */
        public int progress;

        public DownloadCallable(String url, String targetPath) {
            this.progress = 0;
            this.targetPath = "";

            this.url = url;
            this.targetPath = targetPath;
        }

        // Downloads into a temporary file first, then copies it to the target path
        @Override
        public Object call() throws IOException {
            // Background priority keeps the download thread below foreground work.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            InputStream input = null;
            FileOutputStream out = null;

            // Writing to a sibling temp file keeps a partial download from ever sitting at the
            // target path.
            String cacheSoundPath = targetPath + "_temp";

            new HttpClient(getApplicationContext());
            File cacheFileTemp = new File(cacheSoundPath);
            Request request = new Request.Builder().url(url).build();
            byte[] buffer = new byte[2048];
            int length;
            try {
                Response response = HttpClient.httpClient.newCall(request).execute();
                // A non-success response is closed and turned into an IOException, which the catch
                // below handles like any network error.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected response code " + response.code());
                }
                input = response.body().byteStream();
                long total = response.body().contentLength();
                long sum = 0;
                out = new FileOutputStream(cacheSoundPath);
                while ((length = input.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                    sum += length;
                    // For example, 1,024 of 4,096 bytes gives 0.25 × 100 = 25.
                    progress = (int) ((1.0f * sum / total) * 100);
                }
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage(), e);
                // The temp file is removed on failure and the error is passed on to the task.
                cacheFileTemp = new File(cacheSoundPath);
                if (cacheFileTemp.exists()) {
                    cacheFileTemp.delete();
                }
                throw e;
            } finally {
                try {
                    if (null != input) {
                        input.close();
                    }
                    if (null != out) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.e(e.getMessage(), e);
                    cacheFileTemp = new File(cacheSoundPath);
                    if (cacheFileTemp.exists()) {
                        cacheFileTemp.delete();
                    }
                }
            }
            // Reached only when no exception was rethrown. The temp file is copied to the target
            // and then deleted, and the target path is returned to the task.
            cacheFileTemp = new File(cacheSoundPath);
            if (cacheFileTemp.exists()) {
                FileUtils.copyFile(new File(cacheSoundPath), new File(targetPath));
                new File(cacheSoundPath).delete();
            }

            return targetPath;
        }
    }
}
