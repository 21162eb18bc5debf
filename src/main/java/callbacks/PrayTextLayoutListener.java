/*
 * Runs on every global layout of the prayer screen and scrolls to the top only when the content
 * text differs from the last one seen.
 */
package callbacks;

import android.view.ViewTreeObserver;

import com.dradaza.bible.ui.home.PrayDetailActivity;

/**
 * Each new text of the prayer screen (verse, meditation, prayer) is shown from its top.
 */
public class PrayTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PrayDetailActivity activity;
    /**
     * Null until the first text arrives, so the first non-null text always scrolls to the top.
     */
    public CharSequence shownText;

    public PrayTextLayoutListener(PrayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        CharSequence text = activity.binding.contentText.getText();
        if (text != null && !text.toString().equals(shownText == null ? null : shownText.toString())) {
            shownText = text;
            activity.binding.scrollView.scrollTo(0, 0);
        }
    }
}
