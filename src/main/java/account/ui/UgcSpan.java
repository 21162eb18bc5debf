/*
 * Underlined clickable span on the register screen that opens WebViewActivity on the user content
 * page. It passes that page's address under "url" and the span's title under "title".
 */
package account.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dradaza.bible.ui.WebViewActivity;
import com.dradaza.bible.ui.user.RegisterGuiActivity;

public class UgcSpan extends ClickableSpan {

    public final RegisterGuiActivity activity;
    public final String title;

    public UgcSpan(RegisterGuiActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        
        // The intent is created with activity.currentActivity and launched from activity.
        Intent intent = new Intent(activity.currentActivity, WebViewActivity.class);

        intent.putExtra("url", "https://cdn.app-site.example/ugc/en.html"); // $NON-NLS-1$
        intent.putExtra("title", title); // $NON-NLS-1$
        activity.startActivity(intent);

        
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Skipping super means only the underline is applied, not ClickableSpan's default link
        // colour.
        ds.setUnderlineText(true);    

    }

};
