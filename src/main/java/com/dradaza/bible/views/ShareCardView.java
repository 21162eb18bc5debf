/*
 * Builds a shareable verse card from the current day's verse (OneDay), a chosen background
 * (ShareImage) and an optional typeface, and lets the user export it as a bitmap through
 * getScreenShot. Every setter and onStyleChange rebuild the whole child view by inflating the
 * layout for styles 1 to 5 and replacing all children. Each rebuild records the binding in
 * mViewDataBinding and the view to capture in mShareView. showEditImage switches to a separate
 * editor mode, where onEditUpdate and onPositionUpdate change currentImageEditBean in place and
 * finishEdit saves it locally and uploads it when it has no server id. setBitmap must be called
 * before style 5 is chosen, because that style sizes itself from the bitmap.
 */
package com.dradaza.bible.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.App;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.ShareImageEditBean;
import com.dradaza.bible.entity.img.OneDayImage;
import com.dradaza.bible.entity.img.ShareImage;
import com.dradaza.bible.ui.dialog.ShareContentDialog;
import com.dradaza.bible.utils.BitmapUtils;
import util.JsonUtil;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.MyEnvironment;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPShareImageEditUtil;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.Utils;

import app.analytics.RemoteConfigManager;
import app.coroutines.CoroutineHelpersKt;
import app.net.ApiResponse;
import app.net.HttpClient;

import app.databinding.ShareCardBindingBase;
import app.databinding.ShareDateBinding;
import app.databinding.ShareCardBindingBase2;
import app.databinding.ImageEditBinding;
import app.databinding.ShareStylePlanBinding;
import app.databinding.BaseBinding;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.bible.support.ImageHelper;
import app.bible.support.BgmHelper;
import app.bible.support.UserSession;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SimpleTarget;

import util.DrawableLoader;

import app.api.request.ShareImageRequest;

public class ShareCardView extends LinearLayout {
    private OneDay mOneDay;
    private ShareImage mShareImage;
    private Typeface mTypeface = null;
    /**
     * Starts at 1, so the default style is shown until onStyleChange picks another; setImage also
     * reads this to choose between colors and drawables.
     */
    private int mStyle = 1;
    /**
     * Supplied by setBitmap and read only by showPrayStyle, which sizes and fills style 5 from it.
     */
    private Bitmap mShareBitmap;
    private ShareSelectView mShareSelectView;
    /**
     * Holds the binding of whatever is currently shown; onEditUpdate and onPositionUpdate test it
     * against ImageEditBinding so they do nothing outside edit mode.
     */
    private ViewDataBinding mViewDataBinding;
    /**
     * The view that getScreenShot captures: the card layout in style 2, the sized frame in edit
     * mode, and the inflated root for the other styles.
     */
    private View mShareView;
    /**
     * The edit settings being worked on; it may be an entry loaded from saved preferences rather
     * than the object passed to showEditImage, and position updates and finishEdit write into it
     * directly.
     */
    private ShareImageEditBean currentImageEditBean;
    private OnShareEditImageListener onShareEditImageListener;
    /**
     * Callback for the editor's finish dialog; only onFinish is invoked by the code here, after
     * finishEdit has run.
     */
    public interface OnShareEditImageListener{
        public void onFinish();
        public void onCancel();
    }
    public ShareCardView(Context context) {
        super(context);
    }


    /**
     * Content is centered so that the fixed-size styles, which may be narrower than this view, sit
     * in the middle.
     */
    public ShareCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setOnShareEditImageListener(OnShareEditImageListener onShareEditImageListener){
        this.onShareEditImageListener = onShareEditImageListener;
    }

    /**
     * Stores the typeface and rebuilds the current style at once, which also replaces the image
     * editor if it is showing.
     */
    public void onFontChange(Typeface typeface) {
        this.mTypeface = typeface;
        onStyleChange(mStyle);
    }

    /**
     * Stores the background and rebuilds the current style, so the new image and its color type
     * take effect right away.
     */
    public void onShareImageChange(ShareImage shareImage) {
        this.mShareImage = shareImage;
        onStyleChange(mStyle);
    }

    /**
     * The style is stored before the switch so setImage sees the new value; a value outside 1 to 5
     * is stored but leaves the shown views as they were.
     */
    public void onStyleChange(int style) {
        this.mStyle = style;
        switch (style) {
            case 1:
                showDefaultStyle();
                break;
            case 2:
                showCardSytle();
                break;
            case 3:
                showDateStyle();
                break;
            case 4:
                showPlanStyle();
                break;
            case 5:
                showPrayStyle();
                break;
        }
    }

