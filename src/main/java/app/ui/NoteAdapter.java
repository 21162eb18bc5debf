/*
 * Binds one row of the notes list for each MyNoteItemBean and picks the row's look from the item's
 * type: 0 is a note, 1 a highlight, 2 a bookmark, and any other value gives a mostly blank row.
 * For types 0 to 2, convert looks up a ChapterContent through DaoManager. That entry supplies the
 * chapter name for the title and fallback text when the item has none. Each bind attaches new
 * NoteItemClickListener2 instances to the row, the delete button and the edit button, then
 * recolours the row for the current display mode.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.ColorUtils;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.entity.note.BibleOriContentBean;
import com.dradaza.bible.entity.note.MyNoteItemBean;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.ColorPointView;
import com.dradaza.bible.views.SwipeItemLayout;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

public class NoteAdapter extends BaseRecyclerviewAdapter {

	public interface NoteActionListener {
	}

	/**
	 * NoteItemClickListener2 casts this to MyNotesActivity, so anything set here must be that
	 * activity. While it is null, clicks do nothing beyond closing the swipe layout.
	 */
	public NoteActionListener listener;

	public NoteAdapter(Context context , int layoutId) {
		super(context , layoutId );
	}

	@Override
	public void convert(RecyclerView.ViewHolder holder, Object item, int position) {
		NoteViewHolder viewHolder = (NoteViewHolder) holder;
		MyNoteItemBean itemBean = (MyNoteItemBean) item;

		// Rows are recycled, so every known branch sets the visibility of likeLayout, colorPoint
		// and editButton itself. Without that, a row first shown as a highlight would keep its
		// colour dot when rebound as a note.
		if (itemBean.getType() == 0) {
			// When the item has original contents, the sentence of the first one wins and is
			// written back into the bean, so the query below uses it. For example, a bean with
			// sentence 0 whose first original content has sentence 16 is queried and titled with
			// 16.
			int spaceInt = itemBean.getSentence();
			if (itemBean.getOriContents() != null && itemBean.getOriContents().size() > 0) {
				BibleOriContentBean bibleOriContentBean = (BibleOriContentBean) itemBean.getOriContents().get(0);
				spaceInt = bibleOriContentBean.getSentence();
				itemBean.setSentence(spaceInt);
			}

			// A null result is allowed: the chapter name stays empty and the content gets no
			// fallback.
			ChapterContent chapterContent = DaoManager.getInstance().queryInSpaceOneContent(itemBean.getChapterId(), itemBean.getSpace(), itemBean.getSentence() );

			String chapterName = "";
			if (chapterContent != null) {
				chapterName = chapterContent.getChapter();
			}

			// For example, chapter name "X", space 3 and spaceInt 16 give "X 3:16"; with no
			// database entry this becomes " 3:16".
			viewHolder.noteTitle.setText( chapterName + " " + itemBean.getSpace() + ":" + spaceInt);
			viewHolder.noteTypeIcon.setImageResource(R.drawable.icon_note_light);
			String content = itemBean.getContent();
			// The item's own text is shown; the looked-up content fills in only when that text is
			// empty.
			if (TextUtils.isEmpty(content) && chapterContent != null) {
				content = chapterContent.getContent();
			}
			viewHolder.noteContent.setText(content);
			viewHolder.likeLayout.setVisibility(View.VISIBLE);
			viewHolder.colorPoint.setVisibility(View.GONE);

			// Private notes (isPrivate 1) show a lock and hide the count with INVISIBLE rather
			// than GONE, so the count keeps its space in the row.
			if (itemBean.getIsPrivate() == 1) { //lock
				viewHolder.likeIcon.setImageResource(R.drawable.icon_lock_small);
				viewHolder.likeNum.setText("0");
				viewHolder.likeNum.setVisibility(View.INVISIBLE);
			} else {
				viewHolder.likeIcon.setImageResource(R.drawable.icon_like_small_gray);
				// Appending "" makes the count a String, because TextView.setText(int) would treat
				// a number as a string resource id.
				viewHolder.likeNum.setText( itemBean.getLikeCount() + "");
				viewHolder.likeNum.setVisibility(View.VISIBLE);
			}
			viewHolder.editButton.setVisibility(View.VISIBLE);
		} else if (1 == itemBean.getType()) {
			// highlight
			ChapterContent chapterContent = DaoManager.getInstance().queryInSpaceOneContent(itemBean.getChapterId(), itemBean.getSpace(), itemBean.getSentence() );
			String chapterName = "";
			if (chapterContent != null) {
				chapterName = chapterContent.getChapter();
			}
			viewHolder.noteTitle.setText( chapterName + " " + itemBean.getSpace() + ":" + itemBean.getSentence());
			viewHolder.noteTypeIcon.setImageResource(R.drawable.icon_highlight_light);
			String content = itemBean.getContent();
			if (TextUtils.isEmpty(content) && chapterContent != null) {
				content = chapterContent.getContent();
			}
			viewHolder.noteContent.setText(content);
			viewHolder.likeLayout.setVisibility(View.GONE);
			viewHolder.colorPoint.setVisibility(View.VISIBLE);
			// If parsing the stored colour throws, the trace is printed and color stays 0, which
			// Color reads as fully transparent.
			int color = 0;
			try{
				color = Color.parseColor(itemBean.getColor());
			}catch (Exception e){
				e.printStackTrace();
			}
			viewHolder.colorPoint.setColor(color, 76);
			viewHolder.editButton.setVisibility(View.GONE);
		} else if (2 == itemBean.getType()){
			// bookmark
			ChapterContent chapterContent = DaoManager.getInstance().queryInSpaceOneContent(itemBean.getChapterId(), itemBean.getSpace(), 1 );
			// The query above asks for sentence 1, so a bookmark takes its name and fallback text
			// from that entry. Its title leaves out the sentence: chapter "X" and space 3 give "X
			// 3".
			String chapterName = "";
			if (chapterContent != null) {
				chapterName = chapterContent.getChapter();
			}
			viewHolder.noteTitle.setText( chapterName + " " + itemBean.getSpace() );
			viewHolder.noteTypeIcon.setImageResource(R.drawable.icon_mark_light);
			String content = itemBean.getContent();
			if (TextUtils.isEmpty(content)) {
				content = chapterContent != null ? chapterContent.getContent() : "";
			}
			viewHolder.noteContent.setText(content);
			viewHolder.likeLayout.setVisibility(View.GONE);
			viewHolder.colorPoint.setVisibility(View.GONE);
			viewHolder.editButton.setVisibility(View.GONE);
		} else {
			// Unknown types get an empty title, no icon (resource 0) and none of the extra
			// widgets.
			viewHolder.noteTitle.setText( "");
			viewHolder.noteTypeIcon.setImageResource(0);
			viewHolder.likeLayout.setVisibility(View.GONE);
			viewHolder.colorPoint.setVisibility(View.GONE);
			viewHolder.editButton.setVisibility(View.GONE);
		}
		// This runs for every type: the first original content's text is shown under the row, and
		// the view is hidden when there is none, so recycled rows don't keep stale text.
		if (itemBean.getOriContents() != null && itemBean.getOriContents().size() > 0) {
			viewHolder.bibleOriContent.setVisibility(View.VISIBLE);
			BibleOriContentBean bibleOriContentBean = (BibleOriContentBean) itemBean.getOriContents().get(0);
			viewHolder.bibleOriContent.setText(bibleOriContentBean.getContent());
		} else {
			viewHolder.bibleOriContent.setVisibility(View.GONE);
		}

		//set listener
		viewHolder.mainView.setOnClickListener(new NoteItemClickListener2(this,viewHolder,0));
		// The last argument selects the branch in NoteItemClickListener2. The listeners keep the
		// holder rather than a position, so each click uses the row's position at click time.
		viewHolder.deleteButton.setOnClickListener(new NoteItemClickListener2(this,viewHolder,1));
		viewHolder.editButton.setOnClickListener(new NoteItemClickListener2(this,viewHolder,2));

		// set mode
		if (Utils.getCurrentMode() == 1) {
			// Mode 1 uses the light palette; any other mode value falls to the dark one.
			viewHolder.itemView.setBackgroundColor(ColorUtils.getColor(R.color.color_white));
			viewHolder.noteTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
			viewHolder.noteContent.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
			viewHolder.likeNum.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
			viewHolder.bibleOriContent.setTextColor(ColorUtils.getColor(R.color.color_low_emphasis));
		} else {
			viewHolder.itemView.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
			viewHolder.noteTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
			viewHolder.noteContent.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
			viewHolder.likeNum.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
			viewHolder.bibleOriContent.setTextColor(ColorUtils.getColor(R.color.color_low_emphasis_dark));
		}
	}

	@Override
	public RecyclerView.ViewHolder getViewHolder(View view, int type) {
		return new NoteViewHolder(view);
	}

	public static class NoteViewHolder extends RecyclerView.ViewHolder {

		public SwipeItemLayout swipeLayout;
		public View mainView;
		public ImageView noteTypeIcon;
		public TextView noteTitle;
		public TextView noteContent;
		public TextView bibleOriContent;

		public View likeLayout;
		public ImageView likeIcon;
		public TextView likeNum;

		public ColorPointView colorPoint;

		public Button deleteButton;
		public Button editButton;

		public NoteViewHolder(@NonNull View itemView) {
			super(itemView);
			// The row's root view must itself be a SwipeItemLayout; the delete and edit actions
			// call close() on it.
			swipeLayout = (SwipeItemLayout) itemView;
			mainView = itemView.findViewById(R.id.main);
			noteTypeIcon = itemView.findViewById(R.id.note_type_icon);
			noteTitle = itemView.findViewById(R.id.note_title);
			noteContent = itemView.findViewById(R.id.note_content);
			bibleOriContent = itemView.findViewById(R.id.bible_ori_content);

			likeLayout = itemView.findViewById(R.id.like_layout);
			likeIcon = itemView.findViewById(R.id.like_icon);
			likeNum  = itemView.findViewById(R.id.like_num);
			colorPoint = itemView.findViewById(R.id.color_point);

			deleteButton = itemView.findViewById(R.id.note_delete);
			editButton = itemView.findViewById(R.id.note_edit);

		}
	}
}
