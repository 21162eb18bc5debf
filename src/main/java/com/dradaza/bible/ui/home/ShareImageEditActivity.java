/*
 * Shows the image whose path arrives in the imagePath extra by loading it with Glide into the
 * layout's image view; the screen does nothing else.
 */
package com.dradaza.bible.ui.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.dradaza.bible.ui.base.BaseActivity;

import app.databinding.ImageBaseBinding;

public class ShareImageEditActivity extends BaseActivity {
    public String imagePath;
    public ImageBaseBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePath = getIntent().getStringExtra("imagePath");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_image_edit_layout);
        // Glide loads the file asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(imagePath).into(binding.imageView);
    }
}
