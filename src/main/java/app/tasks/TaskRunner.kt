package app.tasks

import app.analytics.EventTracker
import app.ads2.AppOpenAdManager
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import api.NewsListRequest
import bible.offline.lite.kjvbible.R
import codeless.ViewUtils
import com.facebook.internal.h0_2
import com.facebook.internal.q0_2
import com.facebook.internal.r_2
import com.facebook.internal.v_2
import com.facebook.internal.w_2
import com.facebook.login.DeviceAuthDialog
import com.dradaza.bible.App
import com.dradaza.bible.FirebaseNotifyService
import com.dradaza.bible.entity.crossword.CrossWordBean
import com.dradaza.bible.entity.quiz.QuizBean
import com.dradaza.bible.entity.quiz.QuizItemBean
import com.dradaza.bible.ui.MoodSelectListener
import com.dradaza.bible.ui.MainActivity
import com.dradaza.bible.ui.crossword.CrossWordDetailActivity
import com.dradaza.bible.ui.crossword.CrossWordLoadDataActivity
import com.dradaza.bible.ui.dialog.BibleVoiceSelectHKTWDialog
import com.dradaza.bible.ui.dialog.HomeGuideDialog
import com.dradaza.bible.ui.dialog.HomeVerticalGuideDialog
import com.dradaza.bible.ui.dialog.HowAreYouDialog
import com.dradaza.bible.ui.dialog.NewShareContentDialog
import com.dradaza.bible.ui.dialog.ShareContentDialog
import com.dradaza.bible.ui.dialog.ShareImageMoreDetailDialog
import com.dradaza.bible.ui.dialog.TopicContentDialog
import com.dradaza.bible.ui.home.NewHomeFragment
import com.dradaza.bible.ui.news.NewsDetailActivity
import com.dradaza.bible.ui.quiz.QuizDetailActivity
import com.dradaza.bible.ui.quiz.QuizEncourageActivity
import com.dradaza.bible.ui.quiz.QuizHomeActivity
import com.dradaza.bible.ui.quiz.QuizLoadDataActivity
import com.dradaza.bible.utils.FileUtils
import com.dradaza.bible.utils.LogUtils
import com.dradaza.bible.utils.RxUtils.RxSchedulersHelper
import com.dradaza.bible.utils.SPUtil
import com.dradaza.bible.utils.TaskService
import app.bible.support.BgmHelper
import app.bible.support.QuizBgmHelper
import app.bible.support.UserSession
import core.ApiRequest
import core.HomeGuideListener
import core.LoggingBehavior
import core.SdkSettings
import crossworddata.CrossWordResponseToken
import crossworddata.CrossWordSaveObserver
import app.databinding.PlanItemBinding3
import app.share.ExitDialog
import dispatch.PeriodicTask
import app.callbacks.TaskDispatcher
import ui.home.callback.HomeCardCheckInObserver
import ui.home.callback.HomeCheckInObserver
import home.CheckInObserver
import app.ui.DispatchClickListener
import app.net.ApiResponse
import app.net.HttpClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import privacy.SensitiveDataChecker
import app.quiz.handler.QuizLoadItemsTokenFour
import app.quiz.handler.QuizLoadItemsTokenOne
import app.quiz.handler.QuizLoadItemsTokenThree
import app.quiz.handler.QuizLoadItemsTokenTwo
import app.quiz.handler.QuizLoadObserver
import app.api.request.TypedConfigRequest
import app.api.request.UserUpdateRequest
import safety.SafeRunner
import suggested.ViewClickListener
import suggested.ViewHierarchyHelper
import suggested.ViewObserver
import util.DensityUtils
import util.JsonUtil
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.PriorityQueue
import java.util.Random

/**
 * This is one Runnable that serves many call sites. Each public constructor fixes a taskId for its
 * target type, and run() dispatches on that id and casts target back to that type.
 */
class TaskRunner : Runnable {
    @JvmField
    val taskId: Int
    @JvmField
    val target: Any

    /**
     * The constructor is private so that taskId and the runtime type of target always match. A
     * mismatch would make the cast in run() throw ClassCastException.
     */
    private constructor(taskId: Int, target: Any) {
        this.taskId = taskId
        this.target = target
    }

