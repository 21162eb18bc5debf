/*
 * Loads the image named by the imagePath extra, scaled against the screen width, and sizes a
 * container so the whole image fits inside the screen margins with its aspect ratio kept. The
 * container is centred and a crop view is shown over it. On the select button, the crop view's
 * percentage is turned into a pixel offset along the image's longer side, and ShareImageCropTask
 * runs with that offset.
 */
package com.dradaza.bible.ui.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import app.databinding.ImageCropBinding;
import ui.home.callback.ShareImageCropTask;

import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.BitmapUtils;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.ToastUtil;

import java.io.File;

public class ShareImageCropActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public String imagePath;
    public Bitmap bitmap;
    public int margin = 0;
    public ImageCropBinding binding;
    public File cropFile;
    public String outputPath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_image_crop_layout);
        imagePath = getIntent().getStringExtra("imagePath");
        outputPath = getIntent().getStringExtra("outimagepath");
        bitmap = BitmapUtils.optimizeBitmapWithMin(imagePath, screenWidth, screenWidth);
        if (null == bitmap || bitmap.isRecycled()) {
            ToastUtil.showMessage(this, R.string.failed);
            finish();
            return;
        }
        // A 15 dp margin is kept on every side of the display area.
        margin = MetricsUtils.dip2px(this, 15.0F);
        if (bitmap == null) {
            ToastUtil.showMessage(currentActivity, R.string.failed);
            finish();
        } else {
            //显示区域可用宽度
            int widthGap = screenWidth - margin * 2;
            //显示区域可用高度
            int heightGap = screenHeight - MetricsUtils.dip2px(this, 45.0F) - margin * 2;
            int containerWidth = DEFAULT_VALUE;
            int containerHeight = DEFAULT_VALUE;
            // For a tall image, the width is filled unless the resulting height would not fit. For
            // example, a 600x1200 bitmap with widthGap 1050 gives baseHeight 2100. With heightGap
            // 1800 the container becomes 900x1800. Wide and square images always fill the width.
            if (bitmap.getWidth() < bitmap.getHeight()) {
                float baseHeight = (float) widthGap / (float) bitmap.getWidth() * (float) bitmap.getHeight();
                if (baseHeight < heightGap) {
                    containerWidth = widthGap;
                    containerHeight = (int) ((float) bitmap.getHeight() / (float) bitmap.getWidth() * widthGap);
                } else {
                    containerHeight = heightGap;
                    containerWidth = (int) ((float) bitmap.getWidth() / (float) bitmap.getHeight() * heightGap);
                }
            } else {
                containerWidth = widthGap;
                containerHeight = (int) ((float) bitmap.getHeight() / (float) bitmap.getWidth() * widthGap);
            }
            binding.container.getLayoutParams().width = containerWidth;
            binding.container.getLayoutParams().height = containerHeight;
            binding.container.requestLayout();
            // Centres the container inside the usable area, offset by the margin.
            binding.container.setX((widthGap - containerWidth) / 2 + margin);
            binding.container.setY((heightGap - containerHeight) / 2 + margin);
            binding.image.setImageBitmap(bitmap);
            binding.cropView.setVisibility(View.VISIBLE);
            binding.title.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.select_btn) {
            int imageHeight = bitmap.getHeight();
            int imageWidth = bitmap.getWidth();
            int x = DEFAULT_VALUE;
            int y = DEFAULT_VALUE;
            // Only one axis can move: wide images get an x offset and tall images a y offset,
            // while square images crop at 0,0. For example, a percent of 0.25 on an 800-pixel-wide
            // image gives x = 200.
            if (imageWidth > imageHeight) {
                float percent = binding.cropView.getPercentCrop();
                x = (int) (percent * imageWidth);
            } else if (imageHeight > imageWidth) {
                float percent = binding.cropView.getPercentCrop();
                y = (int) (percent * imageHeight);
            }
            ShareImageCropTask cropTaskNew = new ShareImageCropTask(this);
            cropTaskNew.execute(x, y);
        }
    }

}
