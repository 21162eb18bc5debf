/*
 * Applies the server's daily verse list to the home fragment. It picks one entry, stores it on the
 * fragment and as the current one day, loads that chapter's content, and rebinds the one-day
 * views. Stale or empty responses are ignored.
 */
package ui.home.callback;

import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.ui.home.PagerHomeFragment;
import com.dradaza.bible.utils.Utils;

import java.util.ArrayList;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class OneDayObserver extends ResponseHandler<ApiResponse<ArrayList<OneDay>>> {
    public final PagerHomeFragment fragment;

    public OneDayObserver(PagerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<OneDay>> response) {
        // Views are bound below, so both detachment and a saved state abort the update.
        if (fragment.getActivity() == null || fragment.isStateSaved()) {
            return;
        }
        if (response.getData() == null) {
            return;
        }

        //更新oneDay数据
        fragment.oneDay = Utils.getOneDay(response.getData());
        // The fragment field is assigned before loadChapterContent and bindOneDay run, so later
        // code that reads fragment.oneDay sees the new entry.
        Utils.setCurrentOneDay(fragment.oneDay);
        fragment.loadChapterContent(fragment.oneDay);
        fragment.bindOneDay();
    }
}
