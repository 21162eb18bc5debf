/*
 * Handles a tap on a version that is not downloaded. When the adapter's listener is set, it is
 * treated as CyroBexActivity. That activity's download service binder is checked for downloads in
 * progress. If any URL is downloading, a one-button notice is shown. Otherwise a confirmation
 * dialog shows the version size: confirming hands off to StartEditionDownloadListener, and
 * cancelling goes to CyroBexCloseListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.CyroBexItemBean;
import com.dradaza.bible.service.DownloadService;
import com.dradaza.bible.ui.me.CyroBexActivity;

import app.cyrobex.CyroBexDismissListener;
import app.cyrobex.CyroBexCloseListener;
import app.cyrobex.StartEditionDownloadListener;

public class VersionDownloadListener implements View.OnClickListener {
    public final int position;
    public final VersionListAdapter adapter;

    public VersionDownloadListener(VersionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VersionListAdapter.VersionPickerListener listener = adapter.listener;
        if (listener != null) {
            int position = this.position;
            // the listener is the hosting activity
            CyroBexActivity activity = (CyroBexActivity) listener;
            DownloadService.DownloadBinder binder = activity.serviceConnection.binder;
            // A null binder (service not yet connected) is treated the same as no downloads in
            // progress, so the confirmation dialog is shown.
            if (binder != null && binder.getDownloadingUrls().size() > 0) {
                // only one version may be downloaded at a time
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.bible_version_download_one_version));
                builder.setPositiveButton(R.string.confirm_button, new CyroBexDismissListener(activity));
                builder.create().show();
            } else {
                // Indexes the activity's adapter list with the position captured when the row was
                // last bound.
                CyroBexItemBean item = activity.adapter.versionItems.get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The size value from the item fills the placeholder in the confirmation text.
                builder.setMessage(String.format(activity.getString(R.string.bible_version_download_size_confirm),
                        item.getSize()));
                builder.setPositiveButton(R.string.confirm_button, new StartEditionDownloadListener(activity, position, item));
                builder.setNegativeButton(R.string.cancel_button, new CyroBexCloseListener(activity));
                builder.create().show();
            }
        }
    }
}
