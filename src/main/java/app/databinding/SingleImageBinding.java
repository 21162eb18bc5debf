package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    /**
     * ivImage takes the first ImageView argument. Order matters, since both arguments share a
     * type.
     */
    public SingleImageBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2) {
        super(obj, view, i);
        this.ivImage = imageView;
    }
}
