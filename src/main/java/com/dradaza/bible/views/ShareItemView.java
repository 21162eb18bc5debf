/*
 * A row of share buttons that turns a tap on any of seven child views into one call on a single
 * OnShareItemClickListener. The two-argument constructor inflates the row through data binding and
 * registers this view as the click handler of every button. onClick then picks the callback by the
 * tapped view's id, and taps are ignored while no listener is set.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import app.databinding.ShareBindingBase;

public class ShareItemView extends LinearLayout implements View.OnClickListener {
    private OnShareItemClickListener listener;
    private ShareBindingBase mLayoutBinding;

    /**
     * Callbacks for the share targets, the download button and the edit-image button. Each is
     * called with no arguments, so the receiver must already know what is being shared.
     */
    public interface OnShareItemClickListener {
        void onEditImage();

        void onShareDownload();

        void onShareFacebook();

        void onShareInstagram();

        void onShareMessager();

        void onShareMore();

        void onShareWhtasApp();
    }

    public ShareItemView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        // Each case reads the listener field once and checks it for null before calling. Ids not
        // in this list fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.ll_share_download: {
                OnShareItemClickListener listener = this.listener;
                if (listener != null) {
                    listener.onShareDownload();
                    return;
                }
                return;
            }
            case R.id.ll_share_edit_image: {
                OnShareItemClickListener listener = this.listener;
                if (listener != null) {
                    listener.onEditImage();
                    return;
                }
                return;
            }
            case R.id.ll_share_facebook: {
                OnShareItemClickListener listener = this.listener;
                if (listener != null) {
                    listener.onShareFacebook();
                    return;
                }
                return;
            }
            case R.id.ll_share_instagram: {
                OnShareItemClickListener listener = this.listener;
                if (listener != null) {
                    listener.onShareInstagram();
                    return;
                }
                return;
            }
            case R.id.ll_share_messager: {
                OnShareItemClickListener listener = this.listener;
                if (listener != null) {
                    listener.onShareMessager();
                    return;
                }
                return;
            }
            case R.id.ll_share_more: {
                OnShareItemClickListener listener = this.listener;
                if (listener != null) {
                    listener.onShareMore();
                    return;
                }
                return;
            }
            case R.id.ll_share_whatsapp: {
                OnShareItemClickListener listener = this.listener;
                if (listener != null) {
                    listener.onShareWhtasApp();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Only one listener is held, so setting another replaces it, and passing null turns the
     * buttons into no-ops.
     */
    public void setOnShareItemClickListener(OnShareItemClickListener onShareItemClickListener) {
        this.listener = onShareItemClickListener;
    }

    /**
     * Relies on mLayoutBinding, which only the two-argument constructor sets.
     */
    public void setShowEditImage(boolean show) {
        // The spacer is toggled together with the button so no gap
        // remains when it is hidden.
        this.mLayoutBinding.llShareEditImage.setVisibility(show ? View.VISIBLE : View.GONE);
        ShareBindingBase shareBindingBase = this.mLayoutBinding;
        shareBindingBase.editImageSpace.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The layout inflater calls this constructor. The one-argument constructor above inflates
     * nothing and leaves mLayoutBinding unset.
     */
    public ShareItemView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout and
        // the binding holds its views.
        this.mLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_share_item_view, this, true);
        this.mLayoutBinding.llShareWhatsapp.setOnClickListener(this);
        this.mLayoutBinding.llShareFacebook.setOnClickListener(this);
        this.mLayoutBinding.llShareInstagram.setOnClickListener(this);
        this.mLayoutBinding.llShareMessager.setOnClickListener(this);
        this.mLayoutBinding.llShareDownload.setOnClickListener(this);
        this.mLayoutBinding.llShareMore.setOnClickListener(this);
        // All seven buttons share this view as their listener, which is why onClick switches on
        // the view id.
        this.mLayoutBinding.llShareEditImage.setOnClickListener(this);
    }
}
