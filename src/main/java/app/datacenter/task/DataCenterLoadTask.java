/*
 * Runs off the main thread. For kind 0 it gathers the check-in week, prayer, reading and audio
 * counts from blocking HttpClient calls, and the plan counts from the local plan database. For any
 * other kind it looks up the signed-in user's group and then that group's team. Results reach the
 * main thread through TaskService: kind 0 stores them on DataCenterViewModel, binds them on
 * DataCenterActivity and turns them into the doneSteps flags that unlockSteps then reads.
 * DataCenterStepTask reuses lastSevenDays to rebuild the week after a check-in.
 */
package app.datacenter.task;

import androidx.constraintlayout.motion.widget.MultiCaseRunnable;

import com.dradaza.bible.App;
import com.dradaza.bible.dao.plan.PartForDayPlanDao;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.dao.plan.PlanItem;
import com.dradaza.bible.entity.ShareCountBean;
import com.dradaza.bible.entity.checkin.CheckinBean;
import com.dradaza.bible.entity.pray.PrayCountBean;
import com.dradaza.bible.entity.read.ReadCountBean;
import com.dradaza.bible.entity.team.GroupIdBean;
import com.dradaza.bible.entity.voice.VoiceCount;
import com.dradaza.bible.ui.mydata.DataCenterActivity;
import com.dradaza.bible.utils.MyEnvironment;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.TimeUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.bible.support.UserSession;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.request.CheckinGetRequest;
import app.request3.ReadCountGetRequest;
import elvifen.PrayerCountRequest;
import groupapi.InviteTeamQueryRequest;
import groupapi.UserGroupQueryRequest;
import peltarix.UiActionRunnable;
import request.VoiceCountGetRequest;
import response.CheckinListResponse;
import teamdata.GroupInfoResult;
import viewmodel.DataCenterViewModel;

/**
 * Loads the data center's counts with blocking requests on a worker thread and binds them on the
 * main thread. Kind 0: this device's check-in week and streak, its prayers, chapters read and
 * reading time, the plans joined, and the audio listened (steps 1 to 3). Kind 1: the share and
 * comment rows (step 4) and the user's reading team (step 5). A step whose section shows something
 * is done, and each done step unlocks the one after it.
 */
public final class DataCenterLoadTask implements Runnable {
    public final DataCenterActivity activity;
    /**
     * 0 loads the personal counts; any other value takes the team branch.
     */
    public final int kind;

