package app.share;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.ShareImageEditBean;

import java.util.ArrayList;

/**
 * The stored list of a user's edited share pictures.
 */
public class ShareImageEditListType extends TypeToken<ArrayList<ShareImageEditBean>> {
}
