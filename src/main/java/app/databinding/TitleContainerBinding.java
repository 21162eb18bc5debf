package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the title text and the nested binding of an included layout, both fixed once at
 * construction.
 */
public abstract class TitleContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final UserCirclesBinding innerLayout;

  public TitleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, UserCirclesBinding innerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.innerLayout = innerLayout;
  }
}
