/*
 * Feeds a plan list from the server straight into the view model's planList. It sets loading to
 * true on start and false on finish, and shows a busy toast when the request fails.
 */
package plan.ui;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.utils.ToastUtil;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import java.util.ArrayList;

public class PlanListCallback extends ResponseHandler<ApiResponse<ArrayList<PlanBean>>> {

    public final PlanListViewModel viewModel;

    public PlanListCallback(PlanListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtil.showMessage(viewModel.getApplication(), R.string.service_busy_error);
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<PlanBean>> arrayListApiResponse) {
        // The data is set without checks, so a null list reaches observers as null.
        viewModel.planList.setValue(arrayListApiResponse.getData());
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
