package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * backBtn and finishBtn are taken but dropped; only imageView is kept as a field.
     */
    public ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backBtn, ImageView finishBtn, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
