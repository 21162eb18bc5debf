/*
 * Builds a three-page pager that goes from a Livros page of books, to a Captiulos chapter grid, to
 * a Versiculos verse grid, and then hides itself and reports the chosen book, chapter and verse
 * through onChapterSelectChangeListener. Construction inflates the layout, wires the pages and
 * their click chain, applies the stored read_config look, and sets up a floating menu and a
 * more-options popup that open note, bookmark, highlight and history screens through
 * mReadFragment. Each setVisibility call with a fragment attached copies the fragment's chapterId
 * into the adapters and re-runs the styling and list reset, so the picker reopens on the testament
 * of the current chapter. A stored current_chapter_style of 1 or 2 picks grid or list for the book
 * page, and the popup can flip it.
 */
package com.dradaza.bible.views.chapterindex.v1;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import overlay.DialogCloseListener;

import bible.offline.lite.kjvbible.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.entity.Config;
import com.dradaza.bible.ui.read.MyNotesActivity;
import com.dradaza.bible.ui.read.ReadRecentHistoryActivity;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.utils.AppUtils;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.DividerGridItemDecoration;
import com.dradaza.bible.views.chapterindex.BaseChapterPagerView;
import com.dradaza.bible.views.floatingactionbutton.FloatingActionsMenu;
import com.dradaza.bible.views.recyclerview.DividerDecoration;

import app.analytics.EventTracker;

import listener.CaptiulosItemClickListener;
import listener.LivrosItemClickListener;
import listener.VersiculosItemClickListener;

import java.util.ArrayList;

import app.bible.support.UserSession;

import util.ColorUtils;

public class ChapterPagerView extends BaseChapterPagerView {

    /**
     * Header and pager views are found once in init; initWithConfig recolours the tab, title,
     * pager and divider line each time it runs.
     */
    private TabLayout mTabLayout;
    private ViewPager mPager;
    private TextView mTitle;
    private View line;
    private ImageView mClose;
    private View mTitleLayout;
    private ImageView mMoreBtn;
    private ImageView mReadHistoryBtn;

    /**
     * Parsed from the stored read_config JSON. Both initWithConfig and showPopupWindow parse it
     * again, so each uses the content mode saved at that moment.
     */
    private Config mConfig;

    public ChapterPagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        LinearLayout.inflate(context, R.layout.dialog_chapter_pager, this);

        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mPager = (ViewPager) findViewById(R.id.viewpager);
        mTitle = (TextView) findViewById(R.id.tv_chapter_dialog_title);

        line = findViewById(R.id.view_pager_title_line);
        mClose = (ImageView) findViewById(R.id.iv_chapter_close);
        mTitleLayout = findViewById(R.id.title_layout);
        mTitleLayout.setClickable(true);
        mMoreBtn = (ImageView) findViewById(R.id.iv_more_btn);
        mReadHistoryBtn = (ImageView) findViewById(R.id.iv_read_history_btn);


        mClose.setOnClickListener(new ChapterPagerClickListener(this, 0));
        // 设置阅读记录
        mReadHistoryBtn.setOnClickListener(new DialogCloseListener(this));
        // 设置更多
        mMoreBtn.setOnClickListener(new ChapterPagerClickListener(this, 1));

