package com.dradaza.bible.views.headerfooterRecyclerView;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer of a paged list: idle (more may follow), loading (a spinner) or complete (no more
 * pages; an optional closing text).
 */
public class LoadMoreFooterView extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView textView;
    private boolean idle;

    public LoadMoreFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(progressBar);
        addView(textView);
        showIdle();
    }

    public void showIdle() {
        idle = true;
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
    }

    public void showLoadding() {
        idle = false;
        progressBar.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
    }

    /**
     * An empty text shows nothing.
     */
    public void showComplete(String text) {
        idle = false;
        progressBar.setVisibility(View.GONE);
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * True unless it is loading or the list is complete.
     */
    public boolean isIdle() {
        return idle;
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }
}
