/*
 * Feeds a RecyclerView with book rows taken from the full list that DaoManager loads. The list is
 * split at a fixed index into oldTestamentData and newTestamentData, and allTestamentData keeps
 * every entry. The flags isAllTestament and isOldTestament choose which of the three lists
 * getItemCount and onBindViewHolder read, and isAllTestament wins when it is set. The updateMode
 * variants reload all three lists and mConfig, then refresh the view. The search variants replace
 * one list with the entries that match, and binding colours the first match in each title. mConfig
 * is set only by updateMode or updateModeAllMode, so one of those must run before any row is
 * bound.
 */
package com.dradaza.bible.views.chapterindex.v2;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewInflater;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.entity.Config;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import listener.LivrosItemClickListener;

import java.util.ArrayList;
import java.util.List;

import util.ColorUtils;

public class LivrosListAdapter extends RecyclerView.Adapter<LivrosListAdapter.LivrosListViewHolder> {

    /**
     * Split index: entries at positions 0 to 38 of the loaded list go to oldTestamentData, and
     * entries at 39 and above go to newTestamentData.
     */
    private static final int OLD_TESTAMENT_NUM = 39;

    private final List<BookChapter> oldTestamentData = new ArrayList<>();

    private final List<BookChapter> newTestamentData = new ArrayList<>();

    private final List<BookChapter> allTestamentData = new ArrayList<>();

    private boolean isOldTestament;

    /**
     * When true, this flag overrides isOldTestament for both the count and the binding.
     */
    private boolean isAllTestament;

    /**
     * A non-empty value turns on highlighting in onBindViewHolder. updateMode(boolean) clears it,
     * while updateModeAllMode leaves it as it is.
     */
    private String searchKeyWords;

    private LivrosItemClickListener onLivrosListItemClickListener;
    /**
     * Set by the caller. It is compared with each chapter id to colour the active row and to find
     * the item for performActiveChapterItem.
     */
    public long currentChapterId;
    private final Context mContext;
    /**
     * Parsed from the "read_config" preference by the updateMode methods. It stays null until one
     * of them runs.
     */
    private Config mConfig;

