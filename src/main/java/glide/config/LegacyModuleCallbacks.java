/*
 * Callback that receives a Context and a GlideBuilder, implemented as a no-op by GlideModuleBase.
 */
package glide.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface LegacyModuleCallbacks {
    void registerComponents(@NonNull Context context, @NonNull GlideBuilder registry);
}
