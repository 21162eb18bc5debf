package app.activityresult;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.facebook.login.LoginFragment;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.play_billing.zza;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.entity.crossword.CrossWordItemBean;
import com.dradaza.bible.entity.crossword.CrossWordQuestionItemBean;
import com.dradaza.bible.receiver.HomeReceiver;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.ui.community.CommunityCommentDialog;
import com.dradaza.bible.ui.community.CommunityInfoActivity;
import com.dradaza.bible.ui.dialog.BibleVoiceSelectHKTWDialog;
import com.dradaza.bible.ui.dialog.HomeGuideDialog;
import com.dradaza.bible.ui.dialog.HowAreYouDialog;
import com.dradaza.bible.ui.dialog.PlanFinishDialog;
import com.dradaza.bible.ui.dialog.PlanListOldDialog;
import com.dradaza.bible.ui.home.NewHomeFragment;
import com.dradaza.bible.ui.news.BNewsFragment2;
import com.dradaza.bible.ui.news.NewsDetailActivity;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.ui.plan.list.PlanCompletedListActivity;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.ui.voice.PlayingBibleIndexDialog;
import com.dradaza.bible.utils.FileUtils;
import util.JsonUtil;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.refreshlist.CommunityHeaderView;
import com.dradaza.bible.views.refreshlist.CommunityRefreshList;

import adapter.BaseNewsAdapter;
import app.ads2.AppOpenAdManager;
import app.bible.support.BillingManager;
import app.bible.support.RemoveAdBilling;
import app.callbacks.TaskDispatcher;
import app.checkin.CheckInCallbackBase;
import app.checkin.CheckInRefreshObserver;
import app.crossword.CrossWordViewModel;
import app.request.MoodFeedbackRequest;
import app.session.FileDownloadTask;
import app.ui.QuizDiscoverAdapter;
import app.viewmodel.factory.AppViewModelProviders;
import billing.BillingConnectionImpl;
import billing.BillingResponse;
import billing.BillingResponses;
import billing.BuyIntentTask;
import billing.FlowParams;
import billing.LegacyBuyIntentTask;
import billing.SkuInfo;
import checkin.CheckInRepository;
import kotlin.jvm.internal.Intrinsics;
import encoding.Encodings;
import io.reactivex.functions.Function;
import instrument.ReportFiles;
import listeners.ItemClickListener;
import app.read.PlanFinishObserver;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import reports.CrashReport;
import rewardedads.RewardedAdManager;
import rules.RuleArray;
import rules.RuleDefinitions;
import rules.RuleMap;
import rules.RuleStorage;
import safety.SafeRunner;
import util.KeyboardUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This one class implements many callback interfaces. Each instance wraps the single target given
 * to its constructor, and most methods cast that target to their own expected type. An instance
 * must therefore be registered only for the callback that matches its constructor.
 */
public final class MultiCallback implements com.facebook.internal.q_2.a_2, FileDownloadTask.Callback, com.facebook.login.q_2.c_2, SynchronizationGuard.CriticalSection, AnalyticsEventLogger, SingleOnSubscribe, OnUserEarnedRewardListener, HowAreYouDialog.OptionSelectedListener, KeyboardUtil.KeyboardListener, CommunityCommentDialog.CommentActionListener, HomeReceiver.HomeListener, HomeGuideDialog.DismissListener, ItemClickListener, QuizDiscoverAdapter.QuizItemListener, PlanListOldDialog.PlanListOldListener, PlanFinishDialog.PlanFinishListener, BibleVoiceSelectHKTWDialog.VoicePlayerListener, Function, CommunityHeaderView.OnTabSelectListener {
    // Selects which kind of target this instance was created for.
    public final int type;
    /**
     * This holds the object given to the constructor. Each callback method casts it to the type
     * that method expects.
     */
    public final Object target;

    public MultiCallback(LoginFragment loginFragment) {
        this.type = 2;
        this.target = loginFragment;
    }

    @Override
    public final Object execute() {
        return ((EventStore) this.target).cleanUp();
    }

