/*
 * Handles a request that returns a list of share images. It shows the host activity's loading
 * dialog in onStart and hides it in onFinish. On success it opens a ShareImageMoreListDialog with
 * the list and the share dialog's oneDay value. Each callback returns early when the share dialog
 * has no activity, so nothing runs once it is detached.
 */
package app.share;

import com.dradaza.bible.entity.ShareImageBean;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.dialog.ShareContentDialog;
import com.dradaza.bible.ui.dialog.ShareImageMoreListDialog;

import java.util.ArrayList;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class ShareImageLoadCallback extends ResponseHandler<ApiResponse<ArrayList<ShareImageBean>>> {
    public final ShareContentDialog dialog;
    public ShareImageLoadCallback(ShareContentDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        if (dialog.getActivity() == null){
            return;
        }
        ((BaseActivity) dialog.getActivity()).loadingDialog.dismiss();
    }

    @Override
    public void onStart() {
        if (dialog.getActivity() == null){
            return;
        }
        ((BaseActivity) dialog.getActivity()).loadingDialog.show();
    }

    @Override
    public void onSuccess(ApiResponse<ArrayList<ShareImageBean>> apiResponse) {
        if (dialog.getActivity() == null) {
            return;
        }
        // A missing data list or fragment manager ends the call quietly, with no dialog and no
        // message.
        if (apiResponse.getData() == null) {
            return;
        }
        if (dialog.getFragmentManager() == null) {
            return;
        }
        ShareImageMoreListDialog moreListDialog = new ShareImageMoreListDialog();
        moreListDialog.showDialog(dialog.getFragmentManager(), dialog.oneDay,  apiResponse.getData());
    }
}
