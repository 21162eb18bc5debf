/*
 * Shows each search history entry, given as a String, in a card whose background and text colors
 * follow the current mode. The base adapter inflates item_search_history, gets a holder from
 * getViewHolder that looks up the card and text view once, then calls convert for each position to
 * color and fill the row.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

import util.ColorUtils;

public class SearchHistoryAdapter extends BaseRecyclerviewAdapter {

    public SearchHistoryAdapter(Context context) {
        super(context, R.layout.item_search_history);
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, Object item, int position) {
        // The holder cast relies on getViewHolder below creating every holder; each item must be a
        // String.
        SearchHistoryViewHolder holder = (SearchHistoryViewHolder) viewHolder;
        String content = (String) item;
        int currentMode = Utils.getCurrentMode();
        // Mode 1 takes the colors without the _dark suffix and any other value the _dark ones.
        // Both colors are set on every bind, so recycled cards follow the current mode.
        if (currentMode == 1) {
            holder.cardView.setCardBackgroundColor(ColorUtils.getColor(R.color.color_bg_container));
            holder.contentView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            holder.cardView.setCardBackgroundColor(ColorUtils.getColor(R.color.color_bg_container_dark));
            holder.contentView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
        holder.contentView.setText(content);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return new SearchHistoryViewHolder(view);
    }

    public static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView contentView;
        public final CardView cardView;

        public SearchHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.cardView = (CardView) itemView.findViewById(R.id.card_view);
            this.contentView = (TextView) itemView.findViewById(R.id.tv_search_history_content);
        }
    }
}