    constructor(target: ApiRequest) : this(0, target) {}
    constructor(target: PeriodicTask) : this(1, target) {}
    constructor(target: ViewObserver) : this(2, target) {}
    constructor(target: r_2.a_2) : this(3, target) {}
    constructor(target: w_2) : this(4, target) {}
    constructor(target: DeviceAuthDialog) : this(5, target) {}
    constructor(target: Context) : this(6, target) {}
    constructor(target: AppOpenAdManager) : this(7, target) {}
    constructor(target: MainActivity) : this(8, target) {}
    constructor(target: CrossWordDetailActivity.TimerUpdateTask) : this(9, target) {}
    constructor(target: CrossWordLoadDataActivity) : this(10, target) {}
    constructor(target: BibleVoiceSelectHKTWDialog.ProgressTask) : this(11, target) {}
    constructor(target: HomeVerticalGuideDialog) : this(12, target) {}
    constructor(target: HomeVerticalGuideDialog.GuideTask) : this(13, target) {}
    constructor(target: HowAreYouDialog) : this(14, target) {}
    constructor(target: NewShareContentDialog) : this(15, target) {}
    constructor(target: ShareContentDialog) : this(16, target) {}
    constructor(target: ShareImageMoreDetailDialog) : this(17, target) {}
    constructor(target: TopicContentDialog) : this(18, target) {}
    constructor(target: NewHomeFragment) : this(19, target) {}
    constructor(target: HomeCardCheckInObserver) : this(20, target) {}
    constructor(target: HomeCheckInObserver) : this(21, target) {}
    constructor(target: CheckInObserver) : this(22, target) {}
    constructor(target: NewsDetailActivity.AutoPlayCallback) : this(23, target) {}
    constructor(target: PlanItemBinding3) : this(24, target) {}
    constructor(target: QuizDetailActivity) : this(25, target) {}
    constructor(target: QuizDetailActivity.CountdownTask) : this(26, target) {}
    constructor(target: QuizEncourageActivity) : this(27, target) {}
    constructor(target: QuizHomeActivity) : this(28, target) {}
    constructor(target: QuizLoadDataActivity) : this(29, target) {}

