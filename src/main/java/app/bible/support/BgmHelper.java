/*
 * Chooses a background music track and reports the app language, both from stored preferences.
 * getRandomBgm parses the track list stored as JSON under "bgms_paths". It keeps only entries
 * whose file exists at the path getBgmFilePath derives from the track URL, then picks one at
 * random. The language lookups fall back to "en" when nothing is stored or the read fails.
 */
package app.bible.support;

import android.text.TextUtils;

import com.dradaza.bible.App;
import com.dradaza.bible.entity.pray.BgmsBean;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.StringUtils;
import com.dradaza.bible.utils.Utils;

import util.JsonUtil;
import logging.ExceptionLogger;

import java.io.File;
import java.util.ArrayList;

public class BgmHelper {


    public static boolean isEnglish() {
        return "en".equals(getCurrentLanguage());
    }

    public static String getCurrentLanguage(){
        String language = getStoredLanguage();
        // An empty or missing value resolves to "en", including the empty string returned after a
        // failed read, so isEnglish is true by default.
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        return language;
    }


    public static String getStoredLanguage() {
        String languageStored = "";
        // A failed preference read is logged and swallowed, so callers get an empty string instead
        // of an exception.
        try {
            languageStored = SPUtil.getInstant().get("bible_current_language", "");
        }catch (Exception e){
            ExceptionLogger.log(e, e);
        }
        return languageStored;
    }


    public static BgmsBean getRandomBgm(){
        String bgms_paths = SPUtil.getInstant().get("bgms_paths", "");
        ArrayList<BgmsBean> bgmsBeans = (ArrayList<BgmsBean>) JsonUtil.fromJson(bgms_paths, JsonUtil.listType(BgmsBean.class));
        // A null parse result from empty or malformed JSON, or an empty list, ends in a null
        // return.
        if(bgmsBeans != null && bgmsBeans.size() > 0) {
            ArrayList<BgmsBean> result = new ArrayList<>();
            for(BgmsBean bgmsBean : bgmsBeans){
                File file = new File(getBgmFilePath(bgmsBean.url));
                if(file.exists()){
                    // nativePath is written onto the parsed bean so the caller receives the local
                    // file location with the track.
                    bgmsBean.nativePath = file.getPath();
                    result.add(bgmsBean);
                }
            }
            // If no listed track has a local file yet, the method returns null.
            if(result.size() > 0){
                int index = Utils.getRandomNum(result.size());
                return result.get(index);
            }
        }
        return null;
    }

    public static String getBgmFilePath(String url){
        StringBuilder sb = new StringBuilder();
        // The folder under the app's internal files directory is created on demand, so callers get
        // a path whose parent exists.
        String dirPath = App.c.getApplicationContext().getFilesDir().getAbsolutePath()+"/download/bgms/";
        File dir = new File(dirPath);
        if(!dir.exists()){
            dir.mkdirs();
        }
        // The file name is the MD5 of the URL plus ".mp3", so the same URL always maps to the same
        // file.
        sb.append(dirPath).append(StringUtils.getMD5String(url)).append(".").append("mp3");
        return  sb.toString();
    }

}
