/*
 * Holds a share image, two FrameLayouts, a RecyclerView and three nested layout bindings (prayBar,
 * sectionBar, titleLayout) as public final fields, so callers reach them without looking views up
 * by id. Because the class is abstract, a concrete subclass supplies the instances. The
 * constructor first hands the binding component, root view and local field count to
 * ViewDataBinding, then assigns each argument once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final InputRowBinding prayBar;

  @NonNull
  public final FrameLayout checkinFrame;

  @NonNull
  public final ItemVerseBinding sectionBar;

  @NonNull
  public final FrameLayout prayFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  public ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareImage, InputRowBinding prayBar, FrameLayout checkinFrame,
      ItemVerseBinding sectionBar, FrameLayout prayFrame, RecyclerView recyclerView,
      TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareImage = shareImage;
    this.prayBar = prayBar;
    this.checkinFrame = checkinFrame;
    this.sectionBar = sectionBar;
    this.prayFrame = prayFrame;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }
}
