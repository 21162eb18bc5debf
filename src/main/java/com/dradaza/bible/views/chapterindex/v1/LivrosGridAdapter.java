/*
 * A RecyclerView adapter that lists Bible books as a grid, for the old testament, the new
 * testament or both. The rows come from DaoManager's full book list, where the first 39 entries
 * form the old testament and the rest the new one. The update methods pick the mode, reload or
 * filter the lists and refresh, and binding highlights any search term in the name and
 * abbreviation. The current book is drawn in the active colour, and a tap passes its BookChapter
 * to the listener.
 */
package com.dradaza.bible.views.chapterindex.v1;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.entity.Config;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import listener.LivrosItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.ViewInflater;

import util.ColorUtils;
import util.DensityUtils;

public class LivrosGridAdapter extends RecyclerView.Adapter<LivrosGridAdapter.LivrosListViewHolder> {

    private List<BookChapter> oldTestamentData = new ArrayList<>();
    private List<BookChapter> newTestamentData = new ArrayList<>();
    /** Every book, or the books a search over all of them found, shown while isAllTestament. */
    private List<BookChapter> allTestamentData = new ArrayList<>();
    /**
     * When true, allTestamentData is shown whatever isOldTestament says; otherwise isOldTestament
     * picks the old or new list.
     */
    private boolean isAllTestament;
    private LivrosItemClickListener onLivrosListItemClickListener;
    private boolean isOldTestament;
    /**
     * Set only by updateMode and updateModeAllMode, so one of them must run before any row is
     * bound.
     */
    private Config mConfig;
    private static int OLD_TESTAMENT_NUM = 39;
    /**
     * The search term to highlight; an empty or null value highlights nothing.
     */
    private String keywords;
    /**
     * The id of the book to highlight and to open in performActiveChapterItem.
     */
    public long currentChapterId;

    private Context mContext;


    public LivrosGridAdapter(Context context) {
        mContext = context;
    }

