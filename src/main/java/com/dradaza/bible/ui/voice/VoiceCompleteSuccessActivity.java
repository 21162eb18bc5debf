/*
 * Completion screen: the back button gets a DialogCloseListener and the return card gets an
 * AgeDialogCancelListener, each given this activity.
 */
package com.dradaza.bible.ui.voice;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import overlay.DialogCloseListener;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.base.BaseActivity;

import app.databinding.ReaderHeaderBinding;

import app.activityresult.AgeDialogCancelListener;

public class VoiceCompleteSuccessActivity extends BaseActivity {


    public ReaderHeaderBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_complete_success_layout);
        binding.backButton.setOnClickListener(new DialogCloseListener(this));
        binding.returnCard.setOnClickListener(new AgeDialogCancelListener(this));
    }

    @Override
    public void onBackPressed() {
        // The system back key reports RESULT_OK rather than the default cancelled result, so the
        // caller sees a successful return.
        setResult(RESULT_OK);
        finish();
    }

    public static final int defaultValue = 0;

}
