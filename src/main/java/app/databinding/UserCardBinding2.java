/*
 * Abstract binding type for a reading team member's row, which ViewDataBinding subclasses build
 * through the constructor below.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a reading team member's row; no caller reads them by name.
 */
public abstract class UserCardBinding2 extends ViewDataBinding {



    /**
     * Only the binding component, the root and the local field count reach ViewDataBinding. The
     * six view arguments are not kept here.
     */
    public UserCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView expandBtn, android.widget.TextView nickname
        , android.widget.RelativeLayout pointLayout, android.widget.TextView pointNum
        , android.widget.LinearLayout teamMemberProgressLayout
        , com.dradaza.bible.views.UserCircleCoverView userCover) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
