/*
 * A RecyclerView adapter that lists the chapter numbers of one book and marks the ones recorded as
 * read. update fills the list as the strings "1" to the count, then asks BookNoteDbManager for the
 * book's read marks and turns each mark into a row index. Binding colours each row by the stored
 * reading mode and highlights the row matching currentChapterId and currentSpace, which callers
 * set before refreshing. A tap reports the book name, book id and chapter number to the listener.
 */
package com.dradaza.bible.views.chapterindex.v1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import io.reactivex.SingleObserver;

import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.dao.note.MarkRead;
import com.dradaza.bible.entity.Config;
import com.dradaza.bible.ui.ClickDispatcher;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import io.reactivex.disposables.Disposable;

import listener.CaptiulosItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.ViewInflater;

import util.ColorUtils;

public class CaptiulosListAdapter extends RecyclerView.Adapter<CaptiulosListAdapter.CaptiulosLisViewHolder> {

    private List<String> datas = new ArrayList<>();
    private CaptiulosItemClickListener onCaptiulosListItemClickListener;
    /**
     * The id of the book whose chapters are listed, taken from BookChapter.getId, not a chapter
     * number.
     */
    private long chapterId;
    private String title;
    /**
     * Adapter positions, not chapter numbers, of the chapters that carry a read mark.
     */
    private List<Integer> markedPosition = new ArrayList<>();
    /**
     * currentSpace is the chapter to highlight and currentChapterId the book it belongs to; both
     * are compared against each bound row.
     */
    public int currentSpace;
    public long currentChapterId;

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setOnCaptiulosListItemClickListener(CaptiulosItemClickListener onCaptiulosListItemClickListener) {
        this.onCaptiulosListItemClickListener = onCaptiulosListItemClickListener;
    }

    public void update(BookChapter info){
        datas.clear();
        List<String> parentList = new ArrayList<>();
        // The labels are the chapter numbers as strings, so a count of 3 gives "1", "2", "3", and
        // a count of 0 or less leaves the list empty.
        for (int i = 1; i <= info.getCount(); i ++) parentList.add(i + "");
        chapterId = info.getId();
        title = info.getChapter();
        datas.addAll(parentList);
        notifyDataSetChanged();
        // The marks are looked up by book id cast to int. onSubscribe clears the old positions
        // before the new ones arrive, and an error leaves them cleared.
        BookNoteDbManager.getInstance().getMardReadsWithChapterId((int) chapterId).subscribe(new SingleObserver<List<MarkRead>>() {
            @Override
            public void onSubscribe(Disposable d) {
                markedPosition.clear();
            }

            @Override
            public void onSuccess(List<MarkRead> markReads) {
                // Each mark's space is matched to the row whose label parses to the same number.
                // With labels "1".."5", a space of 3 stores position 2, and a space with no
                // matching label adds nothing.
                for (int i = 0; i < markReads.size(); i ++){
                    for (int j = 0; j < datas.size(); j ++){
                        if(markReads.get(i).getSpace() == NumberUtils.String2Int(datas.get(j))){
                            markedPosition.add(j);
                            break;
                        }
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                markedPosition.clear();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull CaptiulosLisViewHolder holder, int position) {
        String text = datas.get(position);
        // The read config is parsed from preferences on every bind, so a mode change shows after
        // the next refresh.
        Config config = Utils.jsonToObject((String) SPUtil.getInstant().get("read_config", ""), Config.class);
        if (config.getContentMode() == 1) {
            holder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            holder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
        holder.title.setText(text);
        holder.gourImage.setVisibility(isMarked(position) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new ClickDispatcher(this , text));
        // The active colour is applied last, overriding the mode colour, only when this book is
        // the current one and the row's number equals currentSpace.
        if(currentChapterId == chapterId){
            if(currentSpace == Integer.parseInt(text)){
                holder.title.setTextColor(ColorUtils.getColor(R.color.color_active));
            }
        }
    }

    /**
     * A linear scan over the marked positions that skips null entries.
     */
    private boolean isMarked(int position){
        for (int i = 0; i < markedPosition.size(); i ++){
            Integer value = markedPosition.get(i);
            if(value != null && position == value) return true;
        }
        return false;
    }

    private void handleItemClick(String text, View v){
        if (null != onCaptiulosListItemClickListener){
            // The label is parsed back to an int, so every label must be a decimal chapter number.
            onCaptiulosListItemClickListener.onItemClick(title, chapterId, Integer.parseInt(text));
        }
    }

    /**
     * A static entry point that forwards a click for the given adapter and label to its listener.
     */
    public static void onChapterClick(CaptiulosListAdapter adapter, String text, View v) {
        adapter.handleItemClick(text, v);
    }

    /** The name of the book whose chapters are listed. */
    public String getTitle() {
        return title;
    }

    @NonNull
    @Override
    public CaptiulosLisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CaptiulosLisViewHolder holder = new CaptiulosLisViewHolder(ViewInflater.inflate2(parent, R.layout.item_captiulos, parent, false));
        return holder;
    }

    private int space;


    public class CaptiulosLisViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView gourImage;

        public CaptiulosLisViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_captiulos_title);
            gourImage = itemView.findViewById(R.id.marked_icon);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // The cast assumes the item was inflated against the RecyclerView parent, so its
            // params are RecyclerView.LayoutParams.
            ViewGroup.MarginLayoutParams mParams = (RecyclerView.LayoutParams) params;
            int width = itemView.getContext().getResources().getDisplayMetrics().widthPixels;

            // Each row is one sixth of the screen width tall; a 1080-pixel-wide screen gives
            // 180-pixel rows.
            mParams.height = width / 6;
            itemView.setLayoutParams(mParams);
        }
    }

    /**
     * Rebinds every row without reloading data, for example after currentSpace or currentChapterId
     * changes.
     */
    public void update() {
        notifyDataSetChanged();
    }
}
