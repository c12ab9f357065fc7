/*
 * Stand-in for Grantor com.github.dfqin.grantor.PermissionsUtil: requests runtime permissions and
 * tells the listener permissionGranted when all of them are granted, else permissionDenied. When
 * they are already granted (or below Android 6) the answer comes at once; otherwise the context
 * must be an Activity, and the request goes through a headless fragment added to it. The tip
 * dialog after a refusal (showTip, TipInfo) is not offered.
 */
package com.github.dfqin.grantor;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionsUtil {

    private static final String TAG = "GrantorPermissions";

    /** Texts of the tip dialog that the library can show after a refusal. */
    public static class TipInfo {
    }

    public static void requestPermission(Context context, PermissionListener listener, String[] permission,
                                         boolean showTip, TipInfo tip) {
        if (hasPermission(context, permission)) {
            listener.permissionGranted(permission);
            return;
        }
        if (!(context instanceof Activity)) {
            listener.permissionDenied(permission);
            return;
        }
        FragmentManager manager = ((Activity) context).getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        manager.executePendingTransactions();
        fragment.listener = listener;
        fragment.permissions = permission;
        fragment.requestPermissions(permission, 1);
    }

    private static boolean hasPermission(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Headless fragment that asks once and removes itself after the answer. */
    public static class RequestFragment extends Fragment {
        PermissionListener listener;
        String[] permissions;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (listener != null) {
                if (granted) {
                    listener.permissionGranted(permissions);
                } else {
                    listener.permissionDenied(permissions);
                }
            }
        }
    }
}
