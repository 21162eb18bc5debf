/*
 * Holds the home screen's LiveData and the shared helpers that its load tasks and callbacks call.
 * Lists fetched by HomeLoadTask, PlanLoadTask and TopicCallback are posted into the public fields
 * here. loadTodayPray instead builds a pray set from the locally stored current day, meditation
 * and prayer. Preferences carry state across calls: home_api_version holds the last section list,
 * which saveHomeApiVersion writes and needsHomeRefresh reads, so the order of those two calls
 * decides what counts as changed. The game version keys are written by fetchGameVersions and read
 * by the two getters.
 */
package app.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.HomeDevotionBean;
import com.dradaza.bible.entity.TopicBean;
import com.dradaza.bible.entity.crossword.CrossWordVersionBean;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.pray.MeditateBean;
import com.dradaza.bible.entity.pray.PrayBean;
import com.dradaza.bible.entity.pray.PrayTrinity;
import com.dradaza.bible.entity.quiz.QuizVersionBean;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import viewmodel.ApplicationViewModel;
import crosswordapi.CrossWordVersionRequest;
import app.homepage.HomepageSection;
import util.JsonUtil;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import quiz.request.QuizRequest;
import app.api.request.TypedConfigRequest;

public class HomeViewModel extends ApplicationViewModel {
    /**
     * Set on the main thread by loadTodayPray and posted by PrayTrinityCallback; each value holds
     * one day, one meditation and one prayer.
     */
    public MutableLiveData<PrayTrinity> prayTrinity = new MutableLiveData<>();

    public MutableLiveData<ArrayList<TopicBean>> topics = new MutableLiveData<>();

    public MutableLiveData<ArrayList<PlanBean>> plans = new MutableLiveData<>();
    public MutableLiveData<ArrayList<HomeDevotionBean>> homeDevotions = new MutableLiveData<>();
    public MutableLiveData<ArrayList<HomeDevotionBean>> featuredDevotions = new MutableLiveData<>();
    public MutableLiveData<ArrayList<VoiceModel>> voices = new MutableLiveData<>();


    public HomeViewModel(@NonNull Application application) {
        super(application);
        // 创建后未被保存的实例
        new MutableLiveData<>();
    }

    public int getCrosswordVersion() {
        return SPUtil.getInstant().get("game_crossword_version", 1);
    }

    public int getQuizVersion() {
        return SPUtil.getInstant().get("game_quiz_version", 1);
    }

