/*
 * On confirm, queues an upload of the edited share image when it has no positive image id yet. It
 * then saves the image, shows the bottom panel and closes the prompt.
 */
package app.share;

import android.content.DialogInterface;

import com.dradaza.bible.ui.dialog.ShareContentDialog;
import com.dradaza.bible.utils.TaskService;

import app.net.HttpClient;

public class ShareDialogConfirmListener implements DialogInterface.OnClickListener  {
    public final ShareContentDialog dialog;
    public ShareDialogConfirmListener(ShareContentDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        HttpClient httpClient = new HttpClient(dialog.getContext());
        if (dialog.editBean.getImgId() <= 0){
            TaskService.getInstance().doBackTask(new ShareImageUploadRunnable(dialog, httpClient));
        }
        // The upload is only queued as a background task, so saveImage runs without waiting for
        // it.
        ShareContentDialog.saveImage(dialog.editBean);
        dialog.showBottomPanel();
        dialogInterface.dismiss();
    }
}
