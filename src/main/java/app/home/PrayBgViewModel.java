/*
 * Maps background image URLs to local file paths and picks a random background from the list
 * stored under pray_bg_images. loadPrayBgs starts the background fetch on TaskService.
 */
package app.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dradaza.bible.App;
import app.read.ActionRunnable;
import com.dradaza.bible.entity.pray.PrayBgBean;
import util.JsonUtil;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.StringUtils;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.Utils;

import java.io.File;
import java.util.ArrayList;

import viewmodel.ApplicationViewModel;
import app.net.ApiResponse;

public class PrayBgViewModel extends ApplicationViewModel {

	public PrayBgViewModel(@NonNull Application application) {
		super(application);
	}

	/**
	 * Returns the app files directory plus /download/praybgimage/ plus the MD5 of the URL,
	 * creating the directory when it is missing. The same URL therefore always maps to the same
	 * file name.
	 */
	public String getImagePath(String url) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(App.instance.getApplicationContext().getFilesDir().getAbsolutePath() + "/download/praybgimage/");

		File file = new File(stringBuilder.toString());
		if(!file.exists()) {
			file.mkdirs();
		}

		stringBuilder.append(StringUtils.getMD5String(url));
		return stringBuilder.toString();
	}

	/**
	 * Fetches the backgrounds the backend lists and downloads the ones not yet on disk, off the main
	 * thread (ActionRunnable), for getRandomPrayBg to pick from next time.
	 */
	public void loadPrayBgs() {
		TaskService.getInstance().doBackTask(new ActionRunnable(this));
	}

	public PrayBgBean getRandomPrayBg() {
		// Returns null when nothing is stored, the JSON does not parse to a response, its data is
		// null, or the list is empty.
		ApiResponse<ArrayList<PrayBgBean>> apiResponse = JsonUtil.fromJson(
				SPUtil.getInstant().get("pray_bg_images", ""), new PrayBgTypeToken(this).getType());
		if (apiResponse == null || apiResponse.getData() == null) {
			return null;
		}

		ArrayList<PrayBgBean> arrayList = apiResponse.getData();
		if (arrayList.size() > 0) {
			return arrayList.get(Utils.getRandomNum(arrayList.size()));
		}

		return null;
	}
}
