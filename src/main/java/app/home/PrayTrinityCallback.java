/*
 * Reduces a server pray set to one day, one meditation and one prayer and posts it to
 * HomeViewModel.prayTrinity. For each of the three lists, a non-empty server list is narrowed by a
 * Utils picker, and the chosen item is also saved as the current one. An empty or missing list
 * falls back to the stored current item. A response with null data posts nothing.
 */
package app.home;

import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.pray.MeditateBean;
import com.dradaza.bible.entity.pray.PrayBean;
import com.dradaza.bible.entity.pray.PrayTrinity;
import com.dradaza.bible.utils.Utils;

import java.util.ArrayList;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class PrayTrinityCallback extends ResponseHandler<ApiResponse<PrayTrinity>> {
    public final HomeViewModel viewModel;

    public PrayTrinityCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(ApiResponse<PrayTrinity> response) {
        if (response.getData() == null) {
            return;
        }

        PrayTrinity prayTrinity = response.getData();
        if (prayTrinity.getDays() != null && prayTrinity.getDays().size() > 0) {
            OneDay oneDay = Utils.getOneDay(prayTrinity.getDays());
            Utils.setCurrentOneDay(oneDay);
            // Only the server-picked day gets its chapter text filled here; the stored day used in
            // the else branch is posted as stored.
            viewModel.fillChapterContent(oneDay);
            // The days list is emptied and refilled in place, while meditations and prayers are
            // replaced with new single-item lists below.
            prayTrinity.getDays().clear();
            prayTrinity.getDays().add(oneDay);
        } else {
            OneDay oneDay = Utils.getCurrentOneDay();
            ArrayList<OneDay> list = new ArrayList<>();
            list.add(oneDay);
            prayTrinity.setDays(list);
        }

        if (prayTrinity.getMeditates() != null && prayTrinity.getMeditates().size() > 0) {
            MeditateBean bean = Utils.getMeditate(prayTrinity.getMeditates());
            Utils.setCurrentMeditate(bean);
            ArrayList<MeditateBean> list = new ArrayList<>();
            list.add(bean);
            prayTrinity.setMeditates(list);
        } else {
            MeditateBean bean = Utils.getCurrentMeditate();
            ArrayList<MeditateBean> list = new ArrayList<>();
            list.add(bean);
            prayTrinity.setMeditates(list);
        }

        if (prayTrinity.getPrays() != null && prayTrinity.getPrays().size() > 0) {
            PrayBean bean = Utils.getPrayBean(prayTrinity.getPrays());
            Utils.setCurrentPray(bean);
            ArrayList<PrayBean> list = new ArrayList<>();
            list.add(bean);
            prayTrinity.setPrays(list);
        } else {
            PrayBean bean = Utils.getCurrentPray();
            ArrayList<PrayBean> list = new ArrayList<>();
            list.add(bean);
            prayTrinity.setPrays(list);
        }

        // Uses postValue, so the update reaches observers on the main thread whichever thread runs
        // this callback.
        viewModel.prayTrinity.postValue(prayTrinity);
    }
}