    public DataCenterLoadTask(DataCenterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        DataCenterViewModel viewModel = activity.getViewModel();
        // Every request below goes through the view model's client and blocks this thread until it
        // is answered.
        HttpClient client = viewModel.requestClient;
        // The device id, not the user id, keys the check-in, prayer, reading and audio requests.
        String uuid = MyEnvironment.getDeviceId(App.c);
        if (kind == 0) {
            CheckinGetRequest checkinRequest = new CheckinGetRequest();
            checkinRequest.uuid = uuid;
            checkinRequest.date_time = "" + System.currentTimeMillis();
            CheckinListResponse checkins = client.requestSync(checkinRequest, CheckinListResponse.class);
            ArrayList<CheckinBean> week = lastSevenDays(checkins != null && checkins.getData() != null ? checkins.getData().getList() : null);
            // If the check-in request fails, the week is seven status-0 rows and the streak is 0.
            int days = checkins != null ? checkins.getCheckinCount() : 0;

            PrayerCountRequest prayerRequest = new PrayerCountRequest();
            prayerRequest.uuid = uuid;
            // data() turns a missing response into a null count, which the step checks below test
            // for.
            PrayCountBean prayCount = data(client.requestSync(prayerRequest, typeOf(PrayCountBean.class)));

            ReadCountGetRequest readRequest = new ReadCountGetRequest();
            readRequest.uuid = uuid;
            ReadCountBean readCount = data(client.requestSync(readRequest, typeOf(ReadCountBean.class)));

            // Plans still running, and the share of all their parts read.
            List<PlanItem> plans = PlanDbManager.getInstance().getPlanDatabase().getPlanDao().getMePlan();
            PartForDayPlanDao partDao = PlanDbManager.getInstance().getPlanDatabase().getPartForDayPlanDao();
            int running = 0;
            long total = 0, finished = 0;
            // Worked case: a plan with 4 of 10 parts read and one with 5 of 5 read give running 1,
            // total 15, finished 9 and percentage 60.
            for (PlanItem plan : plans) {
                long planTotal = partDao.getTotalPartCount(plan.getPlan_id());
                long planFinished = partDao.getFinishedPartCount(plan.getPlan_id());
                if (planFinished < planTotal) {
                    running++;
                }
                total += planTotal;
                finished += planFinished;
            }
            // The product is computed in long. A total of 0, as when there are no plans, gives 0
            // instead of dividing by zero.
            int percentage = total == 0 ? 0 : (int) (finished * 100 / total);
            // running changes inside the loop, so the lambda captures this single-assignment copy
            // instead.
            int pNum = running;

            VoiceCountGetRequest voiceRequest = new VoiceCountGetRequest();
            voiceRequest.uuid = uuid;
            VoiceCount voiceCount = data(client.requestSync(voiceRequest, typeOf(VoiceCount.class)));

            // The kind-0 results reach the view model and the views only inside this main-thread
            // block.
            TaskService.getInstance().runInMainThread(() -> {
                viewModel.checkinRecords = week;
                viewModel.continuousDays = days;
                activity.bindCheckinAndPray(week, days, prayCount);
                // Step 1 is done with a streak of at least one day or at least one prayer.
                viewModel.doneSteps[1] = days > 0 || (prayCount != null && prayCount.getCount() > 0);
                activity.bindReadAndPlan(readCount, plans, pNum, percentage);
                // Step 2 needs a positive chapter count, parsed from its string, or any joined
                // plan, even a finished one.
                viewModel.doneSteps[2] = (readCount != null && NumberUtils.String2Int(readCount.getReadCount()) > 0) || plans.size() > 0;
                viewModel.doneSteps[3] = activity.bindVoiceAndReadTime(voiceCount, readCount);
                // Runs after all three flags are set, so a single pass can unlock several steps.
                unlockSteps(activity);
            });
        } else {
            // No request of the app answers share counts, so the share row shows its hint.
            TaskService.getInstance().runInMainThread(new MultiCaseRunnable(activity, (ShareCountBean) null));
            // When the user is signed out, nothing more is loaded and the team section is left as
            // it was.
            if (!UserSession.getInstance().isLoggedIn()) {
                return;
            }
            UserGroupQueryRequest groupRequest = new UserGroupQueryRequest();
            groupRequest.user_id = UserSession.getInstance().getUserId();
            GroupIdBean group = data(client.requestSync(groupRequest, typeOf(GroupIdBean.class)));
            // A missing answer or a group id of 0 or less means the user has no team, and the team
            // section is not touched.
            if (group == null || group.getGroupId() <= 0) {
                return;
            }
            viewModel.groupId = group.getGroupId();
            InviteTeamQueryRequest teamRequest = new InviteTeamQueryRequest();
            teamRequest.group_id = group.getGroupId();
            GroupInfoResult team = client.requestSync(teamRequest, GroupInfoResult.class);
            if (team == null || team.getData() == null) {
                return;
            }
            // A full team shows its score and the user's place in it, others their members.
            if (team.getGroupSuccess() == 1) {
                // The user's one-based place in the returned list, or 0 if absent. If ids repeat,
                // the last match wins.
                int position = 0;
                for (int i = 0; i < team.getData().size(); i++) {
                    if (team.getData().get(i).getUserId() == groupRequest.user_id) {
                        position = i + 1;
                    }
                }
                TaskService.getInstance().runInMainThread(new UiActionRunnable(activity, team, position));
            } else {
                TaskService.getInstance().runInMainThread(new MultiCaseRunnable(activity, team));
            }
        }
    }

    /** Seven check-in rows ending today: a day the server lists keeps its row, others get status 0. */
    static ArrayList<CheckinBean> lastSevenDays(List<CheckinBean> checked) {
        ArrayList<CheckinBean> week = new ArrayList<>();
        // Counting down from 6 builds the list oldest first, so today is the last of the seven
        // rows.
        for (int i = 6; i >= 0; i--) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -i);
            // Each day is set to local midnight, and its millis become the date of the placeholder
            // row.
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            CheckinBean bean = new CheckinBean("" + day.getTimeInMillis());
            if (checked != null) {
                for (CheckinBean c : checked) {
                    // Days are matched by their TimeUtils date strings, so a server row matches
                    // whatever its time of day. The first match is taken.
                    if (TimeUtils.getDateString(NumberUtils.String2Long(c.getDate())).equals(TimeUtils.getDateString(day.getTimeInMillis()))) {
                        bean = c;
                        break;
                    }
                }
            }
            week.add(bean);
        }
        return week;
    }

    /**
     * Unlocks, in order, every step after a done one; the first step newly unlocked offers its
     * encourage screen, whose result offers the next.
     */
    public static void unlockSteps(DataCenterActivity activity) {
        boolean[] done = activity.getViewModel().doneSteps;
        int first = 0;
        // The loop stops at the first step whose predecessor is not done. For example, done[1]
        // true and done[2] false unlock only step 2. done must have at least five entries.
        for (int step = 2; step <= 5 && done[step - 1]; step++) {
            // Steps already unlocked are skipped, so a repeat call neither unlocks them again nor
            // offers their encourage screen again.
            if (!activity.unlockedSteps.contains(step)) {
                activity.unlockedSteps.add(step);
                activity.setSectionLocked(step, false);
                if (first == 0) {
                    first = step;
                }
            }
        }
        if (first > 0) {
            activity.tryShowEncourage(first);
        }
    }

    /**
     * Builds ApiResponse<dataClass> as a Gson type, so the data field is parsed as that class.
     */
    private static Type typeOf(Class<?> dataClass) {
        return TypeToken.getParameterized(ApiResponse.class, dataClass).getType();
    }

    private static <T> T data(ApiResponse<T> response) {
        return response == null ? null : response.getData();
    }
}
