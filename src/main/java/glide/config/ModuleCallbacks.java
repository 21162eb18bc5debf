/*
 * Callback that receives a Context, the Glide instance and its Registry, and
 * ConfigurableModuleBase supplies a no-op implementation.
 */
package glide.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface ModuleCallbacks {
    void configure(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
