package account.ui;

import android.view.View;

import com.dradaza.bible.ui.user.RegisterActivity;

public final class RegisterFocusListener implements View.OnFocusChangeListener {
  public final RegisterActivity activity;

  public final int kind;

  public RegisterFocusListener(RegisterActivity activity, int kind) {
    this.kind = kind; this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    // Kind 0 (the name field) validates the name, any other value (the password field) the
    // password. Both run only on focus loss.
    switch(kind) {
      case 0: if (!hasFocus) { activity.validateName(); } break;
      default: if (!hasFocus) { activity.validatePassword(); } break;
    }
  }
}
