/*
 * Handles the crossword version response by storing the returned version in the home fragment's
 * pageIndex. A response without data leaves the field unchanged.
 */
package ui.home.callback;

import com.dradaza.bible.entity.crossword.CrossWordVersionBean;
import com.dradaza.bible.ui.home.PagerHomeFragment;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class CrossWordVersionObserver extends ResponseHandler<ApiResponse<CrossWordVersionBean>> {
    public final PagerHomeFragment fragment;

    public CrossWordVersionObserver(PagerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<CrossWordVersionBean> response) {
        // A null data payload returns early, so pageIndex keeps its previous value.
        if (response.getData() == null) {
            return;
        }
        // There is no getActivity or isStateSaved guard, because only a field is written and no
        // views are touched.
        fragment.pageIndex = response.getData().version;
    }
}
