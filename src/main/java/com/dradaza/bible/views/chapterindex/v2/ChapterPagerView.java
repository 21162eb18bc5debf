/*
 * A full-screen picker, inflated from dialog_chapter_pager, that walks the reader through three
 * ViewPager pages: mLivros (a book grid or list with search and two testament buttons), then
 * mCaptiulos and mVersiculos (six-column grids). A tap on one page loads the next page's adapter
 * and moves the pager forward. A tap on the last page hides the view and hands the choice to
 * onChapterSelectChangeListener. Position is shared through the adapters' currentChapterId and
 * currentSpace fields, which setVisibility reloads from mReadFragment each time the view is shown
 * or hidden. Grid versus list comes from the SPUtil key current_chapter_style, and light versus
 * dark styling from the JSON stored under read_config.
 */
package com.dradaza.bible.views.chapterindex.v2;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.FrameLayout;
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
import com.dradaza.bible.views.chapterindex.v1.CaptiulosListAdapter;
import com.dradaza.bible.views.chapterindex.v1.ChapterPagerAdapter;
import com.dradaza.bible.views.chapterindex.v1.LivrosGridAdapter;
import com.dradaza.bible.views.floatingactionbutton.FloatingActionsMenu;
import com.dradaza.bible.views.recyclerview.DividerDecoration;

import app.analytics.EventTracker;

import listener.CaptiulosItemClickListener;
import listener.LivrosItemClickListener;
import listener.VersiculosItemClickListener;

import java.util.ArrayList;

import app.bible.support.UserSession;

import util.ColorUtils;
import util.DensityUtils;

/**
 * Builds all three pager pages itself and reacts to visibility changes by re-reading the reader's
 * position and settings. The host supplies mReadFragment and onChapterSelectChangeListener through
 * the base class.
 */
public class ChapterPagerView extends BaseChapterPagerView {
    private TabLayout mTabLayout;
    private ViewPager mPager;
    private TextView mTitle;
    private View line;
    private ImageView mClose;
    private View mTitleLayout;
    private Config mConfig;
    private View mSearchLayout;
    private ImageView mSearchCloseBtn;
    private View mSearchEditLayout;
    private EditText mSearchEditTextView;
    private ImageView mSearchIconView;
    private TextView mSearchHintView;
    private ImageView mReadHistoryBtn;
    private ImageView mMoreBtn;

    /**
     * Root of the first pager page. The search views, testament buttons and both book
     * RecyclerViews are looked up inside it, not in this view.
     */
    private View mLivros;
    private View bottomOldNewLayout;
    private View mTestamentShaderView;
    private TextView oldTestamentBtn;
    private TextView newTestamentBtn;
    private RecyclerView mLivrosGridView;
    private RecyclerView mLivrosListView;
    private RecyclerView mCaptiulos;
    private RecyclerView mVersiculos;
    private CaptiulosListAdapter mCaptiulosListAdapter;
    private LivrosListAdapter mLivrosListAdapter;
    private VersiculosListAdapter mVersiculosListAdapter;
    /**
     * True only while the floating menu is open. Each floating button's click handler checks it,
     * so taps on the hidden buttons do nothing.
     */
    private boolean isExpanded = false;
    private LivrosGridAdapter mLivrosGridAdapter;
    private NestedScrollView mNestedScrollView;

    /**
     * Order matters here. initViews creates the pages and, through initRecyclerView, assigns the
     * search and testament views, and initWithConfig dereferences those views. Running them the
     * other way round would hit null fields.
     */
    public ChapterPagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LinearLayout.inflate(context, R.layout.dialog_chapter_pager, this);

        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mPager = (ViewPager) findViewById(R.id.viewpager);
        mTitle = (TextView) findViewById(R.id.tv_chapter_dialog_title);
        line = (View) findViewById(R.id.view_pager_title_line);
        mClose = (ImageView) findViewById(R.id.iv_chapter_close);
        mTitleLayout = (View) findViewById(R.id.title_layout);
        mTitleLayout.setClickable(true);
        mMoreBtn = (ImageView) findViewById(R.id.iv_more_btn);
        mReadHistoryBtn = (ImageView) findViewById(R.id.iv_read_history_btn);
        mClose.setOnClickListener(this::onCloseClick);
        mReadHistoryBtn.setOnClickListener(this::onHistoryClick);
        mMoreBtn.setOnClickListener(this::onMoreClick);


        initViews();
        initWithConfig();

