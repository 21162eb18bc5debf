/*
 * Prayer screen with a one-minute countdown. The remaining seconds appear in the title, and the
 * activity closes when the count reaches zero. The timer is cancelled in onPause and started again
 * in onResume.
 */
package com.dradaza.bible.ui.news;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.base.BaseActivity;

import app.databinding.ItemTitleTextBinding;

public class PrayActivity extends BaseActivity {
    public CountDownTimer countDownTimer;
    public ItemTitleTextBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pray_layout);
        binding.includedRow.extraButton.setVisibility(View.GONE);
        binding.includedRow.backBtn.setOnClickListener(new PrayBackClickListener(this));
        if (countDownTimer == null) {
            // A 60,000 ms timer that ticks each second. A tick with 42,300 ms left shows "42".
            countDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.titleText.setText((millisUntilFinished / 1000) + "");
                }

                @Override
                public void onFinish() {
                    // Skips finish when the activity is already closing.
                    if (isFinishing()) {
                        return;
                    }
                    finish();
                }

            };
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countDownTimer != null) {
            // CountDownTimer.start counts from the full duration, so coming back after a pause
            // restarts the minute instead of resuming it.
            countDownTimer.start();
        }
    }
}
