/*
 * Holds the binding type for a layout with three images.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivMiddle;
    @NonNull
    public final ImageView ivRight;

    /**
     * All three arguments are ImageViews, so position alone decides which one is left, middle and
     * right.
     */
    public ThreeImageBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        super(obj, view, i);
        this.ivLeft = imageView;
        this.ivMiddle = imageView2;
        this.ivRight = imageView3;
    }
}
