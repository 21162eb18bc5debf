/*
 * Holds push-notification words, loaded once from the JSON list that SPUtil stores under
 * ad_push_word_json, and offers two lookups over them. pickRandomWord filters by language prefix,
 * title or subtitle role, and morning or night, then returns the content of a random match.
 * composeWord works the other way: it turns a title text and a subtitle text back into a compact
 * tag built from the matching entries. Both lookups return an empty string when the list is empty.
 */
package app.bible.support;

import android.text.TextUtils;

import com.dradaza.bible.entity.PushWordModel;
import util.JsonUtil;
import com.dradaza.bible.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PushWordManager {

    public static PushWordManager instance;

    /**
     * This is a synchronized lazy singleton. The constructor is also public, though, so other
     * instances can be made, and each one reads the stored JSON again.
     */
    public static synchronized PushWordManager getInstance() {
        if (instance == null) {
            instance = new PushWordManager();
        }
        return instance;
    }

    public List<PushWordModel> pushWords = new ArrayList<>();

    public PushWordManager() {
        if (pushWords.size() == 0) {
            String jsonStr = SPUtil.getInstant().get("ad_push_word_json", "");
            if (!TextUtils.isEmpty(jsonStr)) {
                // A null or empty parse result leaves the list empty, and both lookups then return
                // an empty string.
                List<PushWordModel> models = (List<PushWordModel>) JsonUtil.fromJson(jsonStr, JsonUtil.getListType(PushWordModel.class));
                if (models != null && models.size() > 0) {
                    pushWords.addAll(models);
                }
            }
        }
    }

    public String composeWord(String title, String subtitle) {
        if (pushWords.size() == 0) {
            return "";
        }

        String composeWord = "";
        for (PushWordModel wordModel : pushWords) {
            if (title.equals(wordModel.getContent())) {
                // Example: a title matching a morning entry with languageType en and id 12 gives
                // M-EN-12. A subtitle match with id 30 then appends 30 with no separator, giving
                // M-EN-1230. If only the subtitle matches, the result is just its id.
                composeWord = (wordModel.getMorningNight().equals("morning") ? "M" : "N") + "-" + wordModel.getLanguageType().toUpperCase() + "-" + wordModel.getId();
                break;
            }
        }
        for (PushWordModel wordModel : pushWords) {
            if (subtitle.equals(wordModel.getContent())) {
                composeWord += wordModel.getId();
                break;
            }
        }
        return composeWord;
    }

    public final String pickRandomWord(boolean isTitle, boolean isMorning) {
        if (pushWords.size() == 0) {
            return "";
        }

        String currentLanguage = BgmHelper.getCurrentLanguage();

        List<PushWordModel> matchWords = new ArrayList<>();
        for (PushWordModel wordModel : pushWords) {
            // The language test is a case-insensitive prefix check, so a current language of en_US
            // matches an entry typed en.
            if (currentLanguage.toLowerCase().startsWith(wordModel.getLanguageType().toLowerCase())
                    && wordModel.getContentType().equals(isTitle ? "title" : "subtitle")
                    && wordModel.getMorningNight().equals(isMorning ? "morning" : "night")
            ) {
                matchWords.add(wordModel);
            }
        }

        if (matchWords.size() > 0) {
            // A new Random is made on each call and picks evenly among the matches.
            PushWordModel wordModel = matchWords.get(new Random().nextInt(matchWords.size()));
            return wordModel.getContent();
        } else {
            return "";
        }
    }
}