    public LivrosListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Resets every text colour on each bind, so a recycled holder that was last painted
     * color_active gets its normal colour back. Content mode 1 takes the non-dark resources, and
     * any other mode takes the _dark ones.
     */
    private void initWithConfig(final LivrosListViewHolder holder) {
        if (mConfig.getContentMode() == 1) {
            holder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            holder.chapter.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            holder.headerView.setTextColor(mContext.getResources().getColor(R.color.color_border_line));
            holder.progressView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            holder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            holder.chapter.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            holder.headerView.setTextColor(mContext.getResources().getColor(R.color.color_border_line_dark));
            holder.progressView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
    }

    /**
     * A null or empty result returns early, so the previous contents of all three lists stay in
     * place. For example, with 50 entries, oldTestamentData gets 39 and newTestamentData gets 11.
     */
    private void loadData() {
        List<BookChapter> chapterList = DaoManager.getInstance().loadAllInBookChapter();
        if (chapterList == null || chapterList.size() == 0) {
            return;
        }

        oldTestamentData.clear();
        newTestamentData.clear();
        allTestamentData.clear();
        for (int i = 0; i < chapterList.size(); i++) {
            if (i < OLD_TESTAMENT_NUM) {
                oldTestamentData.add(chapterList.get(i));
            } else {
                newTestamentData.add(chapterList.get(i));
            }
        }
        // allTestamentData holds the whole list in the original order, independent of the split.
        allTestamentData.addAll(chapterList);
    }

    @Override
    public int getItemCount() {
        return isAllTestament ? allTestamentData.size() : isOldTestament ? oldTestamentData.size() : newTestamentData.size();
    }

    /**
     * Scans the current contents of the two split lists, not allTestamentData. The old list is
     * scanned second, so its match wins if both lists hold the id. After a search those lists hold
     * only the matches, so an id that was filtered out fires no callback.
     */
    public void performActiveChapterItem() {
        BookChapter chapterItem = null;
        for (BookChapter chapter : newTestamentData) {
            if (chapter.getId() == currentChapterId) {
                chapterItem = chapter;
            }
        }
        for (BookChapter chapter : oldTestamentData) {
            if (chapter.getId() == currentChapterId) {
                chapterItem = chapter;
            }
        }
        if (onLivrosListItemClickListener != null && chapterItem != null) {
            onLivrosListItemClickListener.onItemClick(chapterItem);
        }
    }

    public void setOnLivrosListItemClickListener(LivrosItemClickListener onLivrosListItemClickListener) {
        this.onLivrosListItemClickListener = onLivrosListItemClickListener;
    }

    /**
     * Re-applies the current isOldTestament setting. This also clears the search and leaves the
     * all mode.
     */
    public void updateMode() {
        updateMode(isOldTestament);
    }

    /**
     * Leaves isOldTestament and searchKeyWords unchanged, so the all view can still show a
     * highlight from an earlier search.
     */
    public void updateModeAllMode() {
        isAllTestament = true;
        String strConfig = SPUtil.getInstant().get("read_config", "");
        mConfig = Utils.jsonToObject(strConfig, Config.class);
        loadData();
        notifyDataSetChanged();
    }

    /**
     * Clears the search before reloading, so the rows come back unfiltered and unhighlighted.
     */
    public void updateMode(boolean oldTestament) {
        searchKeyWords = "";
        isOldTestament = oldTestament;
        isAllTestament = false;
        String strConfig = SPUtil.getInstant().get("read_config", "");
        mConfig = Utils.jsonToObject(strConfig, Config.class);
        loadData();
        notifyDataSetChanged();
    }

    public void updateModeBySearchKey(String searchKey) {
        updateModeBySearchKey(searchKey, isOldTestament);
    }

    /**
     * Reloads the full list from DaoManager instead of filtering the current one, so two searches
     * in a row do not narrow each other. The match is a case-insensitive substring test on the
     * title or a non-null abbreviation. For example, the key "GEN" matches "Genesis". An empty key
     * matches every entry, because contains("") is true. Only the chosen half is replaced, and
     * isAllTestament is left as it is, so the filtered rows show only when that flag is false.
     */
    public void updateModeBySearchKey(String searchKey, boolean oldTestament) {
        isOldTestament = oldTestament;
        searchKeyWords = searchKey;
        List<BookChapter> chapterList = DaoManager.getInstance().loadAllInBookChapter();
        List<BookChapter> all = new ArrayList<>();
        // Uses the same index split as loadData, so the positions here line up with
        // oldTestamentData and newTestamentData.
        for (int i = 0; i < chapterList.size(); i++) {
            if (oldTestament) {
                if (i < OLD_TESTAMENT_NUM) {
                    all.add(chapterList.get(i));
                }
            } else {
                if (i >= OLD_TESTAMENT_NUM) {
                    all.add(chapterList.get(i));
                }
            }
        }
        List<BookChapter> searchRet = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            BookChapter chapter = all.get(i);
            final String chapterTitle = chapter.getChapter();
            final String chapterAbbreviation = chapter.getAbbreviation();
            if (chapterTitle.toLowerCase().contains(searchKey.toLowerCase())
                    || (chapterAbbreviation != null && chapterAbbreviation.toLowerCase().contains(searchKey.toLowerCase()))
            ) {
                searchRet.add(chapter);
            }
        }
        // The other half keeps whatever it held before, whether that is an earlier search result
        // or the full data.
        if (oldTestament) {
            oldTestamentData.clear();
            oldTestamentData.addAll(searchRet);
        } else {
            newTestamentData.clear();
            newTestamentData.addAll(searchRet);
        }
        notifyDataSetChanged();
    }

