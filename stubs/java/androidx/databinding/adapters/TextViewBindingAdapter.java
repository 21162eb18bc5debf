// Stand-in for the androidx.databinding runtime (not served by any registry here): the text
// setter the bindings call; it leaves the view alone when the text is unchanged.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // New or old Spanned text is always set here; the library compares it first.
        if (text != null && !(text instanceof Spanned) && !(oldText instanceof Spanned) && TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
