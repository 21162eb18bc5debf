/*
 * Shows a card with the chapter name from the "chaptername" extra and the date from
 * Utils.getCurrentDate(). Both buttons get listener objects built with this activity, and system
 * Back finishes with RESULT_OK.
 */
package com.dradaza.bible.ui.read;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.Utils;

import app.databinding.ChapterCardBinding;

import app.read.ReadMarkSuccessBackButtonListener;
import app.read.ReadMarkSuccessBackArrowListener;

/**
 * 阅读，标记成功界面
 *
 */

public class ReadMarkSuccessActivity extends BaseActivity {
    public ChapterCardBinding binding;
    public String chapterName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chapterName = getIntent().getStringExtra("chaptername");
        LogUtils.i("mChapterName = " + chapterName);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_readmark_success_layout);
        binding.backButton.setOnClickListener(new ReadMarkSuccessBackButtonListener(this));
        binding.readNextButton.setOnClickListener(new ReadMarkSuccessBackArrowListener(this));
        binding.dateText.setText(Utils.getCurrentDate());
        binding.readChapter.setText(chapterName);
    }

    @Override
    public void onBackPressed() {
        // Back sets RESULT_OK instead of leaving the default canceled result.
        setResult(RESULT_OK);
        finish();
    }

}
