/*
 * Abstract ModuleCallbacks base whose configure does nothing, so subclasses override it only when
 * they need the Glide Registry.
 */
package glide.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class ConfigurableModuleBase implements ModuleCallbacks {
    @Override
    public void configure(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // No-op.
    }
}
