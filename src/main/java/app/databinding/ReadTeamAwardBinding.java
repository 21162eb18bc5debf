/*
 * An abstract holder for an award layout with four award frames, a ReadTeamAwardLayout and a root
 * LinearLayout. Its constructor forwards its first three arguments to ViewDataBinding. It stores
 * the four award frames, the award layout and the root layout in final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.ReadTeamAwardLayout;

public abstract class ReadTeamAwardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout awardFrame1;

    @NonNull
    public final FrameLayout awardFrame2;

    @NonNull
    public final FrameLayout awardFrame3;

    @NonNull
    public final FrameLayout awardFrame4;

    @NonNull
    public final ReadTeamAwardLayout awardLayout;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The award groups repeat as layout, image, frame for 1 to 3, but group 4 starts with a
     * TextView. Each frame is the third item of its group. Since all four frames share a type, a
     * swapped frame argument still compiles and fills the wrong field.
     */
    public ReadTeamAwardBinding(Object dataBindingComponent, View contentView, int localeViewId,
      LinearLayout awardLayout1, ImageView awardImage1, FrameLayout awardFrame1, LinearLayout awardLayout2,
      ImageView awardImage2, FrameLayout awardFrame2, LinearLayout awardLayout3, ImageView awardImage3,
      FrameLayout awardFrame3, TextView awardText4, ImageView awardImage4, FrameLayout awardFrame4,
      LinearLayout titleLayout, TextView titleText, TextView subTitleText, TextView descriptionText,
      ReadTeamAwardLayout awardLayout, LinearLayout rootLayout, TextView bottomText1,
      TextView bottomText2, TextView bottomText3) {
    super(dataBindingComponent, contentView, localeViewId);
    this.awardFrame1 = awardFrame1;
    this.awardFrame2 = awardFrame2;
    this.awardFrame3 = awardFrame3;
    this.awardFrame4 = awardFrame4;
    this.awardLayout = awardLayout;
    this.rootLayout = rootLayout;
  }
}
