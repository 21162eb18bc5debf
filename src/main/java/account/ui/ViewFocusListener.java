/*
 * Routes one focus-change callback to one of three targets, chosen by which constructor built the
 * listener. LoginActivity and RegisterActivity get email validation when focus is lost, while
 * ChapterPagerView receives every focus change with both arguments.
 */
package account.ui;

import android.view.View;

import com.dradaza.bible.ui.user.LoginActivity;
import com.dradaza.bible.ui.user.RegisterActivity;
import com.dradaza.bible.views.chapterindex.v2.ChapterPagerView;

public final class ViewFocusListener implements View.OnFocusChangeListener {
  /**
   * Holds 0 for LoginActivity, 1 for RegisterActivity and 2 for ChapterPagerView. Only the
   * matching constructor sets it, so each cast below fits target's actual type.
   */
  public final int kind;
  public final Object target;
  public ViewFocusListener(LoginActivity target) { this.kind = 0; this.target = target; }

  public ViewFocusListener(RegisterActivity target) { this.kind = 1; this.target = target; }

  public ViewFocusListener(ChapterPagerView target) { this.kind = 2; this.target = target; }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    switch(kind) {
      case 0: { LoginActivity activity = ((LoginActivity) target);
        if (!hasFocus) {
          activity.validateEmail();
        }
        break;
      }
      case 1: { RegisterActivity activity = ((RegisterActivity) target);
        if (!hasFocus) {
          activity.validateEmail();
        }
        break;
      }
      default: ((ChapterPagerView) target).onSearchFocusChange(view, hasFocus); break;
    }
  }
}
