/*
 * Opens a search hit when its card is clicked. If the adapter has a callback, the hit is
 * serialised to JSON under "open_search_chapter" and passed to the callback's fragment through
 * navigateTo(1, bundle). The callback must be a SearchFragment.ResultCallback, since it is cast to
 * one.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.search.SearchResultCallback;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.ui.SearchFragment;
import com.dradaza.bible.utils.Utils;

public class SearchResultClickListener implements View.OnClickListener {

	public final SearchResultAdapter owner;
	public final ChapterContent chapter;

	public SearchResultClickListener(SearchResultAdapter owner, ChapterContent chapter) {
		this.owner = owner;
		this.chapter = chapter;
	}

	@Override
	public void onClick(View view) {
		SearchResultCallback listener = owner.listener;
		if (listener != null) {
			ChapterContent chapter = this.chapter;
			SearchFragment.ResultCallback callback = (SearchFragment.ResultCallback) listener;
			Bundle bundle = new Bundle();
			bundle.putString("open_search_chapter", Utils.objectToJson(chapter));
			callback.fragment.navigateTo(1, bundle);
		}
	}

}
