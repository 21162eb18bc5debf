/*
 * Drives the plan sharing screen. It loads a page of plan days from the server and hands them to
 * PartSyncObserver, which merges local progress and publishes the result to planResult. It also
 * keeps a map of golden-verse days in shared preferences that GoldenLoadCallback writes and
 * getGoldenDay reads. joinPlan sends a join request followed by a statistics event.
 */
package plan.ui;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import bible.offline.lite.kjvbible.R;

import app.net.ApiResponse;
import app.net.ResponseHandler;
import app.plan.api.PlanListRequest;
import app.plan.api.PlanStatisticsRequest;
import app.plan.api.SetPlanRequest;
import viewmodel.ApplicationViewModel;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.dao.plan.PlanItem;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import plan.PlanDayCallback;
import util.JsonUtil;

public class PlanShareViewModel extends ApplicationViewModel {
    public MutableLiveData<PlanDayCallback> planResult = new MutableLiveData<>();

    public MutableLiveData<OneDay> dayLiveData = new MutableLiveData<>();

    /**
     * Held weakly so the model does not keep the view alive; it is null until the screen sets it.
     */
    public WeakReference<LoadMoreFooterView> footerView;

    private static final String GOLDEN_KEY = "plan_share_golden";

    public PlanShareViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds a new HashMap on every call, empty when nothing is stored or the JSON decodes to null
     * or empty. Callers can therefore change and re-save it without touching anyone else's copy.
     */
    public final Map<Integer, OneDay> loadGoldenMap() {
        String golden = SPUtil.getInstant().get(GOLDEN_KEY, "");
        Map<Integer, OneDay> dataMap = new HashMap<>();
        if (!TextUtils.isEmpty(golden)) {
            HashMap<Integer, OneDay> list = JsonUtil.fromJson(golden, new TypeToken<HashMap<Integer, OneDay>>() {
            }.getType());
            if (list != null && list.size() != 0) {
                dataMap.putAll(list);
            }
        }
        return dataMap;
    }

    /**
     * Reads the stored map on each call; for example, with only key 3 stored, index 3 returns that
     * day and index 4 returns null.
     */
    public final OneDay getGoldenDay(int index) {
        Map<Integer, OneDay> map = loadGoldenMap();
        if (map.containsKey(index)) {
            return map.get(index);
        }
        return null;
    }

    public PlanShareViewModel loadPlanPage(int pageIndex, int pageSize, int planId) {
        PlanListRequest request = new PlanListRequest();
        request.page = pageIndex;
        request.size = pageSize;
        request.plan_id = planId;
        // 60 * 60 * 1000 ms is one hour.
        request.setSaveTime(60 * 60 * 1000L);
        requestClient.requestAsync(request, new ResponseHandler<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                // The response is cast to PlanDayCallback, so this request must be decoded into
                // that subclass.
                PlanDayCallback planDayCallback = (PlanDayCallback) apiResponse;
                // An empty or null result does nothing, so planResult keeps its previous value.
                if (planDayCallback == null
                        || planDayCallback.getData() == null
                        || planDayCallback.getData().size() <= 0) {
                } else {
                    PlanDbManager.getInstance().getPartForDayWithPlanId(planId).subscribe(
                            new PartSyncObserver(PlanShareViewModel.this, planDayCallback)
                    );
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.showMessage(getApplication(), R.string.service_busy_error);
                LoadMoreFooterView view = footerView == null ? null : footerView.get();
                if (null != view) {
                    // If the first page fails, the footer shows the empty-list text; if a later
                    // page fails, the footer is completed with blank text.
                    if (pageIndex == 0) {
                        view.showComplete(getApplication().getString(R.string.audio_player_empty));
                    } else {
                        view.showComplete("");
                    }
                }
            }

            @Override
            public void onStart() {
                // Only the first page shows the loading indicator, but onFinish always clears it.
                if (pageIndex == 0)
                    loading.setValue(true);
            }

            @Override
            public void onFinish() {
                loading.setValue(false);
            }
        });
        return this;
    }

    public void joinPlan(PlanItem item) {
        SetPlanRequest request = new SetPlanRequest();
        request.plan_id = item.getPlan_id();
        request.classification_id = item.getClassification_id();
        request.days = item.getDays();
        // A null handler means the join result is ignored. The statistics event (value 1) is sent
        // straight away, without waiting for the join request.
        requestClient.enqueueRequest(request, ApiResponse.class, null);
        PlanStatisticsRequest.sendStatistics(requestClient, item.getPlan_id(), 1);
    }

}
