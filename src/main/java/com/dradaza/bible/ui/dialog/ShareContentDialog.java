package com.dradaza.bible.ui.dialog;

import android.content.Context;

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

import app.background.BackgroundImageRequest;
import app.bible.support.ImageHelper;
import app.bible.support.OneDayImageResultType;
import app.bible.support.ShareImageResultType;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.share.ShareImageEditListType;
import util.JsonUtil;

/**
 * The share dialog's stores: the user's edited share pictures and the server's day and share
 * backgrounds.
 */
public class ShareContentDialog {

    /**
     * Keeps an edited picture first in the user's list, in place of an older entry for the same
     * image.
     */
    public static void saveImage(ShareImageEditBean editBean) {
        if (editBean == null) {
            return;
        }
        String key = ShareImageMoreListDialog.getImageEditKey();
        Type type = new ShareImageEditListType().getType();
        ArrayList<ShareImageEditBean> beans = (ArrayList<ShareImageEditBean>) JsonUtil.fromJson((String) SPShareImageEditUtil.getInstant().get(key, ""), type);
        if (beans == null) {
            beans = new ArrayList<>();
        }
        for (int i = beans.size() - 1; i >= 0; i--) {
            if (beans.get(i).getImages() != null && beans.get(i).getImages().equals(editBean.getImages())) {
                beans.remove(i);
            }
        }
        beans.add(0, editBean);
        SPShareImageEditUtil.getInstant().save(key, JsonUtil.toJson(beans));
    }

    /**
     * Fetches the day and share backgrounds (after a sign-in): the lists are kept for ImageHelper
     * and the pictures downloaded to where it looks for them.
     */
    public static void downloadImages(Context context) {
        TaskService.getInstance().doBackTask(() -> {
            HttpClient client = new HttpClient(context);
            ApiResponse<ImageBean<OneDayImage>> days = client.requestSync(new BackgroundImageRequest(1), new OneDayImageResultType().getType());
            if (days != null && days.getData() != null && days.getData().list != null) {
                List<OneDayImage> list = days.getData().list;
                SPUtil.getInstant().save("day_image_server_data", JsonUtil.toJson(list));
                for (OneDayImage image : list) {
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
