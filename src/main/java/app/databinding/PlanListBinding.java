/*
 * An abstract holder for the views of a list layout: a content layout, an empty-state frame, a
 * list container, two title texts, a RecyclerView and a nested TitleLayoutBinding. The constructor
 * forwards three arguments to ViewDataBinding and stores seven of its view arguments in final
 * public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlanListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView planRecycler;

    /**
     * This holds a nested TitleLayoutBinding, the type TitleBarBinding in this package extends,
     * rather than a View.
     */
    @NonNull
    public final TitleLayoutBinding titleBar;

    @NonNull
    public final TextView titleText;

    /**
     * subtitleText and titleText are both TextView and sit next to each other, so passing them
     * swapped compiles and fills the wrong fields.
     */
    public PlanListBinding(Object dataBindingComponent, View contentView, int localeViewId,
      LinearLayout contentLayout, FrameLayout emptyContainer, ImageView emptyImage, ImageView backImage,
      LinearLayout listContainer, TextView subtitleText, TextView titleText, RecyclerView planRecycler,
      TitleLayoutBinding titleBar) {
    super(dataBindingComponent, contentView, localeViewId);
    // @NonNull on these fields is not enforced at run time, so a null argument is stored as it is.
    this.contentLayout = contentLayout;
    this.emptyContainer = emptyContainer;
    this.listContainer = listContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.planRecycler = planRecycler;
    this.titleBar = titleBar;
  }
}
