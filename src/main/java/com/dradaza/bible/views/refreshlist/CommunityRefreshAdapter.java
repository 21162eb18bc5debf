/*
 * Feeds a RecyclerView from a single list in which index 0 is a placeholder of item type 1,
 * rendered as the supplied header view. It is followed by posts of type 0 and, after init or
 * update, a trailing placeholder of type 2 rendered as the supplied footer view. init rebuilds the
 * list, update appends a page while keeping the footer last, and filterBlockUser drops entries
 * whose user hasReportedUser reports. Binding fills post rows, uses a StaticLayout line count to
 * decide whether the fold toggle appears, and forwards clicks to OnItemClickListener.
 */
package com.dradaza.bible.views.refreshlist;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.community.CommunityInfo;
import com.dradaza.bible.views.ImageTextView;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

import app.coroutines.CoroutineHelpersKt;

import app.ui.ViewInflater;

import util.ColorUtils;
import util.ScreenUtils;
import util.DensityUtils;

public class CommunityRefreshAdapter extends RecyclerView.Adapter {
    /**
     * These values must match the itemType set on the placeholders: 1 in the constructor and
     * cleanAll, 2 in addFooter.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Header and footer are single view instances returned for every holder of their type.
     */
    private CommunityHeaderView mHeadView;
    private LoadMoreFooterView mFooterView;
    private List<CommunityInfo> infos;
    // 自定义监听器
    private OnItemClickListener onItemClickListener;
    // 添加向外公开的方法

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 定义点击接口
    public interface OnItemClickListener {
        void onCommentClick(CommunityInfo item);

        void onPrayClick(CommunityInfo item);

        void onItemClick(CommunityInfo item);
    }

    /**
     * The list starts with only the header placeholder, so the header shows before any data
     * arrives.
     */
    public CommunityRefreshAdapter(CommunityHeaderView headView, LoadMoreFooterView footerView) {
        this.mHeadView = headView;
        this.mFooterView = footerView;
        this.infos = new ArrayList<>();
        CommunityInfo headerInfo = new CommunityInfo();
        headerInfo.setItemType(1);
        this.infos.add(headerInfo);
    }

    public void cleanAll() {
        this.infos.clear();
        CommunityInfo headerInfo = new CommunityInfo();
        headerInfo.setItemType(1);
        this.infos.add(headerInfo);
    }

