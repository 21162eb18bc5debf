/*
 * Opens a crossword screen once crossword data has loaded; HomeActionRunnable attaches it as the
 * subscriber for its default case.
 */
package home;

import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.ui.crossword.CrossWordHomeActivity;
import com.dradaza.bible.ui.crossword.CrossWordLoadDataActivity;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.bible.support.BgmHelper;

public class CrossWordShortcutObserver extends SimpleSingleObserver {
    public final HomeFragmentV4 fragment;
    public CrossWordShortcutObserver(HomeFragmentV4 fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(Object result) {
        CrossWordBean bean = (CrossWordBean) result;
        // The cached data counts as usable only when it is non-null, has a non-empty list, matches
        // the current language and has a version at least the stored one. With stored version 3, a
        // bean version of 3 opens the home screen and a bean version of 2 goes to loading. A null
        // bean language fails the equals check.
        if (bean != null && bean.list != null && bean.list.size() != 0 && BgmHelper.getCurrentLanguage().equals(bean.language) && this.fragment.viewModel.getCrosswordVersion() <= bean.version) {
            android.content.Intent intent = new android.content.Intent(this.fragment.baseActivity, CrossWordHomeActivity.class);
            this.fragment.startActivity(intent);
        } else {
            android.content.Intent loadIntent = new android.content.Intent(this.fragment.baseActivity, CrossWordLoadDataActivity.class);
            // The load screen gets the stored version in its "version" extra, not the bean's.
            loadIntent.putExtra("version", this.fragment.viewModel.getCrosswordVersion());
            this.fragment.startActivity(loadIntent);
        }
    }
}
