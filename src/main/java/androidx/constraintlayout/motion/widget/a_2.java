package androidx.constraintlayout.motion.widget;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.facebook.appevents.d_2;
import com.facebook.appevents.f_2;
import com.facebook.appevents.g_2;
import com.facebook.appevents.l_2;
import com.facebook.appevents.q_2;
import com.facebook.internal.b_2;
import com.facebook.internal.s_2;
import com.facebook.internal.t_2;
import com.facebook.internal.v0_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.ShareCountBean;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.entity.team.GroupIdBean;
import com.dradaza.bible.ui.EncourageActivity;
import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.ui.dialog.ShareImageMoreListDialog;
import com.dradaza.bible.ui.more.MoreFragment;
import com.dradaza.bible.ui.mydata.DataCenterActivity;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.Utils;

import planlist.PlanDayCountObserver;
import planlist.PlanItemOnClickListener;
import planlist.PlanFinishIconObserver;
import planlist.PlanProgressObserver;

import app.quiz.handler.QuizHomeLoadObserver;

import app.databinding.MyDataLayoutBinding;
import app.databinding.RoundImageItemBinding;
import app.databinding.ShimmerListBinding;

import eventutil.EventJsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import account.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import util.DensityUtils;

import collections.CollectionHelpers;

import sdkcore.ProgressTrackingStream;
import sdkcore.SdkAccessToken;
import sdkcore.SdkRequest;
import sdkcore.SdkRequestBatch;
import sdkcore.SdkResponse;
import sdkcore.SdkSettings;
import app.activityresult.ShareException;
import sdkcore.TokenManager;

import api.request2.UserImagesUpdateRequest;
import kotlin.collections.CollectionsKt;
import overlay.DialogCloseListener;
import teamdata.GroupInfoResult;
import safety.SafeRunner;
import quiz.QuizController;
import suggestions.InputTextObserver;
import conversions.EventRetryManager;
import indexing.EventLogHelper;
import indexing.ScreenIndexer;
import billing.BillingHelper;
import gating.EventDispatcher;
import gating.EventForwarder;
import responses.CheckinResponse;
import mydata.DataCenterViewModel;
import more.UserImagesCallback;

/**
 * One Runnable that carries a task type and two untyped arguments. Each constructor fixes
 * taskType, and run() casts firstArg and secondArg back to the types that constructor took. Any
 * other pairing throws ClassCastException when the task runs.
 */
public final class a_2 implements Runnable {
  public final int taskType;
  public final Object firstArg;
  public final Object secondArg;

