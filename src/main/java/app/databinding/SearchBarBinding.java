/*
 * Exposes a back icon, a submit button and a query EditText as public final fields. They are
 * assigned in the constructor once the binding component, root and local field count have been
 * handed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText queryInput;

  public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, Button submitButton, LinearLayout searchLayout, EditText queryInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.submitButton = submitButton;
    this.queryInput = queryInput;
  }
}
