/*
 * Holds five views of a user card in final fields set once by the constructor: three TextViews, a
 * RoundImageView avatar and an ImageTextView action.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.ImageTextView;
import com.dradaza.bible.views.RoundImageView;

public abstract class UserCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageTextView actionView;

  @NonNull
  public final RoundImageView avatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters run title, subtitle, avatar, name, action; the three TextViews share a type, so
   * swapping them compiles but binds the wrong text views.
   */
  public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, RoundImageView avatarView, TextView nameText,
      ImageTextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.actionView = actionView;
  }
}
