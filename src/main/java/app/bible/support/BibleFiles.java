/*
 * Resolves where downloaded Bible files live in the app's internal files directory;
 * getBibleFilePath joins that folder, created on demand, with a name built from language and type.
 */
package app.bible.support;

import com.dradaza.bible.App;

import java.io.File;

/**
 * Holds helper logic for resolving on-disk locations of downloaded Bible files.
 */
public class BibleFiles {
    public static String getBibleDownloadDir() {
        String bibleDownloadPath = App.instance.getApplicationContext().getFilesDir().getAbsolutePath() + "/download/bible/";
        File file = new File(bibleDownloadPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return bibleDownloadPath;
    }

    public static String getBibleFilePath(String lang, String type) {
        return getBibleDownloadDir() + buildBibleFileName(lang, type);
    }

    /**
     * For example, lang "en" and type "kjv" give "Bible-en-kjv", with no extension added.
     */
    public static String buildBibleFileName(String lang, String type) {
        return "Bible-" + lang + "-" + type;
    }
}
