/*
 * Keeps final references to the popup's views: five ImageTextView actions, six color buttons, a
 * RecyclerView, a NestedScrollView and the layouts that hold them. Nothing is looked up or bound
 * here. The constructor copies its arguments into fields and passes the local field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.views.ImageTextView;

/**
 * Views of the verse tools popup (view_share_popup); the root is contentLayout. The subclass
 * supplies every view positionally.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout highlightColorChoose;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final NestedScrollView nestedScrollview;

  /**
   * The color buttons are typed as plain View, so any view class fits, and callers get only View
   * methods, such as setting a click listener, without a cast.
   */
  @NonNull
  public final View blueColorBtn;

  @NonNull
  public final View brownColorBtn;

  @NonNull
  public final View grayColorBtn;

  @NonNull
  public final View greenColorBtn;

  @NonNull
  public final View redColorBtn;

  @NonNull
  public final View yellowColorBtn;

  /**
   * The RecyclerView is only stored here; the code using this binding supplies its adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageTextView tvPopShareWord;

  @NonNull
  public final ImageTextView tvPopShareImage;

  @NonNull
  public final ImageTextView tvPopHightlight;

  @NonNull
  public final ImageTextView tvPopNote;

  @NonNull
  public final ImageTextView tvPopMultiselect;

  /**
   * The argument order differs from the field order. The six View-typed color buttons and the five
   * ImageTextViews each share a type, so a swapped pair compiles but wires the wrong view.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blueColorBtn, View brownColorBtn, LinearLayout highlightColorChoose,
      FrameLayout contentLayout, View grayColorBtn, View greenColorBtn,
      NestedScrollView nestedScrollview, RecyclerView recyclerview, View redColorBtn,
      LinearLayout toolsLayout, ImageTextView tvPopHightlight, ImageTextView tvPopMultiselect,
      ImageTextView tvPopNote, ImageTextView tvPopShareImage, ImageTextView tvPopShareWord,
      View yellowColorBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueColorBtn = blueColorBtn;
    this.brownColorBtn = brownColorBtn;
    this.highlightColorChoose = highlightColorChoose;
    this.contentLayout = contentLayout;
    this.grayColorBtn = grayColorBtn;
    this.greenColorBtn = greenColorBtn;
    this.nestedScrollview = nestedScrollview;
    this.recyclerview = recyclerview;
    this.redColorBtn = redColorBtn;
    this.toolsLayout = toolsLayout;
    this.tvPopHightlight = tvPopHightlight;
    this.tvPopMultiselect = tvPopMultiselect;
    this.tvPopNote = tvPopNote;
    this.tvPopShareImage = tvPopShareImage;
    this.tvPopShareWord = tvPopShareWord;
    this.yellowColorBtn = yellowColorBtn;
  }
}
