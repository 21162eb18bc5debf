/*
 * Configures Glide for the app by replacing its disk cache with an LRU cache under the app's cache
 * root.
 */
package com.dradaza.bible.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.dradaza.bible.utils.AppUtils;

public class BibleGlideModule extends AppGlideModule {

    /**
     * 262144000 bytes is 250 × 1024 × 1024. The cache directory is cache/image under
     * AppUtils.getCacheRootDirPath.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 250 MB image disk cache
        builder.setDiskCache(new DiskLruCacheFactory(AppUtils.getCacheRootDirPath(context) + "/cache/image/", 262144000L));
    }
}
