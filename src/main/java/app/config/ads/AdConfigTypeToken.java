package app.config.ads;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.AdModel;

import java.util.HashMap;
import java.util.List;

// Ad config shape: ad unit name -> country (or "others") -> ad models
public class AdConfigTypeToken extends TypeToken<HashMap<String, HashMap<String, List<AdModel>>>> {

    /**
     * The manager argument is not stored. The token only carries the nested map type.
     */
    public AdConfigTypeToken(AdConfigManager manager) {
    }
}
