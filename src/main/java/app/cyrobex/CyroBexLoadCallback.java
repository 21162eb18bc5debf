/*
 * Drives the edition list request for the edition screen, showing the activity's loading dialog on
 * start and hiding it on finish or failure. Both a cached and a fresh response replace the
 * activity's edition items and refresh its adapter, but only a fresh one checks downloads: a
 * downloaded edition whose server version is newer has its local file deleted, after switching the
 * current Bible to the default edition if it was the outdated one.
 */
package app.cyrobex;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.entity.CyroBexItemBean;
import com.dradaza.bible.ui.me.CyroBexActivity;
import com.dradaza.bible.utils.ToastUtil;

import app.bible.support.BgmHelper;
import app.bible.support.BibleFiles;
import app.net.ApiResponse;
import app.net.ResponseHandler;

import java.io.File;
import java.util.ArrayList;

public class CyroBexLoadCallback extends ResponseHandler<ApiResponse<ArrayList<CyroBexItemBean>>> {

    public final CyroBexActivity activity;

    public CyroBexLoadCallback(CyroBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s) {
        // A finishing activity gets no dialog call or toast.
        if (activity.isFinishing()) {
            return;
        }
        activity.loadingDialog.dismiss();
        // A null or empty message falls back to the generic busy-error text.
        if (android.text.TextUtils.isEmpty(s)) {
            ToastUtil.showMessage(activity.currentActivity, R.string.service_busy_error);
        } else {
            ToastUtil.showMessage(activity.currentActivity, s);
        }
    }

    @Override
    public void onFinish() {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onStart() {
        activity.loadingDialog.show();
    }

    @Override
    public void onStartWithCache(ApiResponse<ArrayList<CyroBexItemBean>> arrayListApiResponse) {
        activity.editionItems = arrayListApiResponse.getData();
        CyroBexActivity.refreshAdapter(activity);
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<CyroBexItemBean>> arrayListApiResponse) {
        activity.editionItems = arrayListApiResponse.getData();
        for (int i = 0; i < activity.editionItems.size(); i++) {
            // Skips the default edition for the current language, compared by built file name.
            if (!BibleDbHelper.getInstance().getDefaultDownloadDbName(BgmHelper.getCurrentLanguage()).equals(BibleFiles.buildBibleFileName(activity.editionItems.get(i).getEditionName(), BgmHelper.getCurrentLanguage()))) {
                CyroBexItemBean cyroBexItemBean = BibleDbHelper.getInstance().getDownloadDbById(activity.editionItems.get(i).getEditionId());
                // Example: a stored record at version 2 and a server item at version 3 count as
                // outdated; no record or equal versions leave the file alone.
                if (cyroBexItemBean != null && cyroBexItemBean.getVersionCode() < activity.editionItems.get(i).getVersionCode()) {
                    // 更新版本
                    if (BibleDbHelper.getInstance().getCurrentBibleEdtionName().equals(cyroBexItemBean.getEditionName())) {
                        BibleDbHelper.getInstance().changeDataFile(activity, BibleDbHelper.getInstance().getDefaultEditionId(), BibleDbHelper.getInstance().getDefaultEditionName(), BgmHelper.getCurrentLanguage());
                    }
                    String destPath = BibleFiles.getBibleFilePath(cyroBexItemBean.getEditionName(), BgmHelper.getCurrentLanguage());
                    if (new File(destPath).exists()) {
                        new File(destPath).delete();
                    }
                }
            }
        }
        CyroBexActivity.refreshAdapter(activity);
    }
}
