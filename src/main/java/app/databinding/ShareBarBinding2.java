package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the share-image detail dialog: the image buttons left, back and right, the share
 * button, and tempLayout, the binding of the included share card (not a view).
 */
public abstract class ShareBarBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final LineEditorBinding tempLayout;

  /**
   * The three ImageView arguments are stored in left, back, right order, so a swap compiles
   * unnoticed.
   */
  public ShareBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftBtn, ImageView backBtn, ImageView rightBtn, TextView shareBtn,
      LineEditorBinding tempLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftBtn = leftBtn;
    this.backBtn = backBtn;
    this.rightBtn = rightBtn;
    this.shareBtn = shareBtn;
    this.tempLayout = tempLayout;
  }
}
