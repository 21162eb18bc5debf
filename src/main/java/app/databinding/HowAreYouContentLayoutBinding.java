/*
 * Holds final references to the card's views, handed in once by a concrete subclass and never
 * reassigned. Each field is non-null only if the subclass passes a real view; the constructor
 * forwards the component, root and local field count to ViewDataBinding before storing them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the card answering "How are you?": its background, title, text, date and button.
 */
public abstract class HowAreYouContentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout backgroundLayout;
    /**
     * A TextView serves as the button, so what a tap does depends on the listener the caller
     * attaches.
     */
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView titleText;


    public HowAreYouContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout backgroundLayout, android.widget.TextView confirmButton
        , android.widget.TextView contentText, android.widget.TextView dateText
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLayout = backgroundLayout;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.dateText = dateText;
        this.titleText = titleText;
    }

}
