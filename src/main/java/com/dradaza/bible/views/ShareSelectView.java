/*
 * A share-editing panel with a tab bar over a pager: one page lists image thumbnails sideways, the
 * other offers three layout styles, and a share text button sits alongside. The constructor
 * inflates the panel, init then finds the pager and tabs and links them, and initDate builds the
 * two pages. initDate relies on the mPager that init looks up, so the order matters. Thumbnail
 * taps, style choices, share taps and font changes are all forwarded to one
 * OnShareImageChangeListener, and nothing is sent while it is null.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.google.android.material.tabs.TabLayout;
import com.dradaza.bible.entity.img.ShareImage;

import java.util.ArrayList;

import app.ui.EmptyRecyclerAdapter;
import app.ui.SharePagerAdapter;
import app.ui.ShareImageAdapter;

public class ShareSelectView extends LinearLayout implements ShareImageAdapter.ShareImageClickListener, View.OnClickListener {
    private String from;
    private ImageView mCardStyle;
    private ImageView mDateStyle;
    private ImageView mDefaultStyle;
    private OnShareImageChangeListener mOnShareImageChangeListener;
    private MyViewPager mPager;
    private TextView mShare;
    private EmptyRecyclerAdapter mShareImageFontAdapter;
    private ShareImageAdapter mShareImageThumbnailAdapter;
    private TabLayout mTabLayout;
    private int style;

    /**
     * onStyleChange receives the style number passed to setStyle: 1 for default, 2 for card, 3 for
     * date, or 4, which locks the tabs.
     */
    public interface OnShareImageChangeListener {
        void onFontChange(Typeface typeface);

        void onMore();

        void onShare();

        void onShareImageChange(ShareImage shareImage);

        void onStyleChange(int i);
    }

    public ShareSelectView(Context context) {
        super(context);
    }

    private void init() {
        this.mPager = (MyViewPager) findViewById(R.id.view_pager);
        this.mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        this.mShare = (TextView) findViewById(R.id.tv_share);
        this.mTabLayout.setupWithViewPager(this.mPager);
        this.mPager.setScrollEnable(false);
        this.mShare.setOnClickListener(this);
    }

    private void initDate() {
        ArrayList<View> arrayList = new ArrayList<>();
        // The pages are inflated without a parent, so the pager adapter alone decides where they
        // are attached.
        RecyclerView recyclerView = (RecyclerView) LinearLayout.inflate(getContext(), R.layout.layout_share_select_image, null);
        View arrangeView = LinearLayout.inflate(getContext(), R.layout.layout_share_select_arrange, null);
        RecyclerView spareRecyclerView = (RecyclerView) LinearLayout.inflate(getContext(), R.layout.layout_share_select_image, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Thumbnails scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        this.mShareImageThumbnailAdapter = new ShareImageAdapter();
        // With this view set as the adapter's listener, thumbnail taps reach onClickShareImage.
        this.mShareImageThumbnailAdapter.listener = this;
        recyclerView.setAdapter(this.mShareImageThumbnailAdapter);
        arrayList.add(recyclerView);
        this.mDefaultStyle = (ImageView) arrangeView.findViewById(R.id.tv_share_style_default);
        this.mCardStyle = (ImageView) arrangeView.findViewById(R.id.tv_share_style_card);
        this.mDateStyle = (ImageView) arrangeView.findViewById(R.id.tv_share_style_date);
        this.mDefaultStyle.setOnClickListener(this);
        this.mCardStyle.setOnClickListener(this);
        this.mDateStyle.setOnClickListener(this);
        arrayList.add(arrangeView);
        // Page order follows the list, with thumbnails first and the style buttons second.
        this.mPager.setAdapter(new SharePagerAdapter(arrayList));
    }

    private void setViewEnable(boolean enabled) {
        // Treats the TabLayout's first child as the strip holding one view per tab, and enables or
        // disables every tab view in it.
        LinearLayout linearLayout = (LinearLayout) this.mTabLayout.getChildAt(0);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            linearLayout.getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Returns the thumbnail the adapter marks as selected, so the adapter's list must hold an
     * entry at selectedIndex.
     */
    public ShareImage getShareImage() {
        return this.mShareImageThumbnailAdapter.shareImages.get(this.mShareImageThumbnailAdapter.selectedIndex);
    }

    /**
     * Reports the currently selected image to the listener as though it had just been tapped, so
     * the listener should be set first.
     */
    public void initView() {
        ShareImageAdapter shareImageAdapter = this.mShareImageThumbnailAdapter;
        onClickShareImage(shareImageAdapter.shareImages.get(shareImageAdapter.selectedIndex));
    }

    @Override
    public void onClick(View view) {
        // The branches map the style buttons to numbers: date gives 3, default gives 1 and card
        // gives 2, the last reached through the else of the inverted check.
        int id = view.getId();
        if (id == R.id.tv_share) {
            OnShareImageChangeListener onShareImageChangeListener = this.mOnShareImageChangeListener;
            if (onShareImageChangeListener != null) {
                onShareImageChangeListener.onShare();
            }
        } else if (id != R.id.tv_share_style_card) {
            if (id == R.id.tv_share_style_date) {
                setStyle(3);
            } else if (id == R.id.tv_share_style_default) {
                setStyle(1);
            }
        } else {
            setStyle(2);
        }
    }

    public void onClickMore() {
        OnShareImageChangeListener onShareImageChangeListener = this.mOnShareImageChangeListener;
        if (onShareImageChangeListener != null) {
            onShareImageChangeListener.onMore();
        }
    }

    @Override
    public void onClickShareImage(ShareImage shareImage) {
        OnShareImageChangeListener onShareImageChangeListener = this.mOnShareImageChangeListener;
        if (onShareImageChangeListener != null) {
            onShareImageChangeListener.onShareImageChange(shareImage);
        }
    }

    public void onFontChange(Typeface typeface) {
        OnShareImageChangeListener onShareImageChangeListener = this.mOnShareImageChangeListener;
        if (onShareImageChangeListener != null) {
            onShareImageChangeListener.onFontChange(typeface);
        }
    }

    /**
     * The adapter reloads the thumbnails itself, and from is only stored here.
     */
    public void setFrom(String from) {
        this.from = from;
        ShareImageAdapter shareImageAdapter = this.mShareImageThumbnailAdapter;
        shareImageAdapter.loadShareImages();
        shareImageAdapter.notifyDataSetChanged();
    }

    public void setOnShareImageChangeListener(OnShareImageChangeListener onShareImageChangeListener) {
        this.mOnShareImageChangeListener = onShareImageChangeListener;
    }

    /**
     * Every call first resets all three icons to their unselected images and re-enables the tabs,
     * then marks the chosen one. Style 4 instead disables the tabs and reloads the thumbnails, and
     * any other number is only stored and reported. For example, setStyle(2) leaves default and
     * date unselected, swaps in the selected card icon and calls onStyleChange(2).
     */
    public void setStyle(int style) {
        this.mDefaultStyle.setImageResource(R.drawable.img_share_style_1);
        this.mCardStyle.setImageResource(R.drawable.img_share_style_2);
        this.mDateStyle.setImageResource(R.drawable.img_share_style_3);
        setViewEnable(true);
        if (style != 1) {
            if (style != 2) {
                if (style != 3) {
                    if (style == 4) {
                        setViewEnable(false);
                        ShareImageAdapter shareImageAdapter = this.mShareImageThumbnailAdapter;
                        shareImageAdapter.loadShareImages();
                        shareImageAdapter.notifyDataSetChanged();
                    }
                } else {
                    this.mDateStyle.setImageResource(R.drawable.img_share_style_select_3);
                }
            } else {
                this.mCardStyle.setImageResource(R.drawable.img_share_style_select_2);
            }
        } else {
            this.mDefaultStyle.setImageResource(R.drawable.img_share_style_select_1);
        }
        // The field is written after the icons change, and the listener hears about every call,
        // including a repeat of the current style.
        this.style = style;
        OnShareImageChangeListener onShareImageChangeListener = this.mOnShareImageChangeListener;
        if (onShareImageChangeListener != null) {
            onShareImageChangeListener.onStyleChange(style);
        }
    }

    public ShareSelectView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        LinearLayout.inflate(context, R.layout.layout_share_select, this);
        init();
        initDate();
    }
}
