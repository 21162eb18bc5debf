/*
 * Exposes a container layout's content FrameLayout as a final field, so callers reach it without a
 * lookup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout contentLayout;


    /**
     * The eleven views arrive in a fixed order, and contentLayout is the ninth; it is stored after
     * ViewDataBinding is initialised with the component, root and field count.
     */
    public FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout, android.widget.LinearLayout titleLayout, android.widget.TextView titleText, android.widget.TextView openPrayTextView, android.widget.ImageView backBtn, android.widget.LinearLayout lineLayout, android.widget.ImageView closeBtn, android.widget.TextView titleTextView, android.widget.FrameLayout contentLayout, android.widget.ImageView index, android.widget.TextView devoTabTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

}
