/*
 * Runs a share dialog whose views, adapter and screen height are assigned by its host, and acts as
 * the share-item listener. Selecting a theme rewrites the adapter items' selected flags. The more
 * entry starts an async share-picture request, and its callback receives this dialog. Two static
 * helpers own stores that need no instance: edited pictures are kept as one JSON list in
 * SPShareImageEditUtil, and the day and share background lists are cached as JSON in SPUtil while
 * their files are downloaded. Tip flags are plain SPUtil booleans.
 */
package com.dradaza.bible.ui.dialog;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.ShareImageEditBean;
import com.dradaza.bible.entity.img.ImageBean;
import com.dradaza.bible.entity.img.OneDayImage;
import com.dradaza.bible.entity.img.ShareImage;
import com.dradaza.bible.utils.SPShareImageEditUtil;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.api.request.ShareImagesRequest;
import app.background.BackgroundImageRequest;
import app.bible.support.ImageHelper;
import app.bible.support.OneDayImageResultType;
import app.bible.support.ShareImageResultType;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.share.ShareImageEditListType;
import app.share.ShareImageLoadCallback;
import app.share.ShareItemListener;
import app.ui.ShareBottomAdapter;
import util.JsonUtil;

/**
 * The earlier share dialog, which the app's listeners still serve (theme strip, tips, text edit,
 * edited-picture upload); sharing a verse picture goes through NewShareContentDialog. It also
 * keeps the share stores: the user's edited pictures and the server's day and share backgrounds.
 * Its views are set by its host; none is inflated here.
 */
public class ShareContentDialog extends DialogFragment implements ShareItemListener {

    public OneDay oneDay;
    /** The edited picture being shared. */
    public ShareImageEditBean editBean;
    public GestureDetector gestureDetector;
    /** The card, the text edit panel, its text field and the theme strip with its panel. */
    public View contentLayout;
    public View editView;
    public EditText customContentEdit;
    public View bottomPanel;
    public ShareBottomAdapter bottomAdapter;
    public int screenHeight;

    /** One theme of the strip becomes the selected one. */
    public void selectItem(int position) {
        // An unset adapter, a null item list or a position at or past the end leaves the selection
        // as it was. A negative position passes this check and deselects every item.
        if (bottomAdapter == null || bottomAdapter.items == null || position >= bottomAdapter.items.size()) {
            return;
        }
        // Every item is rewritten, so at most one stays selected. For position 2 among five items,
        // item 2 becomes true and the other four false.
        for (int i = 0; i < bottomAdapter.items.size(); i++) {
            bottomAdapter.items.get(i).setSelected(i == position);
        }
        // The whole strip is rebound because any item's selected state may have changed.
        bottomAdapter.notifyDataSetChanged();
    }

    /** Back from the text edit to the theme strip. */
    public void showBottomPanel() {
        // Either view may still be unset when this runs, so each is changed only if present.
        if (editView != null) {
            editView.setVisibility(View.GONE);
        }
        if (bottomPanel != null) {
            bottomPanel.setVisibility(View.VISIBLE);
        }
    }

    /** A tip is shown once: its flag is cleared for good. */
    public static void dismissTip(ShareContentDialog dialog, String key) {
        // Stores false under exactly the key given, in the SPUtil store.
        SPUtil.getInstant().save(key, false);
    }

    /** The strip's "more" entry: more share pictures from the server. */
    @Override
    public void onMore() {
        // Without an attached context there is nothing to build the client from, so the tap does
        // nothing. The answer goes to ShareImageLoadCallback, which is given this dialog.
        if (getContext() != null) {
            new HttpClient(getContext()).requestAsync(new ShareImagesRequest(), new ShareImageLoadCallback(this));
        }
    }

    /**
     * Keeps an edited picture first in the user's list, in place of an older entry for the same
     * image.
     */
    public static void saveImage(ShareImageEditBean editBean) {
        if (editBean == null) {
            return;
        }
        // The list is read and written under the key from
        // ShareImageMoreListDialog.getImageEditKey().
        String key = ShareImageMoreListDialog.getImageEditKey();
        Type type = new ShareImageEditListType().getType();
        ArrayList<ShareImageEditBean> beans = (ArrayList<ShareImageEditBean>) JsonUtil.fromJson((String) SPShareImageEditUtil.getInstant().get(key, ""), type);
        // When the stored JSON yields no list, a fresh empty one is started.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        // Walking backwards keeps indices valid while removing. Every older entry whose images
        // equal the new one's is removed, not only the first, and entries with null images are
        // never removed.
        for (int i = beans.size() - 1; i >= 0; i--) {
            if (beans.get(i).getImages() != null && beans.get(i).getImages().equals(editBean.getImages())) {
                beans.remove(i);
            }
        }
        // Prepending puts the newest edit first. Saving A, then B, then A again gives [A, B].
        beans.add(0, editBean);
        SPShareImageEditUtil.getInstant().save(key, JsonUtil.toJson(beans));
    }

    /**
     * Fetches the day and share backgrounds (after a sign-in): the lists are kept for ImageHelper
     * and the pictures downloaded to where it looks for them.
     */
    public static void downloadImages(Context context) {
        // Both requests and every download run one after another inside the task given to
        // TaskService.doBackTask, so this method returns before any of them finishes.
        TaskService.getInstance().doBackTask(() -> {
            HttpClient client = new HttpClient(context);
            // The request built with 1 is parsed as OneDayImage results, and the one built with 2
            // as ShareImage results.
            ApiResponse<ImageBean<OneDayImage>> days = client.requestSync(new BackgroundImageRequest(1), new OneDayImageResultType().getType());
            // A null response, data or list skips only this kind; the share list is still fetched
            // below.
            if (days != null && days.getData() != null && days.getData().list != null) {
                List<OneDayImage> list = days.getData().list;
                // The JSON list is stored before its downloads start.
                SPUtil.getInstant().save("day_image_server_data", JsonUtil.toJson(list));
                for (OneDayImage image : list) {
                    // Files are fetched in list order, each to the path ImageHelper derives from
                    // its URL.
                    client.downloadFile(image.url, ImageHelper.getOneDayImageFilePath(image.url));
                }
            }
            ApiResponse<ImageBean<ShareImage>> shares = client.requestSync(new BackgroundImageRequest(2), new ShareImageResultType().getType());
            if (shares != null && shares.getData() != null && shares.getData().list != null) {
                List<ShareImage> list = shares.getData().list;
                SPUtil.getInstant().save("share_image_server_data", JsonUtil.toJson(list));
                for (ShareImage image : list) {
                    client.downloadFile(image.getUrl(), ImageHelper.getShareImageFilePath(image.getUrl()));
                }
            }
        });
    }
}
