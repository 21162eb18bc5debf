/*
 * Shows the activity_recruit layout through data binding and attaches an AgeDialogCancelListener,
 * built with this activity, to its save button. A LoadingDialog tied to this activity is created
 * once in onCreate and kept in a public field.
 */
package com.dradaza.bible.ui.recruit;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import app.activityresult.AgeDialogCancelListener;
import app.databinding.DialogFormBinding;
import app.share.LoadingDialog;

import com.dradaza.bible.ui.base.BaseActivity;

public class RecruitActivity extends BaseActivity {
    public DialogFormBinding binding;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recruit);
        loadingDialog = new LoadingDialog(this);
        binding.saveButton.setOnClickListener(new AgeDialogCancelListener(this));
    }
}