  @Override
  public final void run() {
    switch(taskType) {
      case 0:
        ViewTransition.a((ViewTransition) firstArg, (View[]) secondArg);
        break;
      case 1:
        final TokenManager tokenManager = (TokenManager) firstArg;
        final SdkAccessToken.RefreshCallback refreshCallback = (SdkAccessToken.RefreshCallback) secondArg;
        tokenManager.refreshCurrentAccessToken(refreshCallback);
        break;
      case 2:
        final Context context = (Context) firstArg;
        final String applicationId = (String) secondArg;
        SdkSettings sdkSettings = SdkSettings.INSTANCE;
        {
          // The whole block is skipped when isCrashing returns true for this key. Any Throwable is
          // passed to handleThrowable under the same key. Later cases follow the same pattern with
          // their own keys.
          if (!SafeRunner.isCrashing(sdkSettings)) {
            try {
              b_2 identifiers = b_2.c(context);
              SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE);
              // The key is per application id, so each id gets its own ping entry in the same
              // preferences file.
              final String pingKey = applicationId + "ping";
              final long lastPing = preferences.getLong(pingKey, 0L);
              JSONObject publishParams = null;
              try {
                publishParams = EventJsonUtils.getJsonForActivity(EventJsonUtils.ActivityType.MOBILE_INSTALL_EVENT, identifiers, com.facebook.appevents.h_2.a(context), SdkSettings.getLimitEventAndDataUsage(context), context);
              } catch (JSONException e) {
                // The wrapped exception is caught by one of the handlers below, so no request is
                // built or sent.
                throw new ShareException("An error occurred while publishing install.", e);
              }
              // The path is the id followed by "/activities", for example "123" gives
              // "123/activities".
              String publishPath = String.format("%s/activities", Arrays.copyOf(new Object[] { applicationId }, 1));
              // The request is built on every run, but && short-circuits. Once a ping time is
              // stored, executeAndWait is never called again for this application id.
              SdkRequest request = SdkRequest.Companion.newPostRequest(null, publishPath, publishParams, null);
              // the ping time is stored only after the first successful publish
              if (lastPing == 0 && request.executeAndWait().error == null) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putLong(pingKey, System.currentTimeMillis());
                edit.apply();
              }
            } catch (Exception exception) {
              // publishing failures are ignored
            } catch (Throwable throwable) {
              SafeRunner.handleThrowable(throwable, sdkSettings);
            }
          }
        }
        break;
      case 3:
        final ArrayList arrayList = (ArrayList) firstArg;
        final SdkRequestBatch requests = (SdkRequestBatch) secondArg;
        Iterator callbackIterator = arrayList.iterator();
        while (callbackIterator.hasNext()) {
          Pair pair = (Pair) callbackIterator.next();
          SdkRequest.Callback requestCallback = (SdkRequest.Callback) pair.first;
          Object second = pair.second;
          requestCallback.onCompleted((SdkResponse) second);
        }
        // Per-request callbacks run first, in list order, and only then the batch callbacks. An
        // exception from any callback stops all the ones after it.
        Iterator batchCallbackIterator = requests.callbacks.iterator();
        while (batchCallbackIterator.hasNext()) {
          ((SdkRequestBatch.Callback) batchCallbackIterator.next()).onBatchCompleted(requests);
        }
        break;
      case 4:
        final SdkRequestBatch.Callback callback = (SdkRequestBatch.Callback) firstArg;
        final ProgressTrackingStream progressStream = (ProgressTrackingStream) secondArg;

        ((SdkRequestBatch.ProgressCallback) callback).onBatchProgress(progressStream.requests, progressStream.progress, progressStream.maxProgress);
        break;
      case 5:
        final com.facebook.appevents.a_2 accessTokenAppId = (com.facebook.appevents.a_2) firstArg;
        final d_2 appEvent = (d_2) secondArg;
        {
          if (!SafeRunner.isCrashing(f_2.class)) {
            try {
              UserSession eventCollection = f_2.b;
              // The event is added while holding the collection's lock. If no state exists for
              // this id, the event is dropped without notice.
              synchronized (eventCollection) {
                q_2 eventsState = eventCollection.getEventsState(accessTokenAppId);
                if (eventsState != null) {
                  eventsState.a(appEvent);
                }
              }
              // With more than 100 events, for example 101, f_2.d is called at once unless the
              // mode is EXPLICIT_ONLY. In that mode the count never triggers it, and only the
              // timer path applies.
              if (com.facebook.appevents.i_2.c.b() != com.facebook.appevents.h_2.a_2.EXPLICIT_ONLY && f_2.b.getEventCount() > 100) {
                f_2.d(l_2.EVENT_THRESHOLD);
              } else if (f_2.d == null) {
                // A delayed run is scheduled only while the field is null, so further events do
                // not restart the 15-second delay.
                f_2.d = f_2.c.schedule(f_2.e, (long) 15, TimeUnit.SECONDS);
              }
            } catch (Throwable throwable) {
              SafeRunner.handleThrowable(throwable, f_2.class);
            }
          }
        }
        break;
      case 6:
        final com.facebook.appevents.a_2 eventsAppId = (com.facebook.appevents.a_2) firstArg;
        final q_2 appEvents = (q_2) secondArg;