    /**
     * 判断服务端的版本号是否比本地保存的版本号新
     */
    public final boolean needsHomeRefresh(String key, List<HomepageSection> data) {
        if (data == null || data.size() == 0) {
            return true;
        }
        // The server version defaults to 1 when the key is missing from its list. The stored
        // version defaults to 0 when nothing is saved or the key is absent. So a load with the key
        // absent from both lists reports a refresh, because 1 > 0.
        int newVersion = 1;
        for (HomepageSection section : data) {
            if (key.equals(section.getName())) {
                newVersion = section.getVersion();
                break;
            }
        }
        int oldVersion = 0;
        List<HomepageSection> listInSp = (List<HomepageSection>) JsonUtil.fromJson(SPUtil.getInstant().get("home_api_version",""), JsonUtil.listType(HomepageSection.class));
        if (listInSp != null) {
            for (HomepageSection section : listInSp) {
                if (key.equals(section.getName())) {
                    oldVersion = section.getVersion();
                    break;
                }
            }
        }
        // Only a strictly higher server version counts. Stored 3 and server 3 gives false, stored
        // 2 and server 3 gives true, and a server version below the stored one also gives false.
        if (newVersion > oldVersion) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取今日祷告数据
     *
     * @return livedata PrayTrinity
     */
    public MutableLiveData<PrayTrinity> loadTodayPray() {
        // The current day, meditation and prayer all come from local storage, so no network is
        // involved. The day's chapter text is filled in before the day is wrapped in a single-item
        // list.
        OneDay oneDay = Utils.getCurrentOneDay();
        fillChapterContent(oneDay);
        PrayTrinity prayTrinity = new PrayTrinity();
        ArrayList<OneDay> days = new ArrayList<>();
        days.add(oneDay);
        prayTrinity.setDays(days);

        MeditateBean meditateBean = Utils.getCurrentMeditate();
        ArrayList<MeditateBean> meditates = new ArrayList<MeditateBean>();
        meditates.add(meditateBean);
        prayTrinity.setMeditates(meditates);

        PrayBean prayBean = Utils.getCurrentPray();
        ArrayList<PrayBean> prays = new ArrayList<PrayBean>();
        prays.add(prayBean);
        prayTrinity.setPrays(prays);
        // Uses setValue rather than postValue, so this method must be called on the main thread.
        // The same LiveData instance is returned for observing.
        this.prayTrinity.setValue(prayTrinity);
        return this.prayTrinity;
    }



    /**
     * Topics (mood types): posted to topics from the cache first, then from the network.
     */
    public void fetchTopicConfig() {
        requestClient.requestAsync(new TypedConfigRequest(TypedConfigRequest.TYPE_THEME_BG), new TopicCallback(this));
    }

    /**
     * 获取 游戏的版本号
     */
    public void fetchGameVersions() {
        // The quiz and crossword requests are sent independently, so either one can fail or return
        // no data while the other still saves its version.
        QuizRequest quizRequest = new QuizRequest();
        ResponseHandler<ApiResponse<QuizVersionBean>> quizVersionBeanResponseHandler = new ResponseHandler<ApiResponse<QuizVersionBean>>() {
            @Override
            public void onSuccess(ApiResponse<QuizVersionBean> response) {
                if (response.getData() == null) {
                    return;
                }

                int quizVersion = response.getData().quiz_version;
                // A zero or negative version is not saved, so getQuizVersion keeps its previous
                // value or its default of 1.
                if (quizVersion > 0) {
                    SPUtil.getInstant().save("game_quiz_version", quizVersion);
                }
            }
        };

        requestClient.requestAsync(quizRequest, quizVersionBeanResponseHandler);

        CrossWordVersionRequest crosswordRequest = new CrossWordVersionRequest();
        ResponseHandler<ApiResponse<CrossWordVersionBean>> crosswordVersionBeanResponseHandler = new ResponseHandler<ApiResponse<CrossWordVersionBean>>() {
            @Override
            public void onSuccess(ApiResponse<CrossWordVersionBean> response) {
                if (response.getData() == null) {
                    return;
                }

                int crosswordVersion = response.getData().version;
                if (crosswordVersion > 0) {
                    SPUtil.getInstant().save("game_crossword_version", crosswordVersion);
                }
            }
        };

        requestClient.requestAsync(crosswordRequest, crosswordVersionBeanResponseHandler);
    }

    public final void fillChapterContent(OneDay oneDay) {
        if (oneDay == null) {
            return;
        }
        List<ChapterContent> list = DaoManager.getInstance().queryInChapterContent(oneDay.getChapter_id(), oneDay.getSpace(), NumberUtils.String2Int(oneDay.getFrom()), NumberUtils.String2Int(oneDay.getTo()));
        // When the verse range yields nothing, the query is retried for the same chapter and space
        // with 1 and 0. After that, chapter 1 and space 1 with the same numbers is the last
        // fallback.
        if (list == null || list.size() == 0) {
            list = DaoManager.getInstance().queryInChapterContent(oneDay.getChapter_id(), oneDay.getSpace(), 1, 0);
        }
        if (list == null || list.size() == 0) {
            list = DaoManager.getInstance().queryInChapterContent(1L, 1, 1, 0);
        }
        // If every query is empty, oneDay keeps its previous chapter and content. Otherwise the
        // chapter name comes from the first row, and the content is the text of all rows joined in
        // query order.
        if (list != null && list.size() > 0) {
            String chapter = list.get(0).getChapter();
            String content = "";
            for (int i = 0; i < list.size(); i++) {
                content = content + list.get(i).getContent();
            }
            oneDay.setChapter(chapter);
            oneDay.setContent(content);
        }
    }

    /**
     * 保存首页API版本号到本地
     */
    public final void saveHomeApiVersion(List<HomepageSection> data) {
        // Overwrites the whole stored list, so later needsHomeRefresh calls compare against these
        // versions for every key.
        String listToJsonString = JsonUtil.toJson(data);
        SPUtil.getInstant().save("home_api_version", listToJsonString);
    }
}
