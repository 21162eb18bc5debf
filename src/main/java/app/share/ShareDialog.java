package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.utils.Utils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import org.greenrobot.eventbus.EventBus;

import app.databinding.LinearListBinding;
import bible.offline.lite.kjvbible.R;

/**
 * The share sheet of a text (verses with their reference and link) or of a picture: WhatsApp,
 * Facebook, Instagram, Messenger, the system chooser, and saving the picture. Leaving for another
 * app keeps the time, so that the screen the user comes back to shows the share success.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /** Receives the Facebook share's result. */
    public CallbackManager listener;
    public Activity activity;
    public Fragment fragment;
    public ShareContentBean shareContent;
    /** Where the share comes from, kept under share_succeed_from for the success screen. */
    public String shareSource = "read";
    public LinearListBinding binding;

    public ShareDialog(CallbackManager listener, Fragment fragment) {
        this(listener, fragment.requireActivity());
        this.fragment = fragment;
    }

    public ShareDialog(CallbackManager listener, Activity activity) {
        this(listener, activity, R.style.dialog_fullscreen);
    }

    public ShareDialog(CallbackManager listener, Activity activity, int themeResId) {
        this(activity, themeResId);
        this.listener = listener;
    }

    public ShareDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_share, null, false);
        setContentView(binding.getRoot());
        binding.divider.setOnClickListener(this);
        binding.firstLayout.setOnClickListener(this);
        binding.secondLayout.setOnClickListener(this);
        binding.thirdLayout.setOnClickListener(this);
        binding.fourthLayout.setOnClickListener(this);
        binding.fifthLayout.setOnClickListener(this);
        binding.sixthLayout.setOnClickListener(this);
    }

    /** Saving is offered only for a picture. */
    @Override
    public void show() {
        binding.firstLayout.setVisibility(getPicture() != null ? View.VISIBLE : View.GONE);
        super.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_share_whatsapp) {
            shareToPackage("com.whatsapp", "whatsapp");
        } else if (id == R.id.ll_share_facebook) {
            shareToFacebook();
        } else if (id == R.id.ll_share_instagram) {
            shareToPackage("com.instagram.android", "instagram");
        } else if (id == R.id.ll_share_messager) {
            shareToPackage("com.facebook.orca", "messager");
        } else if (id == R.id.ll_share_more) {
            shareToPackage(null, "more");
        } else if (id == R.id.ll_share_download) {
            Uri uri = Utils.saveBitmap(getPicture(), "bible-" + System.currentTimeMillis());
            ToastUtil.showMessage(activity, uri != null ? R.string.success_text : R.string.failed);
        }
        dismiss();
    }

    public final Bitmap getPicture() {
        Bitmap bitmap = shareContent == null ? null : shareContent.getShareBitmap();
        return bitmap == null || bitmap.isRecycled() ? null : bitmap;
    }

    /** The verses followed by the bottom text ("-- reference", subtitle and link). */
    public final String getShareText() {
        if (shareContent == null) {
            return "";
        }
        String content = shareContent.getContent() == null ? "" : shareContent.getContent();
        return shareContent.getBottomText() == null ? content : content + shareContent.getBottomText();
    }

    /** A null package opens the system chooser; an app that is missing fails with a toast. */
    public final void shareToPackage(String pkgName, String channel) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (pkgName != null) {
            intent.setPackage(pkgName);
        }
        Bitmap picture = getPicture();
        if (picture != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Utils.saveBitmap(picture, "bible-" + System.currentTimeMillis()));
        } else {
            intent.setType("text/plain");
        }
        if (!TextUtils.isEmpty(getShareText())) {
            intent.putExtra(Intent.EXTRA_TEXT, getShareText());
        }
        try {
            activity.startActivity(pkgName == null ? Intent.createChooser(intent, activity.getString(R.string.share_via)) : intent);
        } catch (Exception e) {
            ToastUtil.showMessage(activity, R.string.failed);
            return;
        }
        saveShareRecord(channel);
        // As in NewShareContentDialog, the chooser keeps no leave time.
        if (pkgName != null) {
            saveLeaveTime(System.currentTimeMillis());
        }
    }

    public final void shareToFacebook() {
        com.facebook.share.widget.ShareDialog facebookDialog = fragment != null
                ? new com.facebook.share.widget.ShareDialog(fragment)
                : new com.facebook.share.widget.ShareDialog(activity);
        if (listener != null) {
            facebookDialog.registerCallback(listener, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    saveShareRecord("facebook");
                    showShareSuccess();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                    ToastUtil.showMessage(activity, R.string.failed);
                }
            });
        }
        ShareContent content;
        if (getPicture() != null) {
            content = new SharePhotoContent.Builder().addPhoto(new SharePhoto.Builder().setBitmap(getPicture()).build()).build();
        } else {
            String url = shareContent == null ? null : shareContent.getShareUrl();
            content = new ShareLinkContent.Builder().setQuote(getShareText())
                    .setContentUrl(TextUtils.isEmpty(url) ? null : Uri.parse(url)).build();
        }
        facebookDialog.show(content);
    }

    public final void saveShareRecord(String channel) {
        SPUtil.getInstant().save("share_succeed_from", shareSource);
        SPUtil.getInstant().save("share_succeed_channel", channel);
    }

    /** BaseActivity shows the share success when the user comes back within two minutes. */
    public static void saveLeaveTime(long time) {
        SPUtil.getInstant().save("share_leave_time", time);
    }

    /** Once only: the leave time is cleared and the screen in front opens the success screen. */
    public static void showShareSuccess() {
        saveLeaveTime(0L);
        EventBus.getDefault().post(new BaseActivity.ActionEvent("action_show_share_success_activity"));
    }
}
