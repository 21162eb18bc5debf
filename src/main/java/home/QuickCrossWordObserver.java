/*
 * Opens a crossword screen from the quick part of the home page once crossword data has loaded. It
 * uses the same rule as CrossWordShortcutObserver, but with the quick-part fragment's activity and
 * view model.
 */
package home;

import android.content.Intent;

import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.ui.crossword.CrossWordHomeActivity;
import com.dradaza.bible.ui.crossword.CrossWordLoadDataActivity;
import com.dradaza.bible.ui.home.v4.HomeQuickPartFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.bible.support.BgmHelper;

public class QuickCrossWordObserver extends SimpleSingleObserver {
    public final HomeQuickPartFragment fragment;
    public QuickCrossWordObserver(HomeQuickPartFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(Object data) {
        CrossWordBean crossWord = (CrossWordBean) data;
        // The home screen opens only for a non-null bean with a non-empty list, the current
        // language and a version no lower than the stored one. A stored version of 5 against a
        // bean version of 4 sends the user to the load screen.
        if (crossWord != null && crossWord.list != null && crossWord.list.size() != 0 && BgmHelper.getCurrentLanguage().equals(crossWord.language) && this.fragment.viewModel.getCrosswordVersion() <= crossWord.version) {
            Intent homeIntent = new Intent(this.fragment.baseActivity, CrossWordHomeActivity.class);
            this.fragment.startActivity(homeIntent);
        } else {
            Intent loadIntent = new Intent(this.fragment.baseActivity, CrossWordLoadDataActivity.class);
            // The "version" extra carries the stored version, not the bean's.
            loadIntent.putExtra("version", this.fragment.viewModel.getCrosswordVersion());
            this.fragment.startActivity(loadIntent);
        }
    }
}
