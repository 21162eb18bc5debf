/*
 * Switches the register screen's layout as the soft keyboard shows or hides. While it is shown,
 * the header and footer are removed and the keyboard spacer takes their place. When it hides, that
 * is reversed. displayHeight is ignored.
 */
package account.ui;

import android.view.View;

import com.dradaza.bible.ui.user.RegisterActivity;
import com.dradaza.bible.utils.FullScreenInputNoting;

public class KeyboardShowListener implements FullScreenInputNoting.InputShowListener {

    /**
     * Every visibility change goes through this activity's view binding b.
     */
    public final RegisterActivity activity;

    public KeyboardShowListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void inputShow(int displayHeight, boolean isShow) {
        if (isShow) {
            
            activity.b.headerLayout.setVisibility(View.GONE);
            activity.b.footerLayout.setVisibility(View.GONE);
            activity.b.keyboardSpace.setVisibility(View.VISIBLE);
            
        } else {
            
            activity.b.headerLayout.setVisibility(View.VISIBLE);
            activity.b.footerLayout.setVisibility(View.VISIBLE);
            activity.b.keyboardSpace.setVisibility(View.GONE);
            
        }
    }
};
