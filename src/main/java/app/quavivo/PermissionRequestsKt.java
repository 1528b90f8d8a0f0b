/*
 * Provides request helpers that take the fragment as their first argument. Each one first checks
 * whether the permission is already held and, if so, calls the granted callback at once with no
 * system dialog. Otherwise it asks the system through Fragment.requestPermissions with its code.
 * handlePermissionResult turns a result for codes 0, 1 or 2 into one of three callbacks: granted,
 * denied when no rationale is due, or show rationale. Results with any other code are ignored. The
 * media-images path reports through the storage callbacks' Again variants.
 */
package app.quavivo;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission helpers for QuavoNixFragment. Request codes 0, 1 and 2 pair the camera, storage
 * and media-image requests with their result branches, so each request function and
 * handlePermissionResult must use the same code.
 */
public abstract class PermissionRequestsKt {
    /**
     * Each array holds one permission name, and copies of it are passed to PermissionUtils.
     */
    private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};
    private static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] MEDIA_IMAGES_PERMISSIONS = {"android.permission.READ_MEDIA_IMAGES"};

    public static final void handlePermissionResult(QuavoNixFragment quavoNixFragment, int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter(quavoNixFragment, "<this>");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode == 0) {
            // verifyPermissions is true only if every result is granted, and an empty array counts
            // as not granted, so a cancelled request takes the denied branches.
            if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                quavoNixFragment.onCameraGranted();
                return;
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(quavoNixFragment, (String[]) Arrays.copyOf(CAMERA_PERMISSIONS,
                    CAMERA_PERMISSIONS.length))) {
                quavoNixFragment.onCameraDenied();
                return;
            } else {
                quavoNixFragment.showCameraRationale();
                return;
            }
        }
        if (requestCode == 1) {
            // Same three-way split as the camera code, using the storage callbacks.
            if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                quavoNixFragment.onStorageGranted();
                return;
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(quavoNixFragment, (String[]) Arrays.copyOf(STORAGE_PERMISSIONS,
                    STORAGE_PERMISSIONS.length))) {
                quavoNixFragment.onStorageDenied();
                return;
            } else {
                quavoNixFragment.showStorageRationale();
                return;
            }
        }
        if (requestCode == 2) {
            // Same split for code 2, but the media-images results go to the Again callbacks.
            if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                quavoNixFragment.onStorageGrantedAgain();
                return;
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(quavoNixFragment, (String[]) Arrays.copyOf(MEDIA_IMAGES_PERMISSIONS,
                    MEDIA_IMAGES_PERMISSIONS.length))) {
                quavoNixFragment.onStorageDeniedAgain();
            } else {
                quavoNixFragment.showStorageRationaleAgain();
            }
        }
    }

    public static final void requestCameraPermission(QuavoNixFragment quavoNixFragment) {
        Intrinsics.checkNotNullParameter(quavoNixFragment, "<this>");
        // requireActivity throws if the fragment is not attached.
        FragmentActivity activity = quavoNixFragment.requireActivity();
        String[] strArr = CAMERA_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, (String[]) Arrays.copyOf(strArr, strArr.length))) {
            quavoNixFragment.onCameraGranted();
        } else {
            // The answer comes back later through the fragment's onRequestPermissionsResult with
            // code 0, where handlePermissionResult must receive it.
            quavoNixFragment.requestPermissions(strArr, 0);
        }
    }

    public static final void requestStoragePermission(QuavoNixFragment quavoNixFragment) {
        Intrinsics.checkNotNullParameter(quavoNixFragment, "<this>");
        FragmentActivity activity = quavoNixFragment.requireActivity();
        String[] strArr = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, (String[]) Arrays.copyOf(strArr, strArr.length))) {
            quavoNixFragment.onStorageGranted();
        } else {
            // Code 1 must match the storage branch in handlePermissionResult.
            quavoNixFragment.requestPermissions(strArr, 1);
        }
    }

    public static final void requestMediaImagesPermission(QuavoNixFragment quavoNixFragment) {
        Intrinsics.checkNotNullParameter(quavoNixFragment, "<this>");
        FragmentActivity activity = quavoNixFragment.requireActivity();
        String[] strArr = MEDIA_IMAGES_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, (String[]) Arrays.copyOf(strArr, strArr.length))) {
            // Reports through onStorageGrantedAgain, the callback the code-2 result branch also
            // uses.
            quavoNixFragment.onStorageGrantedAgain();
        } else {
            quavoNixFragment.requestPermissions(strArr, 2);
        }
    }

}
