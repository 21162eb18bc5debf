/*
 * Base binding that stores typed references to an image editing layout's cover image, two frames
 * and text input, set once by a subclass constructor after it maps the view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final EditText inputEdit;

  public ImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, FrameLayout leftFrame, ImageView zoomSizeImage,
      FrameLayout rightFrame, EditText inputEdit) {
    // leftFrame and rightFrame share a type, so only argument order decides which frame becomes
    // which.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.inputEdit = inputEdit;
  }
}
