/*
 * Gson type token for an ApiResponse carrying an ImageBean of OneDayImage, keeping the full
 * generic type available at runtime.
 */
package app.bible.support;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.img.ImageBean;
import com.dradaza.bible.entity.img.OneDayImage;

import app.net.ApiResponse;

public class OneDayImageResultType extends TypeToken<ApiResponse<ImageBean<OneDayImage>>> {
}
