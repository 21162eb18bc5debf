/*
 * Publishes the grouped plan list from the server to the view model's groupList. A failure shows a
 * busy toast.
 */
package plan.ui;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.plan.PlanGroupBean;
import com.dradaza.bible.utils.ToastUtil;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import java.util.ArrayList;

public class PlanGroupLoadCallback extends ResponseHandler<ApiResponse<ArrayList<PlanGroupBean>>> {

    public final PlanListViewModel viewModel;

    public PlanGroupLoadCallback(PlanListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtil.showMessage(viewModel.getApplication(), R.string.service_busy_error);
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<PlanGroupBean>> arrayListApiResponse) {
        ArrayList<PlanGroupBean> list = arrayListApiResponse.getData();
        for (PlanGroupBean item : list) {
            if (item == null || item.getPlans().size() == 0) {
                continue;
            }
            for (int i = 0; i < item.getPlans().size(); i++) {
                PlanBean bean = item.getPlans().get(i);
                if (i == 0) {
                    PlanBean headerBean = new PlanBean();
                    headerBean.setHeadTitle(item.getTitle());
                }
            }
        }
        // The list received is passed on as it is, null and empty groups included. Unlike the
        // flattening callback, this handler never touches the loading flag.
        viewModel.groupList.setValue(list);
    }
}