        // The order matters: initViews must come before initWithConfig, because the search,
        // testament and RecyclerView fields that initWithConfig restyles are only looked up inside
        // initViews, through initRecyclerView.
        initViews();
        initWithConfig();
        initFloatMenu();
        updateFloatMenu();
    }

    /**
     * Ties the four action buttons to the menu's expand state. They are clickable only while
     * expanded, and each click handler also checks isExpanded, so a tap on a collapsed menu does
     * nothing.
     */
    private void initFloatMenu() {
        final FloatingActionsMenu menu = (FloatingActionsMenu) findViewById(R.id.float_menu);
        final FloatingActionButton highLight = (FloatingActionButton) findViewById(R.id.float_highlight);
        final FloatingActionButton note = (FloatingActionButton) findViewById(R.id.float_notes);
        final FloatingActionButton bookmark = (FloatingActionButton) findViewById(R.id.float_bookmark);
        final FloatingActionButton history = (FloatingActionButton) findViewById(R.id.float_history);

        menu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                // isExpanded is shared with the click handlers below; expanding turns clickability
                // on for all four buttons, and collapsing turns it off again.
                isExpanded = true;
                history.setClickable(true);
                highLight.setClickable(true);
                note.setClickable(true);
                bookmark.setClickable(true);
            }

            @Override
            public void onMenuCollapsed() {
                isExpanded = false;
                history.setClickable(false);
                highLight.setClickable(false);
                note.setClickable(false);
                bookmark.setClickable(false);
            }
        });

        highLight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isExpanded) {
                    return;
                }
                // With no fragment attached the tap is ignored, since the fragment is what starts
                // the screen.
                if (mReadFragment != null) {
                    Intent intent = new Intent(getContext(), MyNotesActivity.class);
                    // func_type 3 is the same value the popup menu sends for its my_highlight row,
                    // so both entry points send MyNotesActivity the same extra.
                    intent.putExtra("func_type", 3);
                    mReadFragment.startActivityForResult(intent, 34);
                }
            }
        });

        note.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isExpanded) {
                    return;
                }
                if (mReadFragment != null) {
                    Intent intent = new Intent(getContext(), MyNotesActivity.class);
                    // func_type 1 matches the popup's my_note row.
                    intent.putExtra("func_type", 1);
                    mReadFragment.startActivityForResult(intent, 34);
                }
            }
        });

        bookmark.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isExpanded) {
                    return;
                }
                if (mReadFragment != null) {
                    Intent intent = new Intent(getContext(), MyNotesActivity.class);
                    // func_type 2 matches the popup's my_bookmark row.
                    intent.putExtra("func_type", 2);
                    mReadFragment.startActivityForResult(intent, 34);
                }
            }
        });

        history.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isExpanded) {
                    return;
                }
                if (mReadFragment != null) {
                    Intent intent = new Intent(getContext(), ReadRecentHistoryActivity.class);
                    // History uses request code 35, the same code as the popup's history row and
                    // onHistoryClick, while the notes screens use 34.
                    mReadFragment.startActivityForResult(intent, 35);
                }
            }
        });

        // The menu starts collapsed, so the buttons are made non-clickable here. Otherwise they
        // would keep their layout state until the first expand or collapse callback.
        isExpanded = false;
        history.setClickable(false);
        highLight.setClickable(false);
        note.setClickable(false);
        bookmark.setClickable(false);
    }

    /**
     * Reads the persisted book-page style: 1 shows the grid and 2 shows the list, and a missing
     * value defaults to 2. Any other value takes neither branch in updateRecylerView or in the
     * search text watcher.
     */
    private int getCurrentChapterStyle() {
        return SPUtil.getInstant().get("current_chapter_style", 2);
    }

    /**
     * Page 0 of the pager. The search bar, testament buttons, scroll view and both book
     * RecyclerViews are all found inside this inflated view, so they stay null until initViews and
     * initRecyclerView have run.
     */
    private View mLivros;
    /**
     * Pages 1 and 2 are plain RecyclerViews created in code, and both use six-column grids.
     */
    private RecyclerView mCaptiulos;
    private RecyclerView mVersiculos;

    /**
     * The grid and list adapters both serve the book page. Only the one that matches the current
     * style is visible, but both receive currentChapterId and the mode resets.
     */
    private LivrosGridAdapter mLivrosGridAdapter;
    private LivrosListAdapter mLivrosListAdapter;
    private CaptiulosListAdapter mCaptiulosListAdapter;
    private VersiculosListAdapter mVersiculosListAdapter;


    private RecyclerView mLivrosGridView;
    private RecyclerView mLivrosListView;
    /**
     * bottomOldNewLayout and mTestamentShaderView make up the testament bar; the shader is VISIBLE
     * only in content mode 1 and INVISIBLE otherwise.
     */
    private View bottomOldNewLayout;
    private View mTestamentShaderView;
    private TextView oldTestamentBtn;
    private TextView newTestamentBtn;

    /**
     * Wraps the book page content; recyclerViewScrollToPosition scrolls this view rather than the
     * RecyclerViews themselves.
     */
    private NestedScrollView mNestedScrollView;

    /**
     * Finds the book-page controls, gives each of the four RecyclerViews an adapter and a layout
     * manager, and chains item clicks from page to page.
     */
    private void initRecyclerView() {
        bottomOldNewLayout = mLivros.findViewById(R.id.bottom_old_new_layout);
        mTestamentShaderView = mLivros.findViewById(R.id.bottom_testament_shader);
        oldTestamentBtn = (TextView) mLivros.findViewById(R.id.old_testament_btn);
        newTestamentBtn = (TextView) mLivros.findViewById(R.id.new_testament_btn);

        mNestedScrollView = (NestedScrollView) mLivros.findViewById(R.id.nested_scrollview);

        mLivrosGridView = (RecyclerView) mLivros.findViewById(R.id.recyclerview_grid);
        mLivrosListView = (RecyclerView) mLivros.findViewById(R.id.recyclerview_list);

        mLivrosGridAdapter = new LivrosGridAdapter(getContext());
        mLivrosListAdapter = new LivrosListAdapter(getContext());

        mLivrosGridView.setAdapter(mLivrosGridAdapter);
        mLivrosListView.setAdapter(mLivrosListAdapter);

        mCaptiulosListAdapter = new CaptiulosListAdapter();
        mCaptiulos.setAdapter(mCaptiulosListAdapter);

        mVersiculosListAdapter = new VersiculosListAdapter();
        mVersiculos.setAdapter(mVersiculosListAdapter);

        // The book grid has three columns, and the chapter and verse grids have six each; the book
        // list uses a single column.
        mLivrosGridView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mLivrosListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCaptiulos.setLayoutManager(new GridLayoutManager(getContext(), 6));
        mVersiculos.setLayoutManager(new GridLayoutManager(getContext(), 6));

        // This runs before updateSearchLayout has set mSearchEditTextView, so its hideSearch call
        // returns at the null check. The testament buttons it selects were already found above.
        updateRecylerView();

        mLivrosGridAdapter.setOnLivrosListItemClickListener(new LivrosItemClickListener() {

            @Override
            public void onItemClick(BookChapter bookChapter) {
                // Picking a book moves to page 1 and loads that book's chapters. The list listener
                // further down does the same, so both styles lead to the same chapter grid.
                if (mCaptiulosListAdapter != null) {
                    mPager.setCurrentItem(1);
                    mCaptiulosListAdapter.update(bookChapter);
                }
            }

        });

        mCaptiulosListAdapter.setOnCaptiulosListItemClickListener(new CaptiulosItemClickListener() {

            @Override
            public void onItemClick(String bookName, long bookId, int chapterNum) {
                // A chapter tap jumps to page 2 and fills the verse grid with the book name, id
                // and chapter number passed on by the chapter adapter.
                mPager.setCurrentItem(2);
                mVersiculosListAdapter.update(bookName, bookId, chapterNum);
            }
        });

        mVersiculosListAdapter.setOnVersiculosListItemListener(new VersiculosItemClickListener() {

            @Override
            public void onItemClick(String bookName, long bookId, int chapterNum, int verseNumber) {
                // Hiding first runs the setVisibility override, which shows the bottom bar again
                // and refreshes the adapters. Only then is the listener told the book, chapter and
                // verse.
                setVisibility(GONE);
                if (onChapterSelectChangeListener != null) {
                    onChapterSelectChangeListener.onChapterSelected(bookName, bookId, chapterNum, verseNumber);
                }
            }
        });

        mLivrosListAdapter.setOnLivrosListItemClickListener(new LivrosItemClickListener() {

            @Override
            public void onItemClick(BookChapter bookChapter) {
                if (mCaptiulosListAdapter != null) {
                    mPager.setCurrentItem(1);
                    mCaptiulosListAdapter.update(bookChapter);
                }
            }
        });

        oldTestamentBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the search row is open and holds text, the testament switch keeps the
                // filter and passes true for this testament; otherwise it loads the plain
                // testament list. Only the adapter whose RecyclerView is visible is updated, and
                // either way the page scrolls back to the top.
                oldTestamentBtn.setSelected(true);
                newTestamentBtn.setSelected(false);
                if (mSearchEditLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mSearchEditTextView.getText().toString())) {
                    if (mLivrosGridView.getVisibility() == View.VISIBLE) {
                        mLivrosGridAdapter.updateModeBySearchKey(mSearchEditTextView.getText().toString(), true);
                        recyclerViewScrollToPosition(0);
                    } else {
                        mLivrosListAdapter.updateModeBySearchKey(mSearchEditTextView.getText().toString(), true);
                        recyclerViewScrollToPosition(0);
                    }
                } else {
                    if (mLivrosGridView.getVisibility() == View.VISIBLE) {
                        mLivrosGridAdapter.updateMode(true);
                        recyclerViewScrollToPosition(0);
                    } else {
                        mLivrosListAdapter.updateMode(true);
                        recyclerViewScrollToPosition(0);
                    }
                }
                // Both testament buttons log the same event name.
                EventTracker.getInstance().logEvent("reading_menu_novoAntigoTab");
            }
        });

        newTestamentBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the handler above but passes false as the testament flag, so exactly one
                // of the two buttons is selected after either tap.
                oldTestamentBtn.setSelected(false);
                newTestamentBtn.setSelected(true);
                if (mSearchEditLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mSearchEditTextView.getText().toString())) {
                    if (mLivrosGridView.getVisibility() == View.VISIBLE) {
                        mLivrosGridAdapter.updateModeBySearchKey(mSearchEditTextView.getText().toString(), false);
                        recyclerViewScrollToPosition(0);
                    } else {
                        mLivrosListAdapter.updateModeBySearchKey(mSearchEditTextView.getText().toString(), false);
                        recyclerViewScrollToPosition(0);
                    }
                } else {
                    if (mLivrosGridView.getVisibility() == View.VISIBLE) {
                        mLivrosGridAdapter.updateMode(false);
                        recyclerViewScrollToPosition(0);
                    } else {
                        mLivrosListAdapter.updateMode(false);
                        recyclerViewScrollToPosition(0);
                    }
                }
                EventTracker.getInstance().logEvent("reading_menu_novoAntigoTab");
            }
        });

        updateSearchLayout();
    }

    /**
     * Looks up the search views inside mLivros and wires the search icon, close button and text
     * watcher. This is where mSearchEditTextView and the other search fields are first set.
     */
    private void updateSearchLayout() {
        mSearchLayout = mLivros.findViewById(R.id.search_layout);
        mSearchEditLayout = mLivros.findViewById(R.id.search_edit_layout);
        mSearchCloseBtn = (ImageView) mLivros.findViewById(R.id.close_btn);
        mSearchEditTextView = (EditText) mLivros.findViewById(R.id.search_editView);
        mSearchIconView = (ImageView) mLivros.findViewById(R.id.icon_search);

        mSearchEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Chooses the adapter by the stored style, not by which RecyclerView is visible.
                // Non-empty text filters with the one-argument updateModeBySearchKey; cleared
                // text, including the clear done by hideSearch, calls updateMode() to drop the
                // filter.
                int style = getCurrentChapterStyle();
                if (style == 1) {
                    if(s != null && !TextUtils.isEmpty(s.toString())){
                        mLivrosGridAdapter.updateModeBySearchKey(s.toString());
                    } else {
                        mLivrosGridAdapter.updateMode();
                    }
                } else if (style == 2) {
                    if(s != null && !TextUtils.isEmpty(s.toString())){
                        mLivrosListAdapter.updateModeBySearchKey(s.toString());
                    } else {
                        mLivrosListAdapter.updateMode();
                    }
                }
            }
        });

        mSearchIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearch();
                EventTracker.getInstance().logEvent("reading_menu_search");
            }
        });

        mSearchCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearch();
            }
        });
    }

    /**
     * Search views are first assigned in updateSearchLayout. showSearch checks mSearchEditLayout
     * and hideSearch checks mSearchEditTextView for null before that point.
     */
    private View mSearchLayout;
    private View mSearchEditLayout;
    private EditText mSearchEditTextView;
    private ImageView mSearchCloseBtn;
    private ImageView mSearchIconView;
    // 是否展开悬浮按钮
    private boolean isExpanded = false;

    /**
     * The order of pages in views sets the pager indices used elsewhere: 0 for mLivros, 1 for
     * mCaptiulos and 2 for mVersiculos. The calls to setCurrentItem(1) and setCurrentItem(2) and
     * the step logic in back() all depend on this order.
     */
    private void initViews() {
        // Inflated without a parent, then handed to ChapterPagerAdapter as the first page.
        mLivros = LayoutInflater.from(getContext()).inflate(R.layout.view_chapter_livros_layout, null, false);
        mCaptiulos = new RecyclerView(getContext());
        mVersiculos = new RecyclerView(getContext());
        ArrayList<View> views = new ArrayList<View>();
        views.add(mLivros);
        views.add(mCaptiulos);
        views.add(mVersiculos);
        ChapterPagerAdapter adapter = new ChapterPagerAdapter(getContext(), views);
        mPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mPager);

        // Must follow the inflation of mLivros and the creation of the two RecyclerViews, since it
        // looks up views inside mLivros and sets adapters on mCaptiulos and mVersiculos.
        initRecyclerView();

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Child 0 of the TabLayout is cast to the LinearLayout that holds the tab views.
                // Only tabs up to the selected one stay clickable, so tabs cannot jump ahead and
                // forward moves come from item taps. For example, on tab 1, tabs 0 and 1 respond
                // and tab 2 does not.
                LinearLayout linearLayout = (LinearLayout)mTabLayout.getChildAt(0);
                int currentItem = tab.getPosition();
                switch (currentItem) {
                    case 0:
                        linearLayout.getChildAt(0).setClickable(true);
                        linearLayout.getChildAt(1).setClickable(false);
                        linearLayout.getChildAt(2).setClickable(false);
                        break;
                    case 1:
                        linearLayout.getChildAt(0).setClickable(true);
                        linearLayout.getChildAt(1).setClickable(true);
                        linearLayout.getChildAt(2).setClickable(false);
                        break;
                    case 2:
                        linearLayout.getChildAt(0).setClickable(true);
                        linearLayout.getChildAt(1).setClickable(true);
                        linearLayout.getChildAt(2).setClickable(true);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) { }

            @Override
            public void onPageSelected(int i) {
                // Any page change closes the soft keyboard, so it does not stay open over the
                // chapter or verse grid after the user leaves the search box.
                AppUtils.hideSoftInput(getContext(), mPager);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Applies the content mode from read_config: mode 1 uses the plain drawables and colour
     * resources, and any other mode uses the _dark ones. It then resets the search, testament and
     * adapter state.
     */
    private void initWithConfig() {
        mConfig = Utils.jsonToObject((String) SPUtil.getInstant().get("read_config", ""),
                Config.class);
        if (mConfig.getContentMode() == 1) {
            mClose.setImageResource(R.drawable.icon_back);
            mTabLayout.setBackgroundColor(Color.WHITE);
            mTitleLayout.setBackgroundColor(Color.WHITE);
            mTitle.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            mTabLayout.setTabTextColors(getResources().getColorStateList(R.color.text_color_medium_active));

            mPager.setBackgroundColor(Color.WHITE);
            line.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));

            mSearchLayout.setBackgroundColor(getResources().getColor(R.color.color_f6f6f9));
            mSearchIconView.setImageResource(R.drawable.icon_search_gray);

            mSearchCloseBtn.setImageResource(R.drawable.icon_close_black);

            mReadHistoryBtn.setImageResource(R.drawable.icon_read_history);
            mMoreBtn.setImageResource(R.drawable.icon_more);

            bottomOldNewLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
            oldTestamentBtn.setTextColor(getResources().getColorStateList(R.color.text_color_medium_active));
            newTestamentBtn.setTextColor(getResources().getColorStateList(R.color.text_color_medium_active));
            mTestamentShaderView.setVisibility(View.VISIBLE);

            // 清除RecyclerView itemDecoration
            if (mLivrosGridView.getItemDecorationCount() > 0) {
                // Removing the first existing decoration before adding a new one keeps one divider
                // per RecyclerView. This matters because the method runs on every setVisibility
                // call with a fragment attached, and without the removal the dividers would pile
                // up on each reopen.
                mLivrosGridView.removeItemDecorationAt(0);
            }
            if (mLivrosListView.getItemDecorationCount() > 0) {
                mLivrosListView.removeItemDecorationAt(0);
            }
            if (mCaptiulos.getItemDecorationCount() > 0) {
                mCaptiulos.removeItemDecorationAt(0);
            }
            if (mVersiculos.getItemDecorationCount() > 0) {
                mVersiculos.removeItemDecorationAt(0);
            }
            // 添加itemDecoration
            mLivrosGridView.addItemDecoration(new DividerGridItemDecoration(getContext(), ColorUtils.getColor(R.color.color_border_line)));
            mLivrosListView.addItemDecoration(new DividerDecoration(getContext(), ColorUtils.getColor(R.color.color_border_line), 1));
            mCaptiulos.addItemDecoration(new DividerGridItemDecoration(getContext(), ColorUtils.getColor(R.color.color_border_line)));
            mVersiculos.addItemDecoration(new DividerGridItemDecoration(getContext(), ColorUtils.getColor(R.color.color_border_line)));
        } else {
            mClose.setImageResource(R.drawable.icon_back_dark);
            mTabLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_container_dark));
            mTitleLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            mTitle.setTextColor(getContext().getResources().getColor(R.color.color_high_emphasis_dark));
            mTabLayout.setTabTextColors(getResources().getColorStateList(R.color.text_color_medium_dark_active));

            mPager.setBackgroundColor(getContext().getResources().getColor(R.color.color_bg_dark));
            line.setBackgroundColor(getContext().getResources().getColor(R.color.color_border_line_dark));

            mSearchLayout.setBackgroundColor(0xff0a0a0a);
            mSearchIconView.setImageResource(R.drawable.icon_search_dark);

            mSearchCloseBtn.setImageResource(R.drawable.icon_close_white);

            mReadHistoryBtn.setImageResource(R.drawable.icon_read_history_dark);
            mMoreBtn.setImageResource(R.drawable.icon_more_dark);

            bottomOldNewLayout.setBackgroundColor(getResources().getColor(R.color.color_bg_container_dark));
            oldTestamentBtn.setTextColor(getResources().getColorStateList(R.color.text_color_medium_dark_active));
            newTestamentBtn.setTextColor(getResources().getColorStateList(R.color.text_color_medium_dark_active));
            mTestamentShaderView.setVisibility(View.INVISIBLE);

            // 清除RecyclerView itemDecoration
            if (mLivrosGridView.getItemDecorationCount() > 0) {
                // Same single-decoration swap as in the other branch, using the dark border
                // colour.
                mLivrosGridView.removeItemDecorationAt(0);
            }
            if (mLivrosListView.getItemDecorationCount() > 0) {
                mLivrosListView.removeItemDecorationAt(0);
            }
            if (mCaptiulos.getItemDecorationCount() > 0) {
                mCaptiulos.removeItemDecorationAt(0);
            }
            if (mVersiculos.getItemDecorationCount() > 0) {
                mVersiculos.removeItemDecorationAt(0);
            }
            // 添加itemDecoration
            mLivrosGridView.addItemDecoration(new DividerGridItemDecoration(getContext(), getContext().getResources().getColor(R.color.color_border_line_dark)));
            mLivrosListView.addItemDecoration(new DividerDecoration(getContext(), getContext().getResources().getColor(R.color.color_border_line_dark), 1));
            mCaptiulos.addItemDecoration(new DividerGridItemDecoration(getContext(), getContext().getResources().getColor(R.color.color_border_line_dark)));
            mVersiculos.addItemDecoration(new DividerGridItemDecoration(getContext(), getContext().getResources().getColor(R.color.color_border_line_dark)));
        }
        mLivrosGridView.invalidateItemDecorations();
        mLivrosListView.invalidateItemDecorations();

        //重置下设置
        hideSearch();
        // Clears search and resets to the first testament on every call. When called from
        // setVisibility, updateRecylerView runs next and replaces this testament choice with one
        // based on the fragment's chapterId.
        mLivrosGridAdapter.updateMode(true);
        oldTestamentBtn.setSelected(true);
        newTestamentBtn.setSelected(false);
        mLivrosListAdapter.updateMode(true);
        // These no-argument updates run after setVisibility has set currentChapterId and
        // currentSpace on the chapter adapter, so they see the new values.
        mCaptiulosListAdapter.update();
        mVersiculosListAdapter.update();
        // 更新悬浮按钮
        updateFloatMenu();
    }

    /**
     * Steps back one page first, and only on page 0 does it hide the view and tell the fragment to
     * hide the pager. Example: from the verse page, the first call goes to chapters, the second to
     * books, and the third hides.
     */
    public void onCloseClick(View view) {
        if (!back()) {
            setVisibility(GONE);
            if (mReadFragment != null) {
                mReadFragment.hideChapterPager(true);
            }
        }
    }

    /**
     * Opens recent history with request code 35 and logs reading_menu_history. Without
     * mReadFragment nothing happens, and no event is logged.
     */
    public void onHistoryClick(View view) {
        if (mReadFragment != null) {
            Intent intent = new Intent(getContext(), ReadRecentHistoryActivity.class);
            mReadFragment.startActivityForResult(intent, 35);
            EventTracker.getInstance().logEvent("reading_menu_history");
        }
    }

    /**
     * Shows the options popup anchored to the tapped view and logs read_menu_more.
     */
    void onMoreClick(View view) {
        showPopupWindow(getContext(), view);
        EventTracker.getInstance().logEvent("read_menu_more");
    }

    @Override
    public boolean back() {
        // Returns true when it moved back a page, so the caller can treat the back action as
        // handled. It returns false on page 0 so that onCloseClick closes instead.
        if (mPager.getCurrentItem() > 0) {
            mPager.setCurrentItem(mPager.getCurrentItem() - 1);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing hides the fragment's bottom bar and always restarts at page 0; any other value,
        // GONE or INVISIBLE, shows the bar again.
        if (visibility == View.VISIBLE) {
            if (mReadFragment != null) {
                mReadFragment.setBottomBarVisible(false);
            }
            mPager.setCurrentItem(0);
        } else {
            if (mReadFragment != null) {
                mReadFragment.setBottomBarVisible(true);
            }
        }
        // On both show and hide, the fragment's chapterId and chapterSpace are copied into the
        // adapters before initWithConfig and updateRecylerView run, so their resets see the
        // current chapter. Without a fragment this whole refresh is skipped.
        if (mReadFragment != null) {
            mLivrosGridAdapter.currentChapterId = mReadFragment.chapterId;
            mLivrosListAdapter.currentChapterId = mReadFragment.chapterId;
            mCaptiulosListAdapter.currentChapterId = mReadFragment.chapterId;

            mCaptiulosListAdapter.currentSpace = mReadFragment.chapterSpace;

            initWithConfig();

            updateRecylerView();

            mLivrosListView.invalidateItemDecorations();
        }
    }

    private void updateRecylerView() {
        //重置下设置
        hideSearch();

        // Picks grid or list from the stored style and loads the testament that contains the
        // fragment's chapterId. Ids up to 39, or no fragment at all, pass true; 40 and above pass
        // false. Example: chapterId 40 with style 2 shows the list with updateMode(false).
        int style = getCurrentChapterStyle();
        if (style == 1) {
            mLivrosGridView.setVisibility(View.VISIBLE);
            mLivrosListView.setVisibility(View.GONE);

            boolean oldTestalment = mReadFragment == null || (mReadFragment.chapterId <= 39);
            mLivrosGridAdapter.updateMode(oldTestalment);
            recyclerViewScrollToPosition(0);
        } else if (style == 2) {
            mLivrosGridView.setVisibility(View.GONE);
            mLivrosListView.setVisibility(View.VISIBLE);

            boolean oldTestalment = mReadFragment == null || (mReadFragment.chapterId <= 39);
            mLivrosListAdapter.updateMode(oldTestalment);
            recyclerViewScrollToPosition(0);

        }
        // The two selections never overlap. With no fragment only the first button is selected,
        // and with a fragment exactly one of chapterId <= 39 and chapterId > 39 holds.
        boolean isOldTestalment = mReadFragment == null || (mReadFragment.chapterId <= 39);
        oldTestamentBtn.setSelected(isOldTestalment);
        newTestamentBtn.setSelected(mReadFragment != null && (mReadFragment.chapterId > 39));
    }

    // 显示更多
    private void showPopupWindow(Context context, @NonNull View v) {
        // Builds a new modal popup on each call. read_config is parsed again so that the row text
        // colour and the background follow the current content mode.
        final ListPopupWindow popupWindow = new ListPopupWindow(context);
        mConfig = Utils.jsonToObject((String) SPUtil.getInstant().get("read_config", ""),
                Config.class);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // Every getView call restyles its row: 12sp single-line text, cut with an ellipsis
                // at the end, coloured from mConfig.
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                if (mConfig.getContentMode() == 1) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.color_high_emphasis));
                } else {
                    textView.setTextColor(getContext().getResources().getColor(R.color.color_high_emphasis_dark));
                }
                return view;
            }
        };
        // Row positions are fixed: 0 history, 1 note, 2 bookmark, 3 highlight, and 4 the style
        // switch. The switch row is added only when the style is 1 or 2, and it names the style it
        // would switch to.
        adapter.add(context.getString(R.string.recent_history_title));
        adapter.add(context.getString(R.string.my_note));
        adapter.add(context.getString(R.string.my_bookmark));
        adapter.add(context.getString(R.string.my_highlight));
        int currentStyle = getCurrentChapterStyle();
        if (currentStyle == 1) {
            adapter.add(context.getString(R.string.switch_list));
        } else if (currentStyle == 2) {
            adapter.add(context.getString(R.string.switch_grid));
        }

        popupWindow.setAdapter(adapter);
        // 150dp wide, shifted 16dp left and 16dp up from the anchor, and aligned to its end edge.
        popupWindow.setWidth(MetricsUtils.dip2px(getContext(), 150));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnchorView(v);
        popupWindow.setHorizontalOffset(MetricsUtils.dip2px(getContext(), -16));
        popupWindow.setVerticalOffset(MetricsUtils.dip2px(getContext(), -16));
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(mConfig.getContentMode() == 1 ? R.drawable.bg_day_menu : R.drawable.bg_night_menu));
        popupWindow.setDropDownGravity(Gravity.END);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {// 阅读历史
                    if (mReadFragment != null) {
                        Intent intent = new Intent(getContext(), ReadRecentHistoryActivity.class);
                        mReadFragment.startActivityForResult(intent, 35);
                        EventTracker.getInstance().logEvent("reading_menu_history");
                    }
                } else if (position == 1 || position == 2 || position == 3) { // 笔记、书签、高亮
                    if (mReadFragment != null) {
                        // The notes rows require a logged-in session. Without one, the
                        // registration screen opens instead, and the event records mynote as its
                        // source.
                        if (!UserSession.getInstance().isLoggedIn()) {
                            Intent intent = new Intent(getContext(), RegisterGuiActivity.class);
                            mReadFragment.startActivity(intent);
                            EventTracker.getInstance().logEventFrom("account_users_registerOpen", "mynote");
                            return;
                        } else {
                            Intent intent = new Intent(getContext(), MyNotesActivity.class);
                            // item always ends up equal to position, so func_type 1, 2 or 3
                            // matches the note, bookmark and highlight rows and the values the
                            // floating buttons send.
                            int item = 0;
                            if (position == 1) {
                                item = 1;
                            } else if (position == 2) {
                                item = 2;
                            } else if (position == 3) {
                                item = 3;
                            }
                            intent.putExtra("func_type", item);
                            mReadFragment.startActivityForResult(intent, 34);
                            EventTracker.getInstance().logEvent("read_myNotes_openMenu");
                        }
                    }
                } else if (position == 4) {
                    // Flips the stored style between 1 and 2 and rebuilds the book page at once;
                    // updateRecylerView also clears any search text. Example: from style 1 it
                    // saves 2, shows the list and logs menuList.
                    int style = getCurrentChapterStyle();
                    if (style == 1) {
                        SPUtil.getInstant().save("current_chapter_style", 2);
                        updateRecylerView();
                        EventTracker.getInstance().logEventFrom("reading_menu_switch", "menuList");
                    } else if (style == 2) {
                        SPUtil.getInstant().save("current_chapter_style", 1);
                        updateRecylerView();
                        EventTracker.getInstance().logEventFrom("reading_menu_switch", "menuBlocks");
                    }
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.show();
    }

    /**
     * Returns early if the search views have not been looked up yet. Otherwise it shows the edit
     * row in place of the icon and focuses the field before asking for the keyboard, so typing
     * goes into it.
     */
    private void showSearch() {
        if (mSearchEditLayout == null) {
            return;
        }
        mSearchEditLayout.setVisibility(VISIBLE);
        mSearchIconView.setVisibility(GONE);

        mSearchEditTextView.requestFocus();
        AppUtils.showSoftInput(mSearchEditTextView, getContext());
    }

    /**
     * The null check covers calls made before updateSearchLayout, such as the one from
     * updateRecylerView during initRecyclerView. Once the watcher is attached, setting empty text
     * fires it, and the current style's adapter returns to its unfiltered mode.
     */
    private void hideSearch() {
        if (mSearchEditTextView == null) {
            return;
        }
        mSearchEditTextView.setText("");
        mSearchIconView.setVisibility(VISIBLE);
        mSearchEditLayout.setVisibility(GONE);
        AppUtils.hideSoftInput(getContext(), mSearchEditTextView);
    }

    /**
     * 更新悬浮按钮背景
     */
    private void updateFloatMenu() {
        // The buttons are looked up again on each call instead of being kept in fields, which lets
        // this run from initWithConfig before initFloatMenu has wired them.
        FloatingActionsMenu menu = (FloatingActionsMenu) findViewById(R.id.float_menu);
        FloatingActionButton highLight = (FloatingActionButton) findViewById(R.id.float_highlight);
        FloatingActionButton note = (FloatingActionButton) findViewById(R.id.float_notes);
        FloatingActionButton bookmark = (FloatingActionButton) findViewById(R.id.float_bookmark);
        FloatingActionButton history = (FloatingActionButton) findViewById(R.id.float_history);

        menu.updateButton();

        // Follows Utils.getCurrentMode() rather than mConfig. Mode 1 gets one fixed background
        // tint and the day icons; any other mode gets the other tint and the _night icons.
        if (Utils.getCurrentMode() == 1) {
            highLight.setSupportBackgroundTintList(ColorStateList.valueOf(0xffffffff));
            note.setSupportBackgroundTintList(ColorStateList.valueOf(0xffffffff));
            bookmark.setSupportBackgroundTintList(ColorStateList.valueOf(0xffffffff));
            history.setSupportBackgroundTintList(ColorStateList.valueOf(0xffffffff));

            highLight.setImageResource(R.drawable.img_read_menu_highlight);
            note.setImageResource(R.drawable.img_read_menu_writing);
            bookmark.setImageResource(R.drawable.img_read_menu_bookmark);
            history.setImageResource(R.drawable.img_read_menu_history);
        } else {
            highLight.setSupportBackgroundTintList(ColorStateList.valueOf(0xff3d3a3b));
            note.setSupportBackgroundTintList(ColorStateList.valueOf(0xff3d3a3b));
            bookmark.setSupportBackgroundTintList(ColorStateList.valueOf(0xff3d3a3b));
            history.setSupportBackgroundTintList(ColorStateList.valueOf(0xff3d3a3b));

            highLight.setImageResource(R.drawable.img_read_menu_highlight_night);
            note.setImageResource(R.drawable.img_read_menu_writing_night);
            bookmark.setImageResource(R.drawable.img_read_menu_bookmark_night);
            history.setImageResource(R.drawable.img_read_menu_history_night);
        }
    }

    /**
     * Converts each dp term to pixels and scrolls mNestedScrollView. Position 0 always goes to the
     * top. Any other position scrolls past one 55dp step per row up to and including the target
     * row, plus an 81dp offset; for example, position 2 gives 3 × 55dp + 81dp, or 246dp in total.
     */
    private void recyclerViewScrollToPosition(int position) {
        int firstHeight = MetricsUtils.dip2px(getContext(), 55);
        int secondHeight = MetricsUtils.dip2px(getContext(), 81);
        int target = (position + 1) * firstHeight + secondHeight;
        if (position == 0) {
            target = 0;
        }

        mNestedScrollView.scrollTo(0, target);
    }

}
