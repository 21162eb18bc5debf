/*
 * Holds a divider, an image view, a title text view and six LinearLayouts named first through
 * sixth, all final and set once by the constructor so subclasses and callers can reach them
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout fifthLayout;
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout fourthLayout;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final android.widget.LinearLayout sixthLayout;
    @NonNull
    public final android.widget.LinearLayout thirdLayout;
    @NonNull
    public final android.widget.TextView titleView;


    /**
     * The parameters run divider, imageView, titleView, then the first to sixth layouts, which
     * differs from the field declaration order. Subclasses must pass views in this parameter
     * order, since each argument is stored as given once ViewDataBinding has the component, root
     * and field count.
     */
    public LinearListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider, android.widget.ImageView imageView, android.widget.TextView titleView, android.widget.LinearLayout firstLayout, android.widget.LinearLayout secondLayout, android.widget.LinearLayout thirdLayout, android.widget.LinearLayout fourthLayout, android.widget.LinearLayout fifthLayout, android.widget.LinearLayout sixthLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.imageView = imageView;
        this.titleView = titleView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
    }

}
