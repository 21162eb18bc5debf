/*
 * Locates the quiz background-music files. The track list is read on every call from the bundled
 * asset quiz/quizbgms.json, wrapped in an ApiResponse. Each track maps to a local mp3 named by the
 * MD5 of its URL under the app's files directory. isAllQuizBgmsDownloaded checks that every mapped
 * file exists, and getPathById returns the path for one track id. Nothing here downloads; it only
 * computes and checks paths.
 */
package app.bible.support;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.App;
import com.dradaza.bible.entity.quiz.QuizBgmsBean;
import com.dradaza.bible.utils.FileUtils;
import util.JsonUtil;
import com.dradaza.bible.utils.StringUtils;

import app.net.ApiResponse;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class QuizBgmHelper {

    public static boolean isAllQuizBgmsDownloaded() {
        ArrayList<QuizBgmsBean> quizBgmsBeans = loadQuizBgms();
        // A missing or unreadable asset counts as not downloaded, but an empty track list passes
        // as all downloaded.
        if (quizBgmsBeans == null) {
            return false;
        }

        for (QuizBgmsBean quizBgmsBean : quizBgmsBeans) {
            String localPath = getLocalPath(quizBgmsBean.url);
            File file = new File(localPath);
            if (!file.exists()) {
                return false;
            }
        }
        return true;
    }

    public static String getLocalPath(String url) {
        StringBuilder sb = new StringBuilder();
        // The directory is created here, so any caller that asks for a path also gets an existing
        // parent folder to write into.
        String path = App.instance.getApplicationContext().getFilesDir().getAbsolutePath() + "/download/quizbgms/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return sb.append(path).append(StringUtils.getMD5String(url)).append(".mp3").toString();
    }

    public static ArrayList<QuizBgmsBean> loadQuizBgms() {
        ArrayList<QuizBgmsBean> quizBgmsBeans = null;
        try {
            InputStream inputStream = App.instance.getResources().getAssets().open("quiz/quizbgms.json");
            String txt = FileUtils.readTextInputStream(inputStream);
            ApiResponse<ArrayList<QuizBgmsBean>> data = (ApiResponse<ArrayList<QuizBgmsBean>>) JsonUtil.fromJson(txt, new TypeToken<ApiResponse<ArrayList<QuizBgmsBean>>>() {
            }.getType());
            // Any read or parse error, including a null response, is caught, and the method then
            // returns null.
            quizBgmsBeans = data.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return quizBgmsBeans;
    }

    public static String  getPathById(int id) {
        ArrayList<QuizBgmsBean> quizBgmsBeans = loadQuizBgms();
        if (quizBgmsBeans == null) {
            return "";
        }
        // Returns the path of the first track whose _id equals id. An unknown id gives an empty
        // string, not null.
        if (quizBgmsBeans.size() > 0) {
            for (QuizBgmsBean quizBgmsBean : quizBgmsBeans) {
                if (quizBgmsBean._id == id) {
                    String localPath = getLocalPath(quizBgmsBean.url);
                    return localPath;
                }
            }
        }
        return "";
    }

}
