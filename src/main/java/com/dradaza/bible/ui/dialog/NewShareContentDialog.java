/*
 * Runs a full-screen share sheet around a ShareCardView that renders the verse card. Three panels
 * below it (select, channel list, image editor) are switched by visibility. Channel callbacks turn
 * the card's screenshot into a share in one of three ways: a gallery save after a
 * storage-permission check, an ACTION_SEND intent with a cached JPEG and a shareable URI, or the
 * Facebook share dialog. Shares that start record the dialog's tag and the channel in preferences.
 * The Facebook CallbackManager created in onViewCreated is fed activity results. The permission
 * helper is created on the first save.
 */
package com.dradaza.bible.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.App;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.ShareImageBean;
import com.dradaza.bible.entity.ShareImageEditBean;
import com.dradaza.bible.entity.img.ShareImage;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.base.BaseDialogFragment;
import com.dradaza.bible.utils.AppUtils;
import com.dradaza.bible.utils.BitmapUtils;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.Permissions.ZPermissions;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.views.ShareCardView;
import com.dradaza.bible.views.ShareImageEditView;
import com.dradaza.bible.views.ShareItemView;
import com.dradaza.bible.views.ShareSelectView;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import app.api.request.ShareImagesRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.bible.support.DeepLinkHelper;

import app.share.FacebookShareCallback;
import app.share.NewShareKeyListener;
import app.share.ShareDialog;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import app.analytics.RemoteConfigManager;

import app.tasks.TaskRunner;

