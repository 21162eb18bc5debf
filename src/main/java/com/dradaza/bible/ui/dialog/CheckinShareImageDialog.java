package com.dradaza.bible.ui.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.Utils;

import app.databinding.BaseCheckinBinding;

import app.bible.support.UserSession;

import app.share.CheckinShareDismissListener;
import app.share.ShareDialog;

import com.facebook.CallbackManager;

/**
 * Shows the check-in card sized to the screen, then opens a ShareDialog holding a screenshot of
 * that card.
 */
public class CheckinShareImageDialog extends DialogFragment {
    public BaseCheckinBinding binding;
    public Bitmap shareImage;
    public int points;
    public int screenWidth;
    public void showCheckinShareImageDialog(@NonNull FragmentManager manager) {
        super.show(manager, "CheckinShareImageDialog");
    }

    public CallbackManager shareCallback;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.full_dialog);
    }

    /**
     * Activity results reach this fragment because it is passed to ShareDialog as its fragment.
     * They are forwarded to shareCallback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareCallback != null) {
            shareCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static final int defaultCode = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Screen width is captured here so onViewCreated can size the card in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_checkin_shareimage_layout,
                container, true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        shareCallback = CallbackManager.Factory.create();
        // Card width is the screen width minus 30dp, and height is 1.18 times that. At 1080 px and
        // density 3: 1080 - 90 = 990 wide, 1168 high.
        binding.cardView.getLayoutParams().width = screenWidth - MetricsUtils.dip2px(getContext(), 30);
        binding.cardView.getLayoutParams().height = (int) (binding.cardView.getLayoutParams().width * 1.18f);
        if (shareImage != null && !shareImage.isRecycled()) {
            // Image width is the card width minus 25dp, with height keeping the bitmap's aspect.
            // With a 990 card at density 3 it is 915 wide, so a 1000x1200 bitmap becomes 915x1098.
            // A null or recycled bitmap leaves the image view as laid out.
            binding.shareImageView.getLayoutParams().width = binding.cardView.getLayoutParams().width - MetricsUtils.dip2px(getContext(), 25);
            ViewGroup.LayoutParams imageParam = binding.shareImageView.getLayoutParams();
            imageParam.height = (int) ((shareImage.getHeight() / (float) shareImage.getWidth()) * binding.shareImageView.getLayoutParams().width);
            binding.shareImageView.setImageBitmap(shareImage);
        }
        binding.descriptionText.setText(String.format(getContext().getResources().getString(R.string.check_in_share_descr), UserSession.getInstance().getUserName(), points+""));
        binding.cardView.requestLayout();
        // Posted so the screenshot is taken after the resized card has been laid out with its
        // text.
        binding.cardView.post(new Runnable() {
            @Override
            public void run() {
                CallbackManager shareCallback = CheckinShareImageDialog.this.shareCallback;
                FragmentActivity activity = getActivity();
                ShareDialog shareDialog = new ShareDialog(activity, R.style.dialog_fullscreen);
                shareDialog.listener = shareCallback;
                shareDialog.activity = activity;
                shareDialog.fragment = CheckinShareImageDialog.this;
                ShareContentBean shareContentBean = new ShareContentBean();

                Bitmap bitmap = Utils.screenShot(binding.cardView);
                shareContentBean.setShareBitmap(bitmap);
                shareDialog.shareContent = shareContentBean;
                // Outside touches do not close the share sheet.
                shareDialog.setDismissOnOutsideTouch(false);
                shareDialog.show();
                shareDialog.setOnDismissListener(new CheckinShareDismissListener(CheckinShareImageDialog.this));

            }
        });
    }

}
