/*
 * Abstract binding for an image crop layout that keeps its crop view, container, image and title
 * as public final fields assigned once by subclass constructors.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.ImageCropView;

public abstract class ImageCropBinding extends ViewDataBinding {
    @NonNull
    public final ImageCropView cropView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    public ImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageCropView cropView, FrameLayout container, ImageView image, TextView title) {
        // The superclass is set up first; the four view references are then fixed for the
        // binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.cropView = cropView;
        this.container = container;
        this.image = image;
        this.title = title;
    }
}
