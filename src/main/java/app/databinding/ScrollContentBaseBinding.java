/*
 * Abstract binding base that passes the component, root and field count to ViewDataBinding and
 * keeps an image, a content text, a title text and a ScrollView as final public fields; the two
 * TextView parameters are taken in content, title order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ScrollView scrollView;

    public ScrollContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView contentText, TextView titleText, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.contentText = contentText;
        this.titleText = titleText;
        this.scrollView = scrollView;
    }
}
