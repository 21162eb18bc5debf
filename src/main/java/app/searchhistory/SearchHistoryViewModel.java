/*
 * Keeps recent search keywords as one JSON string array in a private shared-preferences file.
 * getSearchHistory reads and parses it, and storeSearchKeywords reads, edits and rewrites the
 * whole list.
 */
package app.searchhistory;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import viewmodel.ApplicationViewModel;

import com.dradaza.bible.App;

import java.util.ArrayList;
import java.util.List;

import util.JsonUtil;

public class SearchHistoryViewModel extends ApplicationViewModel {

    public SharedPreferences searchHistoryPrefs =
            App.instance.getSharedPreferences("search_history", Context.MODE_PRIVATE);

    public SearchHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    /** The searches made, newest first, each once. */
    public List<String> getSearchHistory() {
        // A missing key reads as an empty string, and a null parse result becomes a fresh empty
        // list.
        ArrayList<String> history = JsonUtil.fromJson(searchHistoryPrefs.getString("key_search_history", ""),
                new SearchHistoryTypeToken(this).getType());
        return history == null ? new ArrayList<>() : history;
    }

    /** Puts keywords in front of the history, which keeps the last ten searches. */
    public void storeSearchKeywords(String keywords) {
        List<String> history = getSearchHistory();
        // Removing first moves a repeated search to the front instead of listing it twice, so
        // storing "a" into [b, a] gives [a, b].
        history.remove(keywords);
        history.add(0, keywords);
        // Only the oldest entries, at the end, are dropped.
        while (history.size() > 10) {
            history.remove(history.size() - 1);
        }
        // apply() writes to disk in the background.
        searchHistoryPrefs.edit().putString("key_search_history", JsonUtil.toJson(history)).apply();
    }
}
