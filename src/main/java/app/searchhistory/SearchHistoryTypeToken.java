/*
 * Gives getSearchHistory the ArrayList<String> type, so the stored JSON parses into a list of
 * strings.
 */
package app.searchhistory;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SearchHistoryTypeToken extends TypeToken<ArrayList<String>> {
    public SearchHistoryTypeToken(SearchHistoryViewModel searchHistoryViewModel) {
    }
}
