/*
 * Underlined clickable span on the register screen that opens WebViewActivity on the terms of
 * service page. The page address goes under the "url" extra and the title under "title".
 */
package account.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dradaza.bible.ui.WebViewActivity;
import com.dradaza.bible.ui.user.RegisterGuiActivity;

public class TermsSpan extends ClickableSpan {

    public final RegisterGuiActivity activity;
    public final String title;

    public TermsSpan(RegisterGuiActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }


    @Override
    public void onClick(View view) {
        
        // The intent's context is activity.currentActivity, but startActivity is called on
        // activity.
        Intent intent = new Intent(activity.currentActivity, WebViewActivity.class);
        intent.putExtra("url", "https://www.app-site.example/termsofservice.html"); // $NON-NLS-1$
        intent.putExtra("title", title); // $NON-NLS-1$
        activity.startActivity(intent);
        
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Without a super call only the underline is set, and ClickableSpan's link colour is
        // skipped.
        ds.setUnderlineText(true);    
    }
};
