/*
 * Shows a three-line notice about the Tagalog Bible, with part of the first line in bold, a second
 * line for the default language and an underlined third line. Each of the last two lines gets its
 * own click listener. While the view is being created, the dialog posts `dismissRunnable` to a
 * main-thread handler with a 10-second delay. It also saves the `change_tagalog_dialog_show`
 * preference flag and logs an analytics event. `onDismiss` removes the pending runnable so it
 * cannot run after the dialog has closed.
 */
package com.dradaza.bible.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.OwnerTask;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.ui.base.BaseDialogFragment;
import com.dradaza.bible.utils.SPUtil;

import app.analytics.EventTracker;

import app.databinding.TripleTextBaseBinding;

import app.bible.support.BgmHelper;

import app.activityresult.AgeDialogCancelListener;

public class ChangeTagalogBibleDialog extends BaseDialogFragment {
    public TripleTextBaseBinding binding;
    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public Runnable dismissRunnable = new OwnerTask(this);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_change_tagalog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without this, the runnable posted in `onViewCreated` would still fire up to 10 seconds
        // after the dialog has gone.
        handler.removeCallbacks(dismissRunnable);
    }

    public static final int defaultCode = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String tag = getString(R.string.new_home_more);
        String text = String.format(getString(R.string.tagalog_dialog_title), tag);
        SpannableString span = new SpannableString(text);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Only the first occurrence of the tag is bolded. For example, "Tap More to switch" with
        // tag "More" gives start 4 and end 8. The formatted title must contain the tag, or
        // `indexOf` returns -1 and `setSpan` rejects the range.
        int startIndex = text.indexOf(tag);
        int endIndex = text.indexOf(tag) + tag.length();
        span.setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.firstText.setText(span);

        String languageEn = getString(R.string.my_language_en);
        if(BgmHelper.isEnglish()){
            languageEn = getString(R.string.my_language_en);
        }
        String text2 = String.format(getString(R.string.tagalog_dialog_to_default), languageEn);
        binding.secondText.setText(text2);

        // `setFlags` replaces every paint flag with the underline flag alone, so anti-aliasing is
        // switched back on in the next line.
        binding.thirdText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.thirdText.getPaint().setAntiAlias(true);

        binding.secondText.setOnClickListener(new AgeDialogCancelListener(this));
        binding.thirdText.setOnClickListener(new OwnerClickListener(this));
        // 10 × 1000 = 10000 ms after the view is created.
        handler.postDelayed(dismissRunnable,10*1000);

        // The flag is saved, and the event logged, every time the view is created, not only the
        // first time.
        SPUtil.getInstant().save("change_tagalog_dialog_show", true);
        EventTracker.getInstance().logEvent("Phillipines_taglog_dialog");
    }
}