        initFloatMenu();
        updateFloatMenu();


    }

    /**
     * Returns 2 (list) when the key was never saved, so a first launch shows the list. Callers
     * handle only 1 and 2; any other stored value leaves both book views untouched.
     */
    private int getCurrentChapterStyle(){
        //1 grid 2 list
        return SPUtil.getInstant().get("current_chapter_style", 2);
    }
    /**
     * Returns early because updateRecylerView calls this during construction, before
     * updateSearchLayout has assigned the search views. Clearing the text also fires the
     * TextWatcher with empty text, which puts the active book adapter into updateModeAllMode.
     */
    private void hideSearch() {
       if(mSearchEditTextView==null)
            return;
        mSearchEditTextView.setText("");
        mSearchHintView.setVisibility(VISIBLE);
        mSearchEditLayout.setVisibility(GONE);
        AppUtils.hideSoftInput(getContext(), mSearchEditTextView);
    }
    /**
     * Wires the four floating buttons to open note or history screens through mReadFragment. The
     * closing lines force the collapsed state so the buttons start out not clickable and ignored.
     */
    private void initFloatMenu(){
        FloatingActionsMenu mFloatMenu = (FloatingActionsMenu) findViewById(R.id.float_menu);
        FloatingActionButton highlightMenuBtn = (FloatingActionButton) findViewById(R.id.float_highlight);
        FloatingActionButton notesMenuBtn = (FloatingActionButton) findViewById(R.id.float_notes);
        FloatingActionButton bookmarkMenuBtn = (FloatingActionButton) findViewById(R.id.float_bookmark);
        FloatingActionButton historyMenuBtn = (FloatingActionButton) findViewById(R.id.float_history);

        // Toggling clickable together with isExpanded keeps the collapsed, overlapping buttons
        // from taking touches meant for the views underneath.
        mFloatMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                isExpanded = true;
                historyMenuBtn.setClickable(true);
                highlightMenuBtn.setClickable(true);
                notesMenuBtn.setClickable(true);
                bookmarkMenuBtn.setClickable(true);
            }

            @Override
            public void onMenuCollapsed() {
                isExpanded = false;
                historyMenuBtn.setClickable(false);
                highlightMenuBtn.setClickable(false);
                notesMenuBtn.setClickable(false);
                bookmarkMenuBtn.setClickable(false);
            }
        });

        highlightMenuBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isExpanded) {
                    return;
                }

                // All three MyNotesActivity buttons use request code 34 and differ only in
                // func_type: highlight passes 3, notes 1, bookmark 2. The popup menu in
                // showPopupWindow uses the same numbering.
                if(mReadFragment != null){
                    Intent intent = new Intent(getContext(), MyNotesActivity.class);
                    intent.putExtra("func_type", 3);
                    mReadFragment.startActivityForResult(intent, 34);
                }
            }
        });


        notesMenuBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isExpanded) {
                    return;
                }

                if(mReadFragment != null){
                    Intent intent = new Intent(getContext(), MyNotesActivity.class);
                    intent.putExtra("func_type", 1);
                    mReadFragment.startActivityForResult(intent, 34);
                }

            }
        });

        bookmarkMenuBtn.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View view) {
                 if(!isExpanded) {
                     return;
                 }

                if(mReadFragment != null){
                    Intent intent = new Intent(getContext(), MyNotesActivity.class);
                    intent.putExtra("func_type", 2);
                    mReadFragment.startActivityForResult(intent, 34);
                }
             }
        });

        historyMenuBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isExpanded) {
                    return;
                }

                // Request code 35 is the one onHistoryClick and popup item 0 also use for
                // ReadRecentHistoryActivity.
                if(mReadFragment != null){
                    Intent intent = new Intent(getContext(), ReadRecentHistoryActivity.class);

                    mReadFragment.startActivityForResult(intent, 35);
                }
            }
        });

        isExpanded = false;
        historyMenuBtn.setClickable(false);
        highlightMenuBtn.setClickable(false);
        notesMenuBtn.setClickable(false);
        bookmarkMenuBtn.setClickable(false);
    }
    /**
     * Must run after initViews has created mLivros, mCaptiulos and mVersiculos and after the
     * constructor found mPager. It ends with updateSearchLayout, which assigns the search fields
     * that initWithConfig needs later.
     */
    private void initRecyclerView(){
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
        // The book grid uses three columns; both following pages use six.
        mLivrosGridView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mLivrosListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCaptiulos.setLayoutManager(new GridLayoutManager(getContext(), 6));
        mVersiculos.setLayoutManager(new GridLayoutManager(getContext(), 6));

        // Runs before the search views exist; hideSearch's null check covers that first call.
        updateRecylerView();


        // Shared by the grid and list adapters, so both views stay in step whichever one is
        // showing.
        LivrosItemClickListener livrosItemClickListener = new LivrosItemClickListener() {
            @Override
            public void onItemClick(BookChapter livros) {


                if(mCaptiulosListAdapter != null){
                    // Both book adapters get the new id and a refresh, keeping the highlight right
                    // when the user later switches between grid and list.
                    mLivrosGridAdapter.currentChapterId  = livros.getId();
                    mLivrosListAdapter.currentChapterId  = livros.getId();
                    mLivrosListAdapter.notifyDataSetChanged();
                    mLivrosGridAdapter.notifyDataSetChanged();

                    // currentSpace resets to 1 only when a different book is picked. Picking the
                    // same book again keeps the item chosen before, e.g. item 5 stays 5.
                    if(mCaptiulosListAdapter.currentChapterId != livros.getId()){
                        mCaptiulosListAdapter.currentChapterId = livros.getId();
                        mCaptiulosListAdapter.currentSpace = 1;
                    }
                    mCaptiulosListAdapter.update(livros);
                    mPager.setCurrentItem(1);
                }
            }
        };

        mLivrosGridAdapter.setOnLivrosListItemClickListener(livrosItemClickListener);
        mLivrosListAdapter.setOnLivrosListItemClickListener(livrosItemClickListener);

        // Stores the picked space so the tab listener and page title can reuse it, then loads
        // mVersiculos for it and jumps to page 2.
        mCaptiulosListAdapter.setOnCaptiulosListItemClickListener(new CaptiulosItemClickListener() {
            @Override
            public void onItemClick(String title, long chapterId, int space) {
                mCaptiulosListAdapter.currentSpace = space;
                mCaptiulosListAdapter.notifyDataSetChanged();
                mVersiculosListAdapter.update(title, chapterId, space);
                mPager.setCurrentItem(2);
            }
        });

        mVersiculosListAdapter.setOnVersiculosListItemListener(new VersiculosItemClickListener() {
            @Override
            public void onItemClick(String title, long chapterId,  int current, int space) {
                // Hiding goes through the overridden setVisibility, which shows the bottom bar
                // again and reloads the adapters from mReadFragment before the listener is told.
                ChapterPagerView.this.setVisibility(GONE);

                if (onChapterSelectChangeListener != null) {
                    onChapterSelectChangeListener.onChapterSelected(title, chapterId, current, space);
                }
            }
        });



        // With a non-empty search open, the filter takes the search text plus the testament flag
        // (true here); otherwise only the flag is passed. Whichever of grid or list is visible
        // gets the call, and the scroll returns to the top.
        oldTestamentBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                oldTestamentBtn.setSelected(true);
                newTestamentBtn.setSelected(false);
                if(mSearchEditLayout.getVisibility() == VISIBLE && !TextUtils.isEmpty(mSearchEditTextView.getText().toString())){
                    if(mLivrosGridView.getVisibility() == VISIBLE){
                        mLivrosGridAdapter.updateModeBySearchKey(mSearchEditTextView.getText().toString() , true);
                        recyclerViewScrollToPosition(0);
                    }
                    else{
                        mLivrosListAdapter.updateModeBySearchKey(mSearchEditTextView.getText().toString() , true);
                        recyclerViewScrollToPosition(0);
                    }
                }
                else{

                    if(mLivrosGridView.getVisibility() == VISIBLE){
                        mLivrosGridAdapter.updateMode(true);
                        recyclerViewScrollToPosition(0);
                    }
                    else{
                        mLivrosListAdapter.updateMode(true);
                        recyclerViewScrollToPosition(0);
                    }

                }

                EventTracker.getInstance().logEvent("reading_menu_novoAntigoTab");
            }
        });

        // Mirror of the old-testament handler with the flag false. The scroll-to-top is shared
        // after the branch instead of repeated in each arm.
        newTestamentBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                oldTestamentBtn.setSelected(false);
                newTestamentBtn.setSelected(true);
                if(mSearchEditLayout.getVisibility() == VISIBLE && !TextUtils.isEmpty(mSearchEditTextView.getText().toString())){

                    if(mLivrosGridView.getVisibility() == VISIBLE)
                        mLivrosGridAdapter.updateModeBySearchKey(mSearchEditTextView.getText().toString() , false);
                    else
                        mLivrosListAdapter.updateModeBySearchKey(mSearchEditTextView.getText().toString() , false);
                }
                else{
                    if(mLivrosGridView.getVisibility() == VISIBLE)
                        mLivrosGridAdapter.updateMode(false);
                    else
                        mLivrosListAdapter.updateMode(false);
                }
                recyclerViewScrollToPosition(0);

                EventTracker.getInstance().logEvent("reading_menu_novoAntigoTab");
            }
        });

        updateSearchLayout();
    }

    // 0 scrolls to the top; other positions scroll past the 81dp header and the 55dp rows above
    private void recyclerViewScrollToPosition(int chapterId){

        // For example, position 3 gives (3+1)×55dp + 81dp = 301dp before dip2px converts it to
        // pixels. Position 0 is special-cased to the very top, not 136dp.
        int subHeight = (chapterId+1) * MetricsUtils.dip2px(getContext(), 55) + MetricsUtils.dip2px(getContext(), 81);
        if(chapterId == 0)
            subHeight = 0;

        mNestedScrollView.scrollTo(0,subHeight);
    }

    /**
     * The page order added to mListViews fixes the pager indices 0, 1 and 2 that the tab, page and
     * click handlers below rely on.
     */
    private void initViews() {
        // Inflated with a null parent; the pager adapter adds it to the hierarchy later.
        mLivros = LayoutInflater.from(getContext()).inflate(R.layout.view_chapter_livros_layout_v2, null, false);
        mCaptiulos = new RecyclerView(getContext());
        mVersiculos = new RecyclerView(getContext());

        ArrayList<View> mListViews = new ArrayList<View>();
        mListViews.add(mLivros);
        mListViews.add(mCaptiulos);
        mListViews.add(mVersiculos);

        ChapterPagerAdapter adapter = new ChapterPagerAdapter(getContext(), mListViews);
        mPager.setAdapter(adapter);
        // Tabs take their count and titles from the ChapterPagerAdapter. The tab listener below is
        // added after this call.
        mTabLayout.setupWithViewPager(mPager);

        initRecyclerView();


        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener () {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skips the refresh when the selected tab already matches the pager's current
                // page.
                if (tab.getPosition() == mPager.getCurrentItem()) return;
                switch (tab.getPosition()) {
                    case 0:
                        if(mLivrosGridView.getVisibility() == VISIBLE)
                            mLivrosGridAdapter.notifyDataSetChanged();
                        else if(mLivrosListView.getVisibility() == VISIBLE)
                            mLivrosListAdapter.notifyDataSetChanged();
                        break;
                    // Tab 1 asks the visible book adapter to act on its active item. Tab 2 reloads
                    // mVersiculos from the chapter adapter's stored title, id and space.
                    case 1:
                        if(mLivrosGridView.getVisibility() == VISIBLE)
                            mLivrosGridAdapter.performActiveChapterItem();
                        else if(mLivrosListView.getVisibility() == VISIBLE)
                            mLivrosListAdapter.performActiveChapterItem();
                        break;
                    case 2:
                        mVersiculosListAdapter.update(mCaptiulosListAdapter.getTitle(),
                                mCaptiulosListAdapter.currentChapterId,
                                mCaptiulosListAdapter.currentSpace);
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // Closes the keyboard on every page change so it does not stay open over the
                // grids.
                AppUtils.hideSoftInput(getContext(), mPager);
                if (position == 0) {
                    mTitle.setText(R.string.bible_chapter_list_title);
                } else if (position == 1) {
                    mTitle.setText(mCaptiulosListAdapter.getTitle());
                } else if (position == 2) {
                    // For example, a chapter-adapter title "Title" with currentSpace 3 shows
                    // "Title 3".
                    mTitle.setText(mCaptiulosListAdapter.getTitle() + " " + mCaptiulosListAdapter.currentSpace);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Applies the theme from read_config to every view: content mode 1 uses light colours and
     * icons, and every other mode uses the dark set. It then resets the search box and the
     * testament selection, refreshes all adapters and restyles the floating menu. It runs on each
     * setVisibility call as well as at construction.
     */
    private void initWithConfig() {
        mConfig = Utils.jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);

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
            mSearchEditTextView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            mSearchHintView.setTextColor(ColorUtils.getColor(R.color.color_low_emphasis));
            mSearchCloseBtn.setImageResource(R.drawable.icon_close_black);

            mReadHistoryBtn.setImageResource(R.drawable.icon_read_history);
            mMoreBtn.setImageResource(R.drawable.icon_more);

            bottomOldNewLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
            oldTestamentBtn.setTextColor(getResources().getColorStateList(R.color.text_color_medium_active));
            newTestamentBtn.setTextColor(getResources().getColorStateList(R.color.text_color_medium_active));
            mTestamentShaderView.setVisibility(VISIBLE);

            // Removing decoration 0 before adding one keeps each list at a single divider.
            // Otherwise each call would stack another divider on top of the old one.
            if(mLivrosGridView.getItemDecorationCount()>0)mLivrosGridView.removeItemDecorationAt(0);
            if(mLivrosListView.getItemDecorationCount()>0)mLivrosListView.removeItemDecorationAt(0);
            if(mCaptiulos.getItemDecorationCount()>0)mCaptiulos.removeItemDecorationAt(0);
            if(mVersiculos.getItemDecorationCount()>0)mVersiculos.removeItemDecorationAt(0);
            mLivrosGridView.addItemDecoration(new DividerGridItemDecoration(getContext(), ColorUtils.getColor(R.color.color_border_line)));
            mLivrosListView.addItemDecoration(new DividerDecoration(getContext(),ColorUtils.getColor(R.color.color_border_line),1));
            mCaptiulos.addItemDecoration(new DividerGridItemDecoration(getContext(), ColorUtils.getColor(R.color.color_border_line)));
            mVersiculos.addItemDecoration(new DividerGridItemDecoration(getContext(), ColorUtils.getColor(R.color.color_border_line)));

        }
        else{
            mClose.setImageResource(R.drawable.icon_back_dark);
            mTabLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_container_dark));
            mTitleLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            mTitle.setTextColor(getContext().getResources().getColor(R.color.color_high_emphasis_dark));
            mTabLayout.setTabTextColors(getResources().getColorStateList(R.color.text_color_medium_dark_active));
            mPager.setBackgroundColor(getContext().getResources().getColor(R.color.color_bg_dark));
            line.setBackgroundColor(getContext().getResources().getColor(R.color.color_border_line_dark));

            // The dark search bar uses a literal ARGB colour, not a resource.
            mSearchLayout.setBackgroundColor(0xFF0A0A0A);
            mSearchIconView.setImageResource(R.drawable.icon_search_dark);
            mSearchEditTextView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            mSearchHintView.setTextColor(ColorUtils.getColor(R.color.color_low_emphasis_dark));
            mSearchCloseBtn.setImageResource(R.drawable.icon_close_white);

            mReadHistoryBtn.setImageResource(R.drawable.icon_read_history_dark);
            mMoreBtn.setImageResource(R.drawable.icon_more_dark);

            bottomOldNewLayout.setBackgroundColor(getResources().getColor(R.color.color_bg_container_dark));
            oldTestamentBtn.setTextColor(getResources().getColorStateList(R.color.text_color_medium_dark_active));
            newTestamentBtn.setTextColor(getResources().getColorStateList(R.color.text_color_medium_dark_active));
            // In dark mode the shader is INVISIBLE, not GONE, so it still takes its layout space.
            mTestamentShaderView.setVisibility(INVISIBLE);


            if(mLivrosGridView.getItemDecorationCount()>0)mLivrosGridView.removeItemDecorationAt(0);
            if(mLivrosListView.getItemDecorationCount()>0)mLivrosListView.removeItemDecorationAt(0);
            if(mCaptiulos.getItemDecorationCount()>0)mCaptiulos.removeItemDecorationAt(0);
            if(mVersiculos.getItemDecorationCount()>0)mVersiculos.removeItemDecorationAt(0);
            mLivrosGridView.addItemDecoration(new DividerGridItemDecoration(getContext(), getContext().getResources().getColor(R.color.color_border_line_dark)));
            mLivrosListView.addItemDecoration(new DividerDecoration(getContext(),getContext().getResources().getColor(R.color.color_border_line_dark),1));
            mCaptiulos.addItemDecoration(new DividerGridItemDecoration(getContext(), getContext().getResources().getColor(R.color.color_border_line_dark)));
            mVersiculos.addItemDecoration(new DividerGridItemDecoration(getContext(), getContext().getResources().getColor(R.color.color_border_line_dark)));

        }

        mLivrosGridView.invalidateItemDecorations();
        mLivrosListView.invalidateItemDecorations();

        // The testament selection is reset to the old-testament side here. setVisibility then
        // calls updateRecylerView, which picks the side from the current chapterId, so that later
        // call wins.
        hideSearch();
        mLivrosGridAdapter.updateMode(true);
        oldTestamentBtn.setSelected(true);
        newTestamentBtn.setSelected(false);
        mLivrosListAdapter.updateMode(true);
        mCaptiulosListAdapter.update();
        mVersiculosListAdapter.update();

        updateFloatMenu();

    }

    /**
     * Guarded like hideSearch in case the search views have not been looked up yet. requestFocus
     * triggers onSearchFocusChange(true), which hides the testament bar and widens the lists.
     */
    private void showSearch() {

        if(mSearchEditLayout == null){
            return;
        }

        mSearchEditLayout.setVisibility(VISIBLE);
        mSearchHintView.setVisibility(GONE);

        mSearchEditTextView.requestFocus();
        AppUtils.showSoftInput(mSearchEditTextView, getContext());
    }
    /**
     * back() in this class returns false, so a tap here hides the view and then asks mReadFragment
     * to hide the pager too.
     */
    private void onCloseClick(View view) {
        boolean back = back();
        if (!back) {
            setVisibility(View.GONE);

            if(mReadFragment!=null)
                mReadFragment.hideChapterPager(true);
        }
    }

    /**
     * Only reached through the listener set on mSearchLayout in updateSearchLayout.
     */
    private void onSearchClick(View view) {
        showSearch();
        EventTracker.getInstance().logEvent("reading_menu_search");
    }

    /**
     * Does nothing, and logs nothing, when no fragment is attached.
     */
    private void onHistoryClick(View view) {
        if(mReadFragment != null){
            Intent intent = new Intent(getContext(), ReadRecentHistoryActivity.class);
            mReadFragment.startActivityForResult(intent, 35);

            EventTracker.getInstance().logEvent("reading_menu_history");
        }
    }


    /**
     * The popup is rebuilt on every tap so its last item matches the current grid or list style.
     */
    private void onMoreClick(View view) {
        showPopupWindow(getContext(), view);
        EventTracker.getInstance().logEvent("read_menu_more");
    }
    /**
     * While the search field has focus, the 55dp bottom margin that leaves room for the testament
     * bar is dropped and the bar is hidden. Both book adapters switch to updateModeAllMode, and
     * losing focus puts back the margin, the bar and the plain updateMode(). requestLayout on the
     * parent makes the changed margins take effect.
     */
    public void onSearchFocusChange(View view, boolean hasFocus) {
        ((FrameLayout.LayoutParams)mLivrosListView.getLayoutParams())
                .bottomMargin = hasFocus ? 0 : DensityUtils.dp2px(55.0F);
        ((FrameLayout.LayoutParams)mLivrosGridView.getLayoutParams())
                .bottomMargin = hasFocus ? 0 : DensityUtils.dp2px(55.0F);

        ((ViewGroup) mLivrosListView.getParent()).requestLayout();

        bottomOldNewLayout.setVisibility(hasFocus?View.GONE:View.VISIBLE);

        if(hasFocus){
            mLivrosListAdapter.updateModeAllMode();
            mLivrosGridAdapter.updateModeAllMode();
        }
        else{
            mLivrosListAdapter.updateMode();
            mLivrosGridAdapter.updateMode();
        }

    }
    private void onSearchCloseClick(View view) {
        hideSearch();
    }

    /**
     * Looks the buttons up again instead of keeping references from initFloatMenu. The theme comes
     * from Utils.getCurrentMode() here, not from mConfig. Mode 1 gives a white tint with day
     * icons; any other mode gives a dark literal tint with night icons.
     */
    private void updateFloatMenu() {
        FloatingActionsMenu mFloatMenu = (FloatingActionsMenu) findViewById(R.id.float_menu);
        FloatingActionButton highlightMenuBtn = (FloatingActionButton) findViewById(R.id.float_highlight);
        FloatingActionButton notesMenuBtn = (FloatingActionButton) findViewById(R.id.float_notes);
        FloatingActionButton bookmarkMenuBtn = (FloatingActionButton) findViewById(R.id.float_bookmark);
        FloatingActionButton historyMenuBtn = (FloatingActionButton) findViewById(R.id.float_history);
        mFloatMenu.updateButton();
        if (Utils.getCurrentMode() == 1) {
            highlightMenuBtn.setSupportBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
            notesMenuBtn.setSupportBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
            bookmarkMenuBtn.setSupportBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
            historyMenuBtn.setSupportBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
            highlightMenuBtn.setImageResource(R.drawable.img_read_menu_highlight);
            notesMenuBtn.setImageResource(R.drawable.img_read_menu_writing);
            bookmarkMenuBtn.setImageResource(R.drawable.img_read_menu_bookmark);
            historyMenuBtn.setImageResource(R.drawable.img_read_menu_history);
        } else {
            highlightMenuBtn.setSupportBackgroundTintList(ColorStateList.valueOf(0xFF3D3D3B));
            notesMenuBtn.setSupportBackgroundTintList(ColorStateList.valueOf(0xFF3D3D3B));
            bookmarkMenuBtn.setSupportBackgroundTintList(ColorStateList.valueOf(0xFF3D3D3B));
            historyMenuBtn.setSupportBackgroundTintList(ColorStateList.valueOf(0xFF3D3D3B));
            highlightMenuBtn.setImageResource(R.drawable.img_read_menu_highlight_night);
            notesMenuBtn.setImageResource(R.drawable.img_read_menu_writing_night);
            bookmarkMenuBtn.setImageResource(R.drawable.img_read_menu_bookmark_night);
            historyMenuBtn.setImageResource(R.drawable.img_read_menu_history_night);
        }
    }

    /**
     * Shows only the book view matching the stored style and reloads it. A missing fragment or a
     * chapterId of 39 or less passes true and selects oldTestamentBtn; a larger id passes false
     * and selects newTestamentBtn. The scroll then goes back to the top.
     */
    private void updateRecylerView(){
        hideSearch();
        int currentChapterStyle = getCurrentChapterStyle();
        if(currentChapterStyle == 1){
            mLivrosGridView.setVisibility(VISIBLE);
            mLivrosListView.setVisibility(GONE);
            // Only the visible adapter is reloaded here; the hidden one is refreshed when the
            // style is switched back, since this method runs again then.
            mLivrosGridAdapter.updateMode(mReadFragment==null || mReadFragment.chapterId<=39);
            recyclerViewScrollToPosition(0);
        }
        else if(currentChapterStyle == 2){
            mLivrosGridView.setVisibility(GONE);
            mLivrosListView.setVisibility(VISIBLE);
            mLivrosListAdapter.updateMode(mReadFragment==null || mReadFragment.chapterId<=39);
            recyclerViewScrollToPosition(0);
        }

        oldTestamentBtn.setSelected( mReadFragment==null || mReadFragment.chapterId<=39);
        // Derived from the first button so exactly one of the two buttons is always selected.
        newTestamentBtn.setSelected(!oldTestamentBtn.isSelected());

    }

    /**
     * Builds a modal 150dp-wide popup anchored to the more button and shifted 16dp left and up. It
     * has four fixed entries (history, notes, bookmarks, highlights) and a fifth that switches to
     * whichever style is not active. The configuration is re-read so the text colour and
     * background match the current theme.
     */
    private void showPopupWindow(Context context, @NonNull View anchor) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(context);
        mConfig = Utils.jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);

        // Every row is forced to 12sp on one line with an end ellipsis, coloured by mConfig's
        // content mode.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);

                if (mConfig.getContentMode() == 1) {
                    tv.setTextColor(getContext().getResources().getColor(R.color.color_high_emphasis));
                } else {
                    tv.setTextColor(getContext().getResources().getColor(R.color.color_high_emphasis_dark));
                }
                return view;
            }
        };

        arrayAdapter.add(context.getString(R.string.recent_history_title));
        arrayAdapter.add(context.getString(R.string.my_note));
        arrayAdapter.add(context.getString(R.string.my_bookmark));
        arrayAdapter.add(context.getString(R.string.my_highlight));

        int currentChapterStyle = getCurrentChapterStyle();
        // With a stored style other than 1 or 2 the popup has only four items, so index 4 never
        // occurs.
        if( currentChapterStyle == 1){
            arrayAdapter.add(context.getString(R.string.switch_list));
        }
        else if(currentChapterStyle == 2){
            arrayAdapter.add(context.getString(R.string.switch_grid));
        }
        listPopupWindow.setAdapter(arrayAdapter);
        listPopupWindow.setWidth(MetricsUtils.dip2px(getContext(), 150));
        listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchor);
        listPopupWindow.setHorizontalOffset(MetricsUtils.dip2px(getContext(), -16));
        listPopupWindow.setVerticalOffset(MetricsUtils.dip2px(getContext(), -16));
        Drawable backgroundDrawable = context.getResources().getDrawable(mConfig.getContentMode() == 1 ? R.drawable.bg_day_menu : R.drawable.bg_night_menu);
        listPopupWindow.setBackgroundDrawable(backgroundDrawable);
        listPopupWindow.setDropDownGravity(Gravity.END);
        listPopupWindow.setModal(true);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    if (mReadFragment != null) {
                        Intent intent = new Intent(getContext(), ReadRecentHistoryActivity.class);
                        mReadFragment.startActivityForResult(intent, 35);
                        EventTracker.getInstance().logEvent("reading_menu_history");
                    }
                }
                else if(i==1||i==2||i==3){
                    if (mReadFragment != null) {

                        // Logged-out users are sent to RegisterGuiActivity with a plain
                        // startActivity, so no result comes back for this request.
                        if(UserSession.getInstance().isLoggedIn()){
                            Intent intent = new Intent(getContext(), MyNotesActivity.class);
                            intent.putExtra("func_type", (i==1)?1:(i==2?2:3));
                            mReadFragment.startActivityForResult(intent, 34);

                            EventTracker.getInstance().logEvent("read_myNotes_openMenu");
                        }else{
                            Intent intent = new Intent(getContext(), RegisterGuiActivity.class);
                            mReadFragment.startActivity(intent);
                            EventTracker.getInstance().logEventFrom("account_users_registerOpen","mynote");
                            // the popup stays open while the user is sent to registration
                            return;
                        }
                    }
                }
                else if(i == 4){
                    // Saves the opposite style before calling updateRecylerView, because that
                    // method reads the style back from SPUtil to decide which view to show.
                    int currentChapterStyle = getCurrentChapterStyle();
                    if(currentChapterStyle == 1){
                        SPUtil.getInstant().save("current_chapter_style", 2);
                        updateRecylerView();
                        EventTracker.getInstance().logEventFrom("reading_menu_switch","menuList");
                    }
                    else if( currentChapterStyle == 2){
                        SPUtil.getInstant().save("current_chapter_style", 1);
                        updateRecylerView();
                        EventTracker.getInstance().logEventFrom("reading_menu_switch","menuBlocks");
                    }
                }

                // Reached for every item except the logged-out notes case, which returns earlier.
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.show();
    }

    /**
     * Looks up the search views inside mLivros, not this view, so it must run after mLivros is
     * inflated. It attaches the focus, text, open and close listeners.
     */
    private void updateSearchLayout() {
        mSearchLayout = mLivros.findViewById(R.id.search_layout);
        mSearchEditLayout = mLivros.findViewById(R.id.search_edit_layout);
        mSearchCloseBtn = (ImageView) mLivros.findViewById(R.id.close_btn);
        mSearchEditTextView = (EditText) mLivros.findViewById(R.id.search_editView);
        mSearchIconView = (ImageView) mLivros.findViewById(R.id.icon_search);
        mSearchHintView = (TextView) mLivros.findViewById(R.id.text_search);
        mSearchEditTextView.setOnFocusChangeListener(this::onSearchFocusChange);

        mSearchEditTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int currentChapterStyle = getCurrentChapterStyle();
                if(currentChapterStyle == 1){
                    if (editable == null || TextUtils.isEmpty(editable.toString())) {
                        mLivrosGridAdapter.updateModeAllMode();
                    }
                    else{
                        mLivrosGridAdapter.updateModeBySearchKey1(editable.toString());
                    }
                }
                else if(currentChapterStyle == 2){
                    if (editable == null || TextUtils.isEmpty(editable.toString())) {
                        mLivrosListAdapter.updateModeAllMode();
                    }
                    else{
                        mLivrosListAdapter.updateModeBySearchKey1(editable.toString());
                    }
                }
            }
        });


        mSearchLayout.setOnClickListener(this::onSearchClick);
        mSearchCloseBtn.setOnClickListener(this::onSearchCloseClick);
    }

    /**
     * Every call, shown or hidden, also re-reads the reader's chapter and space into the adapters
     * and re-applies theme and style. Making the view VISIBLE also hides the host's bottom bar and
     * returns the pager to the first page.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            if(mReadFragment!=null)
                mReadFragment.setBottomBarVisible(false);
            mPager.setCurrentItem(0);
        } else {
            if(mReadFragment!=null)
                mReadFragment.setBottomBarVisible(true);
        }

        if(mReadFragment!=null){

            // All three position fields come from the fragment, so reopening the picker highlights
            // the chapter being read, not the last one tapped here.
            mLivrosGridAdapter.currentChapterId = mReadFragment.chapterId;
            mLivrosListAdapter.currentChapterId = mReadFragment.chapterId;
            mCaptiulosListAdapter.currentChapterId  = mReadFragment.chapterId ;
            mCaptiulosListAdapter.currentSpace = mReadFragment.chapterSpace;


            // initWithConfig must come before updateRecylerView: the first resets the testament
            // selection to old, and the second corrects it from chapterId.
            initWithConfig();
            updateRecylerView();
            mLivrosListView.invalidateItemDecorations();

        }
    }

    @Override
    public boolean back() {

        return false;
    }

}
