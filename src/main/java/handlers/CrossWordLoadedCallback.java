package handlers;

import android.content.Intent;

import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.ui.crossword.CrossWordHomeActivity;
import com.dradaza.bible.ui.crossword.CrossWordLoadDataActivity;
import com.dradaza.bible.ui.more.MoreFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.bible.support.BgmHelper;

/**
 * Routes the More tab's crossword entry to the crossword home when the cached crossword is
 * usable, otherwise to the loader screen, as the home crossword tile does.
 */
public class CrossWordLoadedCallback extends SimpleSingleObserver {
    public final MoreFragment fragment;

    public CrossWordLoadedCallback(MoreFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        CrossWordBean crossWord = (CrossWordBean) data;
        if (crossWord != null && crossWord.list != null && crossWord.list.size() != 0 && BgmHelper.getCurrentLanguage().equals(crossWord.language) && this.fragment.viewModel.getCrosswordVersion() <= crossWord.version) {
            this.fragment.startActivity(new Intent(this.fragment.baseActivity, CrossWordHomeActivity.class));
        } else {
            Intent loadIntent = new Intent(this.fragment.baseActivity, CrossWordLoadDataActivity.class);
            // The loader receives the stored crossword version.
            loadIntent.putExtra("version", this.fragment.viewModel.getCrosswordVersion());
            this.fragment.startActivity(loadIntent);
        }
    }
}
