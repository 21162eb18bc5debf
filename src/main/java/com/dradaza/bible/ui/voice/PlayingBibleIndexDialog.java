/*
 * Shows a full-height bottom sheet for choosing a Bible position for the voice player. Two tabs
 * sit in a ViewPager: the first is a list of every BookChapter from DaoManager, and the second is
 * a six-column grid numbered 1 to the selected row's count. Both adapters mark the item matching
 * VoicePlayer's current chapter id and chapter space. Item clicks, tab changes and closing are
 * handed to listener classes that receive this fragment. Colors and icons are chosen by whether
 * Utils.getCurrentMode() returns 1.
 */
package com.dradaza.bible.ui.voice;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import overlay.DialogCloseListener;

import bible.offline.lite.kjvbible.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.DividerGridItemDecoration;
import com.dradaza.bible.views.recyclerview.DividerDecoration;
import com.dradaza.bible.voice.VoicePlayer;

import app.databinding.IconLabelBinding;
import app.databinding.ImageTextBinding2;
import app.databinding.TabsBinding;

import app.activityresult.AgeDialogCancelListener;
import app.activityresult.MultiCallback;
import app.voice.listeners.PlayingBibleIndexTabListener;

import util.ColorUtils;
import util.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.home.callback.DelayedViewTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapters are created in onViewCreated and stay null until then, and also if no context was
 * available at that point.
 */
