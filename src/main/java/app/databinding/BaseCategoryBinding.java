/*
 * Holds the three views of a category row, a name label, a plan list and a see-all button, which a
 * subclass finds and passes in. The fields are final, so they are set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RecyclerView categoryPlanList;

  @NonNull
  public final TextView seeAllButton;

  public BaseCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryName, RecyclerView categoryPlanList, TextView seeAllButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.categoryPlanList = categoryPlanList;
    this.seeAllButton = seeAllButton;
  }
}
