/*
 * Exposes the views of a layout with header, content and footer parts as public final fields typed
 * to their widget classes. These include the custom PrayLayerLayout and three ColorPointView
 * instances. Because the class is abstract, a concrete subclass passes the views in. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding before
 * it assigns the fields.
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

import com.dradaza.bible.views.ColorPointView;
import com.dradaza.bible.views.PrayLayerLayout;
import com.dradaza.bible.views.PrayScrollView;

public abstract class ActivityPrayBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView planImage;

  @NonNull
  public final TextView startText;

  @NonNull
  public final LinearLayout prayLayout;

  @NonNull
  public final ImageView prayIcon;

  @NonNull
  public final FrameLayout checkinFrame;

  @NonNull
  public final ImageView checkinButton;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * prayLayer is typed to the custom PrayLayerLayout, so callers can use that class's own methods
   * without a cast.
   */
  @NonNull
  public final PrayLayerLayout prayLayer;

  /**
   * pointOne, pointTwo and pointThree are separate references of one type; the constructor fills
   * them in that fixed order.
   */
  @NonNull
  public final ColorPointView pointOne;

  @NonNull
  public final ColorPointView pointTwo;

  @NonNull
  public final ColorPointView pointThree;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView quizText;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Parameters are matched only by position, and many of them share a type, such as the runs of
   * TextView, ImageView and LinearLayout arguments. The caller's order alone decides which view
   * lands in which field, and swapping two of the same type still compiles.
   */
  public ActivityPrayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout contentLayout, TextView dayText, ImageView planImage,
      TextView startText, LinearLayout prayLayout, ImageView prayIcon, FrameLayout checkinFrame,
      ImageView checkinButton, RelativeLayout headerLayout, PrayLayerLayout prayLayer,
      ColorPointView pointOne, ColorPointView pointTwo, ColorPointView pointThree,
      PrayScrollView scrollView, ImageView shareButton, TextView quizText,
      RelativeLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.dayText = dayText;
    this.planImage = planImage;
    this.startText = startText;
    this.prayLayout = prayLayout;
    this.prayIcon = prayIcon;
    this.checkinFrame = checkinFrame;
    this.checkinButton = checkinButton;
    this.headerLayout = headerLayout;
    this.prayLayer = prayLayer;
    this.pointOne = pointOne;
    this.pointTwo = pointTwo;
    this.pointThree = pointThree;
    this.shareButton = shareButton;
    this.quizText = quizText;
    this.footerLayout = footerLayout;
  }
}
