/*
 * Abstract base keeping an invite TextView and a nested UserCirclesBinding for an included avatar
 * layout as public final fields, with the local field count passed unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final UserCirclesBinding avatarLayout;

  public TitleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inviteButton, UserCirclesBinding avatarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteButton = inviteButton;
    this.avatarLayout = avatarLayout;
  }
}
