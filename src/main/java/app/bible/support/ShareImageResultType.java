/*
 * Gson type token for an ApiResponse carrying an ImageBean of ShareImage, keeping the full generic
 * type available at runtime.
 */
package app.bible.support;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.img.ImageBean;
import com.dradaza.bible.entity.img.ShareImage;

import app.net.ApiResponse;

public class ShareImageResultType extends TypeToken<ApiResponse<ImageBean<ShareImage>>> {
}
