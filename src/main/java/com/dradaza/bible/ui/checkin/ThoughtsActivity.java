/*
 * Shows one saved check-in thought with its date split into day, month and year, picking the
 * morning or evening text by the "is_morning" extra, which defaults to morning. The bean must be
 * passed in the "extra_thoughts_bean" extra; a missing one makes onCreate throw when it reads the
 * time. Opening the screen saves false under "is_show_thoughts_dot".
 */
package com.dradaza.bible.ui.checkin;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.SPUtil;

import app.activityresult.AgeDialogCancelListener;
import app.databinding.ThoughtsBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ThoughtsActivity extends BaseActivity {
    public ThoughtsBinding binding;
    public UserCheckInBean checkInBean;
    public boolean isMorning = true;
    public static final int ZERO_CODE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_thoughts);
        checkInBean = (UserCheckInBean) getIntent().getSerializableExtra("extra_thoughts_bean");
        isMorning = getIntent().getBooleanExtra("is_morning", true);
        // The day and year formats use the device's default locale and time zone.
        binding.dayText.setText(new SimpleDateFormat("dd").format(new Date(checkInBean.time)).length() == 1 ? ("0" + new SimpleDateFormat("dd").format(new Date(checkInBean.time))) : new SimpleDateFormat("dd").format(new Date(checkInBean.time)));
        // The month is the full US English name with its first letter made upper case.
        binding.monthText.setText((String.format(Locale.US, "%tB", checkInBean.time)).substring(ZERO_CODE, 1).toUpperCase() + (String.format(Locale.US, "%tB", checkInBean.time)).substring(1));
        binding.yearText.setText(new SimpleDateFormat("yyyy").format(new Date(checkInBean.time)));
        if (isMorning) {
            binding.thoughtsText.setText(checkInBean.morning);
        } else {
            binding.thoughtsText.setText(checkInBean.evening);
        }
        binding.closeButton.setOnClickListener(new AgeDialogCancelListener(this));
        // Saved on every opening, so the flag is false after any thought has been viewed.
        SPUtil.getInstant().save("is_show_thoughts_dot", false);
    }
}