    /**
     * Applies new edit settings only while the editor is showing; the bean becomes the current
     * one, so later position updates and finishEdit use it.
     */
    public void onEditUpdate(ShareImageEditBean imageEditBean) {
        if (mViewDataBinding instanceof ImageEditBinding){
            currentImageEditBean = imageEditBean;
            ImageEditBinding imageEditBinding = (ImageEditBinding) mViewDataBinding;
            updateCustomImageContent(imageEditBinding.rightFrame,imageEditBinding.inputEdit,imageEditBean);
        }
    }

    /**
     * Each call nudges the text box one step inside the editor frame, then copies its bounds into
     * currentImageEditBean so a save keeps the position.
     */
    public void onPositionUpdate(int position) {
        if (!(mViewDataBinding instanceof ImageEditBinding)){
            return;
        }
        // The right limit is based on screen width minus both margins, which matches the frame
        // width that calculateCustom sets.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        ImageEditBinding imageEditBinding = (ImageEditBinding) mViewDataBinding;
        EditText mContentCustom = imageEditBinding.inputEdit;
        // Both the move limits and the text's maximum height keep a 13dp inset from the frame
        // edges.
        int padding = MetricsUtils.dip2px(getContext(), 13);
        int marginSize = getContext().getResources().getDimensionPixelSize(R.dimen.margin_size);

        // 0 = left, 1 = up, 2 = right, 3 = down; moves the text by 1dp inside the frame
        if (position == 0) {
            // Moves left by 1dp only while the box is more than the inset away from the left edge,
            // so it can end up to 1dp inside the inset but no further.
            LogUtils.i("mContentCustom.getX() = " + mContentCustom.getX());
            if (mContentCustom.getX() > padding) {
                mContentCustom.setX(mContentCustom.getX() - MetricsUtils.dip2px(getContext(), 1));
            }
        } else if (position == 1) {
            LogUtils.i("mContentCustom.getY() = " + mContentCustom.getY());
            if (mContentCustom.getY() > padding) {
                mContentCustom.setY(mContentCustom.getY() - MetricsUtils.dip2px(getContext(), 1));
            }
        } else if (position == 2) {
            LogUtils.i("mContentCustom.getRight() = " + (mContentCustom.getX() + mContentCustom.getWidth()));
            // With a 1080-pixel screen, 40-pixel margins and a 39-pixel inset, the box moves right
            // only while its right edge is below 1080 - 80 - 39 = 961.
            if (mContentCustom.getX() + mContentCustom.getWidth() < (screenWidth - marginSize * 2 - padding)) {
                mContentCustom.setX(mContentCustom.getX() + MetricsUtils.dip2px(getContext(), 1));
            }
        } else if (position == 3) {
            LogUtils.i("mContentCustom.getBottom() = " + (mContentCustom.getY() + mContentCustom.getHeight()));
            // The bottom limit uses the frame's laid-out height, since the frame height is derived
            // from the background's aspect ratio rather than the screen.
            if (mContentCustom.getY() + mContentCustom.getHeight() < (imageEditBinding.rightFrame.getHeight() - padding)) {
                mContentCustom.setY(mContentCustom.getY() + MetricsUtils.dip2px(getContext(), 1));
            }
        }
        // These bounds are written even when position is not 0 to 3, so any call stores the box's
        // current place.
        currentImageEditBean.setLeft(mContentCustom.getX());
        currentImageEditBean.setTop(mContentCustom.getY());
        currentImageEditBean.setRight(mContentCustom.getX() + mContentCustom.getWidth());
        currentImageEditBean.setBottom(mContentCustom.getY() + mContentCustom.getHeight());
    }