    /**
     * Same filter as updateModeBySearchKey, but over the whole list. The result goes into
     * allTestamentData, and the all view is switched on.
     */
    public void updateModeBySearchKey1(String searchKey) {
        isAllTestament = true;
        searchKeyWords = searchKey;
        List<BookChapter> all = DaoManager.getInstance().loadAllInBookChapter();

        List<BookChapter> searchRet = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            BookChapter chapter = all.get(i);
            final String chapterTitle = chapter.getChapter();
            final String chapterAbbreviation = chapter.getAbbreviation();
            if (chapterTitle.toLowerCase().contains(searchKey.toLowerCase())
                    || (chapterAbbreviation != null && chapterAbbreviation.toLowerCase().contains(searchKey.toLowerCase()))
            ) {
                searchRet.add(chapter);
            }
        }
        allTestamentData.clear();
        allTestamentData.addAll(searchRet);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LivrosListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate2(parent, R.layout.item_liveros_linear, parent, false);
        return new LivrosListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LivrosListViewHolder livrosListViewHolder, int i) {
        // Same list choice as getItemCount, so position i is always within the list being read.
        final BookChapter chapter = isAllTestament ? allTestamentData.get(i) : (isOldTestament ? oldTestamentData.get(i) : newTestamentData.get(i));
        initWithConfig(livrosListViewHolder);
        SpannableString ss = new SpannableString(chapter.getChapter());
        // Only the first occurrence is coloured. The index is found in the lowercased title and
        // then applied to the original text. For example, the title "Genesis" with the key "ne"
        // gives idx 2, and the span covers characters 2 to 4, which is "ne".
        if (!TextUtils.isEmpty(searchKeyWords)) {
            int idx = chapter.getChapter().toLowerCase().indexOf(searchKeyWords.toLowerCase());
            if (idx > -1) {
                ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                        R.color.search_result_high_text_color
                )), idx, idx + searchKeyWords.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The title view stays hidden, and the book name goes into the chapter view, left-aligned
        // with a 16dp start padding.
        livrosListViewHolder.title.setVisibility(View.GONE);
        livrosListViewHolder.chapter.setText(ss);
        livrosListViewHolder.chapter.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        livrosListViewHolder.chapter.setPadding(
                MetricsUtils.dip2px(livrosListViewHolder.itemView.getContext(), 16),
                0,
                0,
                0
        );
        livrosListViewHolder.chapter.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Reads the chapter's read percentage asynchronously, passing the id as an int. Only on
        // success does the progress view become visible with text such as "42%".
        BookNoteDbManager.getInstance().getMardReadsWithChapterIdPercent(chapter.getId().intValue())
                .subscribe(new SimpleSingleObserver<Long>() {
                    @Override
                    public void onSuccess(Long integer) {
                        livrosListViewHolder.progressView.setVisibility(View.VISIBLE);
                        livrosListViewHolder.progressView.setText(integer + "%");
                    }
                });
        // The row is 79dp tall when the header layout is visible and 48dp otherwise. The header's
        // visibility is not changed here, so it comes from the inflated layout.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) livrosListViewHolder.itemView.getLayoutParams();
        lp.height = MetricsUtils.dip2px(livrosListViewHolder.itemView.getContext(), livrosListViewHolder.headerLayout.
                getVisibility() == View.VISIBLE ? 79 : 48);
        livrosListViewHolder.itemView.setLayoutParams(lp);
        // Runs after initWithConfig, so the active colour overrides the theme colour for the
        // current chapter only.
        if (currentChapterId == chapter.getId()) {
            livrosListViewHolder.title.setTextColor(ColorUtils.getColor(R.color.color_active));
            livrosListViewHolder.chapter.setTextColor(ColorUtils.getColor(R.color.color_active));
            livrosListViewHolder.progressView.setTextColor(ColorUtils.getColor(R.color.color_active));
        }
        // The listener captures this row's chapter. A recycled holder gets a new listener on every
        // bind.
        livrosListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLivrosListItemClickListener != null) {
                    onLivrosListItemClickListener.onItemClick(chapter);
                }
            }
        });
    }

    /**
     * Looks up the row's views once per holder, so binding can reuse them without searching again.
     */
    public class LivrosListViewHolder extends RecyclerView.ViewHolder {

        private View headerLayout;
        private TextView headerView;
        private TextView title;
        private TextView chapter;
        private TextView progressView;

        public LivrosListViewHolder(@NonNull View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(R.id.tv_liveros_header_layout);
            headerView = (TextView) itemView.findViewById(R.id.tv_liveros_header);
            title = (TextView) itemView.findViewById(R.id.tv_liveros_title);
            chapter = (TextView) itemView.findViewById(R.id.tv_liveros_chapter);
            progressView = (TextView) itemView.findViewById(R.id.tv_liveros_chapter_progress);
        }
    }
}
