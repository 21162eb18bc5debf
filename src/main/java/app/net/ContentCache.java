/*
 * Two-level text cache: putCachedText stores text in a shared in-memory LruCache and in a file
 * named by the key's MD5 hash. getCachedText returns the memory copy or else the file's contents,
 * after an age check on the file. initMemoryCache lazily builds the LruCache and is called by the
 * get, put and clear methods before they use it. clearExpiredCache empties memory and prunes old
 * files from two disk roots through deleteExpiredDir.
 */
package app.net;

import android.app.ActivityManager;
import android.content.Context;
import android.util.LruCache;

import com.dradaza.bible.utils.AppUtils;
import com.dradaza.bible.utils.FileUtils;
import com.dradaza.bible.utils.MyEnvironment;
import com.dradaza.bible.utils.StringUtils;

import java.io.File;

public class ContentCache {

	/**
	 * Null until the first initMemoryCache call.
	 */
	public static LruCache<String, String> memoryCache;

	/**
	 * Memory entries are evicted regardless of age. On disk, top-level files older than duration
	 * milliseconds are deleted, and directories are pruned by deleteExpiredDir.
	 */
	public static void clearExpiredCache(Context context, long duration) {

		initMemoryCache(context);
		try {
			memoryCache.evictAll();
		} catch (Exception e) {

		}
		File cacheDirPhone = new File(AppUtils.getDiskCacheRootDirPath(context) + "/cache/content/");
		File cacheDirSD = new File(AppUtils.getAppCacheRootDirPath(context) + "/cache/content/");
		// list() returns null when the directory is missing or unreadable, and that root is then
		// skipped.
		String[] dirPhone = cacheDirPhone.list();
		if (dirPhone != null) {
			for (String item : dirPhone) {
				File itemfile = new File(cacheDirPhone.getPath() + "/" + item);
				if (itemfile.isDirectory()) {
					deleteExpiredDir(itemfile.getPath(), duration);
				} else {
					long timeoutTime = itemfile.lastModified() + duration;
					if (System.currentTimeMillis() > timeoutTime) {
						itemfile.delete();
					}
				}
			}
		}

		String[] dirSd = cacheDirSD.list();
		if (dirSd != null) {
			for (String item : dirSd) {
				File itemfile = new File(cacheDirSD.getPath() + "/" + item);
				if (itemfile.isDirectory()) {
					deleteExpiredDir(cacheDirSD.getAbsolutePath() + "/" + item, duration);
				} else {
					long timeoutTime = itemfile.lastModified() + duration;
					if (System.currentTimeMillis() > timeoutTime) {
						itemfile.delete();
					}
				}
			}
		}
	}

	/**
	 * Deletes expired files depth first and stops at the first failed delete, then deletes the
	 * directory itself. File.delete fails on a non-empty directory, so a directory still holding
	 * fresh files returns false.
	 */
	public static boolean deleteExpiredDir(String path, long duration) {
		// 如果path不以文件分隔符结尾，自动添加文件分隔符
		if (!path.endsWith(File.separator))
			path = path + File.separator;
		File dirFile = new File(path);
		// 如果dir对应的文件不存在，或者不是一个目录，则退出
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return false;
		}
		boolean flag = true;
		// 删除文件夹中过期的文件包括子目录
		File[] files = dirFile.listFiles();
		for (int i = 0; i < files.length; i++) {
			// 删除子文件
			if (files[i].isFile()) {
				// An unexpired file leaves flag unchanged, so only a failed delete ends the loop.
				if (System.currentTimeMillis() > files[i].lastModified() + duration)
					flag = files[i].delete();
				if (!flag)
					break;

			}
			// 删除子目录
			else {
				flag = deleteExpiredDir(files[i].getAbsolutePath(), duration);
				if (!flag)
					break;
			}
		}
		if (!flag)
			return false;
		else {
			if (dirFile.delete()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 创建缓存文件
	 */
	public static File getCacheFile(Context context, String url) {
		String uri = AppUtils.getCacheRootDirPath(context) + "/cache/content/";
		File dirFile = new File(uri);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}

		// A null hash yields a null file, which both getCachedText and putCachedText treat as no
		// cache.
		String cacheFileName = StringUtils.getMD5String(url);
		if (cacheFileName == null) {
			return null;
		}
		return new File(uri, cacheFileName);
	}

	/**
	 * 获取缓存的数据
	 */
	public static synchronized String getCachedText(Context context, String key, long duration) {
		File cachedFile = getCacheFile(context, key);
		if (cachedFile == null || !cachedFile.exists()) {
			return null;
		}
		long duringTime = System.currentTimeMillis() - cachedFile.lastModified();
		MyEnvironment.checkNetWorkStatus(context);
		// Age is enforced only when mCurrentNetWorkStatus is non-zero and duration is not -1. A
		// future timestamp gives a negative age and counts as expired. Example: duration 60000 and
		// age 90000 return null.
		if ((MyEnvironment.mCurrentNetWorkStatus != 0)
				&& (duringTime < 0l || duringTime > duration) && duration != -1) {
			return null;
		}
		try {
			initMemoryCache(context);
			String text = null;
			try {
				text = memoryCache.get(key);
			} catch (Exception e) {

			}
			// An empty memory entry counts as a miss, and the file is read instead.
			if (text == null || text.length() == 0) {
				return FileUtils.readTextFile(cachedFile);
			} else {
				return text;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void initMemoryCache(Context context) {
		if (memoryCache == null) {
			ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// getMemoryClass is in megabytes, so this is a sixteenth of the heap in bytes, capped
			// at 2 MiB. A class of 64 gives 4194304, which is cut to 2097152.
			int memClass = mActivityManager.getMemoryClass() * 1024 * 1024 / 16;// 内存限制在1/16
			if (memClass > 2 * 1024 * 1024)
				memClass = 2 * 1024 * 1024;
			memoryCache = new LruCache<String, String>(memClass) {
				@Override
				public int sizeOf(String key, String value) {
					return value == null ? 0 : value.getBytes().length;
				}
			};
		}
	}

	/**
	 * 缓存内容到本地文件
	 */
	public static synchronized void putCachedText(Context context, String text, String key) {
		// The raw key indexes memory, while its MD5 names the file. Failures in either store are
		// swallowed or printed, never thrown.
		File cachedFile = getCacheFile(context, key);
		if (cachedFile == null) {
			return;
		}
		try {
			initMemoryCache(context);
			try {
				memoryCache.put(key, text);
			} catch (Exception e) {

			}
			FileUtils.writeTextFile(cachedFile, text);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
