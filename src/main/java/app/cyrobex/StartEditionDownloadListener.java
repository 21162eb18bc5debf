/*
 * Confirms an edition download from a dialog: it clears old saved download records for the
 * edition, marks the list row as downloading, and queues a download task in the bound download
 * service. The service's task map, keyed by edition url, keeps one task per url. Without a bound
 * service the records are still cleaned and the start event logged, but no download begins.
 */
package app.cyrobex;

import android.content.DialogInterface;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.entity.CyroBexItemBean;
import com.dradaza.bible.service.DownloadService;
import com.dradaza.bible.ui.me.CyroBexActivity;

import app.analytics.EventTracker;
import app.bible.support.BgmHelper;
import app.bible.support.BibleFiles;

import java.util.ArrayList;

public class StartEditionDownloadListener implements DialogInterface.OnClickListener {

    public final CyroBexActivity activity;
    public final int position;
    public final CyroBexItemBean bean;

    public StartEditionDownloadListener(CyroBexActivity activity, int position, CyroBexItemBean bean) {
        this.activity = activity;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Drop stale entries of this edition from the saved download list
        ArrayList<CyroBexItemBean> downloadDb = BibleDbHelper.getInstance().getDownloadDb();
        if (downloadDb != null) {
            int size = downloadDb.size();
            // Walks backwards so removing an entry does not shift the indexes still to visit.
            for (int index = downloadDb.size() - 1; index >= 0; index--) {
                if (downloadDb.get(index).getEditionId() == bean.getEditionId()) {
                    downloadDb.remove(index);
                }
            }
            // Saves only when something was removed, by comparing with the size taken before the
            // loop.
            if (size != downloadDb.size()) {
                BibleDbHelper.getInstance().saveDownloadDb(downloadDb);
            }
        }
        if (activity.serviceConnection.binder != null) {
            bean.setDownloading(true);
            // The row is marked as downloading at 10 percent and redrawn at once.
            bean.setDownloadPercent(10);
            activity.adapter.notifyItemChanged(position);
            String destPath = BibleFiles.getBibleFilePath(bean.getEditionName(), BgmHelper.getCurrentLanguage());
            DownloadService.DownloadBinder binder = activity.serviceConnection.binder;
            String url = bean.getEditionUrl();
            DownloadService service = binder.service.get();
            // Start a download only if none is running for this url
            if (!service.downloadTasks.containsKey(url)) {
                DownloadService.DownloadCallable item = service.new DownloadCallable(url, destPath);
                DownloadService.DownloadTask task = service.new DownloadTask(item);
                service.downloadTasks.put(url, task);
                service.executor.execute(task);
            }
        }
        EventTracker.getInstance().logEvent("account_version_downloadStart");
        dialogInterface.dismiss();
    }
}
