/*
 * Fills a three-column grid of quiz entries grouped under section titles. Items with type 0 are
 * quiz cards, one column wide. Any other type becomes a title row spanning all three columns
 * through QuizSpanSizeLookup. The constructor installs the grid layout manager, a 10-pixel spacing
 * decoration and the span lookup on the given RecyclerView. The items list must be assigned by the
 * caller before data is shown. View type drives the layout chosen in onCreateViewHolder, the
 * binding branch and the span size, so those three must stay in step.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.ui.ClickDispatcher;

import java.util.List;

public class QuizDiscoverAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which counts as zero items. Once it is non-null, each position reaches
     * items.get, so it must not shrink without a notify call.
     */
    public List<QuizItemBean> items;

    public QuizItemListener listener;

    public GridLayoutManager layoutManager;

    public int[] backgrounds = {
            R.drawable.img_quiz_discover_item_bg,
            R.drawable.img_quiz_discover_item_bg1,
            R.drawable.img_quiz_discover_item_bg2,
            R.drawable.img_quiz_discover_item_bg3,
            R.drawable.img_quiz_discover_item_bg4};

    public QuizDiscoverAdapter(RecyclerView recyclerView) {
        // Three spans per row, matching the span sizes returned by QuizSpanSizeLookup: a title
        // takes all three and a quiz card takes one.
        layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(10));

        // 设置 SpanSizeLookup
        layoutManager.setSpanSizeLookup(new QuizSpanSizeLookup());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        QuizItemBean yourItem = items.get(position);

        // 2 is a quiz item, 1 a section title
        if (yourItem.type == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder0, int position) {
        QuizViewHolder holder = (QuizViewHolder) holder0;
        QuizItemBean item = items.get(position);

        // Recomputes the type rather than checking the holder, so a holder created for one type
        // must never bind an item of another.
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            TextView textView = holder.itemView.findViewById(R.id.tv_quiz_discover_item_title);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setText(item.type_name);
        } else if (viewType == 2) {
            TextView tvName = holder.itemView.findViewById(R.id.tv_quiz_discover_item);
            TextView tvSize = holder.itemView.findViewById(R.id.tv_quiz_discover_size);
            ImageView imageView = holder.itemView.findViewById(R.id.iv_quiz_discover_status);

            tvName.setText(item.name);
            // The format string gets the question count. For example, a list of 12 questions fills
            // the placeholder with 12.
            tvSize.setText(String.format(
                    holder.itemView.getContext().getString(R.string.quiz_discover_question),
                    item.list.size()));
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
            tvSize.setTypeface(Typeface.DEFAULT);

            // Starts from the "count visible, icon hidden" state so a recycled holder drops an
            // earlier lock or pass icon.
            imageView.setVisibility(View.GONE);
            tvSize.setVisibility(View.VISIBLE);
            // Wraps out-of-range indexes to the first background and writes the change back into
            // the item. For example, with five backgrounds, img_index 7 becomes 0.
            if ( item.img_index >= backgrounds.length) {
                item.img_index = 0;
            }
            holder.itemView.setBackgroundResource(backgrounds[item.img_index]);
            // Locked takes priority over passed. An unlocked, unpassed card keeps the question
            // count from the reset above.
            if (item.isUnLocked != 1) {
                imageView.setImageResource(R.drawable.img_quiz_challenge_lock);
                imageView.setVisibility(View.VISIBLE);
                tvSize.setVisibility(View.GONE);
            } else if (item.isPass == 1){
                imageView.setImageResource(R.drawable.icon_quiz_gou_white);
                imageView.setVisibility(View.VISIBLE);
                tvSize.setVisibility(View.GONE);
            }

            // Only quiz cards get a click listener. Title rows are never clickable because their
            // holders are created with view type 1 and never bind cards.
            holder.itemView.setOnClickListener(new ClickDispatcher(this, item));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view tag records the view type the holder was created for.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_quiz_discover_item, null);
        if ( i == 1 ) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_quiz_discover_item_title, null);
        }
        view.setTag(i);

        return new QuizViewHolder(view);
    }

    public class QuizViewHolder extends RecyclerView.ViewHolder {

        public QuizViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class QuizSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        @Override
        public int getSpanSize(int position) {
            // Title rows fill all three spans so that each section starts on a new line.
            int viewType = getItemViewType(position);
            if (viewType == 1) {
                return 3;
            }
            return 1;
        }
    }

    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        /**
         * Adds the same margin on all four sides in pixels. Neighbouring cards end up 20 pixels
         * apart, while edge cards sit 10 pixels from the list border.
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            outRect.top = spacing;
        }
    }

    public interface QuizItemListener {

    }

}