        {
          if (!SafeRunner.isCrashing(f_2.class)) {
            try {
              g_2.a(eventsAppId, appEvents);
            } catch (Throwable throwable) {
              SafeRunner.handleThrowable(throwable, f_2.class);
            }
          }
        }
        break;
      case 7:
        final Context context1 = (Context) firstArg;
        final com.facebook.appevents.i_2 logger = (com.facebook.appevents.i_2) secondArg;

        final Bundle bundleExtras = new Bundle();
        String[] classNames = {
            "com.facebook.core.Core",
            "com.facebook.login.Login",
            "com.facebook.share.Share",
            "com.facebook.places.Places",
            "com.facebook.messenger.Messenger",
            "com.facebook.applinks.AppLinks",
            "com.facebook.marketing.Marketing",
            "com.facebook.gamingservices.GamingServices",
            "com.facebook.all.All",
            "com.android.billingclient.api.BillingClient",
            "com.android.vending.billing.IInAppBillingService"
        };
        String[] bundleKeys = {
            "core_lib_included",
            "login_lib_included",
            "share_lib_included",
            "places_lib_included",
            "messenger_lib_included",
            "applinks_lib_included",
            "marketing_lib_included",
            "gamingservices_lib_included",
            "all_lib_included",
            "billing_client_lib_included",
            "billing_service_lib_included"
        };
        // one bit per kit found on the classpath; logged only when the mask changes
        int index = 0;
        int bitmask = 0;
        while (true) {
          int next = index + 1;
          String classname = classNames[index];
          String bundle_key = bundleKeys[index];
          try {
            Class.forName(classname);
            bundleExtras.putInt(bundle_key, 1);
            // The bit position is the array index. With only the first and tenth classes present,
            // bitmask = 1 | (1 << 9) = 513.
            bitmask |= 1 << index;
          } catch (ClassNotFoundException ignored) {
          }
          // The loop ends after index 10, the eleventh and last entry. classNames and bundleKeys
          // must stay the same length and in matching order, and this bound must follow their
          // length.
          if (next > 10) {
            SharedPreferences preferences = context1.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
            // The stored mask defaults to 0. On a first run where no class is found, nothing is
            // written or logged.
            if (preferences.getInt("kitsBitmask", 0) != bitmask) {
              preferences.edit().putInt("kitsBitmask", bitmask).apply();
              // The bundle holds a key set to 1 for each class found. Classes that are absent add
              // no key, not a 0.
              logger.g("fb_sdk_initialize", null, bundleExtras);
            }
            return;
          }
          index = next;
        }
      case 8:
        final View view = (View) firstArg;
        final InputTextObserver inputObserver = (InputTextObserver) secondArg;

        {
          if (!SafeRunner.isCrashing(InputTextObserver.class)) {
            try {
              if (view instanceof EditText) {
                inputObserver.processEditText(view);
              }
            } catch (Throwable throwable) {
              SafeRunner.handleThrowable(throwable, InputTextObserver.class);
            }
          }
        }
        break;
      case 9:
        final Integer num = (Integer) firstArg;
        final List processedEvents = (List) secondArg;
        // retryable responses put the events back, at most five times in a row
        if (!CollectionHelpers.contains(EventRetryManager.ACCEPTED_CODES, num)) {
          EventRetryManager retryManager = EventRetryManager.INSTANCE;
          if (CollectionHelpers.contains(EventRetryManager.RETRY_CODES, num)) {
            // Once the counter reaches 5, this batch is not put back and the whole pending list is
            // cleared, including events from other batches. Codes that are neither accepted nor
            // retryable drop the batch without touching the counter.
            if (EventRetryManager.retryCount >= 5) {
              retryManager.getPendingEvents().clear();
              EventRetryManager.retryCount = 0;
            } else {
              // Index 0 puts the failed batch ahead of events queued since, keeping the older
              // events first.
              retryManager.getPendingEvents().addAll(0, processedEvents);
              EventRetryManager.retryCount++;
            }
          }
        }
        break;
      case 10:
        final String eventName = (String) firstArg;
        final Bundle parameters = (Bundle) secondArg;

