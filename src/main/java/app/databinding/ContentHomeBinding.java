/*
 * Holds final references to the views of a home content layout, so screens can reach its frames,
 * lists, text views and images without lookups. A subclass passes every view to the single
 * constructor, which stores each one in a field. Beyond that, the class adds no behavior to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.views.RoundImageView;

public abstract class ContentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * This is one of five RecyclerView fields. The binding only stores them, so the code that uses
   * it must attach adapters and layout managers.
   */
  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView detailText1;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView detailText3;

  @NonNull
  public final TextView detailText4;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The arguments are positional and their order differs from the field order above. Many share a
   * type (FrameLayout, TextView, RecyclerView, RelativeLayout), so swapping two of them still
   * compiles but wires the wrong view.
   */
  public ContentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomFrame, RoundImageView avatarImage, FrameLayout badgeFrame,
      TextView countText, FrameLayout contentFrame, RecyclerView tagList, TextView detailText1,
      RelativeLayout footerLayout, TextView detailText2, RecyclerView secondList,
      TextView detailText3, RelativeLayout actionLayout, RecyclerView thirdList,
      TextView detailText4, RelativeLayout headerLayout, ImageView imageView,
      RecyclerView itemList, TextView hintText, RelativeLayout panelLayout, ImageView iconImage,
      FrameLayout topFrame, RecyclerView listView, TextView infoText, RelativeLayout statusLayout,
      LinearLayout linearLayout, TextView labelText, TextView statusText, TextView subtitleText,
      TextView titleText) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrame = bottomFrame;
    this.avatarImage = avatarImage;
    this.badgeFrame = badgeFrame;
    this.countText = countText;
    this.contentFrame = contentFrame;
    this.tagList = tagList;
    this.detailText1 = detailText1;
    this.footerLayout = footerLayout;
    this.detailText2 = detailText2;
    this.secondList = secondList;
    this.detailText3 = detailText3;
    this.actionLayout = actionLayout;
    this.thirdList = thirdList;
    this.detailText4 = detailText4;
    this.headerLayout = headerLayout;
    this.itemList = itemList;
    this.hintText = hintText;
    this.panelLayout = panelLayout;
    this.iconImage = iconImage;
    this.topFrame = topFrame;
    this.listView = listView;
    this.infoText = infoText;
    this.statusLayout = statusLayout;
    // The linearLayout argument is stored as contentLayout, so the caller must pass the content
    // LinearLayout in that position.
    this.contentLayout = linearLayout;
    this.labelText = labelText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
