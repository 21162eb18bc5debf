/*
 * Concrete TypeToken subclass, so getType() yields ApiResponse<ArrayList<PrayBgBean>> with its
 * generic arguments for Gson parsing.
 */
package app.home;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.pray.PrayBgBean;

import java.util.ArrayList;

import app.net.ApiResponse;

public class PrayBgTypeToken extends TypeToken<ApiResponse<ArrayList<PrayBgBean>>> {
    public PrayBgTypeToken(PrayBgViewModel bgViewModel) {
    }
}
