/*
 * Applies the server's prayer list to the home fragment. It picks one entry, stores it on the
 * fragment and as the current prayer, and refreshes the pray button. Responses after detachment,
 * or with no data, change nothing.
 */
package ui.home.callback;

import com.dradaza.bible.entity.pray.PrayBean;
import com.dradaza.bible.ui.home.PagerHomeFragment;
import com.dradaza.bible.utils.Utils;

import java.util.ArrayList;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class PrayObserver extends ResponseHandler<ApiResponse<ArrayList<PrayBean>>> {
    public final PagerHomeFragment fragment;

    public PrayObserver(PagerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<PrayBean>> response) {
        // Unlike OneDayObserver, this does not check isStateSaved before updatePrayButton runs.
        if (fragment.getActivity() == null) {
            return;
        }
        if (response.getData() == null) {
            return;
        }
        // The picked prayer is stored before updatePrayButton, so the button refresh sees the new
        // value.
        fragment.pray = Utils.getPrayBean(response.getData());
        Utils.setCurrentPray(fragment.pray);
        fragment.updatePrayButton();
    }
}
