/*
 * Shows a fixed list of eight selectable tags, with labels read from string resources through
 * App.context. Each bind styles a tag by its selected flag and attaches a DispatchClickListener
 * carrying that tag's position. The selected flag on each TagItem is the only state that drives
 * the styling.
 */
package app.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.App;

import java.util.ArrayList;
import java.util.List;

// 选择标签
public class TagAdapter extends RecyclerView.Adapter {

    /**
     * List order is display order; an adapter position indexes the list directly.
     */
    public List<TagItem> tags = new ArrayList<>();

    public TagAdapter() {
        // Labels are resolved once at construction, so they keep the language that was active when
        // the adapter was created.
        tags.add(new TagItem(App.context.getString(R.string.community_add_tag2), false));
        tags.add(new TagItem(App.context.getString(R.string.community_add_tag3), false));
        tags.add(new TagItem(App.context.getString(R.string.community_add_tag4), false));
        tags.add(new TagItem(App.context.getString(R.string.community_add_tag5), false));
        tags.add(new TagItem(App.context.getString(R.string.community_add_tag6), false));
        tags.add(new TagItem(App.context.getString(R.string.community_add_tag7), false));
        tags.add(new TagItem(App.context.getString(R.string.community_add_tag8), false));
        tags.add(new TagItem(App.context.getString(R.string.community_add_tag9), false));

    }

    @Override
    public int getItemCount() {
        // tags is set at declaration, so the null check only matters if a caller assigns null.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagViewHolder itemHolder = (TagViewHolder) holder;
        TagItem item = tags.get(position);
        // Selected tags use the selected background with white text. The others use the plain
        // background with a tan text color.
        if (item.selected) {
            itemHolder.tagView.setBackgroundResource(R.drawable.shape_community_submit_item_bg_select);
            itemHolder.tagView.setTextColor(Color.WHITE);
        } else {
            itemHolder.tagView.setBackgroundResource(R.drawable.shape_community_submit_item_bg);
            itemHolder.tagView.setTextColor(0xffd2b59a);
        }
        itemHolder.tagView.setText(item.text);
        // The listener captures the position at bind time and is rebuilt on every bind.
        itemHolder.itemView.setOnClickListener(new DispatchClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_story_tags, parent, false);
        TagViewHolder holder = new TagViewHolder(view);
        return holder;
    }

    /**
     * A mutable label and selection pair; selected is read on every bind.
     */
    public class TagItem {
        public String text;
        public boolean selected;

        public TagItem(String text, boolean selected) {
            this.text = text;
            this.selected = selected;
        }
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView tagView;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
        }
    }
}
