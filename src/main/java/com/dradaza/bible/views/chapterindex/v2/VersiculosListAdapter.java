/*
 * Shows the verse numbers 1 to n for one chapter. Here n is the number of content rows DaoManager
 * returns for the title and space passed to update. A tap reports title, chapterId, space and the
 * tapped number to the listener. Each bind re-reads the "read_config" preference to pick the
 * number's colour, and each row's height is a sixth of the screen width.
 */
package com.dradaza.bible.views.chapterindex.v2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewInflater;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.entity.Config;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import listener.VersiculosItemClickListener;

import java.util.ArrayList;
import java.util.List;

import util.ColorUtils;

public class VersiculosListAdapter extends RecyclerView.Adapter<VersiculosListAdapter.CaptiulosLisViewHolder> {

    /**
     * Holds the numbers as strings. A click parses them back to int.
     */
    private List<String> datas = new ArrayList<>();
    private VersiculosItemClickListener onVersiculosListItemListener;
    private String title;
    private int space;
    private long chapterId;

    /**
     * Reads and parses the preference on every bind, so a colour change shows after update()
     * without reloading the data.
     */
    private void initWithConfig(final CaptiulosLisViewHolder holder) {
        String strConfig = SPUtil.getInstant().get("read_config", "");
        Config config = Utils.jsonToObject(strConfig, Config.class);
        if (config.getContentMode() == 1) {
            holder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            holder.title.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setOnVersiculosListItemListener(VersiculosItemClickListener onVersiculosListItemListener) {
        this.onVersiculosListItemListener = onVersiculosListItemListener;
    }

    /**
     * The number labels come only from the size of the query result. For example, 3 rows give "1",
     * "2" and "3". The fields are stored before the refresh, so click callbacks report the new
     * chapter.
     */
    public void update(String title, long chapterId, int space) {
        List<ChapterContent> chapterContents = DaoManager.getInstance().queryInChapterContentSize(title, space);
        datas.clear();
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= chapterContents.size(); i++) {
            list.add(i + "");
        }
        this.title = title;
        this.chapterId = chapterId;
        this.space = space;
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CaptiulosLisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate2(parent, R.layout.item_captiulos, parent, false);
        return new CaptiulosLisViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CaptiulosLisViewHolder holder, int i) {
        String versionle = datas.get(i);
        initWithConfig(holder);
        holder.title.setText(versionle);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVersiculosListItemListener != null) {
                    // Parses the label back into the verse number it was built from.
                    onVersiculosListItemListener.onItemClick(title, chapterId, space, Integer.parseInt(versionle));
                }
            }
        });
    }

    /**
     * Rebinds without querying, which picks up a changed colour setting because initWithConfig
     * reads it again.
     */
    public void update() {
        notifyDataSetChanged();
    }

    public class CaptiulosLisViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        public CaptiulosLisViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_captiulos_title);
            // Sets the height once per holder. For example, a screen 1080 px wide gives rows 180
            // px tall.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            int width = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
            lp.height = width / 6;
            itemView.setLayoutParams(lp);
        }
    }
}
