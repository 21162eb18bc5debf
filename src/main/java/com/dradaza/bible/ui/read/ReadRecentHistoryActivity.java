/*
 * Lists recent reading positions stored as JSON under "key_read_recent_history" in ReadViewModel's
 * preferences, parsed with the type from RecentHistoryTypeToken. All setup runs in onCreate:
 * theme-dependent dividers and colors, the list contents and an optional scroll to "initPosition".
 * Tapping a row finishes with RESULT_OK and an intent carrying that row's index, chapter, chapter
 * id and space. The back button finishes without setting a result.
 */
package com.dradaza.bible.ui.read;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.RecentHistoryItemBean;
import com.dradaza.bible.ui.base.BaseActivity;
import util.JsonUtil;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;
import com.dradaza.bible.views.recyclerview.DividerDecoration;

import app.databinding.NestedScrollBinding;

import java.util.ArrayList;

import app.ui.RecentHistoryAdapter;

import util.ColorUtils;
import util.DensityUtils;
import util.StatusBarUtils;

import viewmodel.ReadViewModel;

import viewmodel.RecentHistoryTypeToken;

import app.viewmodel.factory.AppViewModelProviders;

/**
 * 阅读，阅读历史界面
 *
 */

public class ReadRecentHistoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used here only for its preferences and as the argument to RecentHistoryTypeToken.
     */
    public ReadViewModel historyViewModel;
    public NestedScrollBinding binding;
    public RecentHistoryAdapter adapter;
    /**
     * Row index to scroll to on open; 0 and out-of-range values cause no scroll.
     */
    public int initPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initPosition = getIntent().getIntExtra("initPosition", 0);
        historyViewModel = AppViewModelProviders.forActivity(this).get(ReadViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_read_recent_history_layout);
        // The status bar height pads the whole root, since the window is no longer fullscreen.
        binding.getRoot().setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        adapter = new RecentHistoryAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        int currentMode = com.dradaza.bible.utils.Utils.getCurrentMode();
        // Mode 1 uses the plain divider color; any other mode uses the _dark one.
        if (currentMode == 1) {
            binding.recyclerView.addItemDecoration(new DividerDecoration(this, getResources().getColor(R.color.color_border_line), DensityUtils.dp2px(1.0F)));
        } else {
            binding.recyclerView.addItemDecoration(new DividerDecoration(this, getResources().getColor(R.color.color_border_line_dark), DensityUtils.dp2px(1.0F)));
        }
        adapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                Intent intent = new Intent();
                RecentHistoryItemBean itemBean = (RecentHistoryItemBean) adapter.getItem(index);
                // The tapped index goes back under "initPosition", the same key this activity
                // reads on start, together with the row's location fields.
                intent.putExtra("initPosition", index);
                intent.putExtra("chapter", itemBean.getChapter());
                intent.putExtra("chapterid", itemBean.getChapterId());
                intent.putExtra("space", itemBean.getSpace());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.titleLayout.backBtn.setOnClickListener(this);
        binding.titleLayout.titleText.setText(R.string.recent_history_title);
        ReadViewModel viewModel = historyViewModel;
        // An absent key reads as "", and a null parse result becomes an empty list below, so the
        // list is never null.
        ArrayList<RecentHistoryItemBean> dataList = (ArrayList<RecentHistoryItemBean>) JsonUtil.fromJson(
                viewModel.preferences.getString("key_read_recent_history", ""),
                new RecentHistoryTypeToken(viewModel).getType());
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Clearing first makes the adapter hold exactly the stored history.
        adapter.clear();
        adapter.addAll(dataList);

        // The same scroll rule as MyNotesActivity: the row must exist, and offset 0 puts it at the
        // top edge.
        if (initPosition > 0 && initPosition < adapter.getItemCount()) {
            binding.recyclerView.scrollToPosition(initPosition);
            ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(initPosition, 0);
        }

        // Mode 1 applies the light color resources; any other mode applies the _dark ones across
        // the root, title bar, scroll view and bottom tip text.
        if (com.dradaza.bible.utils.Utils.getCurrentMode() == 1) {
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_f6f6f9));
            binding.titleLayout.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            binding.titleLayout.divider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            binding.nestedScrollView.setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            binding.titleLayout.backBtn.setImageResource(R.drawable.icon_back);
            binding.titleLayout.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.bottomTipsText.setTextColor(ColorUtils.getColor(R.color.color_low_emphasis));
        } else {
            binding.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            binding.titleLayout.getRoot().setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            binding.titleLayout.divider.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
            binding.nestedScrollView.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            binding.titleLayout.backBtn.setImageResource(R.drawable.icon_back_dark);
            binding.titleLayout.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.bottomTipsText.setTextColor(ColorUtils.getColor(R.color.color_low_emphasis_dark));
        }
    }

    @Override
    public void onClick(View v) {
        // Back finishes without setResult, so the caller gets no chapter data.
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }
}
