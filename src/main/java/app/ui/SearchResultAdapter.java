/*
 * Shows ChapterContent search hits, each as a card with a title built from chapter, space and
 * sentence, plus the hit's text when it has any. Words of the query set through setKeywords are
 * coloured in both the title and the text. A click goes to a SearchResultClickListener that holds
 * the hit and this adapter. That listener reads the callback set by setOnResultItemClickListener.
 * The results list is read directly when binding and is created lazily by getResults.
 */
package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchResultCallback;
import util.ColorUtils;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {

	/**
	 * May stay null until getResults is called; getItemCount then reports 0, so binding never
	 * reads it while null.
	 */
	public List<ChapterContent> results;
	public SearchResultCallback listener;

	public String[] keywords;
	/**
	 * The raw query as passed to setKeywords; keywords holds the words actually used for
	 * colouring.
	 */
	public String keyword;
	/** How many verses the search found in all; the list holds at most 50 of them. */
	public int resultNum;

	/**
	 * Returns a list that is never null, creating it on the first call; getItemCount and
	 * onBindViewHolder read this same list.
	 */
	public List<ChapterContent> getResults() {
		if (this.results == null) {
			this.results = new ArrayList<>();
		}
		return this.results;
	}

	public void setResultNum(int resultNum) {
		this.resultNum = resultNum;
	}

	/**
	 * The words of the search, without verse numbers and reference marks, are coloured in the
	 * hits. For example "John 3:16" colours "John".
	 */
	public void setKeywords(String keyword) {
		this.keyword = keyword;
		// Digits, hyphens, colons and form-feed, return, tab and newline characters are removed,
		// then the ends are trimmed. For example, "love  one" with a double space splits into
		// "love", "" and "one", and the empty word is skipped when colouring.
		String words = keyword.replaceAll("[0-9]|-|:|\\f|\\r|\\t|\\n", "").trim();
		// Input made only of digits and marks, such as "3:16", leaves nothing, so keywords becomes
		// null and no colouring is done.
		this.keywords = words.length() > 0 ? words.split(" ") : null;
	}

	public void setOnResultItemClickListener(SearchResultCallback listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return this.results == null ? 0 : this.results.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		SearchResultViewHolder viewHolder = (SearchResultViewHolder) holder;
		ChapterContent chapterContent = this.results.get(position);
		if (Utils.getCurrentMode() == 1) {
			viewHolder.cardLayout.setCardBackgroundColor(ColorUtils.getColor(R.color.color_bg_container));
			viewHolder.chapterText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
			viewHolder.contentText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
		} else {
			viewHolder.cardLayout.setCardBackgroundColor(ColorUtils.getColor(R.color.color_bg_container_dark));
			viewHolder.chapterText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
			viewHolder.contentText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
		}
		String chapterSpaceStr = "";
		// With a positive space and a non-empty sentence, the title comes from the
		// search_result_title format. With only a positive space it is "chapter space", e.g. "X
		// 3"; otherwise it is the chapter alone.
		if (chapterContent.getSpace() > 0 && !TextUtils.isEmpty(chapterContent.getSentence())) {
			chapterSpaceStr = String.format(viewHolder.chapterText.getResources().getString(R.string.search_result_title),
					chapterContent.getChapter(), chapterContent.getSpace(), chapterContent.getSentence());
		} else {
			if (chapterContent.getSpace() > 0) {
				chapterSpaceStr = chapterContent.getChapter() + " " + chapterContent.getSpace();
			} else {
				chapterSpaceStr = chapterContent.getChapter();
			}
		}
		SpannableString chapterSpanStr = new SpannableString(chapterSpaceStr);
		// Each word colours only its first match, found on lowercased copies so case is ignored;
		// later matches of the same word stay plain.
		if (this.keywords != null && this.keywords.length > 0) {
			for (int i = 0; i < this.keywords.length; i++) {
				String keyword = this.keywords[i];
				if (!TextUtils.isEmpty(keyword)) {
					int start = chapterSpaceStr.toLowerCase().indexOf(keyword.toLowerCase());
					if (start > -1) {
						int end = start + keyword.length();
						chapterSpanStr.setSpan(new ForegroundColorSpan(viewHolder.itemView.getContext().getResources().getColor(R.color.search_result_high_text_color)),
								start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}
		}
		viewHolder.chapterText.setText(chapterSpanStr);
		// Hits with empty text hide the text view, so a recycled card doesn't show another hit's
		// text.
		if (TextUtils.isEmpty(chapterContent.getContent())) {
			viewHolder.contentText.setVisibility(View.GONE);
		} else {
			viewHolder.contentText.setVisibility(View.VISIBLE);
			// The text is wrapped by the search_result_content format before colouring, so match
			// positions refer to the formatted string.
			String contentStr = String.format(viewHolder.contentText.getResources().getString(R.string.search_result_content),
					chapterContent.getContent());
			SpannableString contentSpanStr = new SpannableString(contentStr);
			if (this.keywords != null && this.keywords.length > 0) {
				for (int i = 0; i < this.keywords.length; i++) {
					String keyword = this.keywords[i];
					if (!TextUtils.isEmpty(keyword) ) {
						int start = contentStr.toLowerCase().indexOf(keyword.toLowerCase());
						if (start > -1) {
							int end = start + keyword.length();
							contentSpanStr.setSpan(new ForegroundColorSpan(viewHolder.itemView.getContext().getResources().getColor(R.color.search_result_high_text_color)),
									start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					}

				}
			}
			viewHolder.contentText.setText(contentSpanStr);
		}

		// A new listener per bind holds this card's hit, so the click sends the hit the card was
		// bound to.
		viewHolder.itemView.setOnClickListener(new SearchResultClickListener(this, chapterContent));
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = ViewInflater.inflate2(parent,R.layout.item_search_result, parent, false);
		return new SearchResultViewHolder(view);
	}

	public class SearchResultViewHolder extends RecyclerView.ViewHolder {

		public TextView chapterText;
		public TextView contentText;
		public CardView cardLayout;

		public SearchResultViewHolder(@NonNull View itemView) {
			super(itemView);
			this.chapterText = itemView.findViewById(R.id.tv_search_result_chapter);
			this.contentText = itemView.findViewById(R.id.tv_search_result_content);
			this.cardLayout = itemView.findViewById(R.id.card_layout);
		}
	}

}
