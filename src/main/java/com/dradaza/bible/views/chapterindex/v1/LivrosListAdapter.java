/*
 * Feeds a RecyclerView with one row per book, showing either the first OLD_TESTAMENT_NUM rows from
 * DaoManager or the rest, as isOldTestament selects. updateMode reloads the reading config and
 * both lists, while updateModeBySearchKey refills only the shown list with rows whose name or
 * abbreviation matches a keyword. Binding colours each row by content mode, highlights the keyword
 * and current chapter, and fills a read-percentage label asynchronously. Row taps go to a
 * LivrosItemClickListener with the bound BookChapter.
 */
package com.dradaza.bible.views.chapterindex.v1;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

import app.ui.ViewInflater;

import util.ColorUtils;

public class LivrosListAdapter extends RecyclerView.Adapter<LivrosListAdapter.LivrosListViewHolder> {


    /**
     * Count of leading rows that go to oldTestamentData; it is public and not final, so a change
     * shifts the split on the next load.
     */
    public static int OLD_TESTAMENT_NUM = 39;

    /**
     * Compared with each bound item's id to pick the active colour; a change shows only after rows
     * are rebound.
     */
    public long currentChapterId;
    private LivrosItemClickListener onLivrosListItemClickListener;
    private List<BookChapter> oldTestamentData = new ArrayList<>();
    private List<BookChapter> newTestamentData = new ArrayList<>();
    private Context mContext;
    private Config mConfig;
    private String searchKeyWords;
    private boolean isOldTestament;

