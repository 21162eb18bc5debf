/*
 * Shows a full-screen verse card for one OneDay entry over a background image, lets the user step
 * through the image list with left and right buttons, and shares a screenshot of the card.
 * showDialog must set oneDay, position and shareImages before the views are created, because
 * onViewCreated reads them to fill and size the text and loadCurrentImage indexes shareImages by
 * position. Sharing is blocked while a Glide readiness tag on the card reads false. Otherwise it
 * captures the card as a bitmap and passes it, with verse details, to ShareDialog, whose activity
 * results come back through the CallbackManager held here.
 */
package com.dradaza.bible.ui.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.entity.ShareImageBean;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.Utils;

import app.databinding.ShareBarBinding2;

import app.glide.DrawableViewTarget;

import app.bible.support.DeepLinkHelper;

import app.share.ShareDialog;

import com.facebook.CallbackManager;

import app.tasks.TaskRunner;

import java.util.ArrayList;

public class ShareImageMoreDetailDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Data-binding for the dialog layout; tempLayout is the card that serves both as the Glide
     * background target and as the screenshot source when sharing.
     */
    public ShareBarBinding2 binding;

    public OneDay oneDay;
    /**
     * Index into shareImages of the background shown; starts at DEFAULT_VALUE (0) and is clamped
     * to the list bounds by the arrow buttons.
     */
    public int position = DEFAULT_VALUE;
    public ArrayList<ShareImageBean> shareImages = new ArrayList<>();

    /**
     * Stores the arguments in fields before show(), so they are in place when onViewCreated and
     * loadCurrentImage run after the fragment is added.
     */
    public void showDialog(@NonNull FragmentManager manager, OneDay oneDay, int position, ArrayList<ShareImageBean> images) {
        this.oneDay = oneDay;
        this.position = position;
        this.shareImages = images;
        super.show(manager, "ShareImageMoreDetailDialog");
    }

    @Override
    public int getTheme() {
        return R.style.full_dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share_image_more_detail_layout, container, true);
        return binding.getRoot();
    }

    /**
     * Created in onViewCreated and passed to ShareDialog; onActivityResult forwards results into
     * it.
     */
    public CallbackManager resultListener;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        resultListener = CallbackManager.Factory.create();

        binding.backBtn.setOnClickListener(new OwnerClickListener(this));

        // Without a OneDay the card text stays as inflated, but the background image is still
        // loaded and the buttons are still wired.
        if (oneDay != null) {
            binding.tempLayout.startText.setText(Utils.getCurrentDate());
            // Null content shows as an empty string; trimming affects only the display, while the
            // size thresholds below measure the untrimmed length.
            binding.tempLayout.editText.setText(oneDay.getContent() == null ? "" : oneDay.getContent().trim());
            // The same reference title goes into both the middle and end text views.
            binding.tempLayout.middleText.setText(getShareTitle());
            binding.tempLayout.endText.setText(getShareTitle());


            TextView editText = binding.tempLayout.editText;
            TextView middleText = binding.tempLayout.middleText;
            middleText.setTextColor(getResources().getColor(R.color.color_white));
            binding.tempLayout.endText.setTextColor(getResources().getColor(R.color.color_white));


            // Default 16dp top margins for the verse text and the middle title; the three
            // shortest-content branches below change them, and longer content keeps 16dp.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editText.getLayoutParams();
            layoutParams.topMargin = MetricsUtils.dip2px(getContext(), 16);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) middleText.getLayoutParams();
            lp.topMargin = MetricsUtils.dip2px(getContext(), 16);
            // Text size steps down as the untrimmed content grows: under 100 characters gives 15sp
            // with 21px extra line spacing, and each later band drops one step, down to 8sp at 700
            // and above. Example: 300 characters fails the first two tests and lands in the
            // under-350 band, giving 13sp, 19px extra spacing and 18dp margins.
            if (oneDay != null && !TextUtils.isEmpty(oneDay.getContent()) && oneDay.getContent().length() < 100) {
                editText.setTextSize(15);
                editText.setLineSpacing(21, 1);

                layoutParams = (RelativeLayout.LayoutParams) editText.getLayoutParams();
                layoutParams.topMargin = MetricsUtils.dip2px(getContext(), 25);

                lp = (LinearLayout.LayoutParams) middleText.getLayoutParams();
                lp.topMargin = MetricsUtils.dip2px(getContext(), 25);
            } else if (oneDay != null && (oneDay.getContent() == null || oneDay.getContent().length() < 250)) {
                editText.setTextSize(14);
                editText.setLineSpacing(20, 1);


                layoutParams = (RelativeLayout.LayoutParams) editText.getLayoutParams();
                layoutParams.topMargin = MetricsUtils.dip2px(getContext(), 25);

                lp = (LinearLayout.LayoutParams) middleText.getLayoutParams();
                lp.topMargin = MetricsUtils.dip2px(getContext(), 25);
            } else if (oneDay != null && oneDay.getContent().length() < 350) {
                editText.setTextSize(13);
                editText.setLineSpacing(19, 1);

                layoutParams = (RelativeLayout.LayoutParams) editText.getLayoutParams();
                layoutParams.topMargin = MetricsUtils.dip2px(getContext(), 18);

                lp = (LinearLayout.LayoutParams) middleText.getLayoutParams();
                lp.topMargin = MetricsUtils.dip2px(getContext(), 18);
            } else if (oneDay != null && oneDay.getContent().length() < 420) {
                editText.setTextSize(12);
                editText.setLineSpacing(18, 1);
            } else if (oneDay != null && oneDay.getContent().length() < 500) {
                editText.setTextSize(11);
                editText.setLineSpacing(17, 1);
            } else if (oneDay != null && oneDay.getContent().length() < 600) {
                editText.setTextSize(10);
                editText.setLineSpacing(16, 1);
            } else if (oneDay != null && oneDay.getContent().length() < 700) {
                editText.setTextSize(9);
                editText.setLineSpacing(15, 1);
            } else {
                editText.setTextSize(8);
                editText.setLineSpacing(14, 1);
            }
            editText.setTextColor(getResources().getColor(R.color.color_white));
            editText.setAlpha(1);
            // The text fills its parent; these params are changed in place and take effect at the
            // next layout.
            editText.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            editText.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

            binding.tempLayout.startText.setTextColor(getResources().getColor(R.color.color_white));
            binding.tempLayout.titleText.setTextColor(getResources().getColor(R.color.color_white));
            binding.tempLayout.subtitleText.setTextColor(getResources().getColor(R.color.color_white));
            // The subtitle is dimmed to half opacity against the fully white labels around it.
            binding.tempLayout.subtitleText.setAlpha(0.5f);
            binding.tempLayout.lineView.setColor(getResources().getColor(R.color.color_white));
        }

        // Runs whether or not oneDay is set; it does nothing without a context or without images.
        loadCurrentImage();

        binding.leftBtn.setOnClickListener(this);
        binding.rightBtn.setOnClickListener(this);
        binding.shareBtn.setOnClickListener(this);

        // Posted to the card's message queue, so it runs after this method's setup rather than
        // during it.
        binding.tempLayout.getRoot().post(new TaskRunner(this));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Transparent window background, and a full-size window anchored at the bottom with a
        // bottom-up animation.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.pop_animation_bottom_up;

        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // resultListener is created in onViewCreated, so results arriving before that are not
        // forwarded.
        if (resultListener != null) {
            resultListener.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Loads the large image of the entry at position as the card background through
     * DrawableViewTarget, showing the gray placeholder while loading and on error. Returns without
     * loading when there is no context or the list is empty; otherwise position must be a valid
     * index.
     */
    public final void loadCurrentImage() {
        if (getContext() == null || shareImages.size() == 0) {
            return;
        }
        ShareImageBean shareImageBean = shareImages.get(position);

        Glide.with(getContext())
                .load(shareImageBean.getMaxImg())
                .placeholder(R.drawable.image_placehoder_gray)
                .error(R.drawable.image_placehoder_gray)
                .into(new DrawableViewTarget(binding.tempLayout.getRoot()));
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.left_btn) {
            // Decrements, then clamps, so pressing left at index 0 simply reloads image 0.
            position--;
            if (position < 0) {
                position = 0;
            }
            loadCurrentImage();
        } else if (v.getId() == R.id.right_btn) {
            // Clamps to the last index. With an empty list this sets position to -1, and
            // loadCurrentImage then returns early because the list is empty.
            position++;
            if (position >= shareImages.size()) {
                position = shareImages.size() - 1;
            }
            loadCurrentImage();
        } else if (v.getId() == R.id.share_btn) {

            if (oneDay == null) {
                return;
            }

            // The glide_on_resource_ready tag acts as a readiness flag. Only an explicit false
            // blocks sharing, so a missing or non-Boolean tag lets sharing go ahead.
            Object shareCache = binding.tempLayout.getRoot().getTag(R.id.glide_on_resource_ready);
            if (shareCache instanceof Boolean) {
                Boolean existShareCache = (Boolean) shareCache;
                if (!existShareCache) {
                    return;
                }
            }

            ShareDialog shareDialog = new ShareDialog(resultListener, ShareImageMoreDetailDialog.this);
            shareDialog.shareSource = "oneday";
            ShareContentBean shareContentBean = new ShareContentBean();
            // The title is built as "chapter space:from", independently of getShareTitle.
            shareContentBean.setShareTitle(oneDay.getChapter() + " " + oneDay.getSpace() + ":" + oneDay.getFrom());
            // Captures the card as currently drawn. A null or recycled bitmap leaves the share
            // bitmap unset, but sharing still proceeds.
            Bitmap bitmap = Utils.screenShot(binding.tempLayout.getRoot());
            if (bitmap != null && !bitmap.isRecycled()) {
                shareContentBean.setShareBitmap(bitmap);
            }

            shareContentBean.setContent(binding.tempLayout.editText.getText().toString());

            // Looks up the verse text at the starting sentence, with from parsed by
            // NumberUtils.String2Int; a null result leaves firstContent unset.
            ChapterContent one_content = DaoManager.getInstance().queryInSpaceOneContent(oneDay.getChapter_id(), oneDay.getSpace(), NumberUtils.String2Int(oneDay.getFrom()));

            if (one_content != null) {
                shareContentBean.setFirstContent(one_content.getContent());
            }
            String shareImageUrl = DeepLinkHelper.getCachedShareUrl("sharing_image");
            // Falls back to the packaged share_image_url string when there is no cached link for
            // the sharing_image feature.
            shareContentBean.setShareUrl(TextUtils.isEmpty(shareImageUrl) ? getResources().getString(R.string.share_image_url) : shareImageUrl);

            shareContentBean.setFeature("sharing_image");
            shareContentBean.setChapterId((int) oneDay.getChapter_id());
            shareContentBean.setSpace(oneDay.getSpace());
            shareContentBean.setSentence(NumberUtils.String2Int(oneDay.getFrom()));
            shareDialog.shareContent = shareContentBean;

            shareDialog.show();
        }
    }

    /**
     * Builds the verse reference shown on the card, and returns an empty string when there is no
     * OneDay. A non-empty sentenceSortStr takes priority. Otherwise a parsed to value of zero or
     * less selects the single-verse format with three arguments, and a positive value selects the
     * range format with four arguments, prefixed by a space.
     */
    public final String getShareTitle() {

        if (oneDay == null) {
            return "";
        }
        if (!TextUtils.isEmpty(oneDay.getSentenceSortStr())) {
            return oneDay.getChapter() + " " + oneDay.getSpace() + ":" + oneDay.getSentenceSortStr();
        }


        if (NumberUtils.String2Int(oneDay.getTo()) <= 0) {
            return String.format(getResources().getString(R.string.home_content_title1), oneDay.getChapter(), oneDay.getSpace(), oneDay.getFrom());
        } else {
            return String.format(" " + getResources().getString(R.string.home_content_title), oneDay.getChapter(), oneDay.getSpace(), oneDay.getFrom(), oneDay.getTo());
        }
    }

}
