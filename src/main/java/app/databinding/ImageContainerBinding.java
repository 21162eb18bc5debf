/*
 * Abstract data-binding base for a layout with two frames, an image view and an included title
 * bar. The included layout arrives as its own TitleLayoutBinding, so callers reach the title bar's
 * views through toolbar rather than through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TitleLayoutBinding toolbar;

    public ImageContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frame, ImageView imageView, FrameLayout frameContainer,
        TitleLayoutBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.imageView = imageView;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }

}
