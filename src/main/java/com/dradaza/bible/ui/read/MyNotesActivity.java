/*
 * Shows one of three lists for the current user and Bible edition: notes, bookmarks or highlights,
 * chosen by the "func_type" extra (1, 2 or 3) stored in funcType. loadNotes builds the rows inside
 * an Rx Single composed with RxSchedulersHelper.io_main(). It reads records from the note
 * database, refreshes verse text from the Bible database and sorts the rows by addtime. showNotes
 * receives the list from the subscriber, fills the adapter, sets the footer and scrolls to
 * "initPosition". An empty list goes to showEmptyState, whose button returns an empty
 * MyNoteItemBean of the matching kind as the activity result. Every field is set in onCreate
 * before the first loadNotes.
 */
package com.dradaza.bible.ui.read;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.note.BookMark;
import com.dradaza.bible.dao.note.BookNote;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.dao.note.Highlight;
import com.dradaza.bible.dao.note.NoteDatabase;
import com.dradaza.bible.entity.note.BibleOriContentBean;
import com.dradaza.bible.entity.note.MyNoteItemBean;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.RxUtils.RxSchedulersHelper;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.SwipeItemLayout;
import com.dradaza.bible.views.headerfooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;
import com.dradaza.bible.views.headerfooterRecyclerView.RecyclerViewUtils;
import com.dradaza.bible.views.recyclerview.DividerDecoration;

import app.databinding.FragmentRecyclerBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.bible.support.UserSession;

import app.ui.NoteAdapter;

import util.StatusBarUtils;
import util.ColorUtils;
import util.JsonUtil;
import util.DensityUtils;

/**
 * 阅读，我的笔记
 *
 */

