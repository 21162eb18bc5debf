/*
 * RecyclerView adapter for the share sheet's strip of image themes. Each row either shows a "more"
 * button or a theme image. A theme image comes from a remote path through Glide, or else from a
 * drawable resource id, with a fixed top overlay and a checked icon when selected. Theme rows send
 * clicks through DispatchClickListener kind 0 to this adapter's listener. The "more" row gets its
 * own click listener built from this adapter.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dradaza.bible.entity.ShareBottom;

import app.share.ShareItemListener;

import java.util.List;

public class ShareBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context = null;
    /**
     * Must be non-null by the time RecyclerView asks for the count, because getItemCount calls
     * size() on it directly.
     */
    public List<ShareBottom> items = null;
    public ShareBottomAdapter(Context context, List<ShareBottom> items) {
        this.items = items;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only place holders are made and it
        // always builds ShareBottomViewHolder.
        ShareBottomAdapter.ShareBottomViewHolder shareBottomViewHolder = (ShareBottomAdapter.ShareBottomViewHolder)holder;
        // Visibility is reset first because holders are recycled; a holder last used for the
        // "more" row would otherwise keep its images hidden.
        shareBottomViewHolder.image.setVisibility(View.VISIBLE);
        shareBottomViewHolder.topImage.setVisibility(View.VISIBLE);
        shareBottomViewHolder.checkedIcon.setVisibility(View.VISIBLE);
        shareBottomViewHolder.moreButton.setVisibility(View.GONE);
        // The "more" row shows only the button and returns early, so none of the image or
        // selection code below runs for it.
        if (items.get(position).isMore()) {
            shareBottomViewHolder.image.setVisibility(View.GONE);
            shareBottomViewHolder.topImage.setVisibility(View.GONE);
            shareBottomViewHolder.checkedIcon.setVisibility(View.GONE);
            shareBottomViewHolder.moreButton.setVisibility(View.VISIBLE);
            shareBottomViewHolder.moreButton.setOnClickListener(new com.facebook.login.OwnerClickListener(this));
            return;
        }
        // A non-empty background path is loaded with Glide, showing the grey placeholder until it
        // arrives; otherwise the item's drawable resource id is used.
        if (!TextUtils.isEmpty(items.get(position).getBackgroudPath())) {
            ((RequestBuilder)Glide.with(context).
                    load(items.get(position).getBackgroudPath())
                    .placeholder(R.drawable.image_placehoder_gray)
            ).into(shareBottomViewHolder.image);

        }else {
            // Any exception from setting the resource id is swallowed, leaving whatever image the
            // recycled holder already showed.
            try {
                ((ShareBottomAdapter.ShareBottomViewHolder)holder).image.setImageResource(items.get(position).getBackgroud());
            }catch (Exception e) {
            }
        }

        shareBottomViewHolder.topImage.setImageResource(R.drawable.t0);
        if (items.get(position).isSelected()) {
            shareBottomViewHolder.checkedIcon.setImageResource(R.drawable.icon_share_img_checked);
        }else {
            // Resource id 0 clears the icon, so unselected rows show no check mark even on a
            // recycled holder.
            shareBottomViewHolder.checkedIcon.setImageResource(0);
        }
        // The position is captured at bind time; DispatchClickListener passes it to the listener,
        // which it casts to ShareContentDialog.
        holder.itemView.setOnClickListener(new DispatchClickListener(ShareBottomAdapter.this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate2(parent, R.layout.item_share_bottom, parent, false);
        return new ShareBottomAdapter.ShareBottomViewHolder(view);
    }

    /**
     * Set by the caller after construction; while it is null, clicks on theme rows do nothing.
     */
    public ShareItemListener listener;
    public class ShareBottomViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView topImage;
        public ImageView checkedIcon;
        public TextView moreButton;
        public ShareBottomViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.iv_share_img);
            topImage = (ImageView)itemView.findViewById(R.id.iv_share_img_top);
            checkedIcon = (ImageView)itemView.findViewById(R.id.iv_share_img_checked);
            moreButton = (TextView)itemView.findViewById(R.id.more_btn);
            // Each row gets a fixed width and height from dimension resources plus a left margin,
            // replacing the layout params from inflation.
            int width = itemView.getResources().getDimensionPixelOffset(R.dimen.share_tema_image_width);
            int height = itemView.getResources().getDimensionPixelOffset(R.dimen.share_tema_image_height);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, height);
            layoutParams.leftMargin = itemView.getResources().getDimensionPixelOffset(R.dimen.share_item_left_margin);
            itemView.setLayoutParams(layoutParams);
        }
    }
}