    override fun run() {
        when (taskId) {
            0 -> {
                // Turns the request into conversions API events and posts the next batch of queued events
                val request = target as ApiRequest
                val appEvents = LoggingBehavior.APP_EVENTS
                val developerErrors = LoggingBehavior.DEVELOPER_ERRORS
                val pathParts = request.graphPath?.split("/")
                // Only a graph path that splits into exactly two segments is transformed. Anything
                // else is only checked against the developer-errors logging flag.
                if (pathParts != null && pathParts.size == 2) {
                    val str: String
                    try {
                        str = CapiRequests.credentials.url + "/capi/" + CapiRequests.credentials.datasetId + "/events"
                    } catch (e: UninitializedPropertyAccessException) {
                        SdkSettings.isLoggingBehaviorEnabled(developerErrors)
                        return
                    }
                    val graphObject = request.graphObject
                    val list: List<Map<String, Any>>?
                    if (graphObject != null) {
                        val params = q0_2.h(graphObject).toMutableMap()
                        params["custom_events"] = request.tag as Any
                        val sb = StringBuilder()
                        for (key in params.keys) {
                            sb.append(key)
                            sb.append(" : ")
                            sb.append(params[key])
                            sb.append(System.getProperty("line.separator"))
                        }
                        SdkSettings.isLoggingBehaviorEnabled(appEvents)
                        val userData = LinkedHashMap<String, Any>()
                        val appData = LinkedHashMap<String, Any>()
                        val customEvents = ArrayList<Map<String, Any>>()
                        val restOfData = LinkedHashMap<String, Any>()
                        // params must hold "event" as a String, because a missing or differently
                        // typed value makes this cast throw. Any value other than the two listed
                        // becomes OTHER, and nothing is queued for it.
                        val rawEventType = params["event"] as String
                        val eventType: EventType =
                            if (rawEventType == "MOBILE_APP_INSTALL") EventType.MOBILE_APP_INSTALL
                            else if (rawEventType == "CUSTOM_APP_EVENTS") EventType.CUSTOM
                            else EventType.OTHER
                        if (eventType != EventType.OTHER) {
                            for ((key2, value) in params) {
                                val field = UserAndAppDataField.values().firstOrNull { it.rawValue == key2 }
                                if (field != null) {
                                    val mapping = EventTransformer.topLevelMappings[field]
                                    if (mapping != null) {
                                        val ordinal = mapping.section.ordinal
                                        // Section ordinal 0 routes the field into user_data and
                                        // ordinal 1 routes it into app_data. Fields mapped to any
                                        // other section are dropped.
                                        if (ordinal == 0) {
                                            // The USER_DATA value is a JSON string whose entries
                                            // are merged flat into user_data. If it fails to
                                            // parse, the failure is logged and nothing from it is
                                            // added.
                                            if (field == UserAndAppDataField.USER_DATA) {
                                                try {
                                                    userData.putAll(q0_2.h(JSONObject(value as String)))
                                                } catch (e3: JSONException) {
                                                    h0_2.e.c(appEvents, "AppEventsConversionsAPITransformer",
                                                        "\n transformEvents JSONException: \n%s\n%s", value, e3)
                                                }
                                            } else {
                                                val apiField = EventTransformer.topLevelMappings[field]?.field
                                                if (apiField != null) {
                                                    userData[apiField.rawValue] = value
                                                }
                                            }
                                        } else if (ordinal == 1) {
                                            val apiField = EventTransformer.topLevelMappings[field]?.field
                                            if (apiField != null) {
                                                appData[apiField.rawValue] = value
                                            }
                                        }
                                    }
                                } else {
                                    val isCustomEventsKey = key2 == "custom_events"
                                    val isString = value is String
                                    // A "custom_events" value is only expanded into separate
                                    // events for CUSTOM event types, and only when it is a String.
                                    // In every other case the key is kept only if it names an
                                    // OtherEventField, and it goes into restOfData.
                                    if (eventType != EventType.CUSTOM || !isCustomEventsKey || !isString) {
                                        val otherField =
                                            EventTransformer.OtherEventField.values().firstOrNull { it.rawValue == key2 }
                                        if (otherField != null) {
                                            restOfData[key2] = value
                                        }
                                    } else {
                                        val stringData = value as String
                                        val parsedEvents = ArrayList<Map<String, Any>>()
                                        var parsed = true
                                        try {
                                            for (eventJson in q0_2.g(JSONArray(stringData))) {
                                                parsedEvents.add(q0_2.h(JSONObject(eventJson)))
                                            }
                                        } catch (e5: JSONException) {
                                            h0_2.e.c(appEvents, "AppEventsConversionsAPITransformer",
                                                "\n transformEvents JSONException: \n%s\n%s", stringData, e5)
                                            parsed = false
                                        }
                                        var transformedEvents: ArrayList<Map<String, Any>>? = null
                                        if (parsed && !parsedEvents.isEmpty()) {
                                            transformedEvents = ArrayList()
                                            for (event in parsedEvents) {
                                                val customData = LinkedHashMap<String, Any>()
                                                val transformedEvent = LinkedHashMap<String, Any>()
                                                for (key3 in event.keys) {
                                                    val customField =
                                                        CustomEventField.values().firstOrNull { it.rawValue == key3 }
                                                    val customMapping =
                                                        customField?.let { EventTransformer.customEventMappings[it] }
                                                    if (customField != null && customMapping != null) {
                                                        val section = customMapping.section
                                                        // A mapping with no section places the field at the
                                                        // top level of the event. With a section, only
                                                        // CUSTOM_DATA is used, and its fields are collected
                                                        // under "custom_data".
                                                        if (section != null) {
                                                            if (section == ApiSection.CUSTOM_DATA) {
                                                                val fieldName = customMapping.field.rawValue
                                                                customData[fieldName] =
                                                                    EventTransformer.transformValue(key3, event[key3] as Any) as Any
                                                            }
                                                        } else {
                                                            try {
                                                                val fieldName = customMapping.field.rawValue
                                                                // The event name is replaced by its standard name
                                                                // when standardEventNames has it. A mapped null
                                                                // becomes an empty string. Names with no standard
                                                                // mapping pass through unchanged.
                                                                if (customField == CustomEventField.EVENT_NAME && event[key3] as String? != null) {
                                                                    var eventName = event[key3] as String
                                                                    val standardNames = EventTransformer.standardEventNames
                                                                    if (standardNames.containsKey(eventName)) {
                                                                        val standardName = standardNames[eventName]
                                                                        eventName = if (standardName == null) "" else standardName.rawValue
                                                                    }
                                                                    transformedEvent[fieldName] = eventName
                                                                } else if (customField == CustomEventField.EVENT_TIME && event[key3] as Int? != null) {
                                                                    transformedEvent[fieldName] =
                                                                        EventTransformer.transformValue(key3, event[key3] as Any) as Any
                                                                }
                                                            } catch (e6: ClassCastException) {
                                                                h0_2.e.c(appEvents, "AppEventsConversionsAPITransformer",
                                                                    "\n transformEvents ClassCastException: \n %s ",
                                                                    e6.stackTraceToString())
                                                            }
                                                        }
                                                    }
                                                }
                                                if (!customData.isEmpty()) {
                                                    transformedEvent["custom_data"] = customData
                                                }
                                                transformedEvents.add(transformedEvent)
                                            }
                                        }
                                        if (transformedEvents != null) {
                                            customEvents.addAll(transformedEvents)
                                        }
                                    }
                                }
                            }
                        }
                        if (eventType != EventType.OTHER) {
                            val installTimestamp = params["install_timestamp"]
                            val commonData = LinkedHashMap<String, Any>()
                            commonData["action_source"] = "app"
                            commonData["user_data"] = userData
                            commonData["app_data"] = appData
                            commonData.putAll(restOfData)
                            list = when (eventType.ordinal) {
                                0 -> {
                                    // An install event is only built when install_timestamp is
                                    // present. Without it the list is null and nothing is queued
                                    // or sent.
                                    if (installTimestamp != null) {
                                        val installEvent = LinkedHashMap<String, Any>()
                                        installEvent.putAll(commonData)
                                        installEvent["event_name"] = "MobileAppInstall"
                                        installEvent["event_time"] = installTimestamp
                                        listOf(installEvent)
                                    } else {
                                        null
                                    }
                                }

                                1 -> {
                                    if (!customEvents.isEmpty()) {
                                        val mergedEvents = ArrayList<Map<String, Any>>()
                                        for (customEvent in customEvents) {
                                            val mergedEvent = LinkedHashMap<String, Any>()
                                            mergedEvent.putAll(commonData)
                                            // Each custom event is laid over the common fields, so
                                            // a key present in both keeps the custom event's
                                            // value.
                                            mergedEvent.putAll(customEvent)
                                            mergedEvents.add(mergedEvent)
                                        }
                                        mergedEvents
                                    } else {
                                        null
                                    }
                                }

                                else -> null
                            }
                        } else {
                            list = null
                        }
                    } else {
                        list = null
                    }
                    if (list != null) {
                        CapiRequests.transformedEvents.addAll(list)
                        // The queue is capped at 1000 events by dropping the oldest ones from the
                        // front. For example, 1005 queued events give max = 5, so the first five
                        // are discarded.
                        val max = Math.max(0, CapiRequests.transformedEvents.size - 1000)
                        if (max > 0) {
                            CapiRequests.transformedEvents =
                                CapiRequests.transformedEvents.drop(max) as MutableList<Map<String, Any>>
                        }
                        // Each send takes at most 10 events from the front of the queue and
                        // removes them before the request goes out. The list was just appended to
                        // and is never empty here, so batchSize is at least 1.
                        val batchSize = Math.min(CapiRequests.transformedEvents.size, 10)
                        val batch = CapiRequests.transformedEvents.slice(IntRange(0, batchSize - 1))
                        // Clearing through subList removes the sent events from the shared queue
                        // itself. Events left over wait for a later run of this task.
                        CapiRequests.transformedEvents.subList(0, batchSize).clear()
                        val jSONArray2 = JSONArray(batch)
                        val params = mutableMapOf<String, Any>(
                            "data" to jSONArray2,
                            "accessKey" to CapiRequests.credentials.accessKey
                        )
                        val jSONObject4 = JSONObject(params)
                        jSONObject4.toString(2)
                        SdkSettings.isLoggingBehaviorEnabled(appEvents)
                        val jSONObject5 = jSONObject4.toString()
                        val headers = mapOf("Content-Type" to "application/json")
                        val responseHandler = ResponseHandler(batch)
                        try {
                            val httpURLConnection = URL(str).openConnection() as HttpURLConnection
                            httpURLConnection.setRequestMethod("POST")
                            for (rpKey in headers.keys) {
                                httpURLConnection.setRequestProperty(rpKey, headers[rpKey])
                            }
                            httpURLConnection.setDoOutput(httpURLConnection.getRequestMethod().equals("POST") || httpURLConnection.getRequestMethod().equals("PUT"))
                            // The connect timeout is 60000 ms, which is 60 s.
                            httpURLConnection.setConnectTimeout(60000)
                            val outputStream = BufferedOutputStream(httpURLConnection.getOutputStream())
                            val bufferedWriter = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                            bufferedWriter.write(jSONObject5)
                            bufferedWriter.flush()
                            bufferedWriter.close()
                            outputStream.close()
                            val sb2 = StringBuilder()
                            // The body is read only for accepted status codes. Otherwise the
                            // handler receives an empty string together with the actual code.
                            if (CapiRequests.acceptedResponseCodes.contains(httpURLConnection.getResponseCode())) {
                                BufferedReader(InputStreamReader(httpURLConnection.getInputStream(), "UTF-8")).use { bufferedReader2 ->
                                    var readLine2 = bufferedReader2.readLine()
                                    while (readLine2 != null) {
                                        sb2.append(readLine2)
                                        readLine2 = bufferedReader2.readLine()
                                    }
                                }
                            }
                            val response = sb2.toString()
                            h0_2.e.c(appEvents, "CAPITransformerWebRequests", "\nResponse Received: \n%s\n%s", response, httpURLConnection.getResponseCode())
                            responseHandler.invoke(response, httpURLConnection.getResponseCode())
                        } catch (e7: UnknownHostException) {
                            h0_2.e.c(appEvents, "CAPITransformerWebRequests", "Connection failed, retrying: \n%s", e7.toString())
                            responseHandler.invoke(null, 503)
                        } catch (e7: IOException) {
                            h0_2.e.c(developerErrors, "CAPITransformerWebRequests", "Send to server failed: \n%s", e7.toString())
                        }
                    }
                } else {
                    SdkSettings.isLoggingBehaviorEnabled(developerErrors)
                }
            }
            1 -> {
                val b2 = target as PeriodicTask
                // Once SafeRunner reports PeriodicTask as crashing, this task does nothing. Any
                // Throwable from runTask() is handed to SafeRunner instead of propagating out of
                // run().
                if (SafeRunner.isCrashing(PeriodicTask::class.java)) {
                    return
                }
                try {
                    b2.runTask()
                    return
                } catch (e8: Throwable) {
                    SafeRunner.handleThrowable(e8, PeriodicTask::class.java)
                    return
                }
            }

            2 -> {
                val b2 = target as ViewObserver
                // Once SafeRunner reports ViewObserver as crashing, this task does nothing. Errors
                // that escape the inner catch go to SafeRunner.
                if (SafeRunner.isCrashing(ViewObserver::class.java)) {
                    return
                }
                try {
                    try {
                        val view = ViewUtils.getRootView(b2.activityReference.get())
                        val activity = b2.activityReference.get()
                        if (view != null && activity != null) {
                            for (childView in ViewHierarchyHelper.getClickableViews(view)) {
                                // Views flagged as sensitive are never given a listener. The
                                // others need text of 1 to 300 characters to get one.
                                if (!SensitiveDataChecker.isSensitive(childView)) {
                                    val viewText = ViewHierarchyHelper.getTextOfView(childView)
                                    if (viewText.length > 0 && viewText.length <= 300) {
                                        val localClassName = activity.localClassName
                                        ViewClickListener.attachListener(childView, view, localClassName)
                                    }
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // views that cannot be inspected are skipped
                    }
                    return
                } catch (e: Throwable) {
                    SafeRunner.handleThrowable(e, ViewObserver::class.java)
                    return
                }
            }

            3 -> {
                val b2 = target as r_2.a_2
                b2.a()
                return
            }

            4 -> {
                // Trims the cache directory down to its size and file count limits
                val b2 = target as w_2
                val cache = LoggingBehavior.CACHE
                val e10 = b2.e
                // The flag is cleared under lock e, the same lock used for the signal below.
                e10.lock()
                try {
                    b2.d = false
                } finally {
                    e10.unlock()
                }
                try {
                    h0_2.e.b(cache, "w", "trim started")
                    val queue = PriorityQueue<w_2.e_2>()
                    // Only files accepted by the filter v_2.b are counted toward the limits or can
                    // be removed.
                    val files = b2.c.listFiles(v_2.b)
                    var totalSize = 0L
                    var fileCount = 0L
                    if (files != null) {
                        for (file in files) {
                            val modifiedFile = w_2.e_2(file)
                            queue.add(modifiedFile)
                            h0_2.e.b(cache, "w", "  trim considering time=" + modifiedFile.b + " name=" + modifiedFile.a.getName())
                            totalSize += file.length()
                            fileCount += 1L
                        }
                    }
                    // Files are removed from the head of the queue in its natural ordering until
                    // both limits hold: at most 1048576 bytes in total and at most 1024 files. The
                    // loop only runs while the count is above zero, so the queue is not empty when
                    // remove() is called.
                    while (totalSize > 1048576 || fileCount > 1024) {
                        val removed = queue.remove().a
                        h0_2.e.b(cache, "w", "  trim removing " + removed.getName())
                        totalSize -= removed.length()
                        fileCount -= 1L
                        removed.delete()
                    }
                    return
                } finally {
                    // The signal runs in finally, so threads waiting on condition f are woken even
                    // if trimming throws.
                    val e11 = b2.e
                    e11.lock()
                    try {
                        b2.f.signalAll()
                    } finally {
                        e11.unlock()
                    }
                }
            }

            5 -> {
                val b2 = target as DeviceAuthDialog
                b2.k()
                return
            }

            6 -> {
                val context = target as Context
                val firebaseToken = FirebaseNotifyService.getToken()
                val client = HttpClient(context)
                val request = UserUpdateRequest()
                request.firebase_token = firebaseToken
                request.user_id = UserSession.getInstance().getUserId()
                client.requestSync(request, ApiResponse::class.java)
                return
            }

            7 -> {
                val b2 = target as AppOpenAdManager
                // The counter is incremented before the reload, so loadAd sees the updated retry
                // count.
                b2.retryCount++
                b2.loadAd(true)
                return
            }

            8 -> {
                val mainActivity = target as MainActivity
                mainActivity.initShareAds()
                val exitDialog = ExitDialog(mainActivity)
                mainActivity.exitDialog = exitDialog
                exitDialog.exitListener = MoodSelectListener(mainActivity, 1)
                return
            }

            9 -> {
                val b2 = target as CrossWordDetailActivity.TimerUpdateTask
                val activity = b2.activity
                // The text is shown as minutes:seconds with at least two digits each. For example,
                // 125 s shows "02:05", and 6000 s shows "100:00" because the minutes field widens.
                activity.binding5.timeText.setText(
                    String.format(
                        "%02d:%02d",
                        activity.elapsedSeconds / 60L,
                        b2.activity.elapsedSeconds % 60L
                    )
                )
                return
            }

            10 -> {
                val activity = target as CrossWordLoadDataActivity
                var response2 = activity.apiClient.requestSync(
                    TypedConfigRequest(1),
                    CrossWordResponseToken(activity).type
                )
                // The network result is preferred. The bundled crossword.json for the current
                // language is only parsed when the request returns no data.
                if (response2 == null || response2.getData() == null) {
                    try {
                        val inputStream = App.appContext.assets.open(
                            String.format("crossword/%s/crossword.json", BgmHelper.getCurrentLanguage())
                        )
                        val json = FileUtils.readTextInputStream(inputStream)
                        response2 = JsonUtil.fromJson(
                            json,
                            CrossWordResponseToken(activity).type
                        )
                    } catch (e11: Exception) {
                        e11.printStackTrace()
                    }
                }
                if (response2 != null && response2.getData() != null) {
                    // This is read before clearData() is chained, so it reflects the cache state
                    // on entry.
                    val isFirstSave = !activity.viewModel.hasCache()
                    val crossWordsBean = CrossWordBean()
                    crossWordsBean.version = activity.dataVersion
                    crossWordsBean.language = BgmHelper.getCurrentLanguage()
                    crossWordsBean.list = response2.getData()
                    val viewModel = activity.viewModel
                    viewModel.clearData().map(TaskDispatcher(viewModel, crossWordsBean))
                        .compose(RxSchedulersHelper.io_main())
                        .subscribe(CrossWordSaveObserver(activity, isFirstSave))
                } else {
                    // When both sources failed, nothing is saved and c_2 is posted to the main
                    // thread instead.
                    TaskService.getInstance().runInMainThread(androidx.appcompat.widget.c_2(activity))
                }
                return
            }

            11 -> {
                val task = target as BibleVoiceSelectHKTWDialog.ProgressTask
                if (task.`this$0`.isVisible()) {
                    val dialog = task.`this$0`
                    dialog.updateProgress()
                }
                return
            }

            12 -> {
                val dialog = target as HomeVerticalGuideDialog
                dialog.showNextGuide()
                return
            }

            13 -> {
                val task = target as HomeVerticalGuideDialog.GuideTask
                task.`this$0`.showNextGuide()
                return
            }

            14 -> {
                val dialog = target as HowAreYouDialog
                // The dialog may already be detached, and in that case nothing is changed.
                if (dialog.getActivity() == null) {
                    return
                }

                dialog.binding.hintText.visibility = View.VISIBLE

                for (index in 0 until dialog.moodBinding.moodLayout.childCount) {
                    dialog.moodBinding.moodLayout.getChildAt(index)
                        .setOnClickListener(DispatchClickListener(dialog, index))
                }
                return
            }

            15 -> {
                val dialog = target as NewShareContentDialog
                dialog.shareView.setOneDay(dialog.oneDay)
                dialog.shareView.setBitmap(dialog.bitmap)
                dialog.styleView.setStyle(dialog.style)
                dialog.styleView.setFrom(dialog.from)
                dialog.styleView.initView()
                return
            }

            16 -> {
                val dialog = target as ShareContentDialog
                // The dialog may already be detached. Returning here skips the layout pass instead
                // of dereferencing a null context below.
                if (dialog.getContext() == null) {
                    return
                }

                val marginSize = dialog.getContext()!!.getResources().getDimensionPixelSize(R.dimen.margin_size)
                val screenWidth = dialog.getContext()!!.getResources().getDisplayMetrics().widthPixels
                LogUtils.i("ShareContentDialog calculateOfficial screenWidth = $screenWidth marginSize = $marginSize")
                val layoutParams =
                    dialog.contentLayout.getLayoutParams() as FrameLayout.LayoutParams
                val contentWidth = screenWidth - marginSize * 2
                layoutParams.width = contentWidth
                layoutParams.leftMargin = marginSize
                layoutParams.rightMargin = marginSize
                layoutParams.topMargin = marginSize
                layoutParams.bottomMargin = marginSize
                // The height keeps a 552:815 ratio to the width. For example, a 1080 px screen
                // with a 40 px margin gives a width of 1000 and a height of 1000 / 552 * 815 =
                // 1476.4, which becomes 1476. Converting to float first keeps the fraction,
                // because integer division by 552 would truncate first.
                layoutParams.height = (contentWidth.toFloat() / 552 * 815).toInt()
                dialog.contentLayout.setLayoutParams(layoutParams)
                dialog.contentLayout.setPadding(
                    marginSize,
                    marginSize,
                    marginSize,
                    marginSize
                )
                return
            }

            17 -> {
                val dialog = target as ShareImageMoreDetailDialog
                val marginSize = dialog.getContext()!!.getResources().getDimensionPixelSize(R.dimen.margin_size)
                val screenWidth = dialog.getContext()!!.getResources().getDisplayMetrics().widthPixels
                val layoutParams =
                    dialog.binding.shareContent.getRoot().getLayoutParams() as FrameLayout.LayoutParams
                val contentWidth = screenWidth - marginSize * 2
                layoutParams.width = contentWidth
                layoutParams.leftMargin = marginSize
                layoutParams.rightMargin = marginSize
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = marginSize
                // This uses the same 552:815 ratio as the share dialog. The difference is that the
                // top margin is 0 here instead of the margin size.
                layoutParams.height = (contentWidth.toFloat() / 552 * 815).toInt()
                dialog.binding.shareContent.getRoot().setLayoutParams(layoutParams)
                dialog.binding.shareContent.getRoot().setPadding(
                    marginSize,
                    marginSize,
                    marginSize,
                    marginSize
                )
                return
            }

            18 -> {
                val dialog = target as TopicContentDialog
                if (dialog.getActivity() == null) {
                    return
                }

                dialog.loadTopicContent()
                val loadingDialog = dialog.loadingDialog
                // The loading dialog is dismissed only when it exists and is showing.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    dialog.loadingDialog.dismiss()
                }
                return
            }

            19 -> {
                val fragment = target as NewHomeFragment
                // Showing the dialog once state is saved would throw IllegalStateException from
                // the fragment transaction, so the guide is skipped in that case and also when the
                // fragment is detached.
                if (fragment.getActivity() == null || fragment.isStateSaved()) {
                    return
                }

                val homeGuideDialog = HomeGuideDialog()
                homeGuideDialog.anchorView = fragment.binding.guideAnchor
                homeGuideDialog.listener = HomeGuideListener(fragment)
                homeGuideDialog.show(fragment.getFragmentManager(), "home_guide")
                return
            }

            20 -> {
                val observer = target as HomeCardCheckInObserver
                val fragment = observer.fragment
                // The pivot is placed at the center so the view rotates around its middle.
                fragment.binding.checkInLayout.setPivotX((fragment.binding.checkInLayout.getWidth() / 2).toFloat())
                fragment.binding.checkInLayout.setPivotY((fragment.binding.checkInLayout.getHeight() / 2).toFloat())
                // Any earlier animator is cancelled and dropped, so only one shake runs on the
                // view at a time.
                if (fragment.shakeAnimator != null) {
                    if (fragment.shakeAnimator.isRunning()) {
                        fragment.shakeAnimator.cancel()
                    }
                    fragment.shakeAnimator = null
                }
                fragment.shakeAnimator = ObjectAnimator.ofFloat(fragment.binding.checkInLayout, "rotation", -5.0f, 10.0f)
                // A repeat count of -1 repeats forever, and REVERSE swings the view back and forth
                // between -5 and 10 degrees every 250 ms.
                fragment.shakeAnimator.setRepeatCount(-1)
                fragment.shakeAnimator.setRepeatMode(ValueAnimator.REVERSE)
                fragment.shakeAnimator.setDuration(250)
                fragment.shakeAnimator.start()
                return
            }

            21 -> {
                val observer = target as HomeCheckInObserver
                // The dot is shown unless the preference has been stored as false. When it is
                // unset it defaults to true.
                if (SPUtil.getInstant().get("is_show_thoughts_dot", true)) {
                    observer.fragment.binding.thoughtsDot.setVisibility(View.VISIBLE)
                }
                return
            }

            22 -> {
                val observer = target as CheckInObserver
                val fragment = observer.fragment
                // The pivot is placed at the center so the view rotates around its middle.
                fragment.binding.checkInLayout.setPivotX((fragment.binding.checkInLayout.getWidth() / 2).toFloat())
                fragment.binding.checkInLayout.setPivotY((fragment.binding.checkInLayout.getHeight() / 2).toFloat())
                // Any earlier animator is cancelled and dropped, so only one shake runs on the
                // view at a time.
                if (fragment.shakeAnimator != null) {
                    if (fragment.shakeAnimator.isRunning()) {
                        fragment.shakeAnimator.cancel()
                    }
                    fragment.shakeAnimator = null
                }
                fragment.shakeAnimator = ObjectAnimator.ofFloat(fragment.binding.checkInLayout, "rotation", -5.0f, 10.0f)
                // A repeat count of -1 repeats forever, and REVERSE swings the view back and forth
                // between -5 and 10 degrees every 250 ms.
                fragment.shakeAnimator.setRepeatCount(-1)
                fragment.shakeAnimator.setRepeatMode(ValueAnimator.REVERSE)
                fragment.shakeAnimator.setDuration(250)
                fragment.shakeAnimator.start()
                return
            }

            23 -> {
                val observer = target as NewsDetailActivity.AutoPlayCallback
                if (observer.`this$0`.newsList == null || observer.`this$0`.newsList.size == 0) {
                    return
                }

                var currentIndex = -1
                // currentIndex holds the position after the current article, so it points at the
                // next one. It stays -1 when the current id is absent, and it equals the list size
                // when the current article is last. Either case ends the task.
                for (idx in 0 until observer.`this$0`.newsList.size) {
                    if (observer.`this$0`.newsList.get(idx).getId() == observer.`this$0`.newsId) {
                        currentIndex = idx + 1
                        break
                    }
                }
                if (currentIndex <= 0 || currentIndex >= observer.`this$0`.newsList.size) {
                    return
                }

                val nextArticleId =
                    observer.`this$0`.newsList.get(currentIndex).getId()
                // A next article with an id of zero or less is not opened.
                if (nextArticleId <= 0) {
                    return
                }

                val intent = Intent(observer.itemView.getContext(), NewsDetailActivity::class.java)
                intent.putExtra("news_id", nextArticleId)
                intent.putExtra("is_from_featured", false)
                intent.putExtra("is_auto_play", true)
                // The whole list is passed along as JSON so the next screen can continue the same
                // sequence.
                intent.putExtra("news_list", JsonUtil.toJson(observer.`this$0`.newsList))
                intent.addFlags(268435456)
                observer.itemView.getContext().startActivity(intent)
                EventTracker.getInstance().logEvent("Discover_article_auto")
                // This activity finishes after the next one is started, so auto-play does not
                // stack screens.
                observer.`this$0`.finish()
                return
            }

            24 -> {
                val binding = target as PlanItemBinding3
                val lp = binding.contentView.getLayoutParams()
                // The content view is kept 16 dp shorter than its container. requestLayout applies
                // the new height.
                lp.height = binding.containerView.getHeight() - DensityUtils.dp2px(16.0f)
                binding.contentView.requestLayout()
                return
            }

            25 -> {
                val activity = target as QuizDetailActivity
                activity.handleAnswer()
                return
            }

            26 -> {
                val task = target as QuizDetailActivity.CountdownTask
                val activity = task.activity
                activity.startCountdown(true)
                return
            }

            27 -> {
                val activity = target as QuizEncourageActivity
                // This does nothing once the reward has been granted. When no reward ad can be
                // shown, the activity finishes with resurgence=true in its result.
                if (!activity.isRewarded) {
                    activity.loadingDialog.dismiss()
                    if (!activity.showRewardAd()) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("resurgence", true)
                        activity.setResult(Activity.RESULT_OK, resultIntent)
                        activity.finish()
                    }
                }
                return
            }

            28 -> {
                val activity = target as QuizHomeActivity
                // The loading dialog is always dismissed. The quiz starts only when data is loaded
                // and the activity is not paused.
                activity.loadingDialog.dismiss()
                if (activity.currentItem == null || activity.paused) {
                    return
                }

                activity.showRepeatDialog()
                return
            }

            else -> {
                val activity = target as QuizLoadDataActivity
                var contentResponse = activity.apiClient.requestSync(
                    NewsListRequest(7, null),
                    QuizLoadItemsTokenOne(activity).type
                )
                val bgmList = QuizBgmHelper.loadQuizBgms()
                if (bgmList != null && bgmList.size != 0) {
                    for (bgmBean in bgmList) {
                        val bgmFile = File(QuizBgmHelper.getLocalPath(bgmBean.url))
                        if (!bgmFile.exists()) {
                            FileUtils.copyAssetFileToFile(
                                App.appContext,
                                "quiz/bgms/quiz_" + bgmBean._id + ".mp3",
                                bgmFile.path,
                                false
                            )
                        }
                        // Copying stops at the first background music file that still does not
                        // exist after the asset copy. Files later in the list are not attempted.
                        if (!bgmFile.exists()) {
                            break
                        }
                    }
                }
                if (contentResponse == null || contentResponse.getData() == null) {
                    try {
                        val inputStream =
                            App.appContext.assets.open("quiz/" + BgmHelper.getCurrentLanguage() + "/quizcontent.json")
                        val json = FileUtils.readTextInputStream(inputStream)
                        contentResponse = JsonUtil.fromJson(
                            json,
                            QuizLoadItemsTokenTwo(activity).type
                        )
                    } catch (e12: Exception) {
                        e12.printStackTrace()
                    }
                }
                // If neither the network nor the bundled asset yields content, nothing is saved. A
                // missing discover list later does not abort the save.
                if (contentResponse == null || contentResponse.getData() == null) {
                    TaskService.getInstance().runInMainThread(androidx.appcompat.widget.c_2(activity))
                    return
                }

                // This is read before clearData() is chained, so it reflects the cache state on
                // entry.
                val isFirstSave = !activity.viewModel.hasCache()
                val quizBean = QuizBean()
                quizBean.version = activity.version
                quizBean.language = BgmHelper.getCurrentLanguage()
                quizBean.list = contentResponse.getData()
                var discoverResponse = activity.apiClient.requestSync(
                    TypedConfigRequest(7),
                    QuizLoadItemsTokenThree(activity).type
                )
                if (discoverResponse == null || discoverResponse.getData() == null) {
                    try {
                        val inputStream =
                            App.appContext.assets.open("quiz/" + BgmHelper.getCurrentLanguage() + "/quizdiscover.json")
                        val json2 = FileUtils.readTextInputStream(inputStream)
                        discoverResponse = JsonUtil.fromJson(
                            json2,
                            QuizLoadItemsTokenFour(activity).type
                        )
                    } catch (e13: Exception) {
                        e13.printStackTrace()
                    }
                }
                val discoverQuizList: ArrayList<QuizItemBean>
                if (discoverResponse != null && discoverResponse.getData() != null && discoverResponse.getData().size != 0) {
                    discoverQuizList = discoverResponse.getData()
                    // The quota is a third of the list, rounded down. For 10 items it is 3, and
                    // for 2 items it is 0.
                    val unlockQuota = discoverQuizList.size / 3
                    val random = Random()
                    var unlockedCount = 0
                    // unlocks about a third of the discover quizzes at random
                    do {
                        val quizItem = discoverQuizList.get(random.nextInt(discoverQuizList.size))
                        if (quizItem.isUnLocked != 1) {
                            quizItem.isUnLocked = 1
                            unlockedCount++
                        }
                    } while (unlockQuota > unlockedCount)
                } else {
                    discoverQuizList = ArrayList()
                }
                // Discover items are appended to the content list, and discover_version is
                // recorded only when at least one discover item exists.
                if (discoverQuizList.size > 0) {
                    quizBean.list.addAll(discoverQuizList)
                    quizBean.discover_version = activity.discoverVersion
                }
                val controller = activity.viewModel
                controller.clearData().map(TaskDispatcher(controller, quizBean))
                    .compose(RxSchedulersHelper.io_main())
                    .subscribe(QuizLoadObserver(activity, isFirstSave))
                return
            }
        }
    }
}