        {
          if (!SafeRunner.isCrashing(EventLogHelper.class)) {
            try {
              Context appContext = SdkSettings.getApplicationContext();
              // A new logger is built for each event from the application context.
              new com.facebook.appevents.i_2(appContext, null, null).e(eventName, parameters);
            } catch (Throwable throwable) {
              SafeRunner.handleThrowable(throwable, EventLogHelper.class);
            }
          }
        }
        break;
      case 11:
        final ScreenIndexer screenIndexer = (ScreenIndexer) firstArg;
        final TimerTask indexingTask = (TimerTask) secondArg;
        {
          if (!SafeRunner.isCrashing(ScreenIndexer.class)) {
            try {
              try {
                // The old timer is cancelled first so that only one periodic task per indexer
                // keeps running.
                Timer timer = screenIndexer.indexingTimer;
                if (timer != null) {
                  timer.cancel();
                }
                // Clearing the digest makes the next tree count as new in the type-12 task, so it
                // is sent even if it matches the last one.
                screenIndexer.previousDigest = null;
                Timer newTimer = new Timer();
                // First run is immediate, then every 1000 ms. A TimerTask can be scheduled only
                // once: an already scheduled or cancelled task makes this throw
                // IllegalStateException, which is logged below, and indexingTimer keeps the
                // cancelled timer.
                newTimer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                screenIndexer.indexingTimer = newTimer;
              } catch (Exception e) {
                Log.e(ScreenIndexer.TAG, "Error scheduling indexing job", e);
              }
            } catch (Throwable throwable) {
              SafeRunner.handleThrowable(throwable, ScreenIndexer.class);
            }
          }
        }
        break;
      case 12:
        final String tree = (String) firstArg;
        final ScreenIndexer indexer = (ScreenIndexer) secondArg;

        {
          if (!SafeRunner.isCrashing(ScreenIndexer.class)) {
            try {
              String treeHash = com.facebook.internal.q0_2.L(tree);
              SdkAccessToken accessToken = SdkAccessToken.Companion.getCurrentAccessToken();
              // A null hash always sends. A hash equal to the previous digest skips the request.
              if (treeHash == null || !treeHash.equals(indexer.previousDigest)) {
                indexer.processRequest(ScreenIndexer.Companion.buildAppIndexingRequest(tree, accessToken, SdkSettings.getApplicationId(), "app_indexing"), treeHash);
              }
            } catch (Throwable throwable) {
              SafeRunner.handleThrowable(throwable, ScreenIndexer.class);
            }
          }
        }
        break;
      case 13:
        final BillingHelper billingHelper = (BillingHelper) firstArg;
        final Runnable runnable = (Runnable) secondArg;
        {
          if (!SafeRunner.isCrashing(BillingHelper.class)) {
            try {
              // The SKU list is copied, so later changes to purchaseSkus do not change the list
              // passed to the query.
              billingHelper.querySkuDetails("inapp", new ArrayList(billingHelper.purchaseSkus), runnable);
            } catch (Throwable throwable) {
              SafeRunner.handleThrowable(throwable, BillingHelper.class);
            }
          }
        }
        break;
      case 14:
        final String eventAppId = (String) firstArg;
        final d_2 event = (d_2) secondArg;

        {
          if (!SafeRunner.isCrashing(EventForwarder.class)) {
            try {
              EventDispatcher dispatcher = EventDispatcher.INSTANCE;
              List events = CollectionsKt.listOf(event);
              // This nested check uses its own key. A failure in sendEvents is handled under
              // EventDispatcher, not EventForwarder.
              if (!SafeRunner.isCrashing(EventDispatcher.class)) {
                try {
                  dispatcher.sendEvents(EventDispatcher.EventCategory.CUSTOM_APP_EVENTS, eventAppId, events);
                } catch (Throwable throwable) {
                  SafeRunner.handleThrowable(throwable, EventDispatcher.class);
                }
              }
            } catch (Throwable throwable) {
              SafeRunner.handleThrowable(throwable, EventForwarder.class);
            }
          }
        }
        break;
      case 15:
        final t_2.b_2 eventCallback = (t_2.b_2) firstArg;
        final s_2 boltsMeasurementEvent = (s_2) secondArg;
        eventCallback.b(boltsMeasurementEvent);
        break;
      case 16:
        final v0_2.b_2 node = (v0_2.b_2) firstArg;
        final v0_2 workQueue = (v0_2) secondArg;
        try {
          node.a.run();
        } finally {
          workQueue.a(node);
        }
        break;
      case 17:
        final com.facebook.login.s_2 loginManager = (com.facebook.login.s_2) firstArg;
        final Bundle loginParams = (Bundle) secondArg;

