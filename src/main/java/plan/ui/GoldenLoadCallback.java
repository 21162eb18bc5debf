/*
 * Handles the server's golden-verse reply for a plan. The first PlanGolden is looked up in the
 * local Bible database, copied into a OneDay and merged into the map that PlanShareViewModel
 * persists under "plan_share_golden", keyed by plan type id. The entry stored for dayIndex is then
 * posted to the view model's dayLiveData.
 */
package plan.ui;

import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.plan.PlanGolden;
import com.dradaza.bible.utils.SPUtil;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.JsonUtil;

public class GoldenLoadCallback extends ResponseHandler<ApiResponse<ArrayList<PlanGolden>>> {

    public final PlanShareViewModel viewModel;

    public final int dayIndex;

    public GoldenLoadCallback(PlanShareViewModel viewModel, int dayIndex) {
        this.viewModel = viewModel;
        this.dayIndex = dayIndex;
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<PlanGolden>> planGoldenApiResponse) {
        // A null response, null data or an empty list skips everything, including the post to
        // dayLiveData.
        if (null == planGoldenApiResponse || null == planGoldenApiResponse.getData() || planGoldenApiResponse.getData().size() <= 0) {
        } else {
            PlanGolden golden = planGoldenApiResponse.getData().get(0);
            if (golden != null) {
                // The first chapter row returned for the book supplies the id used in the verse
                // query; no rows means nothing is stored.
                List<BookChapter> chapters = DaoManager.getInstance().queryInChapter(golden.getBook());
                if (chapters != null && chapters.size() != 0) {
                    ChapterContent content = DaoManager.getInstance()
                            .queryInSpaceOneContent(chapters.get(0).getId(), golden.getChapter(), golden.getSpace());
                    if (content != null) {
                        Map<Integer, OneDay> map = viewModel.loadGoldenMap();
                        OneDay goldenDay = new OneDay();
                        goldenDay.setChapter(content.getChapter());
                        goldenDay.setSpace(content.getSpace());
                        goldenDay.setContent(content.getContent());
                        goldenDay.setFrom(content.getSentence());
                        map.put(golden.getPlanTypeId(), goldenDay);
                        // The whole map is re-serialised, so entries for other plan types are kept
                        // and only this plan type id's entry is replaced.
                        SPUtil.getInstant().save("plan_share_golden", JsonUtil.toJson(map));
                    }
                }
            }
            // This runs even if the lookup above stored nothing, so an earlier cached entry can
            // still be shown. The map is written by plan type id but read here by dayIndex.
            // postValue lets this run off the main thread.
            OneDay day = viewModel.getGoldenDay(dayIndex);
            if (null != day)
                viewModel.dayLiveData.postValue(day);
        }
    }
}