public class PlayingBibleIndexDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    public TabsBinding binding;
    public ChapterAdapter chapterAdapter;
    public VerseAdapter verseAdapter;

    @Override
    public int getTheme() {
        return R.style.full_dialog;
    }

    /**
     * The isAdded check keeps the fragment from being added twice. The tag is the class's simple
     * name.
     */
    public void showDialog(@NonNull FragmentManager manager) {
        if (isAdded()) return;
        super.show(manager, PlayingBibleIndexDialog.class.getSimpleName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The transparent window lets the layout's own background show. Width and height are
        // MATCH_PARENT, and the sheet is anchored to the bottom.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.pop_animation_bottom_up;//set the animation
        window.setAttributes(params);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_voice_bible_index_layout, container, true);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forces the sheet's container to MATCH_PARENT height so the sheet fills the screen rather
        // than opening at its default peek height.
        Dialog bottomDialog = getDialog();
        if (bottomDialog != null) {
            View bottomSheet = bottomDialog.findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        View view = getView();
        if (view != null) {
            // The DelayedViewTask is posted to run on the UI thread after the view's pending work,
            // by which point layout has happened.
            view.post(new DelayedViewTask(view, 1));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.iconImage.setImageResource(R.drawable.icon_close_black);
        binding.countText.setText(R.string.bible_chapter_list_title);
        binding.iconImage.setOnClickListener(new DialogCloseListener(PlayingBibleIndexDialog.this));

        // The pager and lists are built only when a context exists; the close listener and theme
        // colors are applied either way.
        if (getContext() != null) {
            RecyclerView recyclerView1 = new RecyclerView(getContext());
            RecyclerView recyclerView2 = new RecyclerView(getContext());
            // Both RecyclerViews are created in code and handed to the pager adapter, whose
            // position order (0 then 1) matches the tab titles in getPageTitle.
            final List<View> viewList = new ArrayList<>();
            viewList.add(recyclerView1);
            viewList.add(recyclerView2);
            BiblePagerAdapter pagerAdapter = new BiblePagerAdapter(getContext(), viewList);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // Tab changes go to PlayingBibleIndexTabListener, which receives this fragment and so
            // can reach both adapters.
            binding.tabLayout.addOnTabSelectedListener(new PlayingBibleIndexTabListener(PlayingBibleIndexDialog.this));

            recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 6));
            // Mode 1 uses the light divider color; any other mode uses the dark one.
            if (Utils.getCurrentMode() == 1) {
                recyclerView1.addItemDecoration(new DividerDecoration(getContext(), ColorUtils.getColor(R.color.color_border_line), DensityUtils.dp2px(1.0F)));
                recyclerView2.addItemDecoration(new DividerGridItemDecoration(getContext(), ColorUtils.getColor(R.color.color_border_line)));
            } else {
                recyclerView1.addItemDecoration(new DividerDecoration(getContext(), ColorUtils.getColor(R.color.color_border_line_dark), DensityUtils.dp2px(1.0F)));
                recyclerView2.addItemDecoration(new DividerGridItemDecoration(getContext(), ColorUtils.getColor(R.color.color_border_line_dark)));
            }


            chapterAdapter = new ChapterAdapter();
            verseAdapter = new VerseAdapter();
            recyclerView1.setAdapter(chapterAdapter);
            recyclerView2.setAdapter(verseAdapter);

            // Loads every BookChapter row at once; the list has no paging.
            chapterAdapter.addData(DaoManager.getInstance().loadAllInBookChapter());
            // VoicePlayer's chapter id is used as a one-based index into this list. For example,
            // id 3 loads the grid for the item at index 2. An id of 0 or below, or an empty list,
            // leaves the grid empty.
            if (VoicePlayer.getChapterId() - 1 >= 0 && chapterAdapter.getData().size() > 0)
                verseAdapter.loadChapters((BookChapter) chapterAdapter.getItem(VoicePlayer.getChapterId() - 1));

            // Clicks on either list are handled by classes that receive this fragment, so they can
            // refill verseAdapter or dismiss the sheet.
            chapterAdapter.setOnItemClickListener(new MultiCallback(PlayingBibleIndexDialog.this));
            verseAdapter.setOnItemClickListener(new androidx.constraintlayout.core.state.OwnerListener(PlayingBibleIndexDialog.this));
        }
        binding.titleText.setOnClickListener(new AgeDialogCancelListener(PlayingBibleIndexDialog.this));
        // Applies the same light/dark split to the header, tabs and dividers; every view is set in
        // both branches.
        if (Utils.getCurrentMode() == 1) {
            binding.tabContainer.setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            binding.countText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.iconImage.setImageResource(R.drawable.icon_close_black);
            binding.bottomDivider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            binding.tabLayout.setTabTextColors(getResources().getColorStateList(R.color.text_color_medium_active));
            binding.sideDivider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            binding.topDivider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            binding.tabContainer.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            binding.countText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.iconImage.setImageResource(R.drawable.icon_close_white);
            binding.bottomDivider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
            binding.tabLayout.setTabTextColors(getResources().getColorStateList(R.color.text_color_medium_dark_active));
            binding.sideDivider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
            binding.topDivider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
            binding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }

    }

    /**
     * Rows show each BookChapter's getChapter() text. The constructor passes no list, so data
     * arrives only through addData.
     */
    public static class ChapterAdapter extends BaseQuickAdapter {

        public ChapterAdapter() {
            super(R.layout.dialog_voice_bible_index_chapter_item_layout, null);

        }

        @Override
        public void convert(BaseViewHolder holder, Object item) {
            BaseDataBindingHolder<IconLabelBinding> h = new BaseDataBindingHolder<>(holder.itemView);
            BookChapter chapter = (BookChapter) item;
            IconLabelBinding binding = h.getDataBinding();
            if (binding == null) return;
            binding.labelText.setText(chapter.getChapter());
            // Recycled views keep their old state, so both branches set icon visibility and text
            // color. The matching row gets the icon and active color; the others hide the icon and
            // use the mode's text color.
            if (VoicePlayer.getChapterId() == chapter.getId()) {
                binding.iconView.setVisibility(View.VISIBLE);
                binding.labelText.setTextColor(ColorUtils.getColor(R.color.color_active));
            } else {
                if (Utils.getCurrentMode() == 1)
                    binding.labelText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
                else
                    binding.labelText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
                binding.iconView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
            BaseDataBindingHolder<IconLabelBinding> baseViewHolder = new BaseDataBindingHolder<>(holder.itemView);
            final IconLabelBinding mBinding = baseViewHolder.getDataBinding();
            if (mBinding == null) return;
        }
    }

    public static class VerseAdapter extends BaseQuickAdapter {

        /**
         * The BookChapter whose numbers are shown. It is set only by loadChapters and read in
         * convert, so loadChapters must run before any item binds.
         */
        public BookChapter bookChapter;

        public VerseAdapter() {
            super(R.layout.dialog_voice_bible_index_space_item_layout, null);

        }

        @Override
        public void convert(BaseViewHolder holder, Object item) {
            BaseDataBindingHolder<ImageTextBinding2> h = new BaseDataBindingHolder<>(holder.itemView);
            String text = (String) item;
            ImageTextBinding2 binding = h.getDataBinding();
            if (binding == null) return;
            binding.textView.setText(text);
            // An item is marked only when both the book id and the parsed number match
            // VoicePlayer. For example, chapter id 5 and space 12 mark the cell "12" only while
            // bookChapter's id is 5.
            if (VoicePlayer.getChapterId() == bookChapter.getId() && VoicePlayer.getChapterSpace() == NumberUtils.String2Int(text)) {
                binding.imageView.setVisibility(View.VISIBLE);
                binding.textView.setTextColor(ColorUtils.getColor(R.color.color_active));
            } else {
                if (Utils.getCurrentMode() == 1)
                    binding.textView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
                else
                    binding.textView.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
                binding.imageView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
            BaseDataBindingHolder<ImageTextBinding2> baseViewHolder = new BaseDataBindingHolder<>(holder.itemView);
            final ImageTextBinding2 mBinding = baseViewHolder.getDataBinding();
            if (mBinding == null) return;
            ViewGroup.LayoutParams layoutParams = mBinding.getRoot().getLayoutParams();
            // Each cell's height is one sixth of the screen width, matching the six-column grid.
            // For example, 1080 px wide gives 180 px cells.
            layoutParams.height = (getContext().getResources().getDisplayMetrics().widthPixels / 6);
            mBinding.getRoot().setLayoutParams(layoutParams);
        }

        /**
         * Replaces the grid's data with the strings "1" to count. A count of 3 gives "1", "2",
         * "3"; a count of 0 leaves the grid empty.
         */
        public void loadChapters(BookChapter chapter) {
            bookChapter = chapter;
            getData().clear();
            List<String> chapterCounts = new ArrayList<>();
            final int count = bookChapter.getCount();
            for (int i = 1; i <= count; i++) {
                chapterCounts.add("" + i);
            }
            addData(chapterCounts);
        }
    }

    /**
     * Serves a fixed list of prebuilt views. Each view is its own page key, so isViewFromObject
     * compares by identity.
     */
    public static class BiblePagerAdapter extends PagerAdapter {
        public List<View> views;
        public Context context;

        public BiblePagerAdapter(Context context, final List<View> views) {
            this.views = views;
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added at this position.
            container.removeView(views.get(position));
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Only positions 0 and 1 have titles; any other position falls back to the base class.
            switch (position) {
                case 0:
                    return context.getResources().getString(R.string.bible_chapter_list_books);
                case 1:
                    return context.getResources().getString(R.string.bible_chapter_list_chapters);
                default:
                    return super.getPageTitle(position);
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the prebuilt view to the pager and returns the view itself as the page key.
            container.addView(views.get(position));
            return views.get(position);
        }
    }


}
