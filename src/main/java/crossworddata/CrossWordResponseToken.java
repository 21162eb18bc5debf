/*
 * Exists only for its type. Gson's TypeToken reads the generic parameter from this subclass
 * declaration when it is constructed, so getType yields the full nested type, which erasure would
 * otherwise lose.
 */
package crossworddata;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.crossword.CrossWordItemBean;
import com.dradaza.bible.ui.crossword.CrossWordLoadDataActivity;

import java.util.ArrayList;

import app.net.ApiResponse;

/**
 * The subclass captures the generic type ApiResponse<ArrayList<CrossWordItemBean>> of the
 * crossword levels, from the server or the bundled file, for Gson deserialization.
 */
public class CrossWordResponseToken extends TypeToken<ApiResponse<ArrayList<CrossWordItemBean>>> {
    public CrossWordResponseToken(CrossWordLoadDataActivity activity) {
    }
}
