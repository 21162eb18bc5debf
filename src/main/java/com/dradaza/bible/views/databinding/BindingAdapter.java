/*
 * Registers a data-binding adapter for the imageUrl attribute that loads the URL into an ImageView
 * with Glide, showing one gray placeholder both while loading and on failure.
 */
package com.dradaza.bible.views.databinding;

import android.widget.ImageView;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;

public class BindingAdapter {

    @androidx.databinding.BindingAdapter(value = "imageUrl", requireAll = false)
    public static void loadImage(ImageView imageView,String url)
    {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.image_placehoder_gray)
                .error(R.drawable.image_placehoder_gray)
                .into(imageView);
    }

}
