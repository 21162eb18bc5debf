/*
 * Exposes a save button, three CheckBoxes and three EditTexts as public final fields. Each is
 * assigned once in the constructor, after the binding component, root and local field count reach
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFormBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final CheckBox checkOne;

  @NonNull
  public final CheckBox checkTwo;

  @NonNull
  public final CheckBox checkThree;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final EditText inputThree;

  /**
   * The CheckBox and EditText arguments are matched only by position, so they must arrive in one,
   * two, three order to reach the fields of the same name.
   */
  public DialogFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, CheckBox checkOne, CheckBox checkTwo, CheckBox checkThree, EditText inputOne,
      EditText inputTwo, EditText inputThree, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.checkThree = checkThree;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
  }
}
