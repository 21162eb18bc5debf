/*
 * Shows a single toggle for the read_show_other_note preference, which NotificationSettingActivity
 * also reads and writes. The toggle starts checked when the stored value is 1, which is also the
 * value when nothing is stored, and each change immediately stores 1 or 0.
 */
package com.dradaza.bible.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import app.databinding.ToggleBinding;

import com.dradaza.bible.ui.base.CommonActivity;
import com.dradaza.bible.utils.SPUtil;

public class ReadNoteSettingActivity extends CommonActivity {

    public ToggleBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean isTitleOverlay() {
        return false;
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_readnote_setting_layout, null, false);
        binding.toggleButton.setChecked(SPUtil.getInstant().get("read_show_other_note", 1) == 1);
        // The listener is attached after the initial setChecked, so loading the stored value does
        // not write it back.
        binding.toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.getInstant().save("read_show_other_note", isChecked ? 1 : 0);
            }
        });
        return binding.getRoot();
    }

}
