/*
 * Full-screen progress dialog for a Play Core split install that acts as a
 * DynamicModuleInstaller.InstallStateListener. onProgress turns the reported counts into a
 * percentage for the bar and the label, and both onInstalled and onFailed dismiss the dialog.
 * onDismiss removes the dialog from the installer's shared listener list, the counterpart of the
 * registration in onViewCreated.
 */
package com.dradaza.bible.ui.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.dradaza.bible.ui.base.BaseDialogFragment;

import app.databinding.ItemLoadingBinding;

import app.bible.support.DynamicModuleInstaller;

import java.util.Iterator;
import java.util.Locale;

public class SplitDownloadDialog extends BaseDialogFragment implements DynamicModuleInstaller.InstallStateListener {

    public ItemLoadingBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_split_download, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Transparent background, with the window stretched over the whole screen.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        DynamicModuleInstaller installer = DynamicModuleInstaller.Holder.INSTANCE;
        // Removal is guarded by contains, so dismissing a dialog that never registered leaves the
        // list untouched.
        if (installer.listeners.contains(this)) {
            installer.listeners.remove(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProgressBar progressBar = binding.progressBar;
        int skipInstall = 0;
        // Shows 0% until the first progress callback arrives.
        progressBar.setProgress(0);
        binding.statusText.setText(0 + "%");

        // no language is requested here, so this block is skipped
        if (!TextUtils.isEmpty(null)) {
            DynamicModuleInstaller installer = DynamicModuleInstaller.Holder.INSTANCE;
            // Registers without duplicates: an existing entry is replaced in place instead of
            // being added again.
            int indexOf = installer.listeners.indexOf(this);
            if (indexOf == -1) {
                installer.listeners.add(this);
            } else {
                installer.listeners.set(indexOf, this);
            }
            if (!TextUtils.isEmpty(null)) {
                if (installer.splitInstallManager.getInstalledLanguages().size() == 0) {
                    skipInstall = 1;
                } else {
                    Iterator<String> iterator = installer.splitInstallManager.getInstalledLanguages().iterator();
                    if (iterator.hasNext()) {
                        String installedLanguage = iterator.next();
                        throw null;
                    }
                }
            }
            // An install request is issued only while skipInstall is still 0.
            if (skipInstall == 0) {
                SplitInstallRequest request = SplitInstallRequest.newBuilder().addLanguage(Locale.forLanguageTag(null))
                        .build();
                installer.splitInstallManager.startInstall(request);
            }
        }

    }

    @Override
    public void onInstalled() {
        // Dismissing also runs onDismiss, which detaches this listener from the installer.
        dismiss();
    }

    @Override
    public void onProgress(long progess, long total) {
        // Multiplies before dividing so integer division keeps precision. Example: 3,500,000 of
        // 10,000,000 gives 350,000,000 / 10,000,000 = 35, shown as "35%".
        int percent = (int) (progess * 100 / total);
        binding.progressBar.setProgress(percent);
        binding.statusText.setText(String.format("%d%%", percent));
    }

    @Override
    public void onFailed() {
        dismiss();
    }
}
