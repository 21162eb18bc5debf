/*
 * Subclassing TypeToken records ArrayList<RecentHistoryItemBean> in the class signature, so
 * getType gives Gson the full list type.
 */
package viewmodel;

import com.dradaza.bible.entity.RecentHistoryItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The type of the reading history list, for Gson.
 */
public class RecentHistoryTypeToken extends TypeToken<ArrayList<RecentHistoryItemBean>> {
    public RecentHistoryTypeToken(ReadViewModel viewModel) {
    }
}
