/*
 * Decides where to go after the crossword data loads. Cached data that is usable opens the
 * crossword home screen, and anything else opens the loading screen with the version the view
 * model expects.
 */
package ui.home.callback;

import android.content.Intent;

import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.ui.crossword.CrossWordHomeActivity;
import com.dradaza.bible.ui.crossword.CrossWordLoadDataActivity;
import com.dradaza.bible.ui.home.PagerHomeCardImageFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.bible.support.BgmHelper;

public class HomeCardCrossWordObserver extends SimpleSingleObserver {
    public final PagerHomeCardImageFragment fragment;

    public HomeCardCrossWordObserver(PagerHomeCardImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        CrossWordBean crossWordBean = (CrossWordBean) o;
        // All of these must hold to skip loading: the bean and its list exist, the list is
        // non-empty, the bean's language matches the current language, and the stored version is
        // at least the version the view model wants. For example, a bean at version 3 with a
        // required version of 4 goes to the loading screen.
        if (crossWordBean != null && crossWordBean.list != null && crossWordBean.list.size() != 0 &&
                BgmHelper.getCurrentLanguage().equals(crossWordBean.language) && fragment.viewModel.getCrosswordVersion() <= crossWordBean.version) {
            Intent intent = new Intent(fragment.baseActivity, CrossWordHomeActivity.class);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.baseActivity, CrossWordLoadDataActivity.class);
            // The loading screen receives the required version under the "version" extra.
            intent.putExtra("version", fragment.viewModel.getCrosswordVersion());
            fragment.startActivity(intent);
        }
    }
}
