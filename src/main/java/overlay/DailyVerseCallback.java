/*
 * Fills the overlay's title and content TextViews from the daily-verse API response. onSuccess
 * picks one OneDay through Utils.getOneDay and stores it as the current day. It then loads that
 * day's verse rows from the local DaoManager, trying two broader queries if the first returns
 * nothing, and joins the rows into the day's content. A title is formatted from the chapter, space
 * and verse range. On failure, or when there are no days or the content is empty, one of the
 * canned texts from OverlayWindows.setDefaultText is shown.
 */
package overlay;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import bible.offline.lite.kjvbible.R;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.pray.PrayTrinity;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.Utils;

import java.util.List;

public class DailyVerseCallback extends ResponseHandler<ApiResponse<PrayTrinity>> {

    /**
     * The only view checked for null before writing in most branches; titleView and context are
     * used without such a check.
     */
    public final TextView contentView;
    public final Context context;
    public final TextView titleView;

    public DailyVerseCallback(TextView tv_over_content, Context context, TextView tv_over_title) {
        this.contentView = tv_over_content;
        this.context = context;
        this.titleView = tv_over_title;
    }

    @Override
    public void onFailure(int code, String content) {
        // The base handler runs first, then the views are switched to a default text.
        super.onFailure(code, content);
        if (contentView != null) {
            OverlayWindows.setDefaultText(context, contentView, titleView);
        }
    }

    @Override
    public void onSuccess(ApiResponse<PrayTrinity> apiResponse) {
        // A response with null data leaves the views unchanged, showing whatever text the layout
        // had.
        if (apiResponse.getData() != null) {
            PrayTrinity data = apiResponse.getData();
            if (data.getDays() != null && data.getDays().size() > 0) {

                OneDay day = Utils.getOneDay(data.getDays());
                Utils.setCurrentOneDay(day);
                if (null != day) {
                    List<ChapterContent> chapterDatas;
                    // Queries by chapter id and space, with from and to converted from strings
                    // through String2Int.
                    chapterDatas = DaoManager.getInstance().queryInChapterContent(
                            day.getChapter_id(), day.getSpace(),
                            NumberUtils.String2Int(day.getFrom()),
                            NumberUtils.String2Int(day.getTo()));

                    if (null == chapterDatas || chapterDatas.size() == 0) {
                        // First fallback: the same chapter and space, with from 1 and to 0 in
                        // place of the parsed range.
                        chapterDatas = DaoManager.getInstance().queryInChapterContent(day.getChapter_id(), day.getSpace(), 1, 0);
                    }
                    if (null == chapterDatas || chapterDatas.size() == 0) {
                        // Last fallback: fixed chapter id 1L and space 1, with the same 1 and 0
                        // arguments.
                        chapterDatas = DaoManager.getInstance().queryInChapterContent(1L, 1, 1, 0);
                    }
                    if (chapterDatas != null && chapterDatas.size() > 0) {

                        // The chapter comes from the first row; the row contents are joined with
                        // no separator between them.
                        String chapter = chapterDatas.get(0).getChapter();
                        String content = "";
                        for (int index = 0; index < chapterDatas.size(); index++) {
                            content += chapterDatas.get(index).getContent();
                        }
                        day.setChapter(chapter);
                        day.setContent(content);
                    }
                }

                // If every query came back empty, the day keeps whatever content it had before,
                // and empty content leads to the default text.
                if (day == null || TextUtils.isEmpty(day.getContent())) {
                    if (contentView != null) {
                        OverlayWindows.setDefaultText(context, contentView, titleView);
                    }
                } else {
                    if (contentView != null) {
                        contentView.setText(day.getContent());
                        String titleString;
                        // A to value of 0 or less produces a single-verse title that formats
                        // chapter, space and from. Otherwise a range title formats all four
                        // values; for example, from "3" and to "5" give a title covering verses 3
                        // to 5.
                        if (NumberUtils.String2Int(day.getTo()) <= 0) {
                            titleString = context.getResources().getString(R.string.home_content_title1) + " >>";
                            titleView.setText(String.format(titleString, day.getChapter(), day.getSpace(), day.getFrom()));
                        } else {
                            // Only the range title gets a leading space.
                            titleString = " " + context.getResources().getString(R.string.home_content_title) + " >>";
                            titleView.setText(String.format(titleString, day.getChapter(), day.getSpace(), day.getFrom(), day.getTo()));
                        }
                    }
                }
            } else {
                // An empty or null days list shows the default text; this call has no null check
                // on contentView.
                OverlayWindows.setDefaultText(context, contentView, titleView);
            }
        }
    }
}
