/*
 * Runs the search page: an input box whose editor action calls performSearch, a list that shows
 * either saved history or results, and a topic grid filled by an asynchronous request.
 * performSearch saves the text to history, stores it in keyword and passes it to SearchTask, and
 * for some calls it also sends a SearchRequest to the server. queryBibleContent splits the text
 * into a chapter number, a verse number and one or two words. It then runs DAO queries from most
 * to least specific until 50 rows are collected. The keyword field is the shared state: it is
 * non-null while a search is shown, and onKeyDown and the close button use it to return to
 * history, while onResume re-themes the views for the current mode.
 */
package com.dradaza.bible.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bible.offline.lite.kjvbible.R;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.utils.AppUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

import app.analytics.AnalyticsLogger;
import app.analytics.EventTracker;
import app.analytics.ServiceHolder;
import app.api.request.SearchRequest;
import app.api.request.TypedConfigRequest;
import app.bible.support.UserSession;
import util.ColorUtils;
import util.StatusBarUtils;
import app.net.ApiResponse;
import app.search.SearchResultCallback;
import app.searchhistory.SearchHistoryViewModel;
import app.ui.SearchHistoryAdapter;
import app.ui.SearchResultAdapter;
import app.ui.TopicAdapter;
import app.viewmodel.factory.AppViewModelProviders;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Passed as the flags argument of showSoftInput; 0 requests no extra behaviour.
     */
    public static final int DEFAULT_FLAG = 0;
    public ImageView backButton;
    public LinearLayout rootLayout;
    public RecyclerView searchList;

    public EditText searchEdit;
    public ImageView closeButton;
    public TextView resultNumText;
    public View dividerView;

    public SearchResultAdapter resultAdapter;
    public SearchHistoryAdapter historyAdapter;
    public SearchHistoryViewModel searchViewModel;

    /**
     * Last searched text, or null when no search is shown; onKeyDown relies on this to decide
     * whether back clears results.
     */
    public String keyword;

    public View topicLayout;

    public TopicAdapter topicAdapter;

    public RecyclerView topicRecyclerView;
    public View medalButton;


    @Override
    public View createContentView(final LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_search, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be created before showSearchHistory runs further down, since that reads the saved
        // history from it.
        searchViewModel = AppViewModelProviders.forFragment(this).get(SearchHistoryViewModel.class);

        backButton = (ImageView) findView(R.id.iv_search_back);
        rootLayout = (LinearLayout) findView(R.id.ll_root_layout);
        // The top padding keeps content below the status bar and the bottom padding clears the
        // bottom bar, so neither covers the list.
        rootLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, (int) getResources().getDimension(R.dimen.bottom_bar_layout_height));
        searchList = (RecyclerView) findView(R.id.rv_search_list);

        LinearLayout searchResultLayout = (LinearLayout) findView(R.id.ll_search_result);
        searchEdit = (EditText) findView(R.id.et_search_result);

        closeButton = (ImageView) findView(R.id.iv_search_close);
        closeButton.setVisibility(View.INVISIBLE);

        resultNumText = (TextView) findView(R.id.tv_search_result_num);
        dividerView = findView(R.id.view_line);

        TextView titleText = (TextView) findView(R.id.tv_search_topic);

        topicRecyclerView = (RecyclerView) findView(R.id.topic_recyclerview);
        topicLayout = findView(R.id.topic_layout);
        medalButton = findView(R.id.medal_btn);
        medalButton.setOnClickListener(this);

        // Starts GONE, but the TextWatcher below only switches between VISIBLE and INVISIBLE, so
        // once text has been typed the button always keeps its space.
        closeButton.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        searchList.setLayoutManager(linearLayoutManager);

        resultAdapter = new SearchResultAdapter();
        resultAdapter.setOnResultItemClickListener(adapterCallback);

        searchEdit.setOnEditorActionListener(editorActionListener);

        closeButton.setOnClickListener(this);

        historyAdapter = new SearchHistoryAdapter(getContext());
        historyAdapter.setOnItemClickListener(historyItemClickListener);

        // Showing history also makes topicLayout visible; the topic check below can hide it again.
        showSearchHistory();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                hidePageSelf();
            }
        });

        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean b) {
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Any non-empty text shows the close button, and an empty box hides it.
                if (editable.length() >= 1) {
                    closeButton.setVisibility(View.VISIBLE);
                } else {
                    closeButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Built once per fragment instance: two rows that scroll horizontally, with
        // SearchItemDecoration spacing the items.
        if (topicAdapter == null) {
            topicAdapter = new TopicAdapter(baseActivity);
            StaggeredGridLayoutManager staggeredGridLayoutManager =
                    new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
            topicRecyclerView.setAdapter(topicAdapter);
            topicRecyclerView.setLayoutManager(staggeredGridLayoutManager);
            topicRecyclerView.addItemDecoration(new SearchItemDecoration(this));
            topicAdapter.setOnItemClickListener(new androidx.constraintlayout.core.state.OwnerListener(this));
        }
        // While there are no topics, the section stays invisible and a config request runs;
        // TopicListCallback receives the answer.
        if (topicAdapter.getItemCount() == 0) {
            topicLayout.setVisibility(View.INVISIBLE);
            TypedConfigRequest request = new TypedConfigRequest(8);
            fragmentHelper.requestAsync(request, new TopicListCallback(this));
        }

        medalButton.setVisibility(View.GONE);
        AnalyticsLogger.getInstance().logActionEvent("page_search", "page_show");

        // Callers can pass a boolean "keyboard" argument to focus the box and open the soft
        // keyboard at once; without arguments, or when it is false, nothing is focused.
        if (getArguments() != null) {
            boolean showKeyboard = getArguments().getBoolean("keyboard");
            if (showKeyboard) {
                searchEdit.setFocusable(true);
                searchEdit.setFocusableInTouchMode(true);
                searchEdit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) searchEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchEdit, DEFAULT_FLAG);
            }
        }
    }

    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
            // Runs for every editor action, whatever its actionId; returning false lets the
            // default handling run as well.
            performSearch(v);
            return false;
        }
    };


    /**
     * Empty text runs no search, but the close button is still shown, the keyboard is hidden and
     * the analytics user property is still set.
     */
    public void performSearch(TextView v) {
        closeButton.setVisibility(View.VISIBLE);
        String keywords = v.getText().toString();
        if (!TextUtils.isEmpty(keywords)) {

            // Saved before the search runs, so the next showSearchHistory lists it.
            searchViewModel.storeSearchKeywords(keywords);

            keyword = keywords;

            // The server request is sent only when getProbability returns 0.1 or less, while the
            // local SearchTask runs on every call; guests are sent with user_id 0, and the null
            // callback means no reply is handled here.
            float probability = Utils.getProbability();
            if (!(probability > 0.1F)) {
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.key_words = keywords;
                if (UserSession.getInstance().isLoggedIn()) {
                    searchRequest.user_id = UserSession.getInstance().getUserId();
                } else {
                    searchRequest.user_id = 0;
                }
                fragmentHelper.enqueueRequest(searchRequest, ApiResponse.class, null);
            }

            searchEdit.setText(keyword);
            SearchTask searchTask = new SearchTask(this);
            searchTask.execute(keyword);
        }

        AppUtils.hideSoftInput(baseActivity, searchEdit);

        ((FirebaseAnalytics) ServiceHolder.getInstance().payload).setUserProperty("search_users", "true");
    }

    /**
     * Caps select at 50 rows by removing from the end, which keeps the earliest, most specific
     * hits. It returns true once the list holds 50 or more, even at exactly 50 with nothing
     * removed: 63 rows drops indices 62 down to 50 and returns true, while 49 rows are left as
     * they are and it returns false.
     */
    public final boolean trimToLimit(List<ChapterContent> select) {
        if (select.size() < 50) {
            return false;
        }
        for (int i = select.size() - 1; i >= 50; i--) {
            select.remove(i);
        }
        return true;
    }

    /**
     * Each query appends to the same list after the earlier ones, and the method returns as soon
     * as trimToLimit reports 50 rows.
     */
    public List<ChapterContent> queryBibleContent(String text) {
        List<ChapterContent> select = new ArrayList<>();

        // 提取前两个阿拉伯数字
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(text);
        int count = 0;
        int chapter = 0;
        int verse = 0;
        // Only positive numbers count: the first becomes chapter, the second becomes verse, and
        // the loop stops after two. For "Song Solomon 2:4" chapter is 2 and verse is 4, while in
        // "0 5" the 0 is skipped and 5 becomes chapter.
        while (m.find()) {
            int val = NumberUtils.String2Int(m.group());
            if (val > 0) {
                switch (count) {
                    case 0:
                        chapter = val;
                        count++;
                        break;
                    case 1:
                        verse = val;
                        count++;
                        break;
                    default:
                        break;
                }
                if (count >= 2) {
                    break;
                }
            }
        }
        //移除数字和常见的经文分隔符号，比如"NIV:v3:2-9-15"
        String pureText = text.replaceAll("[0-9]|-|:|\\f|\\r|\\t|\\n", "").trim();
        String[] parts;
        // Splits on single spaces only, so "a  b" gives three parts and, like any three words,
        // falls back below.
        if (pureText.length() > 0 && pureText.indexOf(" ") != -1) {
            parts = pureText.split(" ");
        } else if (pureText.length() > 0) {
            parts = new String[]{pureText};
        } else {
            parts = null;
        }

        // No words or more than two make the raw input, digits included, the only part: "3:16" is
        // searched as "3:16" with chapter 3 and verse 16.
        if (parts == null || parts.length < 1 || parts.length > 2) {
            parts = new String[]{text};
        }

        // With two words, the queries run from chapter and verse, to chapter only, to the words
        // alone.
        if (parts.length == 2) {
            //按章节查询
            if (chapter > 0 && verse > 0) {
                List<ChapterContent> chapterContents = DaoManager.getInstance().queryInChapterContent(parts[0], parts[1], chapter, verse);
                select.addAll(chapterContents);
                if (trimToLimit(select)) {
                    return select;
                }
            }

            //只按章查询
            if (chapter > 0) {
                List<ChapterContent> chapterContents = DaoManager.getInstance().queryInChapterContent(parts[0], parts[1], chapter, 0);
                select.addAll(chapterContents);
                if (trimToLimit(select)) {
                    return select;
                }
            }

            List<ChapterContent> chapterContents = DaoManager.getInstance().queryInChapterContent(parts[0], parts[1], 0, 0);
            select.addAll(chapterContents);
            if (trimToLimit(select)) {
                return select;
            }


            //结果不足时只用第一个词继续查询
            if (select.size() < 50) {
                parts = new String[]{parts[0]};
            }
        }

        // For one word the same narrowing steps run with it as the first argument, and a last
        // query passes it as the second argument with an empty first one.
        if (parts.length == 1) {

            if (chapter > 0 && verse > 0) {
                List<ChapterContent> chapterContents = DaoManager.getInstance().queryInChapterContent(parts[0], "", chapter, verse);
                select.addAll(chapterContents);
                if (trimToLimit(select)) {
                    return select;
                }
            }

            //只按章查询
            if (chapter > 0) {
                List<ChapterContent> chapterContents = DaoManager.getInstance().queryInChapterContent(parts[0], "", chapter, 0);
                select.addAll(chapterContents);
                if (trimToLimit(select)) {
                    return select;
                }
            }

            List<ChapterContent> chapterContents = DaoManager.getInstance().queryInChapterContent(parts[0], "", 0, 0);
            select.addAll(chapterContents);
            if (trimToLimit(select)) {
                return select;
            }

            //查询关键字匹配的内容
             chapterContents = DaoManager.getInstance().queryInChapterContent("", parts[0], 0, 0);
            select.addAll(chapterContents);
            if (trimToLimit(select)) {
                return select;
            }
        }
        return select;
    }


    /**
     * Set on resultAdapter in onViewCreated to handle taps on result rows.
     */
    public SearchResultCallback adapterCallback = new ResultCallback();

    /** Opens a tapped hit in the reader (SearchResultClickListener). */
    public class ResultCallback implements SearchResultCallback {
        public final SearchFragment fragment = SearchFragment.this;
    }

    /**
     * Tapping an entry writes it into the box and searches it through performSearch, which saves
     * it to history again.
     */
    public BaseRecyclerviewAdapter.OnItemClickListener historyItemClickListener = new BaseRecyclerviewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(final View view, final int position) {
            searchEdit.setText((String) historyAdapter.getItem(position));
            performSearch(searchEdit);

            //1.搜索历史记录点击
            EventTracker.getInstance().logEvent("search_searchHistory");
        }
    };


    /**
     * The header changes only when history is non-empty; otherwise it keeps its current text,
     * which the close button has already emptied. The list's adapter is switched back from results
     * to history.
     */
    public final void showSearchHistory() {
        List<String> histories = searchViewModel.getSearchHistory();
        if (histories.size() > 0) {
            resultNumText.setText(R.string.search_history);
            resultNumText.setAllCaps(true);
        }
        historyAdapter.clear();
        historyAdapter.addAll(histories);
        searchList.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
        topicLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The back button leaves the search for home, as the back key does from any tab.
     */
    public void hidePageSelf() {
        navigateTo(7, null);
    }

    /**
     * Back while results show clears them as the close button does. Returns true then.
     */
    public boolean onKeyDown(int keyCode) {
        // keyword is non-null after any non-empty search, so the first back press clears the
        // results and the next one returns false for the caller to handle.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyword != null) {
            onClick(closeButton);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(final View view) {
        // Clearing keyword makes onKeyDown stop intercepting back, and the result list is emptied
        // before the history adapter replaces it.
        if (view.getId() == R.id.iv_search_close) {
            searchEdit.setText("");
            keyword = null;
            resultNumText.setText("");
            resultAdapter.getResults().clear();
            resultAdapter.notifyDataSetChanged();
            showSearchHistory();
            AppUtils.hideSoftInput(baseActivity, searchEdit);

        } else if (view.getId() == R.id.medal_btn) {
            // Guests are sent to registration and no event is logged; only logged-in users open
            // the medal page and are counted.
            if (!UserSession.getInstance().isLoggedIn()) {
                Intent intent = new Intent(getContext(), RegisterGuiActivity.class);
                startActivity(intent);
                return;
            }
            Intent intent = new Intent(baseActivity, TopicMedalActivity.class);
            startActivity(intent);
            EventTracker.getInstance().logEvent("Topic_search_badge");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mode 1 uses the light resources, and every other value uses the dark set.
        if (Utils.getCurrentMode() == 1) {
            backButton.setImageResource(R.drawable.icon_back);
            rootLayout.setBackgroundResource(R.drawable.img_new_home_bg);
            searchEdit.setTextColor(getResources().getColor(R.color.search_edit_text_color));
            searchEdit.setHintTextColor(getResources().getColor(R.color.search_edit_hint_text_color));
            closeButton.setImageResource(R.drawable.icon_close_48dp);
            dividerView.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
        } else {
            backButton.setImageResource(R.drawable.icon_back_dark);
            rootLayout.setBackgroundResource(R.drawable.img_new_home_dark_bg);
            searchEdit.setTextColor(Color.WHITE);
            // White with alpha 0x4d, about 30 percent opacity, so the hint is fainter than the
            // white text.
            searchEdit.setHintTextColor(0x4dffffff);
            closeButton.setImageResource(R.drawable.icon_close_48dp_dark);
            dividerView.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
        }
        // Redrawn so the topic items are drawn again after the views above change for the mode.
        topicAdapter.notifyDataSetChanged();
    }
}
