/*
 * Builds and shows the images a user can pick for sharing, with one entry marked as selected.
 * loadShareImages fills shareImages in a fixed order. onBindViewHolder draws each thumbnail
 * through ImageHelper.applyShareShape, taking it from a drawable resource, a bundled preset, a
 * local file or a Glide download. Each row's click goes to a MultiClickListener holding its
 * position and image. selectedIndex picks the row with the check mark and starts at 0, the day's
 * image.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import app.bible.support.ImageHelper;

import com.bumptech.glide.Glide;
import com.dradaza.bible.App;
import com.dradaza.bible.entity.img.OneDayImage;
import com.dradaza.bible.entity.img.ShareImage;
import com.dradaza.bible.utils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareImageAdapter extends RecyclerView.Adapter {

    public List<ShareImage> shareImages;
    public int selectedIndex = 0;

    public ShareImageClickListener listener;

    public ShareImageAdapter() {
        loadShareImages();
    }

    /**
     * Clears and refills the list in this order: the current OneDayImage's share image at index 0,
     * then three type-3 presets with indices 4, 5 and 6, then each locally listed image of type 2
     * in its stored order. With two type-2 images stored, the list has 6 entries.
     */
    public final void loadShareImages() {
        if (shareImages == null) {
            shareImages = new ArrayList<>();
        }
        shareImages.clear();
        OneDayImage oneDayImage = ImageHelper.getOneDayImage();
        shareImages.add(oneDayImage.share);
        List<ShareImage> favoriteStoryImages;
        List<ShareImage> localShareImages = ImageHelper.getShareImageList();
        List<ShareImage> presetStoryImages = new ArrayList<>();
        presetStoryImages.add(new ShareImage(3, 4));
        presetStoryImages.add(new ShareImage(3, 5));
        presetStoryImages.add(new ShareImage(3, 6));
        favoriteStoryImages = presetStoryImages;
        // A null or empty local list adds nothing, leaving 4 entries.
        if ((localShareImages != null) && (localShareImages.size() > 0)) {
            for (ShareImage item : localShareImages) {
                if (item.getType() == 2) {
                    favoriteStoryImages.add(item);
                }
            }
        }
        shareImages.addAll(favoriteStoryImages);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ShareImageViewHolder(ViewInflater.inflate2(viewGroup, R.layout.layout_share_select_thumbnail, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return shareImages == null ? 0 : shareImages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ShareImageViewHolder holder = (ShareImageViewHolder) viewHolder;
        ShareImage shareImage = shareImages.get(i);
        holder.moreText.setVisibility(View.GONE);
        // A non-zero resource id takes precedence over the image's type and URL.
        if (shareImage.getResId() != 0) {
            try {
                holder.thumbnail.setImageBitmap(ImageHelper.applyShareShape(BitmapUtils.drawableToBitmap(App.appContext.getDrawable(shareImage.getResId()))));
            } catch (Exception | OutOfMemoryError error) {
                System.gc();
                holder.thumbnail.setImageResource(shareImage.getResId());
            }
        } else {
            // Type-3 presets map index 4 to a1, index 6 to a2 and index 5 to a3. Any other index
            // sets no image.
            if (shareImage.getType() == 3) {
                if (shareImage.getIndex() == 4) {
                    holder.thumbnail.setImageBitmap(ImageHelper.applyShareShape(BitmapFactory.decodeResource(App.appContext.getResources(), R.drawable.a1)));
                } else if (shareImage.getIndex() == 6) {
                    holder.thumbnail.setImageBitmap(ImageHelper.applyShareShape(BitmapFactory.decodeResource(App.appContext.getResources(), R.drawable.a2)));
                } else if (shareImage.getIndex() == 5) {
                    holder.thumbnail.setImageBitmap(ImageHelper.applyShareShape(BitmapFactory.decodeResource(App.appContext.getResources(), R.drawable.a3)));
                }
            } else {
                // Other images use the local copy at the path ImageHelper derives from the URL
                // when that file exists. Otherwise Glide loads the URL, and ShareThumbnailTarget
                // applies the shape when the image arrives.
                String localPath = ImageHelper.getShareImageFilePath(shareImage.getUrl());
                File file = new File(localPath);
                if (file.exists()) {
                    Drawable drawable = Drawable.createFromPath(file.getAbsolutePath());
                    holder.thumbnail.setImageBitmap(ImageHelper.applyShareShape(BitmapUtils.drawableToBitmap(drawable)));
                } else {
                    Glide.with(holder.thumbnail).load(shareImage.getUrl()).into(new ShareThumbnailTarget(this, holder));
                }
            }
        }

        // The check mark is hidden first, so a recycled row never keeps an old one.
        holder.selectIcon.setVisibility(View.GONE);
        if (this.selectedIndex == i) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new MultiClickListener(this, i, shareImage));
    }

    public interface ShareImageClickListener {
        void onClickShareImage(ShareImage image);
    }

    public class ShareImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView selectIcon;
        public TextView moreText;

        public ShareImageViewHolder(@NonNull View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_thumbnail);
            selectIcon = view.findViewById(R.id.iv_thumbnail_select);
            moreText = view.findViewById(R.id.tv_more);
        }
    }
}
