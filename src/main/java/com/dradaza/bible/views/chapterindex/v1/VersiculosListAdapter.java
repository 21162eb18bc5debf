/*
 * Lists numbered entries, one per result of queryInChapterContentSize for a title and space, each
 * cell sized from the screen width. update loads the count, stores title, chapter id and space,
 * and rebinds; each tap sends those three values plus the tapped number to a
 * VersiculosItemClickListener. Text colour follows the content mode read from shared preferences
 * on every bind.
 */
package com.dradaza.bible.views.chapterindex.v1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.entity.Config;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import listener.VersiculosItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.ViewInflater;

import util.ColorUtils;

public class VersiculosListAdapter extends RecyclerView.Adapter<VersiculosListAdapter.CaptiulosLisViewHolder> {

    /**
     * Holds the strings "1" to n, not the content rows, so only the result count matters.
     */
    private List<String> datas = new ArrayList<>();
    private VersiculosItemClickListener onVersiculosListItemListener;
    private String title;
    private long chapterId;
    private int space;

    /**
     * Parses the stored config on each bind, so a mode change shows after any rebind; mode 1 uses
     * the light colour, others the dark one.
     */
    private void initWithConfig(CaptiulosLisViewHolder captiulosLisViewHolder) {
        Config config = Utils.jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);
        if (config.getContentMode() == 1) {
            captiulosLisViewHolder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            captiulosLisViewHolder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setOnVersiculosListItemListener(VersiculosItemClickListener onVersiculosListItemListener) {
        this.onVersiculosListItemListener = onVersiculosListItemListener;
    }

    public void update(String title, long chapterId, int space) {
        List<ChapterContent> chapterContents = DaoManager.getInstance().queryInChapterContentSize(title, space);
        datas.clear();
        List<String> data = new ArrayList<>();
        // Numbering starts at 1: three results give "1", "2", "3", and zero results leave the list
        // empty.
        for (int i = 1; i <= chapterContents.size(); i++) {
            data.add("" + i);
        }
        this.title = title;
        this.chapterId = chapterId;
        this.space = space;
        datas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CaptiulosLisViewHolder captiulosLisViewHolder, int position) {
        String serialno = datas.get(position);
        initWithConfig(captiulosLisViewHolder);
        captiulosLisViewHolder.title.setText(serialno);
        captiulosLisViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVersiculosListItemListener != null) {
                    // Parses the label back to an int, giving the 1-based number of the tapped
                    // entry.
                    onVersiculosListItemListener.onItemClick(title, chapterId, space, Integer.parseInt(serialno));
                }
            }
        });
    }

    @NonNull
    @Override
    public CaptiulosLisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate2(parent, R.layout.item_captiulos, parent, false);
        return new CaptiulosLisViewHolder(view);
    }

    /**
     * Rebinds without querying again, so initWithConfig reapplies the stored colour mode to every
     * visible cell.
     */
    public void update() {
        notifyDataSetChanged();
    }

    public class CaptiulosLisViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        public CaptiulosLisViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_captiulos_title);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Each cell's height is a sixth of the screen width, so on a 1080 px wide screen every
            // row is 180 px tall.
            layoutParams.height = itemView.getContext().getResources().getDisplayMetrics().widthPixels / 6;
            itemView.setLayoutParams(layoutParams);
        }
    }
}