    /**
     * Fills the editor's text box with the title and verse and applies the bean's alignment, size,
     * color, line spacing and opacity, then sizes and places the box once the frame has been laid
     * out.
     */
    private void updateCustomImageContent(View rightFrame,EditText mContentCustom,ShareImageEditBean imageEditBean){
        if (mOneDay != null) {
            // With no verse set, the text box keeps whatever text it already had.
            mContentCustom.setText(getTitleText() + "\n" + mOneDay.getContent());
        }
        // Only the values left, center and right change gravity; any other alignment keeps the
        // previous gravity.
        if("left".equals(imageEditBean.getAlignment())){
            mContentCustom.setGravity(Gravity.LEFT);
        } else if("center".equals(imageEditBean.getAlignment())){
            mContentCustom.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if("right".equals(imageEditBean.getAlignment())){
            mContentCustom.setGravity(Gravity.RIGHT);
        }
        mContentCustom.setTextSize(imageEditBean.getFontSize());
        // A color string that Color.parseColor cannot read is ignored, and the text keeps its
        // previous color.
        try {
            mContentCustom.setTextColor(Color.parseColor(imageEditBean.getColor()));
        } catch (Exception e) {
        }
        // The bean's row spacing is added as extra pixels between lines, with the spacing
        // multiplier left at 1.
        mContentCustom.setLineSpacing(imageEditBean.getRowSpac(),1);
        mContentCustom.setAlpha(imageEditBean.getTransparency());
        DisplayMetrics metrics = new DisplayMetrics();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int marginSize = getContext().getResources().getDimensionPixelSize(R.dimen.margin_size);
        int padding = MetricsUtils.dip2px(getContext(), 13);
        // Posting waits until the frame has been laid out, so rightFrame.getHeight() gives a real
        // height for the maximum text height.
        rightFrame.post(new Runnable() {
            @Override
            public void run() {
                if("3_2".equals(imageEditBean.getMix())){
                    // Integer division runs first: a 1000-pixel frame width gives 1000 / 300 = 3,
                    // then 3 * 240 = 720 pixels; mix values other than 3_2, 1_1 and 2_3 leave the
                    // width unchanged.
                    mContentCustom.getLayoutParams().width = (screenWidth - marginSize * 2) / 300 *240;
                    mContentCustom.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mContentCustom.setMaxHeight(rightFrame.getHeight() - padding * 2);
                } else if("1_1".equals(imageEditBean.getMix())){
                    mContentCustom.getLayoutParams().width = (screenWidth - marginSize * 2)/300*180;
                    mContentCustom.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mContentCustom.setMaxHeight(rightFrame.getHeight() - padding * 2);
                } else if("2_3".equals(imageEditBean.getMix())){
                    mContentCustom.getLayoutParams().width = (screenWidth - marginSize * 2)/300*160;
                    mContentCustom.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mContentCustom.setMaxHeight(rightFrame.getHeight() - padding * 2);
                }

                // The second post runs after this relayout, so the text box's new width and height
                // are known when it is placed.
                mContentCustom.requestLayout();
                mContentCustom.post(new Runnable() {
                    @Override
                    public void run() {
                        // no saved position: center the text in the frame
                        if(imageEditBean.getLeft() <= 0 || imageEditBean.getTop() <= 0){
                            // Centering example: a 1000-pixel frame with a 720-pixel box gives x =
                            // (1000 - 720) / 2 = 140.
                            mContentCustom.setX((rightFrame.getWidth() - mContentCustom.getWidth()) / 2);
                            mContentCustom.setY((rightFrame.getHeight() - mContentCustom.getHeight()) / 2);
                        } else {
                            // Saved coordinates are truncated to whole pixels before use.
                            mContentCustom.setX((int)imageEditBean.getLeft());
                            mContentCustom.setY((int)imageEditBean.getTop());
                        }
                    }
                });
            }
        });
    }

    // Sizes the frame to the screen width while keeping the background's aspect ratio
    private void calculateCustom(View rightFrame) {
        // The background must already be set, because its intrinsic size gives the aspect ratio
        // used below.
        Drawable background = rightFrame.getBackground();
        int bitmapWidth = background.getIntrinsicWidth();
        int bitmapHeight = background.getIntrinsicHeight();
        int marginSize = getContext().getResources().getDimensionPixelSize(R.dimen.margin_size);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rightFrame.getLayoutParams();
        lp.width = screenWidth - marginSize * 2;
        lp.leftMargin = marginSize;
        lp.rightMargin = marginSize;
        lp.bottomMargin = marginSize;
        // Height keeps the background's aspect ratio: a 2000x3000 image in a 1000-pixel-wide frame
        // gives 1000 / 2000 * 3000 = 1500 pixels.
        int imageViewHeight = (int) (((float) lp.width / bitmapWidth) * bitmapHeight);
        lp.height = imageViewHeight;
        // Centers the frame vertically in the screen height after reserving 200dp, and clamps the
        // top margin so it is never below the side margin.
        int marginTop = ((screenHeight - MetricsUtils.dip2px(getContext(), 200) - imageViewHeight) / 2);
        if(marginTop < marginSize){
            marginTop = marginSize;
        }
        lp.topMargin = marginTop;
        rightFrame.setLayoutParams(lp);
    }

    /**
     * Switches this view into edit mode: it shows the chosen image in a frame sized to the screen,
     * restores any saved settings for the same image path, and wires the close and finish dialogs.
     */
    public void showEditImage(ShareImageEditBean imageEditBean) {
        ImageEditBinding imageEditBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_share_style_edit, this, false);
        removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(imageEditBinding.getRoot(), layoutParams);
        mViewDataBinding = imageEditBinding;
        mShareView = imageEditBinding.rightFrame;
        int bitmapWidth = getResources().getDisplayMetrics().widthPixels;
        int bitmapHeight = getResources().getDisplayMetrics().heightPixels;
        // The image is decoded from the bean's file path, with the screen size as the target
        // bounds passed to BitmapUtils.optimizeBitmapWithMin.
        Bitmap bmp = BitmapUtils.optimizeBitmapWithMin(imageEditBean.getImages(),bitmapWidth,bitmapHeight);
        imageEditBinding.rightFrame.setBackground(new BitmapDrawable(getResources(), bmp));
        // Must follow setBackground, since calculateCustom reads the background's intrinsic size.
        calculateCustom(imageEditBinding.rightFrame);
        // A saved entry for the same image path wins over the passed-in bean, so earlier
        // alignment, colors and position come back.
        currentImageEditBean = getEditModeImageWithImagPath(imageEditBean.getImages());
        if (currentImageEditBean == null) {
            currentImageEditBean = imageEditBean;
        }
        updateCustomImageContent(imageEditBinding.rightFrame,imageEditBinding.inputEdit,currentImageEditBean);
        imageEditBinding.coverImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.share_image_edit_close_tips);
                // This button rebuilds the current style, which removes the editor without saving.
                builder.setPositiveButton(R.string.no_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onStyleChange(mStyle);
                    }
                });
                // This button only closes the dialog and leaves the editor open.
                builder.setNegativeButton(R.string.leave_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        imageEditBinding.leftFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.share_image_edit_finish_tips);
                // Confirming saves the edit, hides the close and finish controls so they stay out
                // of a later screenshot, and tells the listener.
                builder.setNegativeButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishEdit();
                        imageEditBinding.leftFrame.setVisibility(GONE);
                        imageEditBinding.coverImage.setVisibility(GONE);
                        if(onShareEditImageListener != null) {
                            onShareEditImageListener.onFinish();
                        }
                    }
                });
                // This button also rebuilds the current style, leaving the editor without saving.
                builder.setPositiveButton(R.string.no_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onStyleChange(mStyle);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    /**
     * Saves the current edit locally at once and, for an edit with no server id, also uploads it
     * on a background task; when a response comes back, the server id and timestamps are written
     * into the same bean and it is saved again.
     */
    private void finishEdit() {
        HttpClient httpClient = new HttpClient(getContext());
        // images not yet uploaded are sent to the server in the background
        if(currentImageEditBean.getImgId() <= 0){
            TaskService.getInstance().doBackTask(new Runnable() {
                @Override
                public void run() {
                    ShareImageRequest request = new ShareImageRequest();
                    request.user_id = UserSession.getInstance().getUserId();

                    // The image is read from its local path and sent as Base64 together with the
                    // text layout fields below.
                    request.images = Utils.bitmapToBase64(BitmapFactory.decodeFile(currentImageEditBean.getImages()));
                    request.alignment = currentImageEditBean.getAlignment();
                    request.left = currentImageEditBean.getLeft();
                    request.top = currentImageEditBean.getTop();
                    request.right = currentImageEditBean.getRight();
                    request.bottom = currentImageEditBean.getBottom();
                    request.color = currentImageEditBean.getColor();
                    request.font_name = currentImageEditBean.getFontName();
                    request.mix = currentImageEditBean.getMix();
                    request.row_spac = currentImageEditBean.getRowSpac();
                    request.transparency = currentImageEditBean.getTransparency();
                    request.font_size = currentImageEditBean.getFontSize();
                    // The response is parsed as an ApiResponse wrapping a ShareImageEditBean,
                    // which carries the server's id and timestamps.
                    Type dataType = new TypeToken<ApiResponse<ShareImageEditBean>>() {}.getType();
                    ApiResponse<ShareImageEditBean> apiResponse = httpClient.requestSync(request,dataType);
                    // When there is no response or no data, the bean keeps an id of 0 or less, so
                    // a later finishEdit uploads it again.
                    if(apiResponse == null || apiResponse.getData() == null){
                        return;
                    }
                    currentImageEditBean.setImgId(apiResponse.getData().getImgId());
                    currentImageEditBean.setUpdatedAt(apiResponse.getData().getUpdatedAt());
                    currentImageEditBean.setCreatedAt(apiResponse.getData().getCreatedAt());
                    ShareContentDialog.saveImage(currentImageEditBean);
                }
            });
        }
        // Runs right after the background task is queued, without waiting for it, so a local copy
        // exists even if the upload fails.
        ShareContentDialog.saveImage(currentImageEditBean);
    }

    /**
     * Loads the saved edit list for the current user from preferences as JSON; missing or
     * unreadable data gives an empty list.
     */
    private static ArrayList<ShareImageEditBean> getEditModeImages() {
        Type type = new TypeToken<ArrayList<ShareImageEditBean>>() {
        }.getType();
        // The default of an empty string is passed to JsonUtil.fromJson, and a null result is
        // replaced by an empty list below.
        ArrayList<ShareImageEditBean> result = (ArrayList<ShareImageEditBean>) JsonUtil.fromJson((String) SPShareImageEditUtil.getInstant().get(getSavedImagesKey(), ""), type);
        if (result == null) {
            result = new ArrayList<>();
        }
        // drop entries whose image file no longer exists
        for (int i = result.size() - 1; i >= 0; i--) {
            // The list is walked from the end so that removing an entry does not shift the indices
            // still to be visited.
            String bgImager = result.get(i).getImages();
            File imageFile = new File(bgImager);
            if (!imageFile.exists()) {
                result.remove(i);
            }
        }
        return result;
    }
    /**
     * Stores the verse and rebuilds the current style so the new text shows.
     */
    public void setOneDay(OneDay oneDay) {
        this.mOneDay = oneDay;
        onStyleChange(mStyle);
    }

    /**
     * Builds the verse reference line; it returns an empty string when there is no verse or no
     * chapter.
     */
    private String getTitleText() {
        if (mOneDay == null) {
            return "";
        }
        if (TextUtils.isEmpty(mOneDay.getChapter())) {
            return "";
        }
        String tip = "";
        // Without a verse-number string, a To of 0 or less (or one NumberUtils.String2Int cannot
        // read) uses the single-verse format with chapter, space and from; otherwise the range
        // format takes all four values and gets a leading space.
        if (TextUtils.isEmpty(mOneDay.getSentenceSortStr())) {
            if (NumberUtils.String2Int(mOneDay.getTo()) <= 0) {
                tip = String.format(getResources().getString(R.string.home_content_title1), mOneDay.getChapter(), mOneDay.getSpace(), mOneDay.getFrom());
                return tip;
            }
            tip = " " + getResources().getString(R.string.home_content_title);
            tip = String.format(tip, mOneDay.getChapter(), mOneDay.getSpace(),mOneDay.getFrom(),mOneDay.getTo());
        } else {
            // With a verse-number string, the reference is built directly, for example chapter
            // John, space 3 and 16-17 give John 3:16-17.
            tip = mOneDay.getChapter() + " " + mOneDay.getSpace() + ":" + mOneDay.getSentenceSortStr();
        }
        return tip;
    }

    /**
     * Today's day of the month as two digits, for example 07, used by the date style.
     */
    private String getDataDay() {
        String format = "dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String nowDate = sdf.format(new Date());
        return nowDate;
    }

    /**
     * Today's date in the pattern stored in the time_date_format string resource.
     */
    private String getDateText() {
        String format = getResources().getString(R.string.time_date_format);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String nowDate = sdf.format(new Date());
        return nowDate;
    }

    /**
     * Style 2: a card with its own image view, so the capture view is cardLayout rather than the
     * root.
     */
    private void showCardSytle() {
        ShareCardBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_share_style_card, this, false);
        removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);
        mViewDataBinding = binding;
        mShareView = binding.cardLayout;
        // The empty layout stays shown and set as the capture view when the verse or background is
        // missing.
        if (mOneDay == null) {
            return;
        }
        if (mShareImage == null) {
            return;
        }
        // For source type 1, a cached file for the image key is used first, then the one-day
        // image's own path; when that path is empty, the drawable is looked up by resource name,
        // and res is used if the name gives 0.
        if(mShareImage.getSourceType() == 1){
            OneDayImage oneDayImage = ImageHelper.getOneDayImage();
            if(!TextUtils.isEmpty(oneDayImage.path)){
                String path = ImageHelper.getOneDayImageUrl(mShareImage.getKey());
                File imageFile = new File(path);
                if(imageFile.exists()){
                    Drawable drawable = Drawable.createFromPath(path);
                    binding.cardImage.setImageDrawable(drawable);
                } else {
                    Drawable drawable = Drawable.createFromPath(oneDayImage.path);
                    binding.cardImage.setImageDrawable(drawable);
                }

            } else {
                int imgId = DrawableLoader.getResIdByName(oneDayImage.resName);
                if(imgId == 0){
                    imgId = oneDayImage.res;
                }
                binding.cardImage.setImageResource(imgId);
            }
        } else {
            String path = ImageHelper.getOneDayImageUrl(mShareImage.getKey());
            File imageFile = new File(path);
            if(imageFile.exists()){
                Drawable drawable = Drawable.createFromPath(path);
                binding.cardImage.setImageDrawable(drawable);
            } else {
                // Without a cached file, setImage fills the card image; since mStyle is 2 here,
                // source type 3 gives a plain background color.
                setImage(binding.cardImage);
            }
        }
        String contentText = mOneDay.getContent();
        if (contentText == null) {
            contentText = "";
        }
        binding.verseText.setText(contentText.trim());
        binding.titleText.setText(getTitleText());
        binding.dateText.setText(getDateText());
        binding.searchText.setText(getSearchString());
        if (BgmHelper.isEnglish()) {
            binding.appIcon.setImageResource(R.drawable.img_share_app_icon);
        }
        binding.verseText.setTextColor(getTextColor());
        binding.footerText.setTextColor(getTextColor());
        binding.searchText.setTextColor(getTextColor());
        binding.dateText.setTextColor(getTextColor());
        binding.titleText.setTextColor(getTextColor());

        if (mTypeface != null) {
            binding.verseText.setTypeface(mTypeface);
            binding.dateText.setTypeface(mTypeface);
        }
        // The decoration icon is tinted with the same text color so it stays visible on the chosen
        // background.
        binding.decorIcon.getDrawable().setTint(getTextColor());

    }

    /**
     * Style 3: a calendar-like card showing today's day and year/month next to the verse.
     */
    private void showDateStyle() {
        ShareDateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_share_style_date, this, false);
        removeAllViews();
        // The card has a fixed 936x1383 pixel size and is scaled down to this view's height when
        // that is smaller; a height of 1000 gives a width of 1000 / 1383 * 936, truncated to 676.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(936, 1383);
        // When this view has not been measured yet, getHeight() is 0, so both sizes become 0.
        if(getHeight() < 1383){
            layoutParams.width = (int)((float)getHeight()/1383f * 936f);
            layoutParams.height = getHeight();
        }
        addView(binding.getRoot(), layoutParams);
        mViewDataBinding = binding;
        mShareView = binding.getRoot();
        // The background is applied before the null checks, so it shows even when there is no
        // verse yet.
        setImage(binding.getRoot());
        if (mOneDay == null) {
            return;
        }
        if (mShareImage == null) {
            return;
        }

        // The source tag is shown only for source type 2 backgrounds.
        if (mShareImage.getSourceType() == 2) {
            binding.sourceTag.setVisibility(View.VISIBLE);
        } else {
            binding.sourceTag.setVisibility(View.GONE);
        }

        binding.titleText.setText(getTitleText());
        String contentText = mOneDay.getContent();
        if (contentText == null) {
            contentText = "";
        }
        binding.verseText.setText(contentText.trim());

        binding.dayText.setText(getDataDay());
        // The month line uses a fixed year/month pattern, for example 2024/05 style output,
        // independent of the date format resource.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
        binding.monthText.setText(sdf.format(new Date()));
        binding.searchText.setText(getSearchString());
        if (BgmHelper.isEnglish()) {
            binding.appIcon.setImageResource(R.drawable.img_share_app_icon);
        }
        binding.titleText.setTextColor(getTextColor());
        binding.verseText.setTextColor(getTextColor());
        binding.footerText.setTextColor(getTextColor());
        binding.searchText.setTextColor(getTextColor());
        binding.labelText.setTextColor(getTextColor());
        binding.monthText.setTextColor(getTextColor());
        binding.dayText.setTextColor(getTextColor());
        binding.decorIcon.getDrawable().setTint(getTextColor());
        if (mTypeface != null) {
            binding.verseText.setTypeface(mTypeface);
        }
    }

    /**
     * Style 1: the default card, with the same fixed 936x1383 sizing as the date style and the
     * typeface applied to title, verse and date.
     */
    private void showDefaultStyle() {
        ShareCardBindingBase2 binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_share_style_default, this, false);
        removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(936, 1383);
        if(getHeight() < 1383){
            layoutParams.width = (int)((float)getHeight()/1383f * 936f);
            layoutParams.height = getHeight();
        }
        addView(binding.getRoot(), layoutParams);
        mViewDataBinding = binding;
        mShareView = binding.getRoot();
        setImage(binding.getRoot());
        if (mOneDay == null) {
            return;
        }
        if (mShareImage == null) {
            return;
        }
        if (mShareImage.getSourceType() == 2) {
            binding.sourceTag.setVisibility(View.VISIBLE);
        } else {
            binding.sourceTag.setVisibility(View.GONE);
        }
        binding.titleText.setText(getTitleText());
        String contentText = mOneDay.getContent();
        if (contentText == null) {
            contentText = "";
        }
        binding.verseText.setText(contentText.trim());
        binding.dateText.setText(getDateText());
        binding.searchText.setText(getSearchString());
        if (BgmHelper.isEnglish()) {
            binding.appIcon.setImageResource(R.drawable.img_share_app_icon);
        }
        binding.titleText.setTextColor(getTextColor());
        binding.footerText.setTextColor(getTextColor());
        binding.verseText.setTextColor(getTextColor());
        binding.labelText.setTextColor(getTextColor());
        binding.searchText.setTextColor(getTextColor());
        binding.dateText.setTextColor(getTextColor());
        if (mTypeface != null) {
            // The title keeps bold weight when a custom typeface is applied.
            binding.titleText.setTypeface(mTypeface, Typeface.BOLD);
            binding.verseText.setTypeface(mTypeface);
            binding.dateText.setTypeface(mTypeface);
        }

    }

    /**
     * Style 4: a reading-plan card showing the plan title from the verse's interpretation, the
     * verse number, status and chapter line.
     */
    private void showPlanStyle() {
        ShareStylePlanBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_share_style_plan, this, false);
        removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(936, 1383);
        if(getHeight() < 1383){
            layoutParams.width = (int)((float)getHeight()/1383f * 936f);
            layoutParams.height = getHeight();
        }
        addView(binding.getRoot(), layoutParams);
        mViewDataBinding = binding;
        mShareView = binding.getRoot();
        setImage(binding.getRoot());
        if (mOneDay == null) {
            return;
        }
        if (mShareImage == null) {
            return;
        }
        if (mShareImage.getSourceType() == 2) {
            binding.sourceTag.setVisibility(View.VISIBLE);
        } else {
            binding.sourceTag.setVisibility(View.GONE);
        }
        String contentText = mOneDay.getContent();
        if (contentText == null) {
            contentText = "";
        }
        binding.verseText.setText(contentText.trim());
        binding.planTitleText.setText(String.format(getResources().getString(R.string.share_plan_title), mOneDay.getInterpretation()));
        binding.dateText.setText(getDateText());
        binding.verseNumberText.setText(mOneDay.getSentenceSortStr());
        // Concatenating with an empty string turns the status into text whatever its type.
        binding.statusText.setText("" + mOneDay.getStatus());
        // An empty chapter hides the chapter line instead of showing an empty reference.
        if (TextUtils.isEmpty(mOneDay.getChapter())) {
            binding.chapterText.setVisibility(GONE);
        } else {
            binding.chapterText.setVisibility(VISIBLE);
            String bookTitle = getResources().getString(R.string.home_content_title1);
            binding.chapterText.setText(String.format(bookTitle, mOneDay.getChapter(), mOneDay.getSpace(), mOneDay.getFrom()));
        }
        binding.dateText.setTextColor(getTextColor());
        binding.verseText.setTextColor(getTextColor());
        binding.planTitleText.setTextColor(getTextColor());
        binding.chapterText.setTextColor(getTextColor());
        binding.verseNumberText.setTextColor(getTextColor());
        binding.statusText.setTextColor(getTextColor());
        binding.footerText.setTextColor(getTextColor());
        binding.labelText.setTextColor(getTextColor());

        if (mTypeface != null) {
            binding.verseText.setTypeface(mTypeface, Typeface.BOLD);
            binding.chapterText.setTypeface(mTypeface);
            binding.dateText.setTypeface(mTypeface);
        }
    }


    /**
     * Style 5: shows the bitmap from setBitmap as the background at its own size, scaled to this
     * view's height when that is smaller, so setBitmap must come first.
     */
    private void showPrayStyle() {
        float bitmapWidth = mShareBitmap.getWidth();
        float bitmapHeight = mShareBitmap.getHeight();
        BaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_share_style_pray, this, false);
        removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)bitmapWidth, (int)bitmapHeight);
        if(getHeight() < bitmapHeight){
            // For example, a 1080x1920 bitmap in a 960-pixel-tall view gives 960 / 1920 * 1080 =
            // 540 pixels wide.
            layoutParams.width = (int)((float)getHeight()/(float)bitmapHeight * bitmapWidth);
            layoutParams.height = getHeight();
        }
        addView(binding.getRoot(), layoutParams);
        mViewDataBinding = binding;
        mShareView = binding.getRoot();
        binding.getRoot().setBackground(new BitmapDrawable(mShareBitmap));
    }

    public void setShareSelectView(ShareSelectView shareSelectView) {
        this.mShareSelectView = shareSelectView;
    }

    /**
     * Maps the background's color type to a text color: types 1 and 5 and unknown types give
     * white, 2 and 3 give a fixed color literal, 4 and 6 give color resources; without a
     * background it is white.
     */
    private int getTextColor() {
        if (mShareImage == null) {
            return getResources().getColor(R.color.color_white);
        }
        switch (mShareImage.getColorType()) {
            case 1:
            case 5:
                return getResources().getColor(R.color.color_white);
            case 2:
            case 3:
                return 0xB32B2A32;
            case 4:
                return getResources().getColor(R.color.color_675860);
            case 6:
                return getResources().getColor(R.color.color_d2b59a);
            default:
                return getResources().getColor(R.color.color_white);
        }
    }

    /**
     * Applies the current background to a view, as the image of an ImageView or as the background
     * of any other view.
     */
    private void setImage(View image) {
        if (mShareImage == null) {
            return;
        }
        // A positive resource id takes priority over every other source.
        if (mShareImage.getResId() > 0) {
            if (image instanceof ImageView) {
                ((ImageView) image).setImageResource(mShareImage.getResId());
            } else {
                image.setBackgroundResource(mShareImage.getResId());
            }
            return;
        }


        // Source type 3 is drawn from built-in colors in the card style and from built-in
        // drawables otherwise; color types other than 4, 5 and 6 leave the view unchanged.
        if (mShareImage.getSourceType() == 3) {
            if (mStyle == 2) {
                if (mShareImage.getColorType() == 4) {
                    image.setBackgroundColor(getResources().getColor(R.color.color_white));
                } else if (mShareImage.getColorType() == 6) {
                    image.setBackgroundColor(getResources().getColor(R.color.color_675860));
                } else if (mShareImage.getColorType() == 5) {
                    image.setBackgroundColor(getResources().getColor(R.color.color_d2b59a));
                }
            } else {
                if (mShareImage.getColorType() == 4) {
                    image.setBackgroundResource(R.drawable.a1);
                } else if (mShareImage.getColorType() == 6) {
                    image.setBackgroundResource(R.drawable.a2);
                } else if (mShareImage.getColorType() == 5) {
                    image.setBackgroundResource(R.drawable.a3);
                }
            }
        } else {
            // Source type 1 uses the one-day image folder; every other type uses the share image
            // folder.
            File imgFile = new File(ImageHelper.getShareImageFilePath(mShareImage.getPath()));
            if (mShareImage.getSourceType() == 1) {
                imgFile = new File(ImageHelper.getOneDayImageFilePath(mShareImage.getPath()));
            }
            if (imgFile.exists()) {
                if (image instanceof ImageView) {
                    ((ImageView) image).setImageDrawable(Drawable.createFromPath(imgFile.getAbsolutePath()));
                } else {
                    image.setBackground(Drawable.createFromPath(imgFile.getAbsolutePath()));
                }
            } else {
                // not cached locally: load it from its remote path
                RequestBuilder requestBuilder = Glide.with(image).load(mShareImage.getPath());
                // The image is applied whenever Glide finishes loading, after this method has
                // returned.
                requestBuilder.into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (image instanceof ImageView) {
                            ((ImageView) image).setImageDrawable(resource);
                        } else {
                            image.setBackground(resource);
                        }
                    }
                });
            }
        }
    }

    // Picks the store search keyword by region and language, falling back to remote config, then to the default string
    private String getSearchString() {
        // The chosen keyword is inserted into the share_invitation format string.
        String shareTag = getResources().getString(R.string.share_invitation);
        String keyword = "";
        // Region is checked before language: the United States gets an English or other keyword by
        // language, other non-English regions get per-country keywords, and English outside the
        // United States gets the English keyword.
        if (CoroutineHelpersKt.isUnitedStates() && BgmHelper.isEnglish()){
            keyword = "Offline Bible";
        } else if (CoroutineHelpersKt.isUnitedStates()){
            keyword = "Biblia comigo";
        } else if (!BgmHelper.isEnglish()){
            if (CoroutineHelpersKt.isBrazil()) {
                keyword = "Bíblia comigo";
            } else if (CoroutineHelpersKt.isMexico()
                    ||"co".equals(MyEnvironment.getCountry(App.instance).toLowerCase())) {
                keyword = "Biblia offline";
            } else if ("cl".equals(MyEnvironment.getCountry(App.instance).toLowerCase())) {
                keyword = "Bíblia";
            } else if ("ra".equals(MyEnvironment.getCountry(App.instance).toLowerCase())) {
                keyword = "Biblia online";
            }
        } else {
            keyword = "Offline Bible";
        }
        // A country with no keyword falls back to a remote-config value keyed by the current
        // language, then to the share_search_keyword string resource.
        if (TextUtils.isEmpty(keyword)) {
            keyword = RemoteConfigManager.remoteConfig.getString(String.format("share_search_keyword_%s", BgmHelper.getCurrentLanguage()));
        }
        return String.format(shareTag,
                TextUtils.isEmpty(keyword) ? App.instance.getString(R.string.share_search_keyword) : keyword);
    }

    /**
     * Captures whichever view the last rebuild or showEditImage recorded as mShareView.
     */
    public Bitmap getScreenShot() {
        return Utils.screenShot(mShareView);
    }


    /**
     * Returns the edit settings in use, which may be a restored saved entry and may already carry
     * a server id after finishEdit.
     */
    public ShareImageEditBean getShareImageEditBean() {
        return currentImageEditBean;
    }


    /**
     * Saved edits are stored per user, under images_ followed by the user id.
     */
    private static String getSavedImagesKey() {
        return "images_" + UserSession.getInstance().getUserId();
    }

    /**
     * Returns the first saved edit whose image path equals bgImg, or null when none matches;
     * entries with empty paths are skipped.
     */
    private ShareImageEditBean getEditModeImageWithImagPath(String bgImg) {
        ArrayList<ShareImageEditBean> imageEditBeans = getEditModeImages();
        for (int i = 0; i < imageEditBeans.size(); i++) {
            if (TextUtils.isEmpty(imageEditBeans.get(i).getImages())) {
                continue;
            }
            if (imageEditBeans.get(i).getImages().equals(bgImg)) {
                return imageEditBeans.get(i);
            }
        }
        return null;
    }

    public void setBitmap(Bitmap bitmap) {
        mShareBitmap = bitmap;
    }
}
