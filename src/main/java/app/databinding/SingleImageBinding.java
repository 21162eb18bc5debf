package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView image;

    /**
     * ivImage takes the first ImageView argument (the arrow) and image the second (the hand that
     * bounces). Order matters, since both arguments share a type.
     */
    public SingleImageBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2) {
        super(obj, view, i);
        this.ivImage = imageView;
        this.image = imageView2;
    }
}