        {
          if (!SafeRunner.isCrashing(com.facebook.login.s_2.class)) {
            try {
              loginManager.b.a("fb_mobile_login_heartbeat", loginParams);
            } catch (Throwable throwable) {
              SafeRunner.handleThrowable(throwable, com.facebook.login.s_2.class);
            }
          }
        }
        break;
      case 18:
        final JobInfoSchedulerService schedulerService = (JobInfoSchedulerService) firstArg;
        final JobParameters jobParams = (JobParameters) secondArg;
        JobInfoSchedulerService.a(schedulerService, jobParams);
        break;
      case 19:
        final TaskService taskService = (TaskService) firstArg;
        final Runnable taskRunnable = (Runnable) secondArg;
        TaskService.runTask(taskService, taskRunnable);
        break;
      case 20:
        final CheckInActivityNew checkInActivity = (CheckInActivityNew) firstArg;
        final Animation animation = (Animation) secondArg;
        checkInActivity.binding.checkInIcon.startAnimation(animation);
        break;
      case 21:
        final ShareImageMoreListDialog shareDialog = (ShareImageMoreListDialog) firstArg;
        final View bottomSheetView = (View) secondArg;

        // Nothing is resized once the dialog has no activity.
        if (shareDialog.getActivity() != null) {
          Display defaultDisplay = shareDialog.getActivity().getWindowManager().getDefaultDisplay();
          Point size = new Point();
          defaultDisplay.getSize(size);
          // The sheet is the display height minus 120 dp. If dip2px returns 360 on a 1920 px
          // display, the height is 1560.
          int height = size.y - MetricsUtils.dip2px(shareDialog.getActivity(), 120.0F);
          View parentView = (View) bottomSheetView.getParent();
          // This cast requires the sheet's parent to sit in a CoordinatorLayout. The same height
          // is used as the peek height, so the sheet opens at full size.
          CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parentView.getLayoutParams();
          layoutParams.height = height;
          CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
          if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setPeekHeight(height);
          }
          // 0 is a fully transparent color.
          parentView.setBackgroundColor(0);
        }
        break;
      case 22:
        final MoreFragment moreFragment1 = (MoreFragment) firstArg;
        final Bitmap bitmap = (Bitmap) secondArg;
        AtomicReference atomicReference = new AtomicReference(Utils.bitmapToBase64(bitmap));
        // The image is encoded here, then handed to runInMainThread as a type-23 task, with the
        // string held in an AtomicReference.
        com.dradaza.bible.utils.TaskService.getInstance().runInMainThread(new a_2(moreFragment1, atomicReference));
        break;
      case 23:
        final MoreFragment moreFragment = (MoreFragment) firstArg;
        final AtomicReference image = (AtomicReference) secondArg;

        UserImagesUpdateRequest request = new UserImagesUpdateRequest();
        // The request takes the current user id at the moment the task runs, not when the image
        // was encoded.
        request.user_id = UserSession.getInstance().getUserId();
        request.images = (String) image.get();
        moreFragment.fragmentHelper.requestAsync(request, new UserImagesCallback(moreFragment));
        break;
      case 24:
        final DataCenterActivity dataCenterActivity = (DataCenterActivity) firstArg;
        final CheckinResponse checkinResponse = (CheckinResponse) secondArg;
        ((MyDataLayoutBinding) dataCenterActivity.binding).checkinLayout.daysText.setText(dataCenterActivity.buildHighlightedText(dataCenterActivity.getString(R.string.checkin_data_lianxu), ((DataCenterViewModel) dataCenterActivity.getViewModel()).continuousDays + ""));
        dataCenterActivity.renderCheckinItems(((DataCenterViewModel) dataCenterActivity.getViewModel()).checkinRecords);
        if (dataCenterActivity.loadingDialog != null && dataCenterActivity.loadingDialog.isShowing()) {
          dataCenterActivity.loadingDialog.dismiss();
        }
        // The encouragement screen opens only if the activity is not finishing. The loading dialog
        // above is dismissed only if it is showing.
        if (!dataCenterActivity.activity.isFinishing()) {
          Intent intent = new Intent(dataCenterActivity.activity, EncourageActivity.class);
          intent.putExtra("from", "checkin");
          intent.putExtra("checindays", checkinResponse.days);
          dataCenterActivity.startActivity(intent);
        }
        break;
      case 25:
        final DataCenterActivity dataCenterActivity1 = (DataCenterActivity) firstArg;
        final GroupInfoResult result = (GroupInfoResult) secondArg;
        ((MyDataLayoutBinding) dataCenterActivity1.binding).groupLayout.getRoot().setVisibility(0);
        ((MyDataLayoutBinding) dataCenterActivity1.binding).emptyGroupLayout.getRoot().setVisibility(8);
        ((MyDataLayoutBinding) dataCenterActivity1.binding).teamPanel.setPadding(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F), 0);
        // Only the first three members fill avatars, and any further entries are ignored. With
        // fewer than three, the remaining avatars keep what they showed before.
        for (int j = 0; j < ((ArrayList) result.getData()).size(); j++) {
          GroupIdBean groupIdBean = (GroupIdBean) ((ArrayList) result.getData()).get(j);
          if (j == 0) {
            ((MyDataLayoutBinding) dataCenterActivity1.binding).groupLayout.avatars.firstAvatar.updateUserCover(groupIdBean.getUserName(), groupIdBean.getImages());
          }
          if (j == 1) {
            ((MyDataLayoutBinding) dataCenterActivity1.binding).groupLayout.avatars.secondAvatar.updateUserCover(groupIdBean.getUserName(), groupIdBean.getImages());
          }
          if (j == 2) {
            ((MyDataLayoutBinding) dataCenterActivity1.binding).groupLayout.avatars.thirdAvatar.updateUserCover(groupIdBean.getUserName(), groupIdBean.getImages());
          }
        }
        break;
      case 26:
        final DataCenterActivity dataCenterActivity2 = (DataCenterActivity) firstArg;
        final ShareCountBean shareCountBean = (ShareCountBean) secondArg;
        dataCenterActivity2.bindShareAndComment(shareCountBean, ((DataCenterViewModel) dataCenterActivity2.getViewModel()).shareCount, ((DataCenterViewModel) dataCenterActivity2.getViewModel()).commentCount);
        break;
      case 27:
        final PlanListMainNewFragment planListMainNewFragment = (PlanListMainNewFragment) firstArg;
        final List plans = (List) secondArg;

        // Nothing happens unless the fragment is visible. The container is emptied before rows are
        // added, so each run rebuilds it.
        if (planListMainNewFragment.isVisible()) {
          ((ShimmerListBinding) planListMainNewFragment.binding).myPlanContainer.removeAllViews();
          Iterator iterator = plans.iterator();
          while (iterator.hasNext()) {
            PlanBean bean = (PlanBean) iterator.next();
            // Completed plans get no row. They only go into plans, which decides whether
            // moreButton is shown.
            if (bean.isCompleted()) {
              planListMainNewFragment.plans.add(bean);
            } else {
              RoundImageItemBinding itemBinding = (RoundImageItemBinding) DataBindingUtil.inflate(planListMainNewFragment.getLayoutInflater(), R.layout.item_plan_my_item, null, false);
              ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.c_2.e(planListMainNewFragment.getContext()).e(bean.getImageUrl()).r(R.drawable.image_placehoder_gray)).h(R.drawable.image_placehoder_gray)).I(itemBinding.coverImage);
              itemBinding.titleText.setText(bean.getName());
              // The total part count is looked up only when the bean reports 0.
              if (bean.getTotalCount() == 0) {
                PlanDbManager.getInstance().getTotalPartCount(bean.getPlanId()).subscribe(new PlanProgressObserver(planListMainNewFragment, bean, itemBinding));
              }
              PlanDbManager.getInstance().getFinishedDayNum(bean.getPlanId()).subscribe(new PlanDayCountObserver(planListMainNewFragment, itemBinding, bean));
              itemBinding.getRoot().setOnClickListener(new PlanItemOnClickListener(planListMainNewFragment, bean));
              PlanDbManager.getInstance().getTodayPartForDay().subscribe(new PlanFinishIconObserver(planListMainNewFragment, bean, itemBinding));
              View root = itemBinding.getRoot();
              ((ShimmerListBinding) planListMainNewFragment.binding).myPlanContainer.addView(root, -1, -2);
            }
          }
          // The loading state receives whether at least one unfinished plan produced a row.
          planListMainNewFragment.updateLoadingState(((ShimmerListBinding) planListMainNewFragment.binding).myPlanContainer.getChildCount() > 0);
          if (planListMainNewFragment.plans.size() > 0) {
            ((ShimmerListBinding) planListMainNewFragment.binding).moreButton.setVisibility(View.VISIBLE);
            ((ShimmerListBinding) planListMainNewFragment.binding).moreButton.setOnClickListener(new DialogCloseListener(planListMainNewFragment));
          } else {
            ((ShimmerListBinding) planListMainNewFragment.binding).moreButton.setVisibility(View.GONE);
          }
        }
        break;
      // This branch handles taskType 28, and also any value the constructors never set.
      default:
        final QuizHomeActivity quizHomeActivity = (QuizHomeActivity) firstArg;
        final QuizItemBean quizItemBean = (QuizItemBean) secondArg;
        // The flag is set on the passed bean before the unlock request, so the in-memory bean
        // reads as unlocked whatever the request returns.
        quizItemBean.isUnLocked = 1;
        ((QuizController) quizHomeActivity.getViewModel()).unlockQuiz(quizItemBean).subscribe(new QuizHomeLoadObserver(quizHomeActivity));
        break;
    }
  }

  // constructors
  public a_2(ViewTransition viewTransition, View[] views) {
    taskType = 0;
    firstArg = viewTransition;
    secondArg = views;
  }

  public a_2(TokenManager tokenManager, SdkAccessToken.RefreshCallback refreshCallback) {
    taskType = 1;
    firstArg = tokenManager;
    secondArg = refreshCallback;
  }

  public a_2(Context applicationContext, String applicationId) {
    taskType = 2;
    firstArg = applicationContext;
    secondArg = applicationId;
  }

  public a_2(ArrayList callbacks, SdkRequestBatch requests) {
    taskType = 3;
    firstArg = callbacks;
    secondArg = requests;
  }

  public a_2(SdkRequestBatch.Callback callback, ProgressTrackingStream progressStream) {
    taskType = 4;
    firstArg = callback;
    secondArg = progressStream;
  }

  public a_2(com.facebook.appevents.a_2 accessTokenAppId, d_2 appEvent) {
    taskType = 5;
    firstArg = accessTokenAppId;
    secondArg = appEvent;
  }

  /**
   * Same first type as the type-5 constructor. A q_2 argument selects type 6 and a d_2 selects
   * type 5.
   */
  public a_2(com.facebook.appevents.a_2 accessTokenAppId, q_2 appEvents) {
    taskType = 6;
    firstArg = accessTokenAppId;
    secondArg = appEvents;
  }

  public a_2(Context context, com.facebook.appevents.i_2 logger) {
    this.taskType = 7;
    this.firstArg = context;
    this.secondArg = logger;
  }

  public a_2(View view, InputTextObserver inputObserver) {
    this.taskType = 8;
    this.firstArg = view;
    this.secondArg = inputObserver;
  }

  public a_2(Integer num, List list) {
    this.taskType = 9;
    this.firstArg = num;
    this.secondArg = list;
  }

  public a_2(String eventName, Bundle parameters) {
    this.taskType = 10;
    this.firstArg = eventName;
    this.secondArg = parameters;
  }

  public a_2(ScreenIndexer screenIndexer, TimerTask timerTask) {
    taskType = 11;
    this.firstArg = screenIndexer;
    this.secondArg = timerTask;
  }

  /**
   * The overloads taking a String as the first argument differ only in the second parameter's
   * static type, so it alone decides which task type is built.
   */
  public a_2(String tree, ScreenIndexer screenIndexer) {
    this.taskType = 12;
    this.firstArg = tree;
    this.secondArg = screenIndexer;
  }

  public a_2(BillingHelper billingHelper, Runnable runnable) {
    this.taskType = 13;
    this.firstArg = billingHelper;
    this.secondArg = runnable;
  }

  public a_2(String applicationId, d_2 event) {
    this.taskType = 14;
    this.firstArg = applicationId;
    this.secondArg = event;
  }

  public a_2(t_2.b_2 eventCallback, s_2 boltsMeasurementEvent) {
    taskType = 15;
    this.firstArg = eventCallback;
    this.secondArg = boltsMeasurementEvent;
  }

  public a_2(v0_2.b_2 node, v0_2 workQueue) {
    this.taskType = 16;
    this.firstArg = node;
    this.secondArg = workQueue;
  }

  public a_2(com.facebook.login.s_2 loginManager, Bundle loginParams) {
    this.taskType = 17;
    this.firstArg = loginManager;
    this.secondArg = loginParams;
  }

  public a_2(JobInfoSchedulerService service, JobParameters params) {
    this.taskType = 18;
    this.firstArg = service;
    this.secondArg = params;
  }

  public a_2(TaskService service, Runnable taskRunnable) {
    this.taskType = 19;
    this.firstArg = service;
    this.secondArg = taskRunnable;
  }


  public a_2(CheckInActivityNew checkInActivity, Animation animation) {
    this.taskType = 20;
    this.firstArg = checkInActivity;
    this.secondArg = animation;
  }

  public a_2(ShareImageMoreListDialog shareDialog, View bottomSheetView) {
    this.taskType = 21;
    this.firstArg = shareDialog;
    this.secondArg = bottomSheetView;
  }

  public a_2(MoreFragment moreFragment, Bitmap bitmap) {
    this.taskType = 22;
    this.firstArg = moreFragment;
    this.secondArg = bitmap;
  }

  public a_2(MoreFragment moreFragment, AtomicReference atomicReference) {
    this.taskType = 23;
    this.firstArg = moreFragment;
    this.secondArg = atomicReference;
  }

  public a_2(DataCenterActivity dataCenterActivity, CheckinResponse checkinResult) {
    this.taskType = 24;
    this.firstArg = dataCenterActivity;
    this.secondArg = checkinResult;
  }

  public a_2(DataCenterActivity dataCenterActivity, GroupInfoResult groupInfoResult) {
    this.taskType = 25;
    this.firstArg = dataCenterActivity;
    this.secondArg = groupInfoResult;
  }

  public a_2(DataCenterActivity dataCenterActivity, ShareCountBean shareCountBean) {
    this.taskType = 26;
    this.firstArg = dataCenterActivity;
    this.secondArg = shareCountBean;
  }

  public a_2(PlanListMainNewFragment planListMainNewFragment, List list) {
    this.taskType = 27;
    this.firstArg = planListMainNewFragment;
    this.secondArg = list;
  }

  public a_2(QuizHomeActivity quizHomeActivity, QuizItemBean quizItemBean) {
    this.taskType = 28;
    this.firstArg = quizHomeActivity;
    this.secondArg = quizItemBean;
  }


}
