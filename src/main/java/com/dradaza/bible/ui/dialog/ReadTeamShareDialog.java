/*
 * Fills a CommBaseDialog's content area with a title, a description and a message line whose
 * visibility follows showAction. Callers set title, description and showAction before calling
 * showDialog, because onViewCreated reads them only once.
 */
package com.dradaza.bible.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

import app.databinding.BaseDialogBinding;

public class ReadTeamShareDialog extends CommBaseDialog {
    public BaseDialogBinding binding11;
    public String title;
    public String description;
    public boolean showAction;

    public void showDialog(@NonNull FragmentManager fragmentManager) {
        // Uses a fixed tag, so the fragment manager can find the dialog as ReadTeamShareDialog.
        super.show(fragmentManager, "ReadTeamShareDialog");
    }

    @Override
    public View createContentView() {
        // Inflated without a parent; the returned root is the content view handed to
        // CommBaseDialog.
        this.binding11 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_read_team_share_layout, (ViewGroup) null, false);
        return this.binding11.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty title keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            this.binding11.titleText.setText(title);
        }
        if (!TextUtils.isEmpty(null)) {
            this.binding11.messageText.setText(null);
        }
        // When showAction is false, GONE removes the message line from the layout instead of only
        // hiding it.
        binding11.messageText.setVisibility(this.showAction ? View.VISIBLE : View.GONE);
        this.binding11.text1.setText(description);
        this.binding11.text2.setText(null);
    }
}
