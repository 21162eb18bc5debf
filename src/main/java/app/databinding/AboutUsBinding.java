/*
 * Holds direct references to the about screen's views so that screen code reaches them without
 * lookups, while the ViewDataBinding base handles the root and rebinding. The constructor stores
 * each view it is given in a final field, so the references stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the about screen: background, back button, app name, the policy and close-account
 * buttons and the contact line.
 */
public abstract class AboutUsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView appNameText;
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final android.widget.ImageView bgImage;
    @NonNull
    public final android.widget.TextView closeAccountBtn;
    @NonNull
    public final android.widget.TextView contactInfo;
    @NonNull
    public final android.widget.TextView contentPolicyBtn;
    @NonNull
    public final android.widget.TextView privacyPolicyBtn;
    @NonNull
    public final android.widget.TextView termPolicyBtn;


    /**
     * Views arrive in field order; _localFieldCount goes to ViewDataBinding as the number of
     * observed local fields it tracks.
     */
    public AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView appNameText, android.widget.ImageView backBtn
        , android.widget.ImageView bgImage, android.widget.TextView closeAccountBtn
        , android.widget.TextView contactInfo, android.widget.TextView contentPolicyBtn
        , android.widget.TextView privacyPolicyBtn, android.widget.TextView termPolicyBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appNameText = appNameText;
        this.backBtn = backBtn;
        this.bgImage = bgImage;
        this.closeAccountBtn = closeAccountBtn;
        this.contactInfo = contactInfo;
        this.contentPolicyBtn = contentPolicyBtn;
        this.privacyPolicyBtn = privacyPolicyBtn;
        this.termPolicyBtn = termPolicyBtn;
    }

}