    private void initWithConfig(LivrosListViewHolder holder) {
        if (mConfig.getContentMode() == 1) {
            holder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            holder.chapter.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            holder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            holder.chapter.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
    }

    /**
     * Splits the full list by position. With 66 entries, indices 0 to 38 go to the old testament
     * and 39 to 65 to the new. A null or empty result returns early and leaves both lists as they
     * were.
     */
    private void loadData(){
        List<BookChapter> allInfo = DaoManager.getInstance().loadAllInBookChapter();
        if (null == allInfo || allInfo.size() == 0){
            return;
        }
        oldTestamentData.clear();
        newTestamentData.clear();
        for (int i = 0; i < allInfo.size(); i++) {
            if (i < OLD_TESTAMENT_NUM){
                oldTestamentData.add(allInfo.get(i));
            } else {
                newTestamentData.add(allInfo.get(i));
            }
        }
    }

    @Override
    public int getItemCount() {
        return isAllTestament ? allTestamentData.size() : isOldTestament ? oldTestamentData.size() : newTestamentData.size();
    }

    public void setOnLivrosListItemClickListener(LivrosItemClickListener onLivrosListItemClickListener) {
        this.onLivrosListItemClickListener = onLivrosListItemClickListener;
    }

    public void updateMode(){
        updateMode(isOldTestament);
    }

    public void updateModeBySearchKey(String searchKey){
        updateModeBySearchKey(searchKey, isOldTestament);
    }

    @Override
    public void onBindViewHolder(@NonNull LivrosListViewHolder holder, int position) {
        // The same mode test as getItemCount, so both always read from the same list.
        BookChapter info = isAllTestament ? allTestamentData.get(position) : isOldTestament ? oldTestamentData.get(position) : newTestamentData.get(position);
        initWithConfig(holder);
        if (info.getAbbreviation() != null){
            SpannableString str = new SpannableString(info.getAbbreviation());
            if(!TextUtils.isEmpty(keywords)){
                // A case-insensitive match that colours only the first occurrence. The keyword
                // "gen" in "Genesis" colours characters 0 to 3.
                int startIndex = info.getAbbreviation().toLowerCase().indexOf(keywords.toLowerCase());
                if(startIndex > -1){
                    int endIndex = startIndex + keywords.length();
                    str.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.search_result_high_text_color)) ,startIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.title.setText(str);
        } else {
            holder.title.setText("");
        }
        if(info.getChapter() != null){
            SpannableString str = new SpannableString(info.getChapter());
            if(!TextUtils.isEmpty(keywords)){
                int startIndex = info.getChapter().toLowerCase().indexOf(keywords.toLowerCase());
                if(startIndex > -1){
                    int endIndex = startIndex + keywords.length();
                    str.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.search_result_high_text_color)) ,startIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.chapter.setText(str);
        } else {
            holder.chapter.setText("");
        }
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams mParams = (RecyclerView.LayoutParams) params;

        // Every tile is fixed at 88 dp tall, reset on each bind.
        mParams.height = DensityUtils.dp2px(88f);
        holder.itemView.setLayoutParams(mParams);

        // Applied after initWithConfig so the current book's colour overrides the reading-mode
        // colour.
        if(currentChapterId == info.getId()){
            holder.title.setTextColor(ColorUtils.getColor(R.color.color_active));
            holder.chapter.setTextColor(ColorUtils.getColor(R.color.color_active));
        }

        // The click passes the BookChapter bound at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onLivrosListItemClickListener) {
                    onLivrosListItemClickListener.onItemClick(info);
                }
            }
        });
    }


    @NonNull
    @Override
    public LivrosListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LivrosListViewHolder holder = new LivrosListViewHolder(ViewInflater.inflate2(parent, R.layout.item_liveros_grid, parent, false));
        return holder;
    }

    /**
     * Clears any search term, leaves all-testament mode, rereads the config and rebuilds both
     * testament lists from the database.
     */
    public void updateMode(boolean isOldTestament) {
        keywords = "";
        this.isOldTestament = isOldTestament;
        isAllTestament = false;
        mConfig = Utils.jsonToObject((String) SPUtil.getInstant().get("read_config", ""), Config.class);
        loadData();
        notifyDataSetChanged();
    }

    public class LivrosListViewHolder extends RecyclerView.ViewHolder {
        private TextView title, chapter;

        public LivrosListViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_liveros_title);
            chapter = itemView.findViewById(R.id.tv_liveros_chapter);
        }
    }

    /**
     * Filters one testament and replaces only that list; the other list keeps its contents.
     * Neither keywords' highlight state nor mConfig is reset here beyond storing the new term.
     */
    public void updateModeBySearchKey(String searchKey, boolean isOldTestament) {
        this.isOldTestament = isOldTestament;
        isAllTestament = false;
        this.keywords = searchKey;
        List<BookChapter> allInfo = DaoManager.getInstance().loadAllInBookChapter();
        List<BookChapter> tempData = new ArrayList<>();
        for (int i = 0; i < allInfo.size(); i++) {
            if (isOldTestament && i < OLD_TESTAMENT_NUM){
                tempData.add(allInfo.get(i));
            } else if(!isOldTestament && i >= OLD_TESTAMENT_NUM){
                tempData.add(allInfo.get(i));
            }
        }

        // A book matches when its name, or its abbreviation, contains the key and starts with the
        // same letter. The key "ex" keeps "Exodus" but drops a name like "Index" that only
        // contains it. Both the key and each name are read at their first character, so neither
        // may be empty.
        List<BookChapter> tempTempData = new ArrayList<>();
        for (int i = 0; i < tempData.size(); i++) {
            BookChapter chapterInfo = tempData.get(i);
            String chapter = chapterInfo.getChapter();
            String abbreviation = chapterInfo.getAbbreviation();
            // a book name starting with "Ê" also matches a search starting with "e"
            if ((chapter.toLowerCase().contains(searchKey.toLowerCase()) && chapter.toLowerCase().substring(0, 1).equals(searchKey.toLowerCase().substring(0, 1)))
                    || (chapter.toLowerCase().substring(0, 1).equals("Ê".toLowerCase()) && searchKey.toLowerCase().startsWith("e"))
                    || (null != abbreviation && abbreviation.toLowerCase().contains(searchKey.toLowerCase()) && abbreviation.toLowerCase().substring(0, 1).equals(searchKey.toLowerCase().substring(0, 1)))) {
                tempTempData.add(chapterInfo);
            }
        }
        if (isOldTestament){
            oldTestamentData.clear();
            oldTestamentData.addAll(tempTempData);
        } else {
            newTestamentData.clear();
            newTestamentData.addAll(tempTempData);
        }
        notifyDataSetChanged();
    }

    /**
     * Opens the current book's chapters, as a tap on it would. Nothing happens when the current
     * book is not in the testament lists.
     */
    public void performActiveChapterItem() {
        BookChapter chapterItem = null;
        for (BookChapter chapter : newTestamentData) {
            if (chapter.getId() == currentChapterId) {
                chapterItem = chapter;
            }
        }
        // The old-testament list is scanned second, so its match wins if both lists hold the same
        // id.
        for (BookChapter chapter : oldTestamentData) {
            if (chapter.getId() == currentChapterId) {
                chapterItem = chapter;
            }
        }
        if (onLivrosListItemClickListener != null && chapterItem != null) {
            onLivrosListItemClickListener.onItemClick(chapterItem);
        }
    }

    /** Every book of both testaments, while the search field has the focus. */
    public void updateModeAllMode() {
        // The search term is left as it was, so the last term still highlights matching text in
        // this view.
        isAllTestament = true;
        mConfig = Utils.jsonToObject((String) SPUtil.getInstant().get("read_config", ""), Config.class);
        allTestamentData = DaoManager.getInstance().loadAllInBookChapter();
        notifyDataSetChanged();
    }

    /** The books of both testaments whose name or abbreviation contains searchKey. */
    public void updateModeBySearchKey1(String searchKey) {
        // Unlike the per-testament search, there is no first-letter rule here, and mConfig is not
        // reloaded.
        isAllTestament = true;
        keywords = searchKey;
        List<BookChapter> found = new ArrayList<>();
        for (BookChapter chapter : DaoManager.getInstance().loadAllInBookChapter()) {
            String abbreviation = chapter.getAbbreviation();
            if (chapter.getChapter().toLowerCase().contains(searchKey.toLowerCase())
                    || (abbreviation != null && abbreviation.toLowerCase().contains(searchKey.toLowerCase()))) {
                found.add(chapter);
            }
        }
        allTestamentData = found;
        notifyDataSetChanged();
    }
}
