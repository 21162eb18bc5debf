/*
 * Holds typed references to the views of a form layout, filled in by a subclass. A subclass
 * constructor maps the inflated view tree, casts each slot and passes it here, and this
 * constructor stores a subset of those views in final fields. Each field is set once and never
 * reassigned. The ViewDataBinding superclass receives the binding component, the root and the
 * count of observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText remarkInput;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final View underlineView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView counterText;

  /**
   * Many parameters share a type: four TextInputEditTexts, four Views, four TextInputLayouts, four
   * TextViews, three ImageViews and five LinearLayouts. Callers must keep this exact order,
   * because swapping two of the same type still compiles and silently binds the wrong view to a
   * field.
   */
  public FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerTop, View dividerBottom, LinearLayout actionLayout, TextView titleText,
      TextInputEditText nameInput, TextInputLayout nameLayout, TextInputEditText emailInput,
      TextInputLayout emailLayout, TextInputEditText phoneInput, TextInputLayout phoneLayout,
      TextInputEditText remarkInput, TextInputLayout textLayout, FrameLayout avatarLayout, LinearLayout sectionLayout,
      LinearLayout inputLayout, LinearLayout buttonLayout, TextView labelText, LinearLayout rootLayout,
      ImageView closeIcon, ImageView iconImage, ImageView arrowImage, View underlineView,
      View overlayView, TextView hintText, TextView counterText) {
    // The superclass must be constructed first. _localFieldCount sets how many observed fields it
    // tracks, so it has to match what the subclass uses in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.remarkInput = remarkInput;
    this.avatarLayout = avatarLayout;
    this.sectionLayout = sectionLayout;
    this.buttonLayout = buttonLayout;
    this.closeIcon = closeIcon;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.underlineView = underlineView;
    this.overlayView = overlayView;
    this.hintText = hintText;
    this.counterText = counterText;
  }
}
