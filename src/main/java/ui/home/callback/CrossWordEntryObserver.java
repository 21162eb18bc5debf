/*
 * Receives the loaded crossword data when the crossword shortcut is used, then opens the crossword
 * home screen if that data is usable and the loading screen otherwise.
 */
package ui.home.callback;

import android.content.Intent;

import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.ui.crossword.CrossWordHomeActivity;
import com.dradaza.bible.ui.crossword.CrossWordLoadDataActivity;
import com.dradaza.bible.ui.home.PagerQuickFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.bible.support.BgmHelper;

public class CrossWordEntryObserver extends SimpleSingleObserver {
    public final PagerQuickFragment fragment;
    public CrossWordEntryObserver(PagerQuickFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(Object o) {
        CrossWordBean bean = (CrossWordBean) o;
        // Data is usable only when it is present, non-empty, in the current language, and at least
        // the view model's crossword version; for example, a required version 3 with stored
        // version 2 goes to loading.
        if(bean != null && bean.list != null &&bean.list.size() != 0 && BgmHelper.getCurrentLanguage().equals(bean.language) && this.fragment.viewModel.getCrosswordVersion() <= bean.version){
            Intent intent = new Intent(this.fragment.baseActivity, CrossWordHomeActivity.class);
            this.fragment.startActivity(intent);
        }else {
            Intent intent = new Intent(this.fragment.baseActivity, CrossWordLoadDataActivity.class);
            // The loading screen gets the required version under the key "version".
            intent.putExtra("version", this.fragment.viewModel.getCrosswordVersion());
            this.fragment.startActivity(intent);
        }
    }
}
