package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bible.offline.lite.kjvbible.R;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import app.api.request.ShareRequest;
import app.bible.support.DeepLinkHelper;
import app.bible.support.UserSession;
import app.net.ApiResponse;
import app.net.HttpClient;

/**
 * The share sheet for a text or an image (shareContent): WhatsApp, Facebook, Instagram, Messenger,
 * save or copy, and the system chooser. With an image the save entry keeps it in the gallery;
 * without one it copies the text. Facebook reports its result through listener, which the host
 * hands its activity results to.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    public CallbackManager listener;
    public Activity activity;
    public Fragment fragment;
    public ShareContentBean shareContent;
    /** Where the share comes from ("oneday", "voice", "more", ...), kept with the share record. */
    public String shareSource;

    public ShareDialog(CallbackManager listener, Activity activity) {
        this(listener, activity, R.style.dialog_fullscreen);
    }

    public ShareDialog(CallbackManager listener, Activity activity, int themeResId) {
        this(activity, themeResId);
        this.listener = listener;
        this.activity = activity;
    }

    public ShareDialog(CallbackManager listener, Fragment fragment) {
        this(listener, fragment.requireActivity());
        this.fragment = fragment;
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * The day's verse as text, with its reference and the share link below it.
     */
    public static void showOneDayShare(Fragment fragment, CallbackManager listener, OneDay oneDay) {
        if (fragment.getActivity() == null) {
            return;
        }
        Context context = fragment.getActivity();
        String title;
        if (TextUtils.isEmpty(oneDay.getTo()) || "0".equals(oneDay.getTo())) {
            title = oneDay.getChapter() + " " + oneDay.getSpace() + ":" + oneDay.getFrom();
        } else {
            title = oneDay.getChapter() + " " + oneDay.getSpace() + ":" + oneDay.getFrom() + "-" + oneDay.getTo();
        }
        ShareContentBean bean = new ShareContentBean();
        bean.setShareTitle(title);
        bean.setContent(oneDay.getContent());
        String url = DeepLinkHelper.getCachedShareUrl("dailyverse_sharing_text");
        if (TextUtils.isEmpty(url)) {
            url = context.getString(R.string.reading_share_url);
        }
        bean.setShareUrl(url);
        bean.setFeature("dailyverse_sharing_text");
        bean.setBottomText("\n-- " + title + "\n" + context.getString(R.string.app_subtitle) + " " + url);
        ShareDialog dialog = new ShareDialog(listener, fragment);
        dialog.shareSource = "oneday";
        dialog.shareContent = bean;
        dialog.show();
    }

    /**
     * Kept when the user leaves for another app to share; coming back within two minutes counts
     * as a finished share (BaseActivity.onResume).
     */
    public static void saveLeaveTime(long time) {
        SPUtil.getInstant().save("share_leave_time", time);
    }

    /**
     * A share came back: the leave time is used up and the foreground screen opens the thanks
     * screen (BaseActivity.onMessageEvent).
     */
    public static void showShareSuccess() {
        saveLeaveTime(0L);
        EventBus.getDefault().post(new BaseActivity.ActionEvent("action_show_share_success_activity"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }
        int[] ids = {R.id.back_area, R.id.ll_share_whatsapp, R.id.ll_share_facebook, R.id.ll_share_instagram,
                R.id.ll_share_messager, R.id.ll_share_download, R.id.ll_share_more};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        if (getBitmap() == null) {
            ((ImageView) findViewById(R.id.download_icon)).setImageResource(R.drawable.img_icon_copy_new);
            ((TextView) findViewById(R.id.download_text)).setText(R.string.copy_text);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_area) {
            dismiss();
            return;
        }
        boolean shared;
        String channel;
        if (id == R.id.ll_share_whatsapp) {
            channel = "whatsapp";
            shared = shareToPackage("com.whatsapp");
        } else if (id == R.id.ll_share_facebook) {
            channel = "facebook";
            shared = shareToFacebook();
        } else if (id == R.id.ll_share_instagram) {
            channel = "instagram";
            shared = shareToPackage("com.instagram.android");
        } else if (id == R.id.ll_share_messager) {
            channel = "messager";
            shared = shareToPackage("com.facebook.orca");
        } else if (id == R.id.ll_share_download) {
            channel = getBitmap() == null ? "copy" : "pic";
            shared = getBitmap() == null ? copyText() : saveImage();
        } else {
            channel = "more";
            shared = shareToPackage(null);
        }
        if (!shared) {
            ToastUtil.showMessage(getContext(), R.string.failed);
            return;
        }
        SPUtil.getInstant().save("share_succeed_from", shareSource);
        SPUtil.getInstant().save("share_succeed_channel", channel);
        // The direct app shares come back to the app, which then counts the share as done.
        if (id == R.id.ll_share_whatsapp || id == R.id.ll_share_instagram || id == R.id.ll_share_messager) {
            saveLeaveTime(System.currentTimeMillis());
        }
        reportShare();
        dismiss();
    }

    public final Bitmap getBitmap() {
        if (shareContent == null) {
            return null;
        }
        Bitmap bitmap = shareContent.getShareBitmap();
        return bitmap == null || bitmap.isRecycled() ? null : bitmap;
    }

    /** The text of the share: the content with the bottom text (reference and link) below it. */
    public final String getShareText() {
        if (shareContent == null) {
            return "";
        }
        String content = shareContent.getContent() == null ? "" : shareContent.getContent();
        return shareContent.getBottomText() == null ? content : content + shareContent.getBottomText();
    }

    /**
     * An empty package opens the system chooser; otherwise the intent goes straight to that app.
     * False when it cannot be started, for example when the app is not installed.
     */
    public final boolean shareToPackage(String pkgName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (!TextUtils.isEmpty(pkgName)) {
            intent.setPackage(pkgName);
        }
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            Uri uri = Utils.saveBitmap(bitmap, "share-" + System.currentTimeMillis());
            if (uri == null) {
                return false;
            }
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        String text = getShareText();
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        Context context = activity != null ? activity : getContext();
        try {
            if (TextUtils.isEmpty(pkgName)) {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtils.e(pkgName + " share failed", e);
            return false;
        }
        return true;
    }

    /**
     * The image when there is one, else the link with the text as its quote. The result reaches
     * FacebookShareCallback through listener.
     */
    public final boolean shareToFacebook() {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        ShareContent content;
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            content = new SharePhotoContent.Builder().addPhoto(new SharePhoto.Builder().setBitmap(bitmap).build()).build();
        } else {
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder().setQuote(getShareText());
            if (shareContent != null && !TextUtils.isEmpty(shareContent.getShareUrl())) {
                builder.setContentUrl(Uri.parse(shareContent.getShareUrl()));
            }
            content = builder.build();
        }
        if (listener == null) {
            listener = CallbackManager.Factory.create();
        }
        com.facebook.share.widget.ShareDialog facebookDialog = fragment != null
                ? new com.facebook.share.widget.ShareDialog(fragment)
                : new com.facebook.share.widget.ShareDialog(activity);
        facebookDialog.registerCallback(listener, new FacebookShareCallback(getContext()));
        facebookDialog.show(content);
        return true;
    }

    public final boolean copyText() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(shareContent == null ? "" : shareContent.getShareTitle(), getShareText()));
        ToastUtil.showMessage(getContext(), R.string.global_copied);
        return true;
    }

    public final boolean saveImage() {
        try {
            String url = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), getBitmap(),
                    getContext().getString(R.string.app_name), "");
            if (url == null) {
                return false;
            }
        } catch (Exception e) {
            LogUtils.e("save share image failed", e);
            return false;
        }
        ToastUtil.showMessage(getContext(), R.string.success_text);
        return true;
    }

    /** A share with a feature is told to the server, for the user when signed in. */
    public final void reportShare() {
        if (shareContent == null || TextUtils.isEmpty(shareContent.getFeature())) {
            return;
        }
        ShareRequest request = new ShareRequest();
        request.user_id = UserSession.getInstance().isLogin() ? UserSession.getInstance().getUserId() : 0;
        request.feature = shareContent.getFeature();
        new HttpClient(getContext()).enqueueRequest(request, ApiResponse.class, null);
    }
}
