/*
 * Runs a Bible text search off the main thread and shows the results in SearchFragment.
 * doInBackground calls the fragment's query with the first argument and turns any exception into
 * an empty list. onPostExecute then removes duplicate verses and logs which kind of search it was.
 * It also updates the count label and the adapter, and hides the topic layout.
 */
package com.dradaza.bible.ui;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.utils.LogUtils;

import app.ui.SearchResultAdapter;
import app.analytics.AnalyticsLogger;
import app.analytics.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class SearchTask extends AsyncTask<String, Void, List<ChapterContent>> {
    public final SearchFragment fragment;

    public SearchTask(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<ChapterContent> doInBackground(@NonNull String[] params) {
        List<ChapterContent> result;
        try {
            // Only params[0] is read. Calling execute with no arguments throws
            // ArrayIndexOutOfBoundsException, which the catch turns into an empty list.
            result = fragment.queryBibleContent(params[0]);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage(), e);
            result = new ArrayList<>();
        }
        return result;
    }

    @Override
    public void onPostExecute(List<ChapterContent> list) {
        super.onPostExecute(list);
        // The fragment may have been detached while the query ran, and its views must not be
        // touched then.
        if (fragment.getActivity() == null) {
            return;
        }
        if (list == null) {
            return;
        }
        // Drop later entries that repeat the same chapter, space and sentence
        for (int i = 0; i < list.size(); i++) {
            // Scanning j downward means removing list[j] never shifts an index that is still to be
            // checked. For [A, B, A2] where A2 matches A, j=2 is removed when i=0, leaving [A, B].
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getChapter().equals(list.get(i).getChapter())
                        && list.get(j).getSpace() == list.get(i).getSpace()
                        && list.get(j).getSentence().equals(list.get(i).getSentence())) {
                    list.remove(j);
                }
            }
        }
        // The first entry decides whether a chapter or a verse was searched
        boolean searchChapter = false;
        boolean searchVerse = false;
        for (ChapterContent content : list) {
            // Entries with no chapter are skipped. The first entry that has one ends the loop: it
            // counts as a chapter hit if its content is empty and as a verse hit otherwise. If no
            // entry has a chapter, neither event is logged.
            if (!TextUtils.isEmpty(content.getChapter()) && TextUtils.isEmpty(content.getContent())) {
                searchChapter = true;
                break;
            }
            if (!TextUtils.isEmpty(content.getChapter()) && !TextUtils.isEmpty(content.getContent())) {
                searchVerse = true;
                break;
            }
        }
        if (searchChapter) {
            EventTracker.getInstance().logEventFrom("search_directSearch", "searchChapter");
        } else if (searchVerse) {
            EventTracker.getInstance().logEventFrom("search_directSearch", "searchVerse");
        }
        // The number shown is counted after duplicates are removed.
        fragment.resultNumText.setText(String.format(fragment.getResources().getString(R.string.search_result_num_text),
                Integer.valueOf(list.size())));
        fragment.resultNumText.setAllCaps(false);
        fragment.searchList.setAdapter(fragment.resultAdapter);
        SearchResultAdapter adapter = fragment.resultAdapter;
        String keyword = fragment.keyword;
        if (adapter.results == null) {
            adapter.results = new ArrayList<>();
        }
        // The adapter's list is refilled in place rather than replaced.
        adapter.results.clear();
        adapter.results.addAll(list);
        adapter.keyword = keyword;
        if (!TextUtils.isEmpty(keyword)) {
            // Words to highlight: the keyword without digits, dashes, colons and control whitespace
            String words = adapter.keyword.replaceAll("[0-9]|-|:|\\f|\\r|\\t|\\n", "").trim();
            // For "3:16 grace", the digits and colon are stripped, leaving "grace" as the single
            // keyword; "love one another" gives three keywords. If nothing remains, keywords keeps
            // its earlier value.
            if (words.length() > 0 && words.indexOf(" ") != -1) {
                adapter.keywords = words.split(" ");
            } else if (words.length() > 0) {
                adapter.keywords = new String[]{words};
            }
        }
        adapter.notifyDataSetChanged();
        AnalyticsLogger.getInstance().logActionEvent("SEACH_SUCCESS", "event");
        fragment.topicLayout.setVisibility(View.GONE);
    }
}
