/*
 * Adapter whose rows are inflated from item_chapter_list and filled from the public chapters list,
 * which the caller assigns along with listener before the list is shown. Until chapters is
 * assigned, the row count stays zero.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import listener.LivrosItemClickListener;

import com.dradaza.bible.dao.bible.BookChapter;

import java.util.List;

/**
 * Lists a book's chapters. Each row's click goes to a BookChapterClickListener bound to that row's
 * BookChapter.
 */
public class ChapterListAdapter extends RecyclerView.Adapter {
    public List<BookChapter> chapters;
    public LivrosItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ChapterViewHolder(ViewInflater.inflate2(viewGroup, R.layout.item_chapter_list, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty list instead of throwing.
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ChapterViewHolder holder = (ChapterViewHolder) viewHolder;
        BookChapter chapter = chapters.get(i);
        holder.title.setText(chapter.getChapter());
        // A new listener is attached on every bind, so a recycled row always reports the chapter
        // it currently shows.
        holder.itemLayout.setOnClickListener(new BookChapterClickListener(this, chapter));
    }

    public class ChapterViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public View itemLayout;

        public ChapterViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_read_chapter_list_title);
            // The whole row is the click target, not only the title.
            itemLayout = view;
        }
    }
}
