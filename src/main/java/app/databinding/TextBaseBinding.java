/*
 * Abstract binding base that passes the component, root and field count to ViewDataBinding and
 * keeps textContent and tvCommunityUnderstand; the title view it receives first is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView tvCommunityUnderstand;

    public TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title, TextView textContent, TextView tvCommunityUnderstand) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textContent = textContent;
        this.tvCommunityUnderstand = tvCommunityUnderstand;
    }
}
