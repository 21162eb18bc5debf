/*
 * Holds final references to a verse item's action views: an amen text, a comment button with its
 * count, a like icon, a share button and an icon container. The constructor only stores them and
 * passes the local field count on.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVerseBinding extends ViewDataBinding {
  @NonNull
  public final TextView amenButton;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView commentButton;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView shareButton;

  /**
   * The arguments are positional, with three ImageViews and two TextViews among them, so a swap
   * compiles but wires the wrong view.
   */
  public ItemVerseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amenButton, ImageView commentButton, TextView commentCount, ImageView likeIcon,
      FrameLayout iconContainer, ImageView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenButton = amenButton;
    this.commentButton = commentButton;
    this.commentCount = commentCount;
    this.likeIcon = likeIcon;
    this.iconContainer = iconContainer;
    this.shareButton = shareButton;
  }
}