    public LivrosListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Sets all four colours on every bind, so a recycled holder loses an active colour left from
     * another row. Mode 1 uses the light-theme colours, any other mode the dark ones. mConfig is
     * only assigned in updateMode, so that must run before the first bind.
     */
    private void initWithConfig(LivrosListViewHolder livrosListViewHolder) {
        if (mConfig.getContentMode() == 1) {
            livrosListViewHolder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            livrosListViewHolder.chapter.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            livrosListViewHolder.headerView.setTextColor(mContext.getResources().getColor(R.color.color_border_line));
            livrosListViewHolder.progressView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            livrosListViewHolder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            livrosListViewHolder.chapter.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            livrosListViewHolder.headerView.setTextColor(mContext.getResources().getColor(R.color.color_border_line_dark));
            livrosListViewHolder.progressView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
    }

    private void loadData() {
        List<BookChapter> data = DaoManager.getInstance().loadAllInBookChapter();
        // On a null or empty result both lists keep their previous contents.
        if (data != null && data.size() != 0) {
            oldTestamentData.clear();
            newTestamentData.clear();
            // Splits by position only, so DAO order decides the testament: with 66 rows, indexes 0
            // to 38 go to the old list and 39 to 65 to the new one.
            for (int i = 0; i < data.size(); i++) {
                if (i < OLD_TESTAMENT_NUM) {
                    oldTestamentData.add(data.get(i));
                } else {
                    newTestamentData.add(data.get(i));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return isOldTestament ? oldTestamentData.size() : newTestamentData.size();
    }

    public void setOnLivrosListItemClickListener(LivrosItemClickListener onLivrosListItemClickListener) {
        this.onLivrosListItemClickListener = onLivrosListItemClickListener;
    }

    public void updateMode() {
        updateMode(isOldTestament);
    }

    public void updateModeBySearchKey(String searchKeyWords) {
        updateModeBySearchKey(searchKeyWords, isOldTestament);
    }

    @Override
    public void onBindViewHolder(@NonNull LivrosListViewHolder livrosListViewHolder, int position) {
        List<BookChapter> data = isOldTestament ? oldTestamentData : newTestamentData;
        BookChapter item = data.get(position);

        initWithConfig(livrosListViewHolder);

        int start;
        int end;

        // Matching is case-insensitive and only the first occurrence is coloured: for Genesis and
        // keyword "NE", indexOf gives 2, so the span covers indexes 2 and 3.
        SpannableString ss = new SpannableString(item.getChapter());
        if (!TextUtils.isEmpty(searchKeyWords)) {
            start = item.getChapter().toLowerCase().indexOf(searchKeyWords.toLowerCase());
            if (start > -1) {
                end = start + searchKeyWords.length();
                ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.search_result_high_text_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        livrosListViewHolder.title.setVisibility(View.GONE);
        livrosListViewHolder.chapter.setText(ss);
        livrosListViewHolder.chapter.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        livrosListViewHolder.chapter.setPadding(MetricsUtils.dip2px(livrosListViewHolder.itemView.getContext(), 25f), 0, 0, 0);
        livrosListViewHolder.chapter.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The percentage is shown only on success; until then the label keeps whatever visibility
        // and text the holder already had.
        BookNoteDbManager.getInstance().getMardReadsWithChapterIdPercent(item.getId().intValue()).subscribe(new SimpleSingleObserver<Long>() {
            @Override
            public void onSuccess(Long integer) {
                livrosListViewHolder.progressView.setVisibility(View.VISIBLE);
                livrosListViewHolder.progressView.setText(integer + "%");
            }
        });

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) livrosListViewHolder.itemView.getLayoutParams();
        // 79 dp when the header is visible, otherwise 48 dp, converted to pixels by dip2px.
        layoutParams.height = MetricsUtils.dip2px(livrosListViewHolder.itemView.getContext(), livrosListViewHolder.headerLayout.getVisibility() == View.VISIBLE ? 79f : 48f);
        livrosListViewHolder.itemView.setLayoutParams(layoutParams);

        // Runs after initWithConfig so the active colour overrides the mode colour on the current
        // chapter's row.
        if (currentChapterId == item.getId()) {
            livrosListViewHolder.title.setTextColor(ColorUtils.getColor(R.color.color_active));
            livrosListViewHolder.chapter.setTextColor(ColorUtils.getColor(R.color.color_active));
            livrosListViewHolder.progressView.setTextColor(ColorUtils.getColor(R.color.color_active));
        }

        // Captures the bound item, so each tap reports that row's BookChapter; taps are ignored
        // while no listener is set.
        livrosListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLivrosListItemClickListener != null) {
                    onLivrosListItemClickListener.onItemClick(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public LivrosListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate2(parent, R.layout.item_liveros_linear, parent, false);
        return new LivrosListViewHolder(view);
    }

    /**
     * Clears the keyword so rows show without highlight, then reloads the config and both lists
     * and rebinds everything.
     */
    public void updateMode(boolean isOldTestament) {
        searchKeyWords = "";
        this.isOldTestament = isOldTestament;
        mConfig = Utils.jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);
        loadData();
        notifyDataSetChanged();
    }

    /**
     * Does not reload mConfig, and replaces only the chosen testament's list, using the same
     * positional split as loadData; the other list stays as last filled.
     */
    public void updateModeBySearchKey(String searchKeyWords, boolean isOldTestament) {
        this.isOldTestament = isOldTestament;
        this.searchKeyWords = searchKeyWords;
        List<BookChapter> data = DaoManager.getInstance().loadAllInBookChapter();
        List<BookChapter> data1 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (isOldTestament) {
                if (i < OLD_TESTAMENT_NUM) {
                    data1.add(data.get(i));
                }
            } else {
                if (i >= OLD_TESTAMENT_NUM) {
                    data1.add(data.get(i));
                }
            }
        }

        List<BookChapter> data2 = new ArrayList<>();
        for (int i = 0; i < data1.size(); i++) {
            BookChapter item = data1.get(i);
            String chapter = item.getChapter();
            String abbreviation = item.getAbbreviation();
            // A row is kept when its name contains the keyword and starts with the keyword's first
            // letter, when its name starts with Ê and the keyword starts with e, or when its
            // abbreviation meets the same contains-and-first-letter rule. For keyword "jo", "John"
            // is kept, while "1 John" passes only through its abbreviation, since its name starts
            // with 1.
            if ((chapter.toLowerCase().contains(searchKeyWords.toLowerCase())
                    && chapter.toLowerCase().substring(0, 1)
                    .equals(searchKeyWords.toLowerCase()
                            .substring(0, 1)))
                    || (chapter.toLowerCase()
                    .substring(0, 1)
                    .equals("Ê".toLowerCase())
                    && searchKeyWords.toLowerCase()
                    .startsWith("e"))
                    || (abbreviation != null
                    && abbreviation.toLowerCase().contains(searchKeyWords.toLowerCase())
                    && abbreviation.toLowerCase().substring(0, 1).equals(searchKeyWords.toLowerCase().substring(0, 1)))
            ) {
                data2.add(item);
            }
        }
        if (isOldTestament) {
            oldTestamentData.clear();
            oldTestamentData.addAll(data2);
        } else {
            newTestamentData.clear();
            newTestamentData.addAll(data2);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the five row views; the title is hidden on every bind and the header layout's
     * visibility sets the row height.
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
            headerView = itemView.findViewById(R.id.tv_liveros_header);
            title = itemView.findViewById(R.id.tv_liveros_title);
            chapter = itemView.findViewById(R.id.tv_liveros_chapter);
            progressView = itemView.findViewById(R.id.tv_liveros_chapter_progress);
        }
    }
}
