/*
 * Receives the locally saved crossword data when the More tab's entry is tapped and picks which
 * screen to open. The version it compares against comes from the activity's HomeViewModel.
 */
package handlers;

import android.content.Intent;

import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.ui.crossword.CrossWordHomeActivity;
import com.dradaza.bible.ui.crossword.CrossWordLoadDataActivity;
import com.dradaza.bible.ui.more.MoreFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.bible.support.BgmHelper;
import app.home.HomeViewModel;
import app.viewmodel.factory.AppViewModelProviders;

/**
 * The More tab's crossword entry, the same gate as the home cards': the crossword home opens for
 * saved levels in the current language that are as new as the server's version; anything else
 * goes to the loading screen.
 */
public class CrossWordLoadedCallback extends SimpleSingleObserver<CrossWordBean> {
    public final MoreFragment fragment;

    public CrossWordLoadedCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CrossWordBean bean) {
        int version = AppViewModelProviders.forActivity(fragment.baseActivity).get(HomeViewModel.class).getCrosswordVersion();
        // All the checks must hold: a non-empty list, a language equal to the current one, and a
        // saved version at least the HomeViewModel version. For a required version of 5, saved
        // data at 5 or 6 opens the crossword home; saved data at 4, or in another language, opens
        // the loading screen.
        if (bean.list != null && bean.list.size() != 0 && BgmHelper.getCurrentLanguage().equals(bean.language)
                && version <= bean.version) {
            fragment.startActivity(new Intent(fragment.baseActivity, CrossWordHomeActivity.class));
        } else {
            Intent intent = new Intent(fragment.baseActivity, CrossWordLoadDataActivity.class);
            intent.putExtra("version", version);
            fragment.startActivity(intent);
        }
    }
}
