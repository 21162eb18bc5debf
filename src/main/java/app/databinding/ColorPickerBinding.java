/*
 * Exposes seven FrameLayout and ImageView pairs, first through seventh, plus a SeekBar named
 * progressSeek, as public final fields. Each field is set once by the constructor, after
 * ViewDataBinding has received the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ColorPickerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final FrameLayout fifthFrame;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final FrameLayout sixthFrame;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final FrameLayout seventhFrame;

  @NonNull
  public final ImageView seventhIcon;

  /**
   * progressSeek is the only view that is not part of a pair; this class sets no range or listener
   * on it.
   */
  @NonNull
  public final SeekBar progressSeek;

  /**
   * Arguments alternate frame then icon for positions one to seven and end with the SeekBar. Every
   * frame shares one type and every icon shares another, so passing two pairs in the wrong order
   * compiles and silently swaps their fields.
   */
  public ColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout firstFrame, ImageView firstIcon, FrameLayout secondFrame, ImageView secondIcon,
      FrameLayout thirdFrame, ImageView thirdIcon, FrameLayout fourthFrame, ImageView fourthIcon,
      FrameLayout fifthFrame, ImageView fifthIcon, FrameLayout sixthFrame, ImageView sixthIcon,
      FrameLayout seventhFrame, ImageView seventhIcon, SeekBar progressSeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstFrame = firstFrame;
    this.firstIcon = firstIcon;
    this.secondFrame = secondFrame;
    this.secondIcon = secondIcon;
    this.thirdFrame = thirdFrame;
    this.thirdIcon = thirdIcon;
    this.fourthFrame = fourthFrame;
    this.fourthIcon = fourthIcon;
    this.fifthFrame = fifthFrame;
    this.fifthIcon = fifthIcon;
    this.sixthFrame = sixthFrame;
    this.sixthIcon = sixthIcon;
    this.seventhFrame = seventhFrame;
    this.seventhIcon = seventhIcon;
    this.progressSeek = progressSeek;
  }
}
