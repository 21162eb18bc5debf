/*
 * Fills the `CommBaseDialog` frame with a title and message layout. Its `createContentView` runs
 * inside the base class's `onViewCreated`, so `binding7` already exists by the time this class's
 * own `onViewCreated` continues after `super`. Empty strings leave each text view with the
 * visibility set in its layout. Text colours follow the same day and night mode check as the base
 * dialog.
 */
package com.dradaza.bible.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.utils.Utils;

import app.databinding.ItemPairBinding;

import util.ColorUtils;

public class CommonTitleMessageDialog extends CommBaseDialog{
    public ItemPairBinding binding7;

    public String title;
    public String message;

    @Override
    public View createContentView() {
        binding7 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_common_title_message_layout,
                null, false);
        return binding7.getRoot();
    }

    public void showCommonTitleMessageDialog(@NonNull FragmentManager manager) {
        super.show(manager, "CommonTitleMessageDialog");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must run first, because `binding7` is created inside the base class's `onViewCreated`
        // call.
        super.onViewCreated(view, savedInstanceState);
        // The `title` field goes into `subtitleText`, and the `message` field into `titleText`.
        if(!TextUtils.isEmpty(title)){
            binding7.subtitleText.setVisibility(View.VISIBLE);
            binding7.subtitleText.setText(title);
        }
        if(!TextUtils.isEmpty(message)){
            binding7.titleText.setVisibility(View.VISIBLE);
            binding7.titleText.setText(message);
        }

        // Mode 1 uses the day colour for both texts; any other mode uses the dark variant,
        // matching the base dialog's buttons.
        if(Utils.getCurrentMode() == 1){
            binding7.subtitleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding7.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        }
        else {
            binding7.subtitleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding7.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }

    }
}