public class MyNotesActivity extends BaseActivity implements View.OnClickListener, NoteAdapter.NoteActionListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Binding for activity_mynotes_layout; showNotes and showEmptyState reach the list, footer and
     * empty-state views through it.
     */
    public FragmentRecyclerBinding binding;
    /**
     * Threshold for the footer state in showNotes. With 40 rows, 40 < 100, so the footer shows as
     * complete. With 100 or more rows it stays idle.
     */
    public int pageSize = 100;
    /**
     * Row adapter, wrapped in HeaderAndFooterRecyclerViewAdapter before it reaches the
     * RecyclerView; its listener is this activity.
     */
    public NoteAdapter adapter;
    public LoadMoreFooterView footerView;
    /**
     * 1 = notes, 2 = bookmarks, 3 = highlights. Any other value leaves the title and empty-state
     * texts as "" and makes loadNotes emit an empty list.
     */
    public int funcType = 1;
    /**
     * Adapter index to scroll to after loading; showNotes ignores 0 and any index past the last
     * row.
     */
    public int initPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the fullscreen flag lets the status bar show, which is why the title bar below
        // is padded by the status bar height.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initPosition = getIntent().getIntExtra("initPosition", 0);
        funcType = getIntent().getIntExtra("func_type", 1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mynotes_layout);
        ViewGroup.LayoutParams lp = binding.includedLayout.getRoot().getLayoutParams();
        int height = StatusBarUtils.getStatusBarHeight();
        // The title bar height is 50dp plus the status bar height, and its top padding is the
        // status bar height, so 50dp stays for the bar itself. For example, a 72px status bar and
        // 150px for 50dp give a 222px bar with 72px padding.
        lp.height = DensityUtils.dp2px(50.0F) + height;
        binding.includedLayout.getRoot().setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        adapter = new NoteAdapter(this, R.layout.item_mynotes_layout);
        // The RecyclerView gets this wrapper rather than NoteAdapter itself, so
        // RecyclerViewUtils.setFooterView can attach footerView below the rows.
        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        binding.recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Mode 1 uses the plain color resources; any other mode uses the _dark variants. The same
        // split repeats for the header and text colors further down.
        if (com.dradaza.bible.utils.Utils.getCurrentMode() == 1) {
            binding.recyclerView.addItemDecoration(new DividerDecoration(this, getResources().getColor(R.color.color_border_line), DensityUtils.dp2px(1.0F)));
        } else {
            binding.recyclerView.addItemDecoration(new DividerDecoration(this, getResources().getColor(R.color.color_border_line_dark), DensityUtils.dp2px(1.0F)));
        }
        footerView = new LoadMoreFooterView(this);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerViewUtils.setFooterView(binding.recyclerView, footerView);
        adapter.listener = this;
        binding.recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        binding.includedLayout.backBtn.setOnClickListener(this);
        String titleString = "";
        // The title follows funcType. An unknown value leaves the title empty.
        if (funcType == 1) {
            titleString = getResources().getString(R.string.my_note);
        } else if (funcType == 2) {
            titleString = getResources().getString(R.string.my_bookmark);
        } else if (funcType == 3) {
            titleString = getResources().getString(R.string.my_highlight);
        }
        binding.includedLayout.titleText.setText(titleString);
        // The first load starts here, after adapter, footerView, funcType and initPosition are all
        // in place, since showNotes reads each of them.
        loadNotes();
        if (com.dradaza.bible.utils.Utils.getCurrentMode() == 1) {
            binding.includedLayout.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_f6f6f9));
            binding.includedLayout.backBtn.setImageResource(R.drawable.icon_back);
            binding.includedLayout.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.includedLayout.divider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            footerView.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            binding.emptyView.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
        } else {
            binding.includedLayout.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            binding.includedLayout.backBtn.setImageResource(R.drawable.icon_back_dark);
            binding.includedLayout.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.includedLayout.divider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
            footerView.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            binding.emptyView.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A note edited through NoteEditActivity (request 1) is listed again as saved.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadNotes();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    //加载数据
    public final void loadNotes() {
        // The lambda gathers all rows into one list and emits it once. User id and edition id are
        // read on every call, so a reload picks up the current values.
        io.reactivex.Single.<ArrayList<MyNoteItemBean>>create(emitter -> {
            int cu_uid = UserSession.getInstance().getUserId();
            int edition_id = BibleDbHelper.getInstance().getCurrentBibleEditionId();
            ArrayList<MyNoteItemBean> dataList = new ArrayList<>();
            NoteDatabase database = BookNoteDbManager.getInstance().getNoteDatabase();
            // Bookmarks become rows of type 2.
            if (funcType == 2) {
                List<BookMark> perList = database.getBookMarDao().getAllBookmarks(cu_uid, edition_id);
                for (BookMark item : perList) {
                    MyNoteItemBean note = new MyNoteItemBean();
                    note.setType(2);
                    note.setMarkId(item.getMark_id());
                    note.setUserId(item.getUser_id());
                    note.setEditionId(item.getEdition_id());
                    note.setChapter(item.getChapter());
                    note.setSpace(item.getSpace());
                    // Bookmark rows always look up sentence 1 of the stored chapter and space.
                    // When the Bible database has no match, the text saved with the bookmark is
                    // shown instead.
                    ChapterContent content = DaoManager.getInstance().queryInSpaceOneContent(item.getChapter(), item.getSpace(), 1);
                    if (content != null) {
                        note.setContent(content.getContent());
                    } else {
                        note.setContent(item.getContent());
                    }
                    note.setAddtime(item.getAddtime());
                    dataList.add(note);
                }
            } else if (funcType == 1) {
                // Notes become rows of type 0. Here content is the user's own note text, while the
                // verse references come from the notebook JSON.
                List<BookNote> bookNoteList = database.getBookNoteDao().getAllBookNotes(cu_uid, edition_id);
                for (BookNote item : bookNoteList) {
                    MyNoteItemBean bean = new MyNoteItemBean();
                    bean.setType(0);
                    bean.setNoteBookId(item.getNote_book_id());
                    bean.setUserId(item.getUser_id());
                    bean.setEditionId(item.getEdition_id());
                    bean.setChapter(item.getChapter());
                    bean.setSpace(item.getSpace());
                    bean.setContent(item.getContent());

                    Type type = JsonUtil.getListType(BibleOriContentBean.class);
                    // The notebook field holds a JSON list of BibleOriContentBean, the shape
                    // NoteEditActivity writes with Gson. Each parsed entry has its content
                    // replaced by the current verse text when the lookup finds one.
                    ArrayList<BibleOriContentBean> contentBeans = (ArrayList<BibleOriContentBean>) JsonUtil.fromJson(item.getNotebook(), type);
                    if (contentBeans != null && contentBeans.size() > 0) {
                        for (BibleOriContentBean beans : contentBeans) {
                            ChapterContent content = DaoManager.getInstance().queryInSpaceOneContent(beans.getChapter(), beans.getSpace(), beans.getSentence());
                            if (content != null) {
                                beans.setContent(content.getContent());
                            }
                        }
                    }
                    bean.setNotebookList(contentBeans);
                    // The row's sentence comes from the first referenced verse. For example,
                    // [{chapter 5, space 3, sentence 16}] gives sentence 16. A null or empty list
                    // leaves sentence unset.
                    if (bean.getNotebookList() != null && bean.getNotebookList().size() > 0) {
                        bean.setSentence(bean.getNotebookList().get(0).getSentence());
                    }
                    bean.setAddtime(item.getAddtime());
                    bean.setIsPrivate(item.getIs_private());
                    dataList.add(bean);
                }
            } else if (funcType == 3) {
                // Highlights become rows of type 1. Each keeps its own sentence and color, and the
                // verse lookup uses that sentence, falling back to the stored content.
                List<Highlight> highlightList = database.getHighlightDao().getAllHighlights(cu_uid, edition_id);
                for (Highlight item : highlightList) {
                    MyNoteItemBean note = new MyNoteItemBean();
                    note.setType(1);
                    note.setHighlightId(item.getHighlight_id());
                    note.setUserId(item.getUser_id());
                    note.setEditionId(item.getEdition_id());
                    note.setChapter(item.getChapter());
                    note.setSpace(item.getSpace());
                    note.setSentence(item.getSentence());
                    ChapterContent content = DaoManager.getInstance().queryInSpaceOneContent(item.getChapter(), item.getSpace(), note.getSentence());
                    if (content != null) {
                        note.setContent(content.getContent());
                    } else {
                        note.setContent(item.getContent());
                    }
                    note.setColor(item.getColor());
                    note.setAddtime(item.getAddtime());
                    dataList.add(note);
                }
            }
            if (dataList.size() > 0) {
                // Newest first: the later addtime sorts ahead. Equal addtimes compare as 0.
                Collections.sort(dataList, new Comparator<MyNoteItemBean>() {
                    public int compare(MyNoteItemBean o1,
                                       MyNoteItemBean o2) {
                        // For addtimes 2000 and 1000 this returns -1, so the 2000 row comes first.
                        return o1.getAddtime() < o2.getAddtime() ? 1 : (o1.getAddtime() > o2.getAddtime() ? -1 : 0);
                    }
                });
            }
            // An empty list is still emitted; showNotes turns it into the empty state.
            emitter.onSuccess(dataList);
        }).compose(RxSchedulersHelper.io_main()).subscribe(new SimpleSingleObserver<ArrayList<MyNoteItemBean>>() {
            @Override
            public void onSuccess(ArrayList<MyNoteItemBean> datalist) {
                showNotes(MyNotesActivity.this, datalist);
            }
        });
    }

    /**
     * Static, with the activity passed in, and called from loadNotes' subscriber. A null list is
     * handled as an empty one.
     */
    public static void showNotes(MyNotesActivity activity, ArrayList<MyNoteItemBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (data.size() == 0) {
            activity.showEmptyState();
        } else {
            // Shows the list and hides contentLayout, the empty-state container that
            // showEmptyState makes visible.
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
            activity.binding.contentLayout.setVisibility(View.GONE);
            // Clearing before addAll replaces the rows, so a reload after an edit or refresh does
            // not duplicate them.
            activity.adapter.clear();
            activity.adapter.addAll(data);
            if (data.size() < activity.pageSize) {
                // The note_help text appears only in notes mode with rows present; other modes get
                // a blank completed footer.
                if (activity.funcType == 1 && activity.adapter.getItemCount() > 0) {
                    activity.footerView.showComplete(activity.getString(R.string.note_help));
                } else {
                    activity.footerView.showComplete("");
                }
            } else {
                activity.footerView.showIdle();
            }
            // The scroll is skipped for index 0 and for indexes at or past the adapter's row
            // count. scrollToPositionWithOffset with offset 0 places the row at the top edge
            // rather than just bringing it into view.
            if (activity.initPosition > 0 && activity.initPosition < activity.adapter.getItemCount()) {
                activity.binding.recyclerView.scrollToPosition(activity.initPosition);
                ((LinearLayoutManager) activity.binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(activity.initPosition, 0);
            }
        }
    }

    /**
     * Replaces the list with the empty-state layout, whose tip and button texts follow funcType.
     * An unknown funcType shows both as "".
     */
    public final void showEmptyState() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        String emptyTips = "";
        String emptyButton = "";
        if (funcType == 1) {
            emptyTips = getResources().getString(R.string.my_note_empty_text);
            emptyButton = getResources().getString(R.string.my_note_empty_btn);
        } else if (funcType == 3) {
            emptyTips = getResources().getString(R.string.my_highlight_empty_text);
            emptyButton = getResources().getString(R.string.my_highlight_empty_btn);
        } else if (funcType == 2) {
            emptyTips = getResources().getString(R.string.my_mark_empty_text);
            emptyButton = getResources().getString(R.string.my_mark_empty_btn);
        }
        binding.emptyView.setText(emptyTips);
        binding.titleView.setText(emptyButton);
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button returns an empty-flagged MyNoteItemBean under "item_note_bean", with
                // the same type codes loadNotes assigns (note 0, highlight 1, bookmark 2), then
                // finishes with RESULT_OK. An unknown funcType leaves the type unset.
                MyNoteItemBean note = new MyNoteItemBean();
                note.setEmpty(true);
                if (funcType == 1) {
                    note.setType(0);
                } else if (funcType == 3) {
                    note.setType(1);
                } else if (funcType == 2) {
                    note.setType(2);
                }
                Intent data = new Intent();
                data.putExtra("item_note_bean", note);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Rebuilds the whole list through loadNotes; nothing is appended.
     */
    @Override
    public void onRefresh() {
        loadNotes();
    }
}
