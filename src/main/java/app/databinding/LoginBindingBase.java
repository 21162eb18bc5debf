/*
 * Holds final references to the e-mail login screen's views, received once from a concrete
 * subclass that finds them in the inflated layout. Screen code reads these fields to wire the
 * inputs, error rows and buttons; nothing here observes data or rebinds. The parameter order
 * differs from the field order, so a subclass must follow the parameter list exactly. emailInput
 * and passwordInput share a type, and swapping them would compile but put each input in the
 * other's field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the e-mail login screen: the inputs with their error lines, the password eye, the
 * login, register and forgotten-password buttons, and the Google and Facebook sign-in entries.
 */
public abstract class LoginBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.LinearLayout emailErrorLayout;
    @NonNull
    public final android.widget.TextView emailErrorText;
    /**
     * TextInputEditText comes from the Material library; its getText() returns an Editable, which
     * callers turn into a String.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final android.widget.LinearLayout facebookLoginLayout;
    @NonNull
    public final android.widget.TextView forgetPasswordButton;
    @NonNull
    public final android.widget.LinearLayout googleLoginLayout;
    @NonNull
    public final android.widget.TextView loginButton;
    @NonNull
    public final android.widget.LinearLayout passwordErrorLayout;
    @NonNull
    public final android.widget.TextView passwordErrorText;
    @NonNull
    public final android.widget.ImageView passwordEyeIcon;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final android.widget.LinearLayout passwordInputLayout;
    @NonNull
    public final android.widget.TextView registerButton;
    @NonNull
    public final android.widget.LinearLayout topLayout;


    public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout topLayout, android.widget.LinearLayout emailErrorLayout
        , android.widget.TextView emailErrorText
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , android.widget.TextView forgetPasswordButton, android.widget.ImageView backButton
        , android.widget.ImageView passwordEyeIcon, android.widget.LinearLayout facebookLoginLayout
        , android.widget.LinearLayout googleLoginLayout
        , android.widget.LinearLayout passwordInputLayout
        , android.widget.LinearLayout passwordErrorLayout, android.widget.TextView passwordErrorText
        , android.widget.TextView loginButton, android.widget.TextView registerButton) {
        // The base is set up before any field is assigned, as Java requires, and each final field
        // then receives exactly one value.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.emailErrorLayout = emailErrorLayout;
        this.emailErrorText = emailErrorText;
        this.emailInput = emailInput;
        this.facebookLoginLayout = facebookLoginLayout;
        this.forgetPasswordButton = forgetPasswordButton;
        this.googleLoginLayout = googleLoginLayout;
        this.loginButton = loginButton;
        this.passwordErrorLayout = passwordErrorLayout;
        this.passwordErrorText = passwordErrorText;
        this.passwordEyeIcon = passwordEyeIcon;
        this.passwordInput = passwordInput;
        this.passwordInputLayout = passwordInputLayout;
        this.registerButton = registerButton;
        this.topLayout = topLayout;
    }

}
