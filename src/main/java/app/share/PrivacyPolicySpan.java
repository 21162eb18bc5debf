/*
 * Makes a span of text into a link that opens the privacy policy page in WebViewActivity. It
 * passes the page address and the given title as the "url" and "title" extras and starts the
 * activity through the RemoveAdDialog.
 */
package app.share;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dradaza.bible.ui.WebViewActivity;
import com.dradaza.bible.ui.dialog.RemoveAdDialog;

public class PrivacyPolicySpan extends ClickableSpan {

    public final RemoveAdDialog dialog;
    public final String title;

    public PrivacyPolicySpan(RemoveAdDialog removeAdDialog, String title) {
        this.dialog = removeAdDialog;
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(dialog.getActivity(), WebViewActivity.class);
        intent.putExtra("url", "https://www.policy-host.example/privacypolicy.html");
        intent.putExtra("title", title);
        dialog.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
    }

}