    @Override
    public final void logEvent(String str, Bundle bundle) {
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, str, bundle);
    }

    @Override
    public final Object apply(Object obj) {
        // This returns today's check-in bean, creating and persisting one when the map has no
        // entry for today's formatted date.
        CheckInRepository checkInRepository = (CheckInRepository)this.target;
        LinkedHashMap linkedHashMap = (LinkedHashMap)obj;
        Objects.requireNonNull(checkInRepository);
        String format = checkInRepository.formatDate(System.currentTimeMillis());
        UserCheckInBean userCheckInBean;
        if (linkedHashMap.containsKey(format)) {
            userCheckInBean = (UserCheckInBean)linkedHashMap.get(format);
        } else {
            userCheckInBean = new UserCheckInBean();
            userCheckInBean.time = System.currentTimeMillis();
            // The passed map is mutated and then saved whole as JSON under
            // check_in_data_local_save. An existing entry is returned without saving.
            linkedHashMap.put(format, userCheckInBean);
            SPUtil.getInstant().save("check_in_data_local_save", JsonUtil.toJson(linkedHashMap));
        }
        return userCheckInBean;
    }

    @Override
    public final void onDismiss() {
        HowAreYouDialog howAreYouDialog = (HowAreYouDialog)this.target;
        // An app-open ad is shown only when the host is a BaseActivity that is not paused. A
        // detached dialog, whose activity is null, shows nothing.
        if (howAreYouDialog.getActivity() != null && howAreYouDialog.getActivity() instanceof BaseActivity
                && !((BaseActivity) howAreYouDialog.getActivity()).paused) {
            AppOpenAdManager.getInstance().show("appopen_click_home_main", 0, 0, "");
        }
    }

    /**
     * A crash report file is written only when enabled and the report has both a cause and a stack
     * trace. Any exception is swallowed, so this never throws.
     */
    @Override
    public final void d(boolean enabled) {
        String source = (String)this.target;
        if (enabled) {
            try {
                CrashReport crashReport = new CrashReport(source);
                if (crashReport.cause != null && crashReport.stackTrace != null) {
                    ReportFiles.writeFile(crashReport.fileName, crashReport.toString());
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onItemClick(BaseNewsAdapter baseNewsAdapter, View view, int i) {
        // Only types 14 and 16 are named here. Any other type casts target to
        // PlayingBibleIndexDialog.
        switch (this.type) {
            case 14:
                BNewsFragment2 bNewsFragment2 = (BNewsFragment2)this.target;
                Objects.requireNonNull(bNewsFragment2);
                Intent intent = new Intent(bNewsFragment2.getContext(), NewsDetailActivity.class);
                // i indexes the adapter's data list directly, so it must be a valid position in
                // that list.
                intent.putExtra("news_id", bNewsFragment2.newsAdapter.data.get(i).getId());
                // The result handling in the fragment must match request code 273; likewise, the
                // activity below must match 1299.
                bNewsFragment2.startActivityForResult(intent, 273);
                return;
            case 16:
                PlanCompletedListActivity planCompletedListActivity = (PlanCompletedListActivity)this.target;
                Objects.requireNonNull(planCompletedListActivity);
                Intent intent2 = new Intent(planCompletedListActivity.context, PlanDetailActivity.class);
                intent2.putExtra("planid", planCompletedListActivity.planAdapter.data.get(i).getPlanId());
                planCompletedListActivity.startActivityForResult(intent2, 1299);
                return;
            default:
                PlayingBibleIndexDialog playingBibleIndexDialog = (PlayingBibleIndexDialog)this.target;
                // The pager switches to its second page before the chosen chapter's verses are
                // shown.
                playingBibleIndexDialog.binding.viewPager.setCurrentItem(1);
                playingBibleIndexDialog.verseAdapter.showChapter(playingBibleIndexDialog.chapterAdapter.data.get(i));
                return;
        }
    }

    /**
     * This launches the purchase flow for the first SKU of a successful, non-empty response. Any
     * other response dismisses the loading dialog, shows a failure toast and calls onFailure. Both
     * paths do nothing when the activity is null or finishing.
     */
    public final void onSkuDetailsResponse(BillingResponse response, List list) {
        SkuInfo skuInfo;
        BillingManager.BillingCallback billingCallback = (BillingManager.BillingCallback)this.target;
        if (response.code == 0 && list != null && list.size() > 0) {
            skuInfo = (SkuInfo)list.get(0);
            if (billingCallback != null) {
                RemoveAdBilling.Holder holder = (RemoveAdBilling.Holder)billingCallback;
                Activity activity = holder.outer.activity;
                if (activity != null && !activity.isFinishing()) {
                    if (holder.outer.activity.loadingDialog != null && holder.outer.activity.loadingDialog.isShowing()) {
                        holder.outer.activity.loadingDialog.dismiss();
                    }
                    BillingManager billingManager = holder.outer.billingHelper;
                    // If the client is not ready, this only starts a reconnect; the purchase is
                    // not launched in this call.
                    if (billingManager.billingClient.isReady()) {
                        // The list holds exactly one SKU, so the same-type and same-package checks
                        // below never run here.
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(skuInfo);
                        if (!arrayList.isEmpty()) {
                            int size = arrayList.size();
                            int i2 = 0;
                            for (int i3 = 0; i3 < size; i3 = i2) {
                                i2 = i3 + 1;
                                if (((SkuInfo)arrayList.get(i3)) == null) {
                                    throw new IllegalArgumentException("SKU cannot be null.");
                                }
                            }
                            if (arrayList.size() > 1) {
                                SkuInfo firstInList = (SkuInfo)arrayList.get(0);
                                String skuType = firstInList.getType();
                                int size2 = arrayList.size();
                                int i4 = 0;
                                for (int i5 = 0; i5 < size2; i5 = i4) {
                                    i4 = i5 + 1;
                                    if (!skuType.equals(((SkuInfo)arrayList.get(i5)).getType())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                                String packageName = firstInList.getPackageName();
                                int size3 = arrayList.size();
                                int i6 = 0;
                                for (int i7 = 0; i7 < size3; i7 = i6) {
                                    i6 = i7 + 1;
                                    if (!packageName.equals(((SkuInfo)arrayList.get(i7)).getPackageName())) {
                                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                                    }
                                }
                            }
                            FlowParams flowParams = new FlowParams();
                            // A non-empty package name marks the request as needing extra params,
                            // which makes the extraParamsSupported check below decide the route.
                            flowParams.hasPackageName = !((SkuInfo)arrayList.get(0)).getPackageName().isEmpty();
                            flowParams.accountId = null;
                            flowParams.profileId = null;
                            flowParams.oldSku = null;
                            flowParams.accountName = null;
                            flowParams.prorationMode = 0;
                            flowParams.skuList = arrayList;
                            flowParams.vrPurchase = false;
                            BillingConnectionImpl connection = (BillingConnectionImpl)billingManager.billingClient;
                            Activity launchActivity = billingManager.activity;
                            // The checks run in order: ready, subscriptions, subscription update,
                            // extra params, multi-item. The first unsupported feature delivers its
                            // own response and ends the flow.
                            if (!connection.isReady()) {
                                connection.deliverResult(BillingResponses.SERVICE_DISCONNECTED);
                            } else {
                                ArrayList arrayList2 = new ArrayList();
                                arrayList2.addAll(flowParams.skuList);
                                SkuInfo firstSku = (SkuInfo)arrayList2.get(0);
                                String itemType = firstSku.getType();
                                if (itemType.equals("subs") && !connection.subscriptionsSupported) {
                                    zza.zzb("BillingClient", "Current client doesn't support subscriptions.");
                                    connection.deliverResult(BillingResponses.SUBSCRIPTIONS_NOT_SUPPORTED);
                                } else {
                                    String str = flowParams.oldSku;
                                    // oldSku was set to null above, so this check always passes
                                    // here.
                                    if (str == null || connection.subscriptionUpdateSupported) {
                                        boolean z2 = flowParams.vrPurchase || flowParams.accountId != null || flowParams.profileId != null || flowParams.prorationMode != 0 || flowParams.hasPackageName;
                                        if (!z2 || connection.extraParamsSupported) {
                                            if (arrayList2.size() <= 1 || connection.multiItemSupported) {
                                                // str2 joins the SKUs with ", " and is used only in
                                                // log messages.
                                                String str2 = "";
                                                int i10 = 0;
                                                while (i10 < arrayList2.size()) {
                                                    String valueOf = String.valueOf(str2);
                                                    String valueOf2 = String.valueOf(arrayList2.get(i10));
                                                    StringBuilder stringBuilder = new StringBuilder(valueOf.length() + valueOf2.length());
                                                    stringBuilder.append(valueOf);
                                                    stringBuilder.append(valueOf2);
                                                    str2 = stringBuilder.toString();
                                                    if (i10 < arrayList2.size() - 1) {
                                                        str2 = String.valueOf(str2).concat(", ");
                                                    }
                                                    i10++;
                                                }
                                                String valueOf3 = String.valueOf(str2);
                                                String valueOf4 = String.valueOf(itemType);
                                                // The capacity of 41 is the length of the two fixed
                                                // pieces, 28 + 13. It is only a sizing hint.
                                                StringBuilder stringBuilder2 = new StringBuilder(((valueOf3.length() + 41) + valueOf4.length()));
                                                stringBuilder2.append("Constructing buy intent for ");
                                                stringBuilder2.append(valueOf3);
                                                stringBuilder2.append(", item type: ");
                                                stringBuilder2.append(valueOf4);
                                                zza.zza("BillingClient", stringBuilder2.toString());
                                                launchFlow:
                                                {
                                                    Future future;
                                                    if (connection.extraParamsSupported) {
                                                        Bundle extras = zza.zzg(flowParams, connection.useApiV9, connection.pendingPurchasesEnabled, connection.libraryVersion);
                                                        ArrayList<String> arrayList3 = new ArrayList<>();
                                                        ArrayList<String> arrayList4 = new ArrayList<>();
                                                        ArrayList<String> arrayList5 = new ArrayList<>();
                                                        ArrayList<Integer> arrayList6 = new ArrayList<>();
                                                        int size4 = arrayList2.size();
                                                        int i11 = 0;
                                                        boolean z3 = false;
                                                        boolean z4 = false;
                                                        int i9 = 0;
                                                        while (i11 < size4) {
                                                            SkuInfo sku = (SkuInfo)arrayList2.get(i11);
                                                            // The per-SKU lists keep one entry per SKU so their
                                                            // positions line up with the SKU list. Each list is
                                                            // attached only when at least one entry is non-empty
                                                            // or non-zero.
                                                            if (!sku.json.optString("skuDetailsToken").isEmpty()) {
                                                                arrayList3.add(sku.json.optString("skuDetailsToken"));
                                                            }
                                                            i11++;
                                                            String offerIdToken = sku.originalJson;
                                                            try {
                                                                // The offer token is taken from originalJson.
                                                                // Unparseable JSON yields an empty token instead of
                                                                // failing the flow.
                                                                offerIdToken = new JSONObject(offerIdToken).optString("offer_id_token");
                                                            } catch (JSONException unused) {
                                                                offerIdToken = "";
                                                            }
                                                            String optString = sku.json.optString("offer_id");
                                                            int optInt = sku.json.optInt("offer_type");
                                                            arrayList4.add(offerIdToken);
                                                            z3 |= !TextUtils.isEmpty(offerIdToken);
                                                            arrayList5.add(optString);
                                                            z4 |= !TextUtils.isEmpty(optString);
                                                            arrayList6.add(Integer.valueOf(optInt));
                                                            i9 |= optInt != 0 ? 1 : 0;
                                                        }
                                                        if (!arrayList3.isEmpty()) {
                                                            extras.putStringArrayList("skuDetailsTokens", arrayList3);
                                                        }
                                                        if (z3) {
                                                            // Offer tokens need multi-item support. Without it,
                                                            // OFFER_TOKEN_NOT_SUPPORTED is delivered and the
                                                            // break skips submitting any request.
                                                            if (!connection.multiItemSupported) {
                                                                connection.deliverResult(BillingResponses.OFFER_TOKEN_NOT_SUPPORTED);
                                                                break launchFlow;
                                                            }
                                                            extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList4);
                                                        }
                                                        if (z4) {
                                                            extras.putStringArrayList("SKU_OFFER_ID_LIST", arrayList5);
                                                        }
                                                        if (i9 != 0) {
                                                            extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", arrayList6);
                                                        }
                                                        boolean hasSkuPackageName;
                                                        if (!TextUtils.isEmpty(firstSku.getPackageName())) {
                                                            extras.putString("skuPackageName", firstSku.getPackageName());
                                                            hasSkuPackageName = true;
                                                        } else {
                                                            hasSkuPackageName = false;
                                                        }
                                                        String str3 = flowParams.accountName;
                                                        if (!TextUtils.isEmpty(str3)) {
                                                            extras.putString("accountName", str3);
                                                        }
                                                        // The first SKU is sent as the main item, and the
                                                        // rest go in additionalSkus.
                                                        if (arrayList2.size() > 1) {
                                                            ArrayList<String> arrayList7 = new ArrayList<>(arrayList2.size() - 1);
                                                            for (int i12 = 1; i12 < arrayList2.size(); i12++) {
                                                                arrayList7.add(((SkuInfo)arrayList2.get(i12)).getSku());
                                                            }
                                                            extras.putStringArrayList("additionalSkus", arrayList7);
                                                        }
                                                        // A PROXY_PACKAGE extra on the launching activity's
                                                        // intent is forwarded with that package's version
                                                        // name, or with "package not found" when it is not
                                                        // installed.
                                                        if (!TextUtils.isEmpty(launchActivity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                                            String stringExtra = launchActivity.getIntent().getStringExtra("PROXY_PACKAGE");
                                                            extras.putString("proxyPackage", stringExtra);
                                                            try {
                                                                extras.putString("proxyPackageVersion", connection.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                                            } catch (PackageManager.NameNotFoundException unused2) {
                                                                extras.putString("proxyPackageVersion", "package not found");
                                                            }
                                                        }
                                                        int apiVersion;
                                                        // The highest supported API is chosen. 15 needs both
                                                        // useApiV15 and a package name; after that comes 9,
                                                        // then 7 for VR purchases, else 6.
                                                        if (connection.useApiV15 && hasSkuPackageName) {
                                                            apiVersion = 15;
                                                        } else if (connection.useApiV9) {
                                                            apiVersion = 9;
                                                        } else if (flowParams.vrPurchase) {
                                                            apiVersion = 7;
                                                        } else {
                                                            apiVersion = 6;
                                                        }
                                                        future = connection.submit(new BuyIntentTask(connection, apiVersion, firstSku, itemType, flowParams, extras), 5000L, null);
                                                    } else if (str != null) {
                                                        future = connection.submit(new LegacyBuyIntentTask(connection, flowParams, firstSku), 5000L, null);
                                                    } else {
                                                        future = connection.submit(new LegacyBuyIntentTask(connection, firstSku, itemType), 5000L, null);
                                                    }
                                                    try {
                                                        // This waits the same 5000 ms given to submit.
                                                        // Timeout or cancellation delivers TIMEOUT; any
                                                        // other exception delivers SERVICE_DISCONNECTED.
                                                        Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                        int zzd = zza.zzd(bundle, "BillingClient");
                                                        String zze = zza.zze(bundle, "BillingClient");
                                                        if (zzd != 0) {
                                                            // 52 is the 41 fixed characters plus 11, the longest
                                                            // int text, such as -2147483648.
                                                            StringBuilder stringBuilder5 = new StringBuilder(52);
                                                            stringBuilder5.append("Unable to buy item, Error response code: ");
                                                            stringBuilder5.append(zzd);
                                                            zza.zzb("BillingClient", stringBuilder5.toString());
                                                            BillingResponse errorResponse = new BillingResponse();
                                                            errorResponse.code = zzd;
                                                            errorResponse.message = zze;
                                                            connection.deliverResult(errorResponse);
                                                        } else {
                                                            // A zero code starts ProxyBillingActivity with the
                                                            // returned BUY_INTENT. No purchase result is handled
                                                            // in this method.
                                                            Intent intent = new Intent(launchActivity, ProxyBillingActivity.class);
                                                            intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                                            launchActivity.startActivity(intent);
                                                            BillingResponse okResponse = BillingResponses.OK;
                                                        }
                                                    } catch (TimeoutException | CancellationException e) {
                                                        int length2 = String.valueOf(str2).length();
                                                        // 68 here and 69 below are exactly the lengths of
                                                        // the fixed text in each message.
                                                        StringBuilder stringBuilder4 = new StringBuilder(length2 + 68);
                                                        stringBuilder4.append("Time out while launching billing flow: ; for sku: ");
                                                        stringBuilder4.append(str2);
                                                        stringBuilder4.append("; try to reconnect");
                                                        zza.zzb("BillingClient", stringBuilder4.toString());
                                                        connection.deliverResult(BillingResponses.TIMEOUT);
                                                    } catch (Exception e) {
                                                        int length = String.valueOf(str2).length();
                                                        StringBuilder stringBuilder3 = new StringBuilder(length + 69);
                                                        stringBuilder3.append("Exception while launching billing flow: ; for sku: ");
                                                        stringBuilder3.append(str2);
                                                        stringBuilder3.append("; try to reconnect");
                                                        zza.zzb("BillingClient", stringBuilder3.toString());
                                                        connection.deliverResult(BillingResponses.SERVICE_DISCONNECTED);
                                                    }
                                                }
                                            } else {
                                                zza.zzb("BillingClient", "Current client doesn't support multi-item purchases.");
                                                connection.deliverResult(BillingResponses.MULTI_ITEM_NOT_SUPPORTED);
                                            }
                                        } else {
                                            zza.zzb("BillingClient", "Current client doesn't support extra params for buy intent.");
                                            connection.deliverResult(BillingResponses.EXTRA_PARAMS_NOT_SUPPORTED);
                                        }
                                    } else {
                                        zza.zzb("BillingClient", "Current client doesn't support subscriptions update.");
                                        connection.deliverResult(BillingResponses.SUBSCRIPTION_UPDATE_NOT_SUPPORTED);
                                    }
                                }
                            }
                        } else {
                            throw new IllegalArgumentException("SkuDetails must be provided.");
                        }
                        // productType is set whenever the client was ready, whichever response the
                        // flow delivered.
                        billingManager.productType = skuInfo;
                    } else {
                        billingManager.startConnection();
                    }
                }
            }
        } else {
            RemoveAdBilling.Holder holder2 = (RemoveAdBilling.Holder)billingCallback;
            Activity activity4 = holder2.outer.activity;
            if (activity4 != null && !activity4.isFinishing()) {
                if (holder2.outer.activity.loadingDialog != null && holder2.outer.activity.loadingDialog.isShowing()) {
                    holder2.outer.activity.loadingDialog.dismiss();
                }
                ToastUtil.showMessage(holder2.outer.activity, bible.offline.lite.kjvbible.R.string.failed);
                RemoveAdBilling.PurchaseCallback purchaseCallback = holder2.outer.callback;
                if (purchaseCallback != null) {
                    purchaseCallback.onFailure();
                }
            }
        }
        // The response code is logged on every path that does not throw.
        StringBuilder builder = new StringBuilder("onSkuDetailsResponse response code = ");
        builder.append(response.code);
        LogUtils.i(builder.toString());
    }

    @Override
    public final void onCommentAction() {
        final CommunityInfoActivity communityInfoActivity = (CommunityInfoActivity)this.target;
        // The displayed comment count is bumped by one, reading the current value back from the
        // TextView, and then the input is hidden (8 is View.GONE).
        final int string2Int = NumberUtils.String2Int(communityInfoActivity.binding.commentCountText.getText().toString()) + 1;
        final TextView o = communityInfoActivity.binding.commentCountText;
        final Locale default1 = Locale.getDefault();
        final String format = "%d";
        final Object[] array = {string2Int};
        o.setText((CharSequence)String.format(default1, format, array));
        communityInfoActivity.binding.commentInputLayout.setVisibility(8);
    }

    @Override
    public final void onKeyboardHeightChanged(int height) {
        CommunityCommentDialog communityCommentDialog = (CommunityCommentDialog)this.target;
        // This acts only while the input is visible (0 is View.VISIBLE) and the dialog is
        // attached. Otherwise the padding stays as it was.
        if (communityCommentDialog.binding.inputLayout.getVisibility() == 0 && communityCommentDialog.getActivity() != null) {
            // Bottom padding equal to the keyboard height keeps the input above the keyboard. A
            // hidden keyboard or a non-positive height resets the padding to 0.
            if (KeyboardUtil.isKeyboardShown(communityCommentDialog.getActivity()) && height > 0) {
                communityCommentDialog.binding.getRoot().setPadding(0, 0, 0, height);
            } else {
                communityCommentDialog.binding.getRoot().setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public final void onOptionSelected(final int n) {
        final CheckInActivityNew checkInActivityNew = (CheckInActivityNew)this.target;
        // The view-model check-in refreshes the screen through CheckInRefreshObserver. The
        // repository call is subscribed with no observer, so its result is ignored.
        checkInActivityNew.viewModel.checkInByType(n).subscribe(new CheckInRefreshObserver(checkInActivityNew));
        AppViewModelProviders.forActivity(checkInActivityNew).get(CheckInRepository.class).checkInByType(n).subscribe();
        final MoodFeedbackRequest moodFeedbackRequest = new MoodFeedbackRequest();
        // The selected option is sent as mood_id.
        moodFeedbackRequest.mood_id = n;
        checkInActivityNew.apiClient.requestAsync(moodFeedbackRequest, new CheckInCallbackBase(checkInActivityNew));
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The listener is optional; when none is set, the reward is ignored.
        RewardedAdManager.AdCallback adCallback = ((RewardedAdManager)this.target).listener;
        if (adCallback != null) {
            adCallback.onAdCompleted();
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        int i = 0;
        // Types 5 and 6 delegate to their managers. Every other type treats target as a
        // CrossWordViewModel.
        switch (this.type) {
            case 5:
                BookNoteDbManager.runSetNativeDbDataUseridTo0((BookNoteDbManager) this.target, emitter);
                return;
            case 6:
                PlanDbManager.invokeGetTodayPartForDay((PlanDbManager) this.target, emitter);
                return;
            default:
                CrossWordViewModel crossWordViewModel = (CrossWordViewModel)this.target;
                Objects.requireNonNull(crossWordViewModel);
                CrossWordBean crossWordBean = null;
                try {
                    // If an exception occurs after parsing, it is printed, and the bean is still
                    // emitted even if only partly scored.
                    crossWordBean = (CrossWordBean) JsonUtil.fromJson(FileUtils.readTextFile(new File(crossWordViewModel.getCrossWordFilePath())), CrossWordBean.class);
                    if (crossWordBean != null) {
                        int i2 = 0;
                        while (i < crossWordBean.list.size()) {
                            CrossWordItemBean crossWordItemBean = crossWordBean.list.get(i);
                            // Items that are null or have no questions get no index and no unlock
                            // flag, and they add no points.
                            if (crossWordItemBean != null && crossWordItemBean.list != null && crossWordItemBean.list.size() != 0) {
                                Iterator<CrossWordQuestionItemBean> iterator = crossWordItemBean.list.iterator();
                                while (iterator.hasNext()) {
                                    // Each question with isRight == 1 adds 10 points, so the total
                                    // is always a multiple of 10.
                                    i2 += iterator.next().isRight == 1 ? 10 : 0;
                                }
                                // Only position 0 can be unlocked here, and only when that item
                                // has questions.
                                if (i == 0) {
                                    crossWordItemBean.isUnLocked = 1;
                                }
                                crossWordItemBean.index = i;
                            }
                            i++;
                        }
                        crossWordBean.points = i2;
                        // Rank falls as points rise. Worked values: 0 gives 150000, 100 gives
                        // 140000, 300 gives 70000, 600 gives 24000, 900 gives 1000, and 1000 or
                        // more gives 1.
                        if (i2 == 0) {
                            crossWordBean.rank = 150000;
                        }
                        if (i2 >= 10 && i2 < 300) {
                            crossWordBean.rank = 150000 - i2 * 100;
                        }
                        if (i2 >= 300 && i2 < 600) {
                            crossWordBean.rank = 100000 - i2 * 100;
                        }
                        if (i2 >= 600 && i2 < 900) {
                            crossWordBean.rank = 30000 - i2 * 10;
                        }
                        if (i2 >= 900 && i2 < 1000) {
                            crossWordBean.rank = 10000 - i2 * 10;
                        }
                        if (i2 >= 1000) {
                            crossWordBean.rank = 1;
                        }
                        // userCount is drawn afresh on every load and offset by 500 from
                        // getRandomNum(1500).
                        crossWordBean.userCount = Utils.getRandomNum(1500) + 500;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed read or parse still emits success, with an empty CrossWordBean, so
                // subscribers never receive an error from this path.
                if (crossWordBean == null) {
                    crossWordBean = new CrossWordBean();
                }
                emitter.onSuccess(crossWordBean);
        }
    }

    @Override
    public final void onTabSelected(int i) {
        CommunityRefreshList.selectTab((CommunityRefreshList) this.target, i);
    }

    public MultiCallback(EventStore eventStore) {
        this.type = 3;
        this.target = eventStore;
    }

    public MultiCallback(AnalyticsDeferredProxy analyticsDeferredProxy) {
        this.type = 4;
        this.target = analyticsDeferredProxy;
    }

    /**
     * Type 5 is dispatched in subscribe.
     */
    public MultiCallback(BookNoteDbManager bookNoteDbManager) {
        this.type = 5;
        this.target = bookNoteDbManager;
    }

    /**
     * Type 6 is dispatched in subscribe.
     */
    public MultiCallback(PlanDbManager planDbManager) {
        this.type = 6;
        this.target = planDbManager;
    }

    public MultiCallback(CheckInActivityNew checkInActivityNew) {
        this.type = 9;
        this.target = checkInActivityNew;
    }

    public MultiCallback(CommunityCommentDialog communityCommentDialog) {
        this.type = 10;
        this.target = communityCommentDialog;
    }

    public MultiCallback(CommunityInfoActivity communityInfoActivity) {
        this.type = 11;
        this.target = communityInfoActivity;
    }

    public MultiCallback(BibleVoiceSelectHKTWDialog bibleVoiceSelectHKTWDialog) {
        this.type = 21;
        this.target = bibleVoiceSelectHKTWDialog;
    }

    public MultiCallback(HowAreYouDialog howAreYouDialog) {
        this.type = 12;
        this.target = howAreYouDialog;
    }

    public MultiCallback(NewHomeFragment newHomeFragment) {
        this.type = 13;
        this.target = newHomeFragment;
    }

    /**
     * Type 14 is dispatched in onItemClick.
     */
    public MultiCallback(BNewsFragment2 bNewsFragment2) {
        this.type = 14;
        this.target = bNewsFragment2;
    }

    public MultiCallback(NewsDetailActivity newsDetailActivity) {
        this.type = 15;
        this.target = newsDetailActivity;
    }

    /**
     * Type 16 is dispatched in onItemClick.
     */
    public MultiCallback(PlanCompletedListActivity planCompletedListActivity) {
        this.type = 16;
        this.target = planCompletedListActivity;
    }

    public MultiCallback(QuizHomeActivity quizHomeActivity) {
        this.type = 17;
        this.target = quizHomeActivity;
    }

    public MultiCallback(ReadFragment readFragment) {
        this.type = 18;
        this.target = readFragment;
    }

    /**
     * Type 20 reaches onItemClick through its default branch.
     */
    public MultiCallback(PlayingBibleIndexDialog playingBibleIndexDialog) {
        this.type = 20;
        this.target = playingBibleIndexDialog;
    }

    public MultiCallback(CommunityRefreshList communityRefreshList) {
        this.type = 24;
        this.target = communityRefreshList;
    }

    public MultiCallback(PlanFinishObserver planFinishObserver) {
        this.type = 19;
        this.target = planFinishObserver;
    }

    public MultiCallback(String str) {
        this.type = 0;
        this.target = str;
    }

    public MultiCallback(List list) {
        this.type = 1;
        this.target = list;
    }

    public MultiCallback(BillingManager.BillingCallback billingCallback) {
        this.type = 7;
        this.target = billingCallback;
    }

    public MultiCallback(RewardedAdManager rewardedAdManager) {
        this.type = 8;
        this.target = rewardedAdManager;
    }

    public MultiCallback(CheckInRepository checkInRepository) {
        this.type = 22;
        this.target = checkInRepository;
    }

    /**
     * Type 23 reaches subscribe through its default branch.
     */
    public MultiCallback(CrossWordViewModel crossWordViewModel) {
        this.type = 23;
        this.target = crossWordViewModel;
    }

    @Override
    public final void onFileReady(File file) {
        // target is the list of RuleDefinitions.RuleSource entries to process once this file has
        // been parsed into a RuleMap.
        List list = (List) this.target;
        Intrinsics.checkNotNullParameter(list, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        RuleMap ruleMap = RuleMap.INSTANCE;
        Intrinsics.checkNotNullParameter(file, "file");
        HashMap<String, RuleArray> hashMap = null;
        // Loading is skipped entirely while SafeRunner reports RuleStorage as failed.
        if (!SafeRunner.isFailed(RuleStorage.class)) {
            try {
                Intrinsics.checkNotNullParameter(file, "file");
                // Parse and I/O exceptions are swallowed and leave hashMap null. Only Throwables
                // that escape this block are recorded against RuleStorage.
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    int available = fileInputStream.available();
                    DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                    // The count from available() sizes the buffer, and readFully fills all of it.
                    byte[] bArr = new byte[available];
                    dataInputStream.readFully(bArr);
                    dataInputStream.close();
                    if (available >= 4) {
                        // Layout: 4-byte little-endian JSON header length, the JSON header, then float data.
                        ByteBuffer wrap = ByteBuffer.wrap(bArr, 0, 4);
                        wrap.order(ByteOrder.LITTLE_ENDIAN);
                        int i2 = wrap.getInt();
                        // i3 is the read offset: the header length plus the 4 prefix bytes. For
                        // example, a 20-byte header puts the first float block at byte 24.
                        int i3 = i2 + 4;
                        // If the header claims more bytes than the file holds, hashMap stays null
                        // and no rules are loaded.
                        if (available >= i3) {
                            JSONObject jSONObject = new JSONObject(new String(bArr, 4, i2, Encodings.UTF_8));
                            JSONArray names = jSONObject.names();
                            int length = names.length();
                            String[] strArr = new String[length];
                            if (length - 1 >= 0) {
                                int i4 = 0;
                                while (true) {
                                    int i5 = i4 + 1;
                                    strArr[i4] = names.getString(i4);
                                    if (i5 > length - 1) {
                                        break;
                                    }
                                    i4 = i5;
                                }
                            }
                            Intrinsics.checkNotNullParameter(strArr, "<this>");
                            // Float blocks are read in sorted-name order, not JSON key order, so
                            // the writer must lay the blocks out in that same sorted order.
                            if (length > 1) {
                                Arrays.sort(strArr);
                            }
                            int i6 = 0;
                            HashMap<String, RuleArray> hashMap2 = new HashMap<>();
                            while (true) {
                                if (i6 >= length) {
                                    hashMap = hashMap2;
                                    break;
                                }
                                String str = strArr[i6];
                                i6++;
                                if (str != null) {
                                    JSONArray jSONArray = jSONObject.getJSONArray(str);
                                    // Each value is a shape array, and the product of its elements
                                    // is the float count. For example, [2, 3] gives 6 floats, or
                                    // 24 bytes. An empty shape leaves the product at 1, which
                                    // means one scalar.
                                    int[] iArr = new int[jSONArray.length()];
                                    int length2 = jSONArray.length() - 1;
                                    int i7 = 1;
                                    if (length2 >= 0) {
                                        int i8 = 0;
                                        i7 = 1;
                                        while (true) {
                                            int i9 = i8 + 1;
                                            iArr[i8] = jSONArray.getInt(i8);
                                            i7 *= iArr[i8];
                                            if (i9 > length2) {
                                                break;
                                            }
                                            i8 = i9;
                                        }
                                    }
                                    int i10 = i7 * 4;
                                    // A block that runs past the end of the file leaves the loop
                                    // by break before hashMap is assigned, so a truncated file
                                    // yields no map at all rather than a partial one.
                                    if (i3 + i10 > available) {
                                        break;
                                    }
                                    ByteBuffer wrap2 = ByteBuffer.wrap(bArr, i3, i10);
                                    wrap2.order(ByteOrder.LITTLE_ENDIAN);
                                    RuleArray ruleArray = new RuleArray(iArr);
                                    wrap2.asFloatBuffer().get(ruleArray.values, 0, i7);
                                    hashMap2.put(str, ruleArray);
                                    // This advances past the block just read. Bytes after the last
                                    // named block are ignored.
                                    i3 += i10;
                                }
                            }
                        }
                    }
                } catch (Exception unused) {
                }
            } catch (Throwable th) {
                SafeRunner.recordFailure(th, RuleStorage.class);
            }
        }
        HashMap<String, RuleArray> hashMap3 = null;
        if (hashMap != null) {
            HashMap<String, RuleArray> hashMap4 = new HashMap<>();
            Map<String, String> nameMap;
            if (!SafeRunner.isFailed(RuleMap.class)) {
                try {
                    nameMap = RuleMap.nameMap;
                } catch (Throwable th2) {
                    SafeRunner.recordFailure(th2, RuleMap.class);
                    nameMap = null;
                }
            } else {
                nameMap = null;
            }
            boolean allMapped = true;
            // Names listed in nameMap are renamed, and names absent from it keep their own. A
            // single mapping to null drops the whole map, so no rules are applied.
            for (Map.Entry<String, RuleArray> entry : hashMap.entrySet()) {
                String str2 = entry.getKey();
                if (nameMap.containsKey(entry.getKey())) {
                    str2 = nameMap.get(entry.getKey());
                    if (str2 == null) {
                        allMapped = false;
                        break;
                    }
                }
                // If two names map to the same key, whichever comes later in HashMap iteration
                // wins.
                hashMap4.put(str2, entry.getValue());
            }
            if (allMapped) {
                hashMap3 = hashMap4;
            }
        }
        RuleMap ruleMap2 = null;
        if (hashMap3 != null) {
            try {
                // If the RuleMap constructor throws, ruleMap2 stays null and no source is
                // dispatched.
                ruleMap2 = new RuleMap(hashMap3);
            } catch (Exception unused) {
            }
        }
        if (ruleMap2 != null) {
            // Each source gets its own TaskDispatcher, and all of them share this one RuleMap.
            for (RuleDefinitions.RuleSource ruleSource : (List<RuleDefinitions.RuleSource>) list) {
                // The file name is name_version_rule; for example, name a with version 2 gives
                // a_2_rule. A new version therefore gets a new file, which is downloaded again
                // when a URL is set.
                StringBuilder sb = new StringBuilder();
                sb.append(ruleSource.name);
                sb.append('_');
                sb.append(ruleSource.version);
                sb.append("_rule");
                TaskDispatcher taskDispatcher = new TaskDispatcher(ruleSource, ruleMap2);
                File file2 = new File(RuleStorage.directory(), sb.toString());
                String str3 = ruleSource.url;
                // The file is downloaded only when a URL exists and the file is absent. Otherwise
                // the dispatcher gets the file directly, even when there is no URL and the file
                // does not exist.
                if (str3 != null && !file2.exists()) {
                    FileDownloadTask fileDownloadTask = new FileDownloadTask(str3, file2, taskDispatcher);
                    fileDownloadTask.execute(new String[0]);
                } else {
                    taskDispatcher.onFileReady(file2);
                }
            }
        }
    }

}
