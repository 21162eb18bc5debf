/*
 * Starts gallery, camera and crop activities from either an Activity or a Fragment host, then
 * turns the result the host forwards back into a File. The caller picks a source with one of the
 * select methods and may first call setIsCrop or setShareImageCrop. It then passes every
 * onActivityResult call through this class. A result can start a second activity for cropping; in
 * that case it returns null, and the file arrives when the crop result is passed through in turn.
 * selectedFile and cropImageFile carry state from each launch to its result, so one instance must
 * handle both.
 */
package com.dradaza.bible.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.home.ShareImageCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChoosePictureUtils {
    /**
     * Path under the external storage root where camera shots are written; it is joined to the
     * root with no separator of its own, so it must keep its leading and trailing slashes.
     */
    private static final String PIC_SAVE_PATH = "/bible/image/";
    /**
     * Request codes handed to startActivityForResult; onActivityResult switches on them, so each
     * must stay distinct from the others and from any code the host uses itself.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private static final int CAMERA_WITH_DATA = 3022;
    private static final int VIDEO_PICKED_WITH_DATA = 3023;
    private static final int CROP_PHOTO_WITH_URI = 3024;
    private static final int SHARE_IMAGE_CROP_PHOTO_WITH_URI = 3025;
    /**
     * Static, so every instance shares it; init rebuilds it on each construction.
     */
    private static String CAMERA_WITH_PATH;

    /**
     * Only one of mActivity and mFragment is set, by whichever constructor was used; each launch
     * checks both and uses the one that is not null.
     */
    public Activity mActivity;
    public Fragment mFragment;
    public Context mContext;
    /**
     * Camera output target, set before the camera is launched so the CAMERA_WITH_DATA result can
     * find the file; a gallery pick overwrites it with the resolved path.
     */
    private File selectedFile;
    /**
     * Target for both crop flows; it stays null until setIsCrop or setShareImageCrop is called.
     */
    private File cropImageFile;

    private boolean isCrop = false;

    private boolean isShareImageCrop;

    public ChoosePictureUtils(Activity pActivity) {
        mActivity = pActivity;
        // The base context serves the content resolver queries, the FileProvider lookups and the
        // failure toasts.
        mContext = pActivity.getBaseContext();
        init();
    }

    public ChoosePictureUtils(Fragment pFragment) {
        mFragment = pFragment;
        // Fragment.getContext returns null while the fragment is detached, so the fragment should
        // be attached before this constructor runs.
        mContext = pFragment.getContext();
        init();
    }

    private void init() {
        CAMERA_WITH_PATH = Environment.getExternalStorageDirectory()
                .getPath() + PIC_SAVE_PATH;
        File dirPath = new File(CAMERA_WITH_PATH);
        if (!dirPath.exists()) {
            // The result of mkdirs is ignored; if the directory cannot be made, the camera later
            // fails to write and the result shows a toast.
            dirPath.mkdirs();
        }
    }

    // request photo from gallery
    public void selectPicFromGallary() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // An exception during launch, such as no app handling the intent, is logged and shown as a
        // toast instead of being thrown to the caller.
        try {
            if (mActivity != null) {
                mActivity.startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
            } else if (mFragment != null) {
                mFragment.startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage(mContext, R.string.failed);
        }
    }

    // request video from gallery
    public void selectVideoFromGallary() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        try {
            if (mActivity != null) {
                mActivity.startActivityForResult(intent, VIDEO_PICKED_WITH_DATA);
            } else if (mFragment != null) {
                mFragment.startActivityForResult(intent, VIDEO_PICKED_WITH_DATA);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage(mContext, R.string.failed);
        }
    }

    // request photo from camera
    public void selectPicFromCamera() {
        String fileName;
        // Names files by the second, as gb-yyyy-MM-dd-HH-mm-ss.jpg, so two shots taken in the same
        // second share one file.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        fileName = "gb-" + df.format(new Date()) + ".jpg";
        selectedFile = new File(CAMERA_WITH_PATH
                + fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        // From Android N on, file URIs may not be handed to other apps, so a FileProvider content
        // URI is used; its authority, package name plus ".fileprovider", must match the provider
        // declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", selectedFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(selectedFile);
        }
        // With EXTRA_OUTPUT set, the camera writes the full image to this URI instead of returning
        // data, which is why the result handler reads selectedFile rather than the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            if (mActivity != null) {
                mActivity.startActivityForResult(intent, CAMERA_WITH_DATA);
            } else if (mFragment != null) {
                mFragment.startActivityForResult(intent, CAMERA_WITH_DATA);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage(mContext, R.string.failed);
        }
    }

    /**
     * Must be called before the gallery or camera result arrives. It creates a fresh crop target
     * even when crop is false.
     */
    public void setIsCrop(boolean crop) {
        isCrop = crop;
        getCropImageFile();
    }

    /**
     * edit share image
     */
    public void setShareImageCrop() {
        isShareImageCrop = true;
        getCropImageFile();
    }


    private void doCropPhoto(final Uri data) {
        // Asks a system crop activity for a square 200 by 200 JPEG written to cropImageFile; its
        // result comes back under CROP_PHOTO_WITH_URI.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");

        intent.putExtra("crop", "true");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("scale", true);

        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200); // 输出图片大小
        intent.putExtra("outputY", 200);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropImageFile));

        // Unlike the select methods there is no try here; a failed launch is caught by
        // onActivityResult, the only caller, and it shows no toast.
        if (mActivity != null) {
            mActivity.startActivityForResult(intent, CROP_PHOTO_WITH_URI);
        } else if (mFragment != null) {
            mFragment.startActivityForResult(intent, CROP_PHOTO_WITH_URI);
        }
    }

    /**
     * share image crop
     */
    private void doShareImageCrop(final String sourcePath) {
        // Passes the source path and the output path as extras; the result is read back from
        // cropImageFile under SHARE_IMAGE_CROP_PHOTO_WITH_URI.
        Intent intent = new Intent(mContext, ShareImageCropActivity.class);
        intent.putExtra("imagePath", sourcePath);
        intent.putExtra("outimagepath", cropImageFile.getPath());


        // This checks the fragment first, unlike the other launches; the order only matters if
        // both hosts were set, which the constructors never do.
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, SHARE_IMAGE_CROP_PHOTO_WITH_URI);
        } else if (mActivity != null) {
            mActivity.startActivityForResult(intent, SHARE_IMAGE_CROP_PHOTO_WITH_URI);
        }
    }

    private File getCropImageFile() {
        // Replaces the crop target with the path from Utils.getSavedImageFile on every call.
        cropImageFile = new File(Utils.getSavedImageFile(mContext));
        return cropImageFile;
    }

    /**
     * Returns the final file, or null. Null means the request was cancelled, it failed, the
     * request code is not one of ours, or a crop step was just launched whose own result will
     * later deliver the file.
     */
    public File onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK != resultCode) {
            // A cancelled or failed result returns null silently, with no toast.
            return null;
        }
        try {
            switch (requestCode) {
                case PHOTO_PICKED_WITH_DATA:
                    if (data != null) {
                        Uri uri = data.getData();
                        // Crop is checked before share crop, so if both are set, a gallery pick
                        // goes to the system crop.
                        if (isCrop) {
                            doCropPhoto(uri);
                            return null;
                        }
                        if (uri != null) {
                            // Resolves the content URI to a filesystem path through the DATA
                            // column of the cursor's first row.
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor cursor = mContext.getContentResolver().query(uri, proj, null,
                                    null, null);
                            cursor.moveToFirst();
                            int column_index = cursor.getColumnIndex(proj[0]);
                            String filename = cursor.getString(column_index);
                            cursor.close();
                            selectedFile = new File(filename);
                            if (selectedFile.exists()) {
                                // Share crop applies only to gallery image picks; camera shots and
                                // videos skip it.
                                if (isShareImageCrop) {
                                    doShareImageCrop(filename);
                                    return null;
                                }
                                return selectedFile;
                            } else {
                                Toast.makeText(mContext, R.string.failed, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, R.string.failed, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case VIDEO_PICKED_WITH_DATA:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            String[] proj = new String[]{MediaStore.Images.Media.DATA};
                            Cursor cursor = mContext.getContentResolver().query(uri, proj, null,
                                    null, null);
                            cursor.moveToFirst();
                            int column_index = cursor.getColumnIndex(proj[0]);
                            String filename = cursor.getString(column_index);
                            cursor.close();
                            selectedFile = new File(filename);
                            if (selectedFile.exists()) {
                                return selectedFile;
                            } else {
                                Toast.makeText(mContext, R.string.failed, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, R.string.failed, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CAMERA_WITH_DATA:
                    // Depends on selectedFile from selectPicFromCamera; if another instance
                    // receives the result, the field is null and only a toast is shown.
                    if (null != selectedFile && selectedFile.exists()) {
                        if (isCrop) {
                            // Rebuilds the same kind of URI that the camera launch used for this
                            // file.
                            doCropPhoto(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                    ? FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", selectedFile)
                                    : Uri.fromFile(selectedFile));
                            return null;
                        }
                        return selectedFile;
                    } else {
                        Toast.makeText(mContext, R.string.failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CROP_PHOTO_WITH_URI:
                // Both crop flows write to cropImageFile, so one check serves either result.
                case SHARE_IMAGE_CROP_PHOTO_WITH_URI:
                    if (null != cropImageFile && cropImageFile.exists()) {
                        return cropImageFile;
                    } else {
                        Toast.makeText(mContext, R.string.failed, Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any runtime exception from the queries or the crop launches is logged and null is
            // returned, with no toast.
            e.printStackTrace();
        }
        return null;

    }

}
