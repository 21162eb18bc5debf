/*
 * Subclassing TypeToken keeps ArrayList<String> as a runtime type that Gson can read.
 */
package app.searchhistory;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SearchHistoryListTypeToken extends TypeToken<ArrayList<String>> {
    public SearchHistoryListTypeToken(SearchHistoryViewModel searchHistoryViewModel) {
    }
}
