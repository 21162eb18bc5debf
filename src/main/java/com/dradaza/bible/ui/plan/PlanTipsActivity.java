/*
 * Tip screen for new plan users: it lays out the tip view, colours it for light or dark mode and
 * logs an open event on creation. Clicks are routed through onClick by view id, where the skip ids
 * close the screen and the underlined guide link opens MainActivity, closes this screen and logs a
 * continue event.
 */
package com.dradaza.bible.ui.plan;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import app.analytics.EventTracker;
import app.databinding.PlanTipsBinding;

import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.Utils;

import util.ColorUtils;

public class PlanTipsActivity extends BaseActivity implements View.OnClickListener {

    public PlanTipsBinding binding;

    @Override
    public void onClick(View v) {
        // Both ids leave the screen the same way the Back key does.
        if (v.getId() == R.id.skip_btn || v.getId() == R.id.tv_reminder_me_later) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_guide_continue) {
            Intent intent = new Intent(currentActivity, MainActivity.class);
            // If MainActivity is already in the task, the activities above it are closed instead
            // of a new copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tagFlag", 6);
            // "from" carries this class's fully qualified name next to the fixed tagFlag value.
            intent.putExtra("from", PlanTipsActivity.class.getCanonicalName());
            startActivity(intent);
            // Finishing removes the tip screen, so Back from MainActivity does not return to it.
            finish();
            EventTracker.getInstance().logEvent("plan_newuser_reminder_continue");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plan_tip_layout);
        binding.skipBtn.setOnClickListener(this);
        binding.continueBtn.setOnClickListener(this);
        binding.tvGuideContinue.setOnClickListener(this);
        // setFlags replaces all paint flags with just the underline flag, which also clears
        // anti-aliasing, so the next line turns it back on.
        binding.tvGuideContinue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvGuideContinue.getPaint().setAntiAlias(true);

        // Any mode value other than 1 gets the dark palette.
        if (Utils.getCurrentMode() == 1) { //light
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            binding.skipBtn.setTextColor(ColorUtils.getColor(R.color.color_818380));
            binding.tvConfirm.setTextColor(ColorUtils.getColor(R.color.color_293622));

            binding.tvChangeFont.setTextColor(ColorUtils.getColor(R.color.color_818380));
            binding.tvGuideContinue.setTextColor(ColorUtils.getColor(R.color.color_818380));
        } else {
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_black));
            binding.skipBtn.setTextColor(ColorUtils.getColor(R.color.color_d1d1d1));
            binding.tvConfirm.setTextColor(ColorUtils.getColor(R.color.color_fdfefd));
            binding.tvChangeFont.setTextColor(ColorUtils.getColor(R.color.color_d1d1d1));
            binding.tvGuideContinue.setTextColor(ColorUtils.getColor(R.color.color_d1d1d1));
        }
        // The open event is logged on every creation, including recreation after a configuration
        // change.
        EventTracker.getInstance().logEvent("plan_newuser_reminder_open");

    }

}
