/*
 * Clickable text span in RemoveAdDialog that opens the terms-of-service page in WebViewActivity.
 * The page address and a localized title go in the url and title extras, and the linked text is
 * drawn underlined.
 */
package app.share;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.WebViewActivity;
import com.dradaza.bible.ui.dialog.RemoveAdDialog;

public class TermsOfServiceSpan extends ClickableSpan {
    public final RemoveAdDialog dialog;

    public TermsOfServiceSpan(RemoveAdDialog removeAdDialog) {
        this.dialog = removeAdDialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String aboutUrl = "https://www.terms-host.example/termsofservice.html";
        String title = dialog.getResources().getString(R.string.subscription_membership_term_of_service);
        // The dialog's activity is the Intent's context, and the dialog itself starts the
        // activity.
        Intent intent = new Intent(dialog.getActivity(), WebViewActivity.class);
        intent.putExtra("url", aboutUrl);
        intent.putExtra("title", title);
        dialog.startActivity(intent);
    }

    /**
     * super.updateDrawState is not called, so ClickableSpan's default link colour is not applied;
     * only the underline is.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // 设置下划线
        ds.setUnderlineText(true);
    }
}
