/*
 * Base binding for the More tab that keeps eight of the nine views its constructor receives as
 * public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the More tab: the user's icon and name, the sign-in and sign-up buttons, the inbox
 * entry with its red dot, the exit button and the settings list.
 */
public abstract class BaseSettingsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flMoreMessage;
    @NonNull
    public final android.widget.ImageView ivMoreExit;
    @NonNull
    public final android.widget.ImageView ivUserIcon;
    /**
     * Filled from the third constructor parameter, which sits between flMoreMessage and ivMoreExit
     * rather than in field order.
     */
    @NonNull
    public final android.widget.ImageView messageRedPoint;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvSignIn;
    @NonNull
    public final android.widget.TextView tvSignUp;


    /**
     * flIcon is accepted but not stored. Parameter order differs from field order, and several
     * neighbours share a type, such as the three ImageViews and the three TextViews, so a subclass
     * must pass views in exactly this order.
     */
    public BaseSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flIcon, android.widget.FrameLayout flMoreMessage
        , android.widget.ImageView messageRedPoint, android.widget.ImageView ivMoreExit
        , android.widget.ImageView ivUserIcon
        , androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvSignIn
        , android.widget.TextView tvSignUp, android.widget.TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMoreMessage = flMoreMessage;
        this.ivMoreExit = ivMoreExit;
        this.ivUserIcon = ivUserIcon;
        this.messageRedPoint = messageRedPoint;
        this.recyclerView = recyclerView;
        this.tvNickname = tvNickname;
        this.tvSignIn = tvSignIn;
        this.tvSignUp = tvSignUp;
    }

}
