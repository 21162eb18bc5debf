// Stand-in for Play Core's SplitInstallManager (not served by any registry here): the app is one
// whole, with no language modules: none is installed on its own, an install has nothing to fetch and
// reports its session installed at once (session 0), and a deferred install completes.
package com.google.android.play.core.splitinstall;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.google.android.play.core.tasks.Task;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SplitInstallManager {
    private final List<SplitInstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();

    SplitInstallManager() {
    }

    public void registerListener(SplitInstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public Set<String> getInstalledLanguages() {
        return Collections.emptySet();
    }

    /**
     * The request is not read, and listeners get only the final INSTALLED state, without the
     * pending, downloading and installing states the real manager reports.
     */
    public Task<Integer> startInstall(SplitInstallRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            SplitInstallSessionState state = new SplitInstallSessionState(SplitInstallSessionStatus.INSTALLED);
            for (SplitInstallStateUpdatedListener listener : listeners) {
                listener.onStateUpdate(state);
            }
        });
        return new Task<>(0);
    }

    public Task<Void> deferredLanguageInstall(List<Locale> languages) {
        return new Task<>(null);
    }
}
