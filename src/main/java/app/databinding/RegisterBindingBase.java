/*
 * Keeps final references to the registration screen's views so callers reach them without looking
 * them up. A concrete subclass maps the inflated layout and passes each view to the constructor.
 * The constructor hands the binding component, root and local field count to ViewDataBinding, then
 * stores the views once. Nothing here reads or changes them afterwards, so all behaviour lives in
 * the code that uses these fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the e-mail registration screen: the name, e-mail and password inputs with their
 * error lines, the password eye, the register and login buttons, and the Google and Facebook
 * entries.
 */
public abstract class RegisterBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.LinearLayout emailErrorLayout;
    @NonNull
    public final android.widget.TextView emailErrorText;
    @NonNull
    public final android.widget.EditText emailInput;
    @NonNull
    public final android.widget.LinearLayout facebookRegisterLayout;
    @NonNull
    public final android.widget.LinearLayout googleRegisterLayout;
    @NonNull
    public final android.widget.TextView loginButton;
    @NonNull
    public final android.widget.LinearLayout nameErrorLayout;
    @NonNull
    public final android.widget.TextView nameErrorText;
    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final android.widget.LinearLayout passwordErrorLayout;
    @NonNull
    public final android.widget.TextView passwordErrorText;
    @NonNull
    public final android.widget.ImageView passwordEyeIcon;
    @NonNull
    public final android.widget.EditText passwordInput;
    @NonNull
    public final android.widget.LinearLayout passwordInputLayout;
    @NonNull
    public final android.widget.TextView registerButton;
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    /**
     * Typed as a plain View rather than a widget, so only View methods such as visibility and
     * layout parameters are available on it without a cast.
     */
    @NonNull
    public final View keyboardSpace;


    /**
     * Arguments must come in this exact order, which differs from the field order: backButton
     * first, keyboardSpace last. Because many parameters share a type, swapping two of the same
     * type compiles but binds the wrong view.
     */
    public RegisterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton, android.widget.LinearLayout emailErrorLayout
        , android.widget.TextView emailErrorText, android.widget.EditText emailInput
        , android.widget.LinearLayout facebookRegisterLayout
        , android.widget.LinearLayout googleRegisterLayout, android.widget.TextView loginButton
        , android.widget.LinearLayout nameErrorLayout, android.widget.TextView nameErrorText
        , android.widget.EditText nameInput, android.widget.LinearLayout passwordErrorLayout
        , android.widget.TextView passwordErrorText, android.widget.ImageView passwordEyeIcon
        , android.widget.EditText passwordInput, android.widget.LinearLayout passwordInputLayout
        , android.widget.TextView registerButton, android.widget.LinearLayout topLayout
        , android.widget.LinearLayout headerLayout, android.widget.LinearLayout footerLayout
        , View keyboardSpace) {
        // ViewDataBinding gets the component, root and field count before any field is set; the
        // view fields are then assigned in one pass.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.emailErrorLayout = emailErrorLayout;
        this.emailErrorText = emailErrorText;
        this.emailInput = emailInput;
        this.facebookRegisterLayout = facebookRegisterLayout;
        this.googleRegisterLayout = googleRegisterLayout;
        this.loginButton = loginButton;
        this.nameErrorLayout = nameErrorLayout;
        this.nameErrorText = nameErrorText;
        this.nameInput = nameInput;
        this.passwordErrorLayout = passwordErrorLayout;
        this.passwordErrorText = passwordErrorText;
        this.passwordEyeIcon = passwordEyeIcon;
        this.passwordInput = passwordInput;
        this.passwordInputLayout = passwordInputLayout;
        this.registerButton = registerButton;
        this.topLayout = topLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.keyboardSpace = keyboardSpace;
    }

}
