/*
 * Shows survey answers as toggleable labels and reports the selected ones as a comma-separated
 * string. Each label's click listener flips the item's selected flag and rebinds its row; the
 * adapter's listener, when set, lets that click update the confirm button.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import java.util.ArrayList;
import java.util.List;

public class SurveyAdapter extends RecyclerView.Adapter {
    public List<SurveyItem> items = new ArrayList<>();
    public SurveyCallback listener;

    /**
     * Joins the selected texts in list order, each followed by a comma, then cuts the last comma:
     * with A and C selected out of A, B, C the result is "A,C". With nothing selected the buffer
     * stays empty and an empty string is returned.
     */
    public String getSelectedValues() {
        StringBuffer buffer = new StringBuffer();
        for (SurveyItem item : items) {
            if (item.selected) {
                buffer.append(item.text).append(",");
            }
        }
        if (buffer.length() > 0) {
            return buffer.substring(0, buffer.length() - 1);
        } else {
            return buffer.toString();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SurveyItemHolder itemHolder = (SurveyItemHolder) holder;
        SurveyItem item = items.get(position);
        itemHolder.label.setText(item.text);
        // The unselected style is applied first and then overridden when the item is selected, so
        // a recycled holder never keeps a selected look.
        itemHolder.label.setBackgroundResource(R.drawable.img_survey_item_bg);
        itemHolder.label.setTextColor(0xFF675860);
        if (item.selected) {
            itemHolder.label.setBackgroundResource(R.drawable.img_survey_item_select_bg);
            itemHolder.label.setTextColor(0xffffffff);
        }

        // The bound position is captured for the row refresh after a toggle.
        itemHolder.label.setOnClickListener(new SurveyItemClickListener(this, item, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate2(parent, R.layout.layout_survey_item, parent, false);
        return new SurveyItemHolder(view);
    }

    public class SurveyItemHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public SurveyItemHolder(@NonNull View itemView) {
            super(itemView);

            label = (TextView) itemView.findViewById(R.id.tv_survey_item);
        }

    }

    public class SurveyItem {
        public String text;
        public boolean selected;

        public SurveyItem(String text, boolean selected) {
            this.text = text;
            this.selected = selected;
        }
    }

    public interface SurveyCallback {
    }
}
