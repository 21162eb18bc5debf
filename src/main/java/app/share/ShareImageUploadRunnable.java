/*
 * Uploads the share image being edited in a ShareContentDialog. run() copies the image and the
 * alignment, margin, colour, font, mix, spacing, transparency and size settings of dialog.editBean
 * into a ShareImageRequest for the UserSession user, then sends it with requestSync. When the
 * response carries data, the server's img id and timestamps are written back into the same
 * editBean before it is saved through ShareContentDialog.saveImage.
 */
package app.share;

import android.graphics.BitmapFactory;

import app.api.request.ShareImageRequest;
import app.bible.support.UserSession;
import app.net.ApiResponse;
import app.net.HttpClient;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.ShareImageEditBean;
import com.dradaza.bible.ui.dialog.ShareContentDialog;
import com.dradaza.bible.utils.Utils;

import java.lang.reflect.Type;

public class ShareImageUploadRunnable implements Runnable {

    public final ShareContentDialog dialog;
    public final HttpClient apiClient;

    public ShareImageUploadRunnable(ShareContentDialog dialog, HttpClient apiClient) {
        this.dialog = dialog;
        this.apiClient = apiClient;
    }

    @Override
    public void run() {
        ShareImageRequest params = new ShareImageRequest();
        params.user_id = UserSession.getInstance().getUserId();
        // BitmapFactory.decodeFile returns null for a missing or undecodable file. The decoded
        // bitmap is turned into base64 text for the images field.
        params.images = Utils.bitmapToBase64(BitmapFactory.decodeFile(dialog.editBean.getImages()));
        params.alignment = dialog.editBean.getAlignment();
        params.left = dialog.editBean.getLeft();
        params.top = dialog.editBean.getTop();
        params.right = dialog.editBean.getRight();
        params.bottom = dialog.editBean.getBottom();
        params.color = dialog.editBean.getColor();
        params.font_name = dialog.editBean.getFontName();
        params.mix = dialog.editBean.getMix();
        params.row_spac = dialog.editBean.getRowSpac();
        params.transparency = dialog.editBean.getTransparency();
        params.font_size = dialog.editBean.getFontSize();
        // This ApiResponse<ShareImageEditBean> type is passed to requestSync as the expected
        // response type; the casts below assume data came back as a ShareImageEditBean.
        Type type = TypeToken.getParameterized(ApiResponse.class, ShareImageEditBean.class).getType();
        ApiResponse response = apiClient.requestSync(params, type);
        // A null response or null data leaves editBean unchanged and skips saving. The ids are
        // copied before saveImage so the stored bean carries them.
        if (response != null && response.getData() != null) {
            //保存img_id
            dialog.editBean.setImgId(((ShareImageEditBean) response.getData()).getImgId());
            dialog.editBean.setUpdatedAt(((ShareImageEditBean) response.getData()).getUpdatedAt());
            dialog.editBean.setCreatedAt(((ShareImageEditBean) response.getData()).getCreatedAt());
            ShareContentDialog.saveImage(dialog.editBean);
        }
    }
}
