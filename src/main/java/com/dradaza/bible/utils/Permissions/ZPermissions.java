/*
 * Holds one result listener and matches results only by its own request code, so the host's other
 * permission requests pass by untouched. Requests go out from an activity or a fragment with that
 * code. The host's forwarded onRequestPermissionsResult turns the int results into booleans, one
 * per permission.
 */
package com.dradaza.bible.utils.Permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permissions: check, request, and hand the answer on (the host forwards its
 * onRequestPermissionsResult here).
 */
public class ZPermissions {

    public static final int REQUEST_CODE = 0x5a;

    public interface RequestPermissionsResult {
        void onPermissionResult(boolean[] granted, String[] permissions);
    }

    private RequestPermissionsResult requestPermissionsResult;

    public void setRequestPermissionsResult(RequestPermissionsResult requestPermissionsResult) {
        this.requestPermissionsResult = requestPermissionsResult;
    }

    /** True when every one of the permissions is granted. */
    public boolean checkPermissions(Context context, String... permissions) {
        // An empty permission list passes and returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public void requestPermissions(Fragment fragment, String[] permissions) {
        // Fragment.requestPermissions delivers the answer to the fragment's own
        // onRequestPermissionsResult, so that is where it must be forwarded from.
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without a listener the answer is dropped.
        if (requestCode != REQUEST_CODE || requestPermissionsResult == null) {
            return;
        }
        boolean[] granted = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            // A missing entry counts as denied. An interrupted request can bring an empty results
            // array, and then every permission reads false.
            granted[i] = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        requestPermissionsResult.onPermissionResult(granted, permissions);
    }
}
