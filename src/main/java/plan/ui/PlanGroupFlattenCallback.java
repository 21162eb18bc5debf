/*
 * Turns grouped plan lists from the server into one flat list for the view model's planList.
 * Before each non-empty group's plans it inserts a header-only PlanBean carrying the group title.
 * The loading flag is set around the request, and a failure shows a busy toast.
 */
package plan.ui;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.plan.PlanGroupBean;
import com.dradaza.bible.utils.ToastUtil;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import java.util.ArrayList;

public class PlanGroupFlattenCallback extends ResponseHandler<ApiResponse<ArrayList<PlanGroupBean>>> {

    public final PlanListViewModel viewModel;

    public PlanGroupFlattenCallback(PlanListViewModel viewModel) {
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
        ArrayList<PlanBean> flattenList = new ArrayList<>();
        // Null and empty groups are skipped, so no header appears without plans. For example,
        // groups A [p1, p2], B [] and C [p3] give [header A, p1, p2, header C, p3].
        for (PlanGroupBean item : list) {
            if (item == null || item.getPlans().size() == 0) {
                continue;
            }
            for (int i = 0; i < item.getPlans().size(); i++) {
                PlanBean bean = item.getPlans().get(i);
                // The header is added only before index 0, so each group gets exactly one header.
                if (i == 0) {
                    PlanBean headerBean = new PlanBean();
                    headerBean.setHeadTitle(item.getTitle());
                    flattenList.add(headerBean);
                }
                flattenList.add(bean);
            }
        }
        viewModel.planList.setValue(flattenList);
    }

    @Override
    public void onStart() {
        viewModel.loading.setValue(true);
    }

    @Override
    public void onFinish() {
        viewModel.loading.setValue(false);
    }
}
