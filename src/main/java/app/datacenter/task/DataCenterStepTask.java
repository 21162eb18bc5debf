/*
 * Posts today's check-in for the signed-in user, then rebuilds the week with
 * DataCenterLoadTask.lastSevenDays. Both results go to the main thread: first to the view model,
 * then through MultiCaseRunnable to the activity.
 */
package app.datacenter.task;

import androidx.constraintlayout.motion.widget.MultiCaseRunnable;

import com.dradaza.bible.App;
import com.dradaza.bible.entity.checkin.CheckinBean;
import com.dradaza.bible.ui.mydata.DataCenterActivity;
import com.dradaza.bible.utils.MyEnvironment;
import com.dradaza.bible.utils.TaskService;

import java.util.ArrayList;

import app.bible.support.UserSession;
import app.request.CheckinGetRequest;
import app.request.CheckinPostRequest;
import response.CheckinListResponse;
import responses.CheckinResponse;
import viewmodel.DataCenterViewModel;

/**
 * A step the user takes on the data center, run with a blocking request on a worker thread. Step
 * 0, the only one, checks in today from the check-in row: the streak and the week, asked again,
 * are kept on the view model, and the row, the streak and the encourage screen follow on the main
 * thread. A failed check-in just closes the loading dialog.
 */
public final class DataCenterStepTask implements Runnable {
    public final DataCenterActivity activity;
    public final int step;

    public DataCenterStepTask(DataCenterActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        DataCenterViewModel viewModel = activity.getViewModel();
        CheckinPostRequest request = new CheckinPostRequest();
        request.user_id = UserSession.getInstance().getUserId();
        // Blocks this worker thread. A null answer is treated as a failed check-in.
        CheckinResponse response = viewModel.requestClient.requestSync(request, CheckinResponse.class);
        if (response == null) {
            // Only the dialog is closed, so the view model and the check-in row keep their earlier
            // values.
            TaskService.getInstance().runInMainThread(activity.loadingDialog::dismiss);
            return;
        }
        // The week is asked again, so today's row comes back checked.
        CheckinGetRequest weekRequest = new CheckinGetRequest();
        // Unlike the check-in itself, the week is fetched by device id, as in DataCenterLoadTask.
        weekRequest.uuid = MyEnvironment.getDeviceId(App.c);
        weekRequest.date_time = "" + System.currentTimeMillis();
        CheckinListResponse checkins = viewModel.requestClient.requestSync(weekRequest, CheckinListResponse.class);
        // A failed week request still yields seven status-0 rows, so the stored week is never
        // null.
        ArrayList<CheckinBean> week = DataCenterLoadTask.lastSevenDays(checkins != null && checkins.getData() != null ? checkins.getData().getList() : null);
        TaskService.getInstance().runInMainThread(() -> {
            viewModel.checkinRecords = week;
            // The streak comes from the check-in answer, not from the week request.
            viewModel.continuousDays = response.days;
            // A successful check-in always completes step 1.
            viewModel.doneSteps[1] = true;
        });
        TaskService.getInstance().runInMainThread(new MultiCaseRunnable(activity, response));
    }
}
