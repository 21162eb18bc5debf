/*
 * Watches split-install sessions from the Play Core library and passes their state on to
 * registered InstallStateListener objects. A single instance is built lazily through the nested
 * Holder class. Its constructor creates the SplitInstallManager from the application context and
 * registers itself, so every session on that manager reports to onStateUpdate. That method maps
 * each status to one listener call: cancelled and failed become onFailed, installed becomes
 * onInstalled, installing is shown as full progress, and downloading passes the byte counts. The
 * listener list is a public field with no add method here, so callers change it directly.
 */
package app.bible.support;

import androidx.annotation.NonNull;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.dradaza.bible.App;

import java.util.ArrayList;
import java.util.List;

public class DynamicModuleInstaller implements SplitInstallStateUpdatedListener {

    public final SplitInstallManager splitInstallManager;
    public List<InstallStateListener> listeners;

    public static class Holder {
        /**
         * Built when Holder is first touched, which the JVM does once and thread-safely, so the
         * manager is created and registered at most once.
         */
        public static final DynamicModuleInstaller INSTANCE = new DynamicModuleInstaller();
    }

    private DynamicModuleInstaller() {
        // Create a manager for requesting the installation of new app modules.
        splitInstallManager = SplitInstallManagerFactory.create(App.instance);
        splitInstallManager.registerListener(this);
        listeners = new ArrayList<>();
    }

    public final void notifyInstallProgress(long downloadedSize, long totalSize) {
        if (listeners.size() == 0) return;
        for (InstallStateListener listener : listeners) {
            listener.onProgress(downloadedSize, totalSize);
        }
    }

    public final void notifyInstallFailed() {
        if (listeners.size() == 0) return;
        for (InstallStateListener listener : listeners) {
            listener.onFailed();
        }
    }

    public interface InstallStateListener {
        void onFailed();

        void onInstalled();

        void onProgress(long downloadedSize, long totalSize);
    }

    @Override
    public void onStateUpdate(@NonNull SplitInstallSessionState state) {
        switch (state.status()) {
            case SplitInstallSessionStatus.CANCELED:
            case SplitInstallSessionStatus.FAILED:
                notifyInstallFailed();
                break;
            case SplitInstallSessionStatus.INSTALLED:
                // Returns rather than breaks when there are no listeners; the effect is the same
                // because nothing follows the switch.
                if (listeners.size() == 0) return;
                for (InstallStateListener listener : listeners) {
                    listener.onInstalled();
                }
                break;
            case SplitInstallSessionStatus.INSTALLING:
                // An installing state carries no byte counts, so it is reported as 100 of 100 to
                // show a full bar.
                notifyInstallProgress(100, 100);
                break;
            case SplitInstallSessionStatus.DOWNLOADING:
                notifyInstallProgress(state.bytesDownloaded(), state.totalBytesToDownload());
                break;
            // Other statuses, such as pending, downloaded or requires user confirmation, reach no
            // listener.
            default:
                break;
        }
    }
}
