/*
 * Abstract base holding thirteen view references for a list screen, set once by a subclass
 * constructor as public final fields. They are texts, a RecyclerView, several layouts, a shimmer
 * frame, a progress bar and a plain View. It forwards the binding component, root and local field
 * count to ViewDataBinding and adds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final View divider;

  /**
   * Parameter order decides which view lands in which field. A subclass passing views of matching
   * types in another order would still compile but fill the wrong fields; headerText and
   * moreButton, for example, are both TextView.
   */
  public ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, RecyclerView recyclerView, TextView moreButton,
      LinearLayout contentLayout, LinearLayout bottomLayout, ShimmerFrameLayout shimmerLayout,
      TextView errorText, LinearLayout toolbarLayout, FrameLayout topFrame,
      LinearLayout footerLayout, ProgressBar progressBar, FrameLayout overlayFrame, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.moreButton = moreButton;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.shimmerLayout = shimmerLayout;
    this.errorText = errorText;
    this.toolbarLayout = toolbarLayout;
    this.topFrame = topFrame;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.overlayFrame = overlayFrame;
    this.divider = divider;
  }
}
