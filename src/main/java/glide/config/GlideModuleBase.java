/*
 * Adds to ConfigurableModuleBase a no-op LegacyModuleCallbacks.registerComponents, whose
 * GlideBuilder parameter is named registry. It also adds an isEnabled that returns true unless a
 * subclass overrides it.
 */
package glide.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public abstract class GlideModuleBase extends ConfigurableModuleBase implements LegacyModuleCallbacks {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull GlideBuilder registry) {
        // No-op.
    }

    public boolean isEnabled() {
        return true;
    }
}