public class NewShareContentDialog extends BaseDialogFragment implements ShareSelectView.OnShareImageChangeListener,
                                       ShareItemView.OnShareItemClickListener, ShareImageEditView.EditCallBack,
                                       ShareCardView.OnShareEditImageListener, ZPermissions.RequestPermissionsResult {
    public static final int defaultStyle = 0;

    public static final int style_1 = 1;

    public static final int style_5 = 5;

    /** A picture of one's own from the "more" list opens in the image editor. */
    public ShareImageMoreListDialog.ShareImageCallback moreListListener = new ShareImageMoreListDialog.ShareImageCallback() {
        @Override
        public void onUpdateImage(ShareImageEditBean bean) {
            // Switches into edit mode: the card shows the picked image, the editor gets the same
            // bean, and the other two panels are hidden.
            shareCard.showEditImage(bean);
            editView.setShareImageEditBean(bean);
            editView.setVisibility(View.VISIBLE);
            selectView.setVisibility(View.GONE);
            itemView.setVisibility(View.GONE);
        }
    };

    /**
     * The verse being shared. Its text is the WhatsApp caption and the Facebook link quote, and
     * onMore does nothing while it is null.
     */
    public OneDay day;

    public String shareSource;
    /**
     * Holds the last style passed to onStyleChange.
     */
    public int style  = style_1;

    public ShareCardView shareCard;

    public ShareSelectView selectView;

    public ShareItemView itemView;

    public ShareImageEditView editView;

    public Bitmap screenBitmap;

    public ZPermissions permissions;

    /**
     * Created in onViewCreated. It receives every activity result through onActivityResult so
     * Facebook share callbacks can fire.
     */
    public CallbackManager activityResultHandler;

    public final void saveScreenshot() {
        // The helper is created once and reused, and it reports back to this fragment through
        // onPermissionResult.
        if(permissions == null) {
            permissions = new ZPermissions();
            permissions.setRequestPermissionsResult(this);
        }

        boolean hasPermission = true;
        // Without permission, it requests the permission and returns. onPermissionResult calls
        // this method again once the permission is granted, so the save continues then.
        if(!permissions.checkPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            hasPermission = false;
            permissions.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
        if(!hasPermission) return;


        // The share record is written before the background save, whether or not the save later
        // succeeds.
        saveShareRecord("pic");
        final String appName = getContext().getResources().getString(me.jessyan.autosize.R.string.app_name);
        // The screenshot and the MediaStore insert run off the main thread. The toast is shown
        // from onPostExecute on the main thread.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    Bitmap bitmap = shareCard.getScreenShot();
                    String url = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, appName, "");
                    // 通知相册更新
                    getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(url)));
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean success) {
                // The activity may have finished while the save ran; in that case no toast is
                // shown.
                if(getActivity() == null || getActivity().isFinishing()) return;
                ToastUtil.showMessage(getContext(), success ? R.string.success_text : R.string.failed);
            }
        }.execute();
    }

    public final void saveShareRecord(String image) {
        // Stores the tag this dialog was shown with and the channel name. Each share overwrites
        // the previous pair.
        SPUtil.getInstant().save("share_succeed_from", getTag());
        SPUtil.getInstant().save("share_succeed_channel", image);
    }

    public final boolean shareToPackage(String pkgName) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // A null or empty package leaves the intent open to any app, and it is later sent through
        // a chooser.
        if(!TextUtils.isEmpty(pkgName)) {
            intent.setPackage(pkgName);
        }
        boolean isImageContent;
        Bitmap screenShot = shareCard.getScreenShot();
        if(screenShot != null && !screenShot.isRecycled()) {
            isImageContent = true;
            intent.setType("image/*");
        } else {
            isImageContent = false;
            intent.setType("text/plain");
        }
        // Only an image share to WhatsApp gets a caption: the verse text, a newline, the app
        // subtitle, a space, then the cached share URL.
        if(isImageContent && "com.whatsapp".equals(pkgName) && day != null && !TextUtils.isEmpty(day.getContent())) {
            intent.putExtra("android.intent.extra.TEXT", day.getContent() + "\n" + getContext().getResources().getString(R.string.app_subtitle) + " " + DeepLinkHelper.getCachedShareUrl("sharing_image"));
        }
        // 保存图片
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        // The name has one-second resolution, so two shares within the same second write to the
        // same file.
        String name = "bible-" + sdf.format(new Date()) + ".jpg";
        String tempPath = AppUtils.getDiskCacheRootDirPath(App.c) + "/shareimage/";
        // mkdirs also creates any missing parent folders under the disk-cache root.
        if (!new File(tempPath).exists()) {
            new File(tempPath).mkdirs();
        }

        String tempFile = tempPath + name;
        BitmapUtils.bitmap2File(screenShot, tempFile);
        // uri
        File imgFile = new File(tempFile);
        Uri photoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(App.c, "bible.offline.lite.kjvbible.FileProvider", imgFile);
        } else {
            photoUri = Uri.fromFile(imgFile);
        }
        intent.putExtra("android.intent.extra.STREAM", photoUri);
        // 处理出现系统无法分享时报错的问题
        try {
            // An open share goes through a chooser, while a named package is started directly. If
            // that app is not installed, the exception is caught and the method returns false.
            if (TextUtils.isEmpty(pkgName)) {
                getActivity().startActivity(Intent.createChooser(intent, App.c.getResources().getString(R.string.share_via)));
            } else {
                getActivity().startActivity(intent);
            }
        } catch (Exception e) {
            LogUtils.e(pkgName + " share faild", e);
            return false;
        }

        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // A transparent window background with a full-screen size lets the layout draw its own
        // backdrop edge to edge.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to Facebook's CallbackManager so the callback registered in
        // onShareFacebook receives it.
        if(activityResultHandler != null) {
            activityResultHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCancel() {
        // Leaving the editor returns to the selection panel.
        selectView.setVisibility(View.VISIBLE);
        itemView.setVisibility(View.GONE);
        editView.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_share_content_new, container, true);
    }

    @Override
    public void onEditImage() {
        // The selection panel replaces the channel list; the edit panel's visibility is left as it
        // is.
        selectView.setVisibility(View.VISIBLE);
        itemView.setVisibility(View.GONE);
    }

    @Override
    public void onEditUpdate(ShareImageEditBean editBean) {
        shareCard.onEditUpdate(editBean);
    }

    @Override
    public void onFinish() {
        // Finishing an edit returns to the channel list.
        selectView.setVisibility(View.GONE);
        itemView.setVisibility(View.VISIBLE);
        editView.setVisibility(View.GONE);
    }

    @Override
    public void onFontChange(Typeface typeface) {
        shareCard.onFontChange(typeface);
    }

    @Override
    public void onMore() {
        // Needs a verse and a BaseActivity host, because the request uses that activity's
        // apiClient and loadingDialog.
        if(day == null) return;

        if(!(getActivity() instanceof BaseActivity)) return;

        // The request runs asynchronously. onStart and onFinish show and hide the activity's
        // loading dialog around it.
        ShareImagesRequest request = new ShareImagesRequest();
        ((BaseActivity)getActivity()).apiClient.requestAsync(request,
                new ResponseHandler<ApiResponse<ArrayList<ShareImageBean>>>() {

                    @Override
                    public void onFinish() {
                        if(getActivity() == null) return;

                        ((BaseActivity)getActivity()).loadingDialog.dismiss();
                    }

                    @Override
                    public void onStart() {
                        if(getActivity() == null) return;

                        ((BaseActivity)getActivity()).loadingDialog.show();
                    }

                    @Override
                    public void onSuccess(ApiResponse<ArrayList<ShareImageBean>> response) {
                        // Each callback checks the activity again, because the fragment may have
                        // detached while the request was running.
                        if(getActivity() == null) return;

                        ArrayList<ShareImageBean> shareImages = response.getData();
                        if(shareImages == null) return;

                        if(getFragmentManager() == null) return;

                        ShareImageMoreListDialog dialog = new ShareImageMoreListDialog();
                        String source = shareSource;
                        // A pick from the list comes back through moreListListener, which opens
                        // the editor.
                        dialog.callback = moreListListener;
                        dialog.showDialog(getFragmentManager(), day, shareImages);
                    }
                });
    }

    @Override
    public void onPermissionResult(boolean[] perms, String[] permissions) {
        // The first granted read or write storage permission restarts the save, and the return
        // makes it happen only once. perms is read at the same indices as permissions.
        if(permissions == null || permissions.length <= 0) return;

        for(int i = 0; i < permissions.length; i++) {
            boolean permitted = perms[i];
            String permission = permissions[i];
            if((Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) && permitted) {
                saveScreenshot();
                return;
            }
        }
    }

    @Override
    public void onPositionUpdate(int position) {
        shareCard.onPositionUpdate(position);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper is set by saveScreenshot, which is the only place in this class that requests
        // permissions.
        this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key listener is attached on every resume, once the dialog exists.
        getDialog().setOnKeyListener(new NewShareKeyListener(this));
    }

    @Override
    public void onShare() {
        Bitmap screenShot = shareCard.getScreenShot();
        // The channel list opens only when the card produced a usable bitmap; otherwise nothing
        // changes.
        if(screenShot != null && !screenShot.isRecycled()) {
            itemView.setVisibility(View.VISIBLE);
            selectView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShareDownload() {
        saveScreenshot();
    }

    @Override
    public void onShareFacebook() {
        boolean shareSuccess = false;
        // "Success" here means the Facebook dialog was opened, not that a post was made. Nothing
        // is recorded when the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ShareContent content;
            Bitmap screenShot = shareCard.getScreenShot();
            if (screenShot != null && !screenShot.isRecycled()) {
                // 图片分享
                SharePhoto.Builder builder = new SharePhoto.Builder();
                builder.setBitmap(shareCard.getScreenShot());
                SharePhoto imageContent = builder.build();
                SharePhotoContent.Builder builder1 = new SharePhotoContent.Builder();
                builder1.addPhoto(imageContent);
                content = builder1.build();
            } else {
                // 链接分享
                ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
                // This branch reads day, so day must be set whenever the card yields no usable
                // bitmap.
                builder.setQuote(day.getContent());
                RemoteConfigManager.getInstance();
                String url = RemoteConfigManager.remoteConfig.getString("facebook_share_link_url");
                // The link comes from remote config, with a fixed default when that value is
                // empty.
                builder.setContentUrl(Uri.parse(TextUtils.isEmpty(url) ? "https://link.example/share" : url));
                content = builder.build();
            }
            com.facebook.share.widget.ShareDialog facebookShareDialog;
            facebookShareDialog = new com.facebook.share.widget.ShareDialog(this);
            // The callback is registered on the same CallbackManager that onActivityResult feeds.
            facebookShareDialog.registerCallback(activityResultHandler, new FacebookShareCallback(getContext()));
            facebookShareDialog.show(content);
            shareSuccess = true;
        }

        if(shareSuccess) {
            saveShareRecord("facebook");
        }
    }

    @Override
    public void onShareImageChange(ShareImage shareImage) {
        shareCard.onShareImageChange(shareImage);
    }

    @Override
    public void onShareInstagram() {
        boolean shareSuccess = shareToPackage("com.instagram.android");
        if(!shareSuccess) {
            ToastUtil.showMessage(getContext(), R.string.failed);
        } else {
            saveShareRecord("instagram");
            // Instagram, Messenger and WhatsApp shares also store the time the user left for the
            // other app; the open "more" share does not.
            ShareDialog.saveLeaveTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onShareMessager() {
        boolean shareSuccess = shareToPackage("com.facebook.orca");
        if(!shareSuccess) {
            ToastUtil.showMessage(getContext(), R.string.failed);
        } else {
            saveShareRecord("messager");
            ShareDialog.saveLeaveTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onShareMore() {
        // A null package sends the share through the system chooser.
        boolean shareSuccess = shareToPackage(null);
        if(!shareSuccess) {
            ToastUtil.showMessage(getContext(), R.string.failed);
        } else {
            saveShareRecord("more");
        }
    }

    @Override
    public void onShareWhtasApp() {
        boolean shareSuccess = shareToPackage("com.whatsapp");
        if(!shareSuccess) {
            ToastUtil.showMessage(getContext(), R.string.failed);
        } else {
            saveShareRecord("whatsapp");
            ShareDialog.saveLeaveTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onStyleChange(int style) {
        // The card always takes the new style. Only style_5 also forces the channel list, with its
        // edit-image entry hidden.
        this.style = style;
        shareCard.onStyleChange(style);
        if(style == style_5) {
            itemView.setVisibility(View.VISIBLE);
            itemView.setShowEditImage(false);
            editView.setVisibility(View.GONE);
            selectView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before any share can start, so that no Facebook result arrives before the
        // manager exists.
        activityResultHandler = CallbackManager.Factory.create();

        shareCard = view.findViewById(R.id.share_image);
        selectView = view.findViewById(R.id.share_select_view);
        itemView = view.findViewById(R.id.share_item_view);
        editView = view.findViewById(R.id.share_image_edit);
        itemView.setVisibility(View.GONE);
        editView.setVisibility(View.GONE);

        // 点击卡片区域的监听
        shareCard.setOnClickListener(new OwnerClickListener(this));

        // 各子视图的事件回调
        editView.setEditCallBack(this);
        selectView.setOnShareImageChangeListener(this);
        itemView.setOnShareItemClickListener(this);
        shareCard.setOnShareEditImageListener(this);
        shareCard.setShareSelectView(selectView);
        // The posted task runs after selectView's next layout pass, once its size is known.
        selectView.post(new TaskRunner(this));

        // 默认显示分享渠道页
        selectView.setVisibility(View.GONE);
        itemView.setVisibility(View.VISIBLE);
        itemView.setShowEditImage(true);
    }

    @Override
    public void show(@NonNull FragmentManager fm, @Nullable String tag) {
        super.show(fm, tag);
    }
}
