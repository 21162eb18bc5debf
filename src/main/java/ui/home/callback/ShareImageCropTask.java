/*
 * Crops the crop activity's bitmap to a square on a background thread and writes it to the
 * activity's output path. A loading dialog is shown before the work and dismissed after it. It
 * then returns the file path as an OK result, or shows a failure toast if no file was written. If
 * the crop fails or runs out of memory, the uncropped bitmap is written instead.
 */
package ui.home.callback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.home.ShareImageCropActivity;
import com.dradaza.bible.utils.BitmapUtils;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.ToastUtil;

import java.io.File;

public class ShareImageCropTask extends AsyncTask<Integer, Integer, String> {

    public final ShareImageCropActivity activity;

    public ShareImageCropTask(ShareImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        activity.loadingDialog.show();
    }

    @Override
    public String doInBackground(Integer... params) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapUtils.getSquareCropBitmap(activity.bitmap, params[0], params[1], activity.screenWidth - activity.margin * 2);
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage(), e);
            System.gc();
        }
        // When cropping fails, the original bitmap is saved unchanged, so the result is never an
        // empty write while a source bitmap exists.
        if (bitmap == null) {
            bitmap = activity.bitmap;
        }

        if (bitmap != null) BitmapUtils.bitmap2File(bitmap, activity.outputPath);
        // The path is returned even when nothing was written. onPostExecute decides success by
        // checking whether the file exists.
        return activity.outputPath;
    }

    @Override
    public void onPostExecute(String result) {
        Activity currentActivity = activity.currentActivity;
        // Returning here when the activity is gone or finishing also leaves the dialog without a
        // dismiss call.
        if (currentActivity == null || currentActivity.isFinishing()) return;
        activity.loadingDialog.dismiss();
        activity.cropFile = new File(result);
        // A missing file means neither the crop nor the fallback was written, so the result stays
        // unset and the activity stays open.
        if (!activity.cropFile.exists()) {
            ToastUtil.showMessage(activity.currentActivity, R.string.failed);
        } else {
            Intent intent = new Intent();
            intent.putExtra("outimagepath", result);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
