/*
 * Full-screen popup of reading tools for one selected verse. It offers a highlight toggle with a
 * colour row, note editing, text and image sharing and multi-select, and can show a list of notes
 * for the verse. The click handler, the colour helpers and onDismiss all act on the shared
 * currentChapter. Because onDismiss reads currentChapter without a check, it must be set before
 * the popup is dismissed. showAboveView shows only the tools, placed near a verse; showPopup and
 * loadNotes also show the note list. Turning a highlight off deletes its stored row at once, but
 * colours are written only when the popup is dismissed.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import bible.offline.lite.kjvbible.R;

import com.facebook.CallbackManager;
import app.analytics.AnalyticsLogger;
import app.analytics.EventTracker;
import app.bible.support.DeepLinkHelper;
import app.bible.support.UserSession;
import app.databinding.FragmentSettingsBinding;
import app.net.HttpClient;
import app.share.LoadingDialog;
import app.share.ShareDialog;
import app.ui.NoteListAdapter;
import app.ui.ReadContentAdapter;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.dao.note.BookNote;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.entity.Config;
import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.entity.note.NoteItemBean;
import com.dradaza.bible.ui.dialog.NewShareContentDialog;
import com.dradaza.bible.ui.read.NoteEditActivity;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.DividerTransDecoration;
import com.dradaza.bible.views.headerfooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.dradaza.bible.views.headerfooterRecyclerView.HeaderAndFooterRecyclerViewAdapter;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;
import com.dradaza.bible.views.headerfooterRecyclerView.OnListLoadNextPageListener;
import com.dradaza.bible.views.headerfooterRecyclerView.RecyclerViewUtils;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

import app.read.ClearSelectionClickListener;
import app.read.ReadFragmentShowListener;
import app.read.ShareClickListener;
import app.read.ShareDialogClickListener;
import app.read.ShowChapterRunnable;

import java.util.ArrayList;

import util.DensityUtils;

public class ReadToolsPopup extends PopupWindow implements View.OnClickListener, OnListLoadNextPageListener, PopupWindow.OnDismissListener, NoteListAdapter.NoteActionListener, NoteListAdapter.NoteClickListener {

    public Context context;
    /**
     * The verse that every action applies to. Its highlight flag and colour are changed in place,
     * then the selected row in the chapter list is redrawn.
     */
    public ChapterContent currentChapter;
    /**
     * Passed to ShareDialog for text sharing; nothing in this class assigns it.
     */
    public CallbackManager host;
    public ReadFragment readFragment;
    public NoteListAdapter noteAdapter;
    public HttpClient noteApi;
    public FragmentSettingsBinding binding;
    /**
     * Footer under the note list. Each load marks it complete, so the load-more indicator stops.
     */
    public LoadMoreFooterView footerView;
    /**
     * Read only in onDismiss, where it is cast to ReadFragmentShowListener to reach its fragment.
     */
    public DismissListener dismissListener;

    public ReadToolsPopup(ReadFragment fragment) {
        super(fragment.getContext());
        this.readFragment = fragment;
        this.context = readFragment.getContext();
        // Inflated without a parent. The popup's own size, set to fill the screen below, decides
        // the layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_share_popup, null,false);
        setContentView(binding.getRoot());
        // With no background drawable, taps on empty space are handled by the click listeners on
        // the content, scroll view and list, which dismiss the popup.
        setBackgroundDrawable(null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Yellow starts selected, matching #F5A623, the colour the highlight toggle assigns when a
        // verse has none.
        selectColorButton(R.id.yellow_color_btn);
        binding.yellowColorBtn.setOnClickListener(this);
        binding.redColorBtn.setOnClickListener(this);
        binding.brownColorBtn.setOnClickListener(this);
        binding.greenColorBtn.setOnClickListener(this);
        binding.blueColorBtn.setOnClickListener(this);
        binding.grayColorBtn.setOnClickListener(this);
        binding.tvPopMultiselect.setOnClickListener(this);
        binding.tvPopNote.setOnClickListener(this);
        binding.tvPopShareWord.setOnClickListener(this);
        binding.tvPopShareImage.setOnClickListener(this);
        binding.tvPopHightlight.setOnClickListener(this);

        //加载笔记
        LoadingDialog loadingDialog = new LoadingDialog(context);
        noteApi = new HttpClient(context);
        noteAdapter = new NoteListAdapter(context, R.layout.item_note_layout);
        noteAdapter.noteActionListener = this;
        noteAdapter.noteClickListener = this;
        // The note adapter is wrapped so that a footer view can be attached to the list below it.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(noteAdapter);
        binding.recyclerview.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.recyclerview.setLayoutManager(layoutManager);
        DividerTransDecoration decoration = new DividerTransDecoration(1, MetricsUtils.dip2px(context, 15));
        binding.recyclerview.addItemDecoration(decoration);

        footerView = new LoadMoreFooterView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(params);
        RecyclerViewUtils.setFooterView(binding.recyclerview, footerView);
        // The scroll listener drives the footer and has this popup as its next-page listener.
        EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener();
        scrollListener.setOnListLoadNextPageListener(this);
        scrollListener.setLoadMoreFooterView(footerView);
        binding.recyclerview.addOnScrollListener(scrollListener);
        setOnDismissListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.nestedScrollview.setOnClickListener(this);
        binding.recyclerview.setOnClickListener(this);
        // Tapping any note closes the popup.
        noteAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dismiss();
            }
        });
    }

    /**
     * Switches the highlight button between its add and remove forms. The colour row is visible
     * only while the verse is highlighted; INVISIBLE keeps its space in the layout so the tools do
     * not shift.
     */
    public void updateHighlightButton(boolean highLight) {
        binding.tvPopHightlight.setTopImage(highLight ? R.drawable.icon_highlight_del : R.drawable.icon_highlight);
        binding.tvPopHightlight.setText(highLight ? R.string.share_popup_highlight_del : R.string.share_popup_highlight);
        binding.highlightColorChoose.setVisibility(highLight ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Marks the verse highlighted in the given colour and redraws only the selected row. The
     * colour reaches the database only in onDismiss.
     */
    public final void applyHighlightColor(String colorName) {
        ChapterContent content = currentChapter;
        if (content != null) {
            content.setHightLight(true);
            content.setHightLightColor(colorName);
            ReadContentAdapter adapter = readFragment.chapterAdapter;
            // A negative index means no row is selected, so nothing is redrawn.
            int startIndex = adapter.findSelectedIndex();
            if (startIndex >= 0) {
                adapter.notifyItemChanged(startIndex);
            }
        }
    }

    /**
     * Selects the child of the colour row whose id matches and deselects all others. An id that
     * matches none clears every button.
     */
    public final void selectColorButton(int id) {
        for (int i = 0; i < binding.highlightColorChoose.getChildCount(); i++) {
            View child = binding.highlightColorChoose.getChildAt(i);
            if (child.getId() == id) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
    }

    /**
     * Shows the popup with the verse's locally stored note. The list is cleared first, and the
     * query observer adds at most one item. That item is flagged as the user's own and carries the
     * logged-in user's name and avatar, or empty strings when nobody is logged in.
     */
    public final void loadNotes(ChapterContent content) {
        noteAdapter.clear();
        int sentence = NumberUtils.String2Int(content.getSentence());
        BookNoteDbManager.getInstance().getBookNote(content.getChapter_id(), content.getSpace(), sentence).subscribe(new SimpleSingleObserver<BookNote>() {
            @Override
            public void onSuccess(@NonNull BookNote value) {
                BookNote bookNote = value;
                // A chapter of zero or less means no note is stored for this verse.
                if (bookNote != null && bookNote.getChapter() > 0) {
                    String username = "";
                    String images = "";
                    UserSession session = UserSession.getInstance();
                    if (session.isLogin()) {
                        UserInfo userInfo = (UserInfo) session.userInfo;
                        username = userInfo.getUserName();
                        images = userInfo.getImages();
                    }

                    NoteItemBean itemBean = new NoteItemBean();
                    itemBean.setUserId(bookNote.getUser_id());
                    itemBean.setEditionId(bookNote.getEdition_id());
                    itemBean.setLikeNum(bookNote.getLikenum());
                    itemBean.setIsLiked(bookNote.getIs_liked());
                    itemBean.setUserName(username);
                    itemBean.setImages(images);
                    itemBean.setIsPrivate(bookNote.getIs_private());
                    itemBean.setIsMine(1);
                    itemBean.setContent(bookNote.getContent());
                    itemBean.setNoteBookId(bookNote.getNote_book_id());

                    noteAdapter.add(itemBean);
                }
            }
        });

        // showPopup is called right after subscribing, not inside onSuccess, so the popup is shown
        // whether or not a note was found.
        showPopup();
        footerView.showComplete("");
    }

    /**
     * Shows the popup with the note list visible. The tool area is placed 50 dp below the top of
     * the full-screen window, and the popup animates up from the bottom.
     */
    public final void showPopup() {
        binding.recyclerview.setVisibility(View.VISIBLE);
        binding.nestedScrollview.setX(0);
        binding.nestedScrollview.setY(MetricsUtils.dip2px(context, 50));
        Activity activity = (Activity) context;
        this.setAnimationStyle(R.style.pop_animation_bottom_up);
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Shows only the tools, with the note list hidden, placed above the anchor verse or, if there
     * is no room, overlapping it.
     */
    public final void showAboveView(View anchorView) {
        binding.recyclerview.setVisibility(View.GONE);
        this.setAnimationStyle(-1);
        int popupHeight = binding.toolsLayout.getMeasuredHeight();
        // The measured height is 0 before the first layout, so 120 dp is used in its place.
        if (popupHeight == 0) {
            popupHeight = DensityUtils.dp2px(120);
        }
        // The preferred spot is 5 dp above the anchor. Example at 2 px per dp: anchor y 100, popup
        // 300 gives 100 - 300 - 10 = -210. That is negative, so the fallback sets the popup bottom
        // 35 dp (70 px) below the anchor's bottom: 100 + anchor height - 300 + 70.
        int popupY = (int) anchorView.getY() - popupHeight - MetricsUtils.dip2px(context, 5);
        if (popupY < 0) {
            popupY = (int) anchorView.getY() + anchorView.getMeasuredHeight() - popupHeight + MetricsUtils.dip2px(context, 35);
        }

        binding.nestedScrollview.setX(0);
        binding.nestedScrollview.setY(popupY);
        this.setAnimationStyle(R.style.ReadToolsPopWindowAnim);
        this.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Dispatches on the clicked view id. The note, share and multi-select actions dismiss first,
     * and dismissal also runs onDismiss's save and clears the selection. The highlight toggle and
     * the colour buttons keep the popup open.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pop_note) {
            if (isShowing()) {
                this.dismiss();
            }
            Intent intent = new Intent(context, NoteEditActivity.class);

            ChapterContent data = currentChapter;
            if (data != null) {
                int editType = NoteEditActivity.DEFAULT_ZERO;
                intent.putExtra("chartperid", data.getChapter_id());
                intent.putExtra("chartper", data.getChapter());
                intent.putExtra("space", data.getSpace());
                intent.putExtra("sentence", data.getSentence());
                intent.putExtra("content", data.getContent());
                // The fragment receives the editor's result under request code 33.
                readFragment.startActivityForResult(intent, 33);
            }
            // The selection is cleared even when there is no verse to edit.
            readFragment.chapterAdapter.clearSelection();

        } else if (v.getId() == R.id.tv_pop_share_image) {
            if (isShowing()) {
                this.dismiss();
            }
            if (currentChapter != null) {
                ArrayList<ChapterContent> selecteds = new ArrayList<>();
                selecteds.add(currentChapter);
                OneDay shareObj = null;
                try {
                    // A failure while building the share object is printed, leaving it null. The
                    // dialog is then skipped and the selection is kept.
                    shareObj = Utils.generateShareObj(selecteds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (shareObj != null) {
                    NewShareContentDialog shareContentDialog = new NewShareContentDialog();
                    shareContentDialog.day = shareObj;
                    shareContentDialog.show(readFragment.getFragmentManager(), "share_read");
                    AnalyticsLogger.getInstance().logActionEvent("read_shareImage_open", "share");
                    readFragment.chapterAdapter.clearSelection();
                }
            }
        } else if (v.getId() == R.id.tv_pop_share_word) {
            if (isShowing()) {
                this.dismiss();
            }
            if (currentChapter != null) {
                ArrayList<ChapterContent> selecteds = new ArrayList<>();
                selecteds.add(currentChapter);
                OneDay shareObj = null;
                try {
                    shareObj = Utils.generateShareObj(selecteds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (shareObj != null) {
                    // Example: chapter "John", space 3, sentence string "16" gives "John 3:16".
                    // The share title below uses getFrom instead of the sorted sentence string.
                    String shareContentTitle = shareObj.getChapter() + " " + shareObj.getSpace() + ":" + shareObj.getSentenceSortStr();
                    ShareDialog shareDialog = new ShareDialog(host, readFragment);
                    ShareContentBean shareBean = new ShareContentBean();
                    shareBean.setShareTitle(shareObj.getChapter() + " " + shareObj.getSpace() + ":" + shareObj.getFrom());
                    shareBean.setContent(shareObj.getContent());
                    String shareUrl = DeepLinkHelper.getCachedShareUrl("reading_sharing_text");
                    // Falls back to the bundled share URL string when no cached link exists for
                    // this feature.
                    shareBean.setShareUrl(TextUtils.isEmpty(shareUrl) ? context.getResources().getString(R.string.reading_share_url) : shareUrl );
                    shareBean.setFeature("reading_sharing_text");
                    // The bottom text is a newline, "-- " and the verse reference, then another
                    // newline, the app subtitle, a space and the share URL.
                    String contentFormat = "\n-- " + shareContentTitle + "\n" + context.getResources().getString(R.string.app_subtitle) + " " + shareBean.getShareUrl();
                    shareBean.setBottomText(contentFormat);
                    shareBean.setFirstContent(shareObj.getContent());
                    shareBean.setChapterId((int) shareObj.getChapter_id());
                    shareBean.setSpace(shareObj.getSpace());
                    shareBean.setSentence(NumberUtils.String2Int(shareObj.getFrom()));
                    shareDialog.shareContent = shareBean;
                    shareDialog.show();
                    AnalyticsLogger.getInstance().logActionEvent("read_shareText_open", "event");
                    readFragment.chapterAdapter.clearSelection();
                }
            }
        } else if (v.getId() == R.id.tv_pop_hightlight) {
            if (currentChapter != null) {
                ChapterContent content = currentChapter;
                // Turning a highlight off clears the colour, so onDismiss skips saving. The stored
                // row is removed right away through HighlightDeleteObserver.
                if (content.isHightLight()) {
                    content.setHightLight(false);
                    content.setHightLightColor("");
                    BookNoteDbManager.getInstance().getHighlight((int) content.getChapter_id(), content.getSpace(), NumberUtils.String2Int(content.getSentence()))
                            .subscribe(new HighlightDeleteObserver(this));
                    EventTracker.getInstance().logEventFrom("read_highlight", "取消高亮");
                } else {
                    // Turning a highlight on keeps an earlier colour and otherwise uses the yellow
                    // button's value. It is saved in onDismiss.
                    if (TextUtils.isEmpty(content.getHightLightColor())) {
                        content.setHightLightColor("#F5A623");
                    }
                    content.setHightLight(true);

                }
                // Refreshes the button and the colour row, then redraws the selected verse so the
                // change shows at once.
                updateHighlightButton(content.isHightLight());
                ReadContentAdapter adapter = readFragment.chapterAdapter;
                int startIndex = adapter.findSelectedIndex();
                if (startIndex >= 0) {
                    adapter.notifyItemChanged(startIndex);
                }
            }
        } else if (v.getId() == R.id.yellow_color_btn) {
            // Each colour button also marks the verse highlighted, through applyHighlightColor.
            selectColorButton(v.getId());
            applyHighlightColor("#F5A623");
        } else if (v.getId() == R.id.red_color_btn) {
            selectColorButton(v.getId());
            applyHighlightColor("#E73B50");
        } else if (v.getId() == R.id.brown_color_btn) {
            selectColorButton(v.getId());
            applyHighlightColor("#8B572A");
        } else if (v.getId() == R.id.green_color_btn) {
            selectColorButton(v.getId());
            applyHighlightColor("#2DBE60");
        } else if (v.getId() == R.id.blue_color_btn) {
            selectColorButton(v.getId());
            applyHighlightColor("#4C9BF7");
        } else if (v.getId() == R.id.gray_color_btn) {
            selectColorButton(v.getId());
            applyHighlightColor("#AAAAAA");
        } else if (v.getId() == R.id.content_layout || v.getId() == R.id.nested_scrollview || v.getId() == R.id.recyclerview) {
            // 点击空白处
            dismiss();
        } else if (v.getId() == R.id.tv_pop_multiselect) {
            if (isShowing()) {
                this.dismiss();
            }
            readFragment.chapterAdapter.clearSelection();
            ReadFragment rf = readFragment;
            ChapterContent chapterContent = currentChapter;
            // The runnable is posted on the main thread after the delay that hideTopBar returns.
            long delay = rf.hideTopBar();
            TaskService.getInstance().runInMainThreadDelay(new ShowChapterRunnable(rf, chapterContent), delay);

            View multiCloseBtn = rf.multiSelectBottomLayout.findViewById(R.id.multi_close_btn);
            View multiShareTextBtn = rf.multiSelectBottomLayout.findViewById(R.id.multi_sharetext_btn);
            View multiShareImageBtn = rf.multiSelectBottomLayout.findViewById(R.id.multi_shareimage_btn);
            // Button backgrounds follow the stored reading config. Content mode 1 gets the primary
            // set and any other mode the dark and secondary set. A null config leaves the
            // backgrounds unchanged.
            Config config = Utils.jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);
            if (config != null) {
                if (config.getContentMode() == 1) {
                    multiCloseBtn.setBackgroundResource(R.drawable.btn_select_multiple_cancle);
                    multiShareTextBtn.setBackgroundResource(R.drawable.btn_36dp_primary);
                    multiShareImageBtn.setBackgroundResource(R.drawable.btn_36dp_primary);
                } else {
                    multiCloseBtn.setBackgroundResource(R.drawable.btn_select_multiple_cancle_dark);
                    multiShareTextBtn.setBackgroundResource(R.drawable.btn_36dp_secondary);
                    multiShareImageBtn.setBackgroundResource(R.drawable.btn_36dp_secondary);
                }
            }
            multiCloseBtn.setOnClickListener(new ClearSelectionClickListener(rf));
            multiShareTextBtn.setOnClickListener(new ShareClickListener(rf));
            multiShareImageBtn.setOnClickListener(new ShareDialogClickListener(rf));
            // The multi-select tip shows unless the stored show_multi_tips flag is false; the flag
            // defaults to true.
            if (SPUtil.getInstant().get("show_multi_tips", Boolean.TRUE).booleanValue()) {
                rf.readTipPopup.showTip(6);
            }
        }
    }

    /**
     * Runs on every dismissal. If the verse still has a colour, its stored highlight is looked up
     * and HighlightSaveObserver updates or adds it. The note list is then emptied and hidden, and
     * the chapter selection is cleared. A set dismiss listener must be a ReadFragmentShowListener.
     * Its fragment shows other-note tips when the menu popup's note adapter holds items.
     */
    @Override
    public void onDismiss() {
        //保存highlight
        if (!TextUtils.isEmpty(currentChapter.getHightLightColor())) {
            ChapterContent content = currentChapter;
            int sentence = NumberUtils.String2Int(content.getSentence());
            BookNoteDbManager.getInstance().getHighlight((int) content.getChapter_id(), content.getSpace(), sentence).subscribe(new HighlightSaveObserver(content));
        }

        noteAdapter.clear();
        binding.recyclerview.setVisibility(View.GONE);
        readFragment.chapterAdapter.clearSelection();


        DismissListener listener = dismissListener;
        if (listener != null) {
            ReadFragment fragment = ((ReadFragmentShowListener) listener).fragment;
            BaseRecyclerviewAdapter adapter = fragment.readMenuPopup.noteAdapter;
            if (adapter != null && adapter.getItemCount() > 0) {
                fragment.showOtherNoteTips();
            }
        }

    }

    @Override
    public void onLoadNextPage(View view) {

    }

    /**
     * Has no methods; onDismiss reaches the fragment by casting to ReadFragmentShowListener.
     */
    public interface DismissListener {
    }
}