    public void filterBlockUser() {
        // Skips the notify call when there is nothing to filter.
        if (infos.size() == 0) return;
        // Walks backwards so that removing an entry does not shift the indices still to be
        // checked.
        for (int i = infos.size() - 1; i >= 0; i--) {
            if (CoroutineHelpersKt.hasReportedUser(infos.get(i).getUserId())) {
                infos.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The size > 1 check keeps the header placeholder at index 0 from being removed. Example: [H,
     * a, b, F] updated with [c] becomes [H, a, b, c, F].
     */
    public void update(List<CommunityInfo> dataList) {
        // 1.移除之前的FooterView
        if (infos.size() > 1 && ((CommunityInfo) infos.get(infos.size() - 1)).getItemType() == TYPE_FOOTER) {
            infos.remove(infos.size() - 1);
        }
        // 2.增加新的列表
        this.infos.addAll(dataList);
        // 3.添加新的FooterView
        addFooter();

        notifyDataSetChanged();
    }

    /**
     * Result is [H, ...infoList, F], which drops earlier pages.
     */
    public void init(List<CommunityInfo> infoList) {
        cleanAll();
        this.infos.addAll(infoList);
        addFooter();
        notifyDataSetChanged();
    }

    private void addFooter() {
        CommunityInfo headerInfo = new CommunityInfo();
        headerInfo.setItemType(2);
        this.infos.add(headerInfo);
    }

    @Override
    public int getItemViewType(int position) {
        return this.infos.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type other than 0, 1 or 2 leaves the view null, and the RecyclerView.ViewHolder
        // constructor rejects a null itemView.
        View view = null;
        if (viewType == TYPE_HEADER) {
            view = mHeadView;
        } else if (viewType == TYPE_NORMAL) {
            view = ViewInflater.inflate2(parent, R.layout.layout_community_list_item, parent, false);
        } else if (viewType == TYPE_FOOTER) {
            view = mFooterView;
        }
        return new RecyclerView.ViewHolder(view) {
            @Override
            public String toString() {
                return super.toString();
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // The margin is reset on every bind because a recycled row may still carry the
            // negative margin from position 1.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.topMargin = DensityUtils.dp2px(30);
            if (position == 1 && getItemViewType(position) == TYPE_NORMAL) {
                // The first post directly below the header overlaps the header's lower edge by
                // getCoverHeight. Example: a cover height of 63 gives a topMargin of -63.
                params.topMargin = -mHeadView.getCoverHeight();
            }
            holder.itemView.setLayoutParams(params);


            CommunityInfo info = infos.get(position);
            handlerCommunityInfo(holder, info);
        }
    }

    @Override
    public int getItemCount() {
        return this.infos == null ? 0 : this.infos.size();
    }

    /**
     * Lays out the text against the screen width minus 80dp, using the TextView's paint, spacing
     * and padding settings. This gives a line count before the row itself is measured. The
     * builder's setLineSpacing takes (add, multiplier), while the older constructor takes
     * multiplier before extra.
     */
    private Layout createStaticLayout(TextView textContent, String info) {
        int paddingHorizontal = DensityUtils.dp2px(80);
        int expectWidth = ScreenUtils.getScreenWidth() - paddingHorizontal;
        if (Build.VERSION.SDK_INT >= 23) {
            StaticLayout.Builder builder =
                    StaticLayout.Builder.obtain(info, 0, info.length(), textContent.getPaint(), expectWidth);
            builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);// 设置对齐方式
            builder.setIncludePad(textContent.getIncludeFontPadding());// 设置是否应包括上部填充和下部填充。如果 includepad false ，此填充将被省略。
            builder.setLineSpacing(textContent.getLineSpacingExtra(), textContent.getLineSpacingMultiplier());// 设置行距。add为行间距。multiplier为系数
            return builder.build();
        } else {
            return new StaticLayout(
                    info,
                    textContent.getPaint(),
                    expectWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    textContent.getLineSpacingMultiplier(),
                    textContent.getLineSpacingExtra(),
                    textContent.getIncludeFontPadding()
            );
        }
    }

    private void updateContentText(TextView textContent, CheckBox viewFoldBtn, CommunityInfo info) {
        // The listener is replaced before setChecked below, so a recycled CheckBox updates the
        // current item's expanded state and not the previous item's. setChecked can fire this
        // listener, which writes back the same expanded value.
        viewFoldBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewFoldBtn.setText(buttonView.getResources().getString(R.string.Community_story_fold));
                textContent.setMaxLines(Integer.MAX_VALUE);
            } else {
                viewFoldBtn.setText(buttonView.getResources().getString(R.string.Community_story_unfold));
                textContent.setMaxLines(3);
            }
            info.setExpanded(isChecked);
        });
        Layout layout = createStaticLayout(textContent, info.getContent());
        int linesCount = layout.getLineCount();
        // Only text longer than three lines gets the toggle. Checked means expanded with unlimited
        // lines, and unchecked caps the text at 3 lines.
        if (linesCount > 3) {
            viewFoldBtn.setVisibility(View.VISIBLE);
            viewFoldBtn.setChecked(info.isExpanded());
            if (info.isExpanded()) {
                viewFoldBtn.setText(viewFoldBtn.getResources().getString(R.string.Community_story_fold));
                textContent.setMaxLines(Integer.MAX_VALUE);
            } else {
                viewFoldBtn.setText(viewFoldBtn.getResources().getString(R.string.Community_story_unfold));
                textContent.setMaxLines(3);
            }
        } else {
            viewFoldBtn.setVisibility(View.GONE);
        }
        textContent.setText(info.getContent());
    }

    /**
     * Views are looked up on every bind. Zero pray or comment counts show empty text, and the pray
     * icon and color follow isPrayed. Each click listener captures this binding's info, so
     * rebinding replaces it with the new item.
     */
    private void handlerCommunityInfo(RecyclerView.ViewHolder holder, CommunityInfo info) {
        TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_community_title);
        TextView contentView = (TextView) holder.itemView.findViewById(R.id.tv_community_content);
        CheckBox viewFoldBtn = (CheckBox) holder.itemView.findViewById(R.id.tv_community_fold_btn);
        TextView nameView = (TextView) holder.itemView.findViewById(R.id.tv_community_name);
        ImageTextView prayBtn = (ImageTextView) holder.itemView.findViewById(R.id.btn_pray);
        ImageTextView commentBtn = (ImageTextView) holder.itemView.findViewById(R.id.btn_comment);

        titleView.setText(info.getTitle());
        nameView.setText(info.getName());
        updateContentText(contentView, viewFoldBtn, info);
        prayBtn.setText(info.getPrayCount() > 0 ? info.getPrayCount() + "" : "");
        prayBtn.setLeftImage(info.isPrayed() ? R.drawable.icon_community_prayed : R.drawable.icon_community_pray);
        prayBtn.setTextColor(ColorUtils.getColor(info.isPrayed() ? R.color.color_d2b59a : R.color.color_675860));
        commentBtn.setText(info.getCommentCount() > 0 ? info.getCommentCount() + "" : "");
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(info);
            }
        });
        prayBtn.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onPrayClick(info);
            }
        });
        commentBtn.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onCommentClick(info);
            }
        });

    }

}
