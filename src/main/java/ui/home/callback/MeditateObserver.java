/*
 * Stores the meditation picked from the server list on the home fragment and also stores it as the
 * app-wide current meditation. It ignores responses that arrive after the fragment has detached or
 * that carry no data.
 */
package ui.home.callback;

import com.dradaza.bible.entity.pray.MeditateBean;
import com.dradaza.bible.ui.home.PagerHomeFragment;
import com.dradaza.bible.utils.Utils;

import java.util.ArrayList;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class MeditateObserver extends ResponseHandler<ApiResponse<ArrayList<MeditateBean>>> {
    public final PagerHomeFragment fragment;

    public MeditateObserver(PagerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<MeditateBean>> response) {
        // Only detachment is checked, not isStateSaved, since no views are touched.
        if (fragment.getActivity() == null) {
            return;
        }
        if (response.getData() == null) {
            return;
        }
        // The fragment field is set first, and then the same object is passed to
        // Utils.setCurrentMeditate, so both refer to one instance.
        fragment.meditate = Utils.getMeditate(response.getData());
        Utils.setCurrentMeditate(fragment.meditate);
    }
}
