/*
 * Stand-in for RxPermissions 2 com.tbruyelle.rxpermissions2.RxPermissions: asks the platform for
 * runtime permissions on subscription. Permissions already granted (or every permission below
 * Android 6) are reported at once; the others are requested through a headless fragment added to
 * the activity, and each is reported with the platform's grant result.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true once if every permission is granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        // With no permissions this stub emits nothing and completes; the library throws
        // IllegalArgumentException for an empty request instead.
        return requestEach(permissions).buffer(Math.max(1, permissions.length)).map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> results) {
                for (Permission permission : results) {
                    if (!permission.granted) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** Emits one Permission for each name, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                // Granted names are emitted at once and the asked ones only after the dialog, so
                // the output order can differ from the argument order; the library keeps the
                // argument order.
                List<String> missing = new ArrayList<>();
                for (String name : permissions) {
                    // The library reports a permission revoked by policy as denied without asking;
                    // this stub asks for it like any other missing permission.
                    if (isGranted(name)) {
                        emitter.onNext(new Permission(name, true, false));
                    } else {
                        missing.add(name);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onComplete();
                } else {
                    fragment().request(missing.toArray(new String[0]), emitter);
                }
            }
        });
    }

    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that asks for permissions and receives the platform's answer. */
    public static class RxPermissionsFragment extends Fragment {
        private final List<Object[]> pending = new ArrayList<>();
        private int nextRequestCode = 1;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            int requestCode = nextRequestCode;
            nextRequestCode = nextRequestCode % 255 + 1;
            pending.add(new Object[]{requestCode, emitter});
            requestPermissions(permissions, requestCode);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < pending.size(); i++) {
                Object[] entry = pending.get(i);
                if ((Integer) entry[0] != requestCode) {
                    continue;
                }
                pending.remove(i);
                ObservableEmitter<Permission> emitter = (ObservableEmitter<Permission>) entry[1];
                for (int p = 0; p < permissions.length; p++) {
                    boolean granted = p < grantResults.length && grantResults[p] == PackageManager.PERMISSION_GRANTED;
                    boolean rationale = !granted && getActivity() != null
                            && getActivity().shouldShowRequestPermissionRationale(permissions[p]);
                    emitter.onNext(new Permission(permissions[p], granted, rationale));
                }
                emitter.onComplete();
                return;
            }
        }
    }
}
