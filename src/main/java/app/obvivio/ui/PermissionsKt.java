/*
 * Gives HealthcareObviVioEditFragment three permission-gated image sources: camera, gallery
 * through storage, and media images. Each request helper checks its permission set with
 * PermissionUtils. When the permission is already held, it calls the fragment's image action
 * directly; otherwise it asks the system with its request code. onRequestPermissionsResult then
 * maps that code back to the same image action on a grant, or to a dialog or rationale path on a
 * denial.
 */
package app.obvivio.ui;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission flows for the edit screen. Request codes 0, 1 and 2 must match between the requestPermissions calls
 * and onRequestPermissionsResult.
 */
public abstract class PermissionsKt {
    /**
     * Each array holds one permission and is copied with Arrays.copyOf before every varargs
     * PermissionUtils call.
     */
    private static final String[] cameraPermissions;
    private static final String[] storagePermissions;
    private static final String[] mediaPermissions;

    // Request codes: 0 = camera, 1 = storage, 2 = media images.
    public static final void onRequestPermissionsResult(HealthcareObviVioEditFragment fragment, int requestCode, int[] grantResults) {
        String[] permissions;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Any code other than 0, 1 or 2 falls through every branch and does nothing.
        if (requestCode != 0) {
            if (requestCode != 1) {
                if (requestCode == 2)
                    if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length)))
                        fragment.requestRecipeImage();
                    else {
                        // A media-image denial reuses the storage dialog and rationale methods.
                        permissions = mediaPermissions;
                        // shouldShowRequestPermissionRationale returns false after a denial when
                        // the user chose not to be asked again. That case goes to the dialog
                        // instead of the rationale.
                        if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(permissions, permissions.length)))
                            fragment.showStoragePermissionDialog();
                        else
                            fragment.showStoragePermissionRationale();

                    }

            } else if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length)))
                fragment.requestGalleryImage();
            else {
                permissions = storagePermissions;
                // The storage denial branch calls the storage dialog method when e returns false.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(permissions, permissions.length)))
                    fragment.showStoragePermissionDialog();
                else
                    fragment.showStoragePermissionRationale();

            }

        } else if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length)))
            fragment.requestCameraImage();
        else {
            permissions = cameraPermissions;
            // A camera denial is handled differently: without a rationale it goes to
            // requestPermissionWithSettings, and with one it calls the fragment's own
            // requestCameraPermission.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(permissions, permissions.length)))
                fragment.requestPermissionWithSettings();
            else
                fragment.requestCameraPermission();

        }

    }

    public static final void requestCameraPermission(HealthcareObviVioEditFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        FragmentActivity activity = fragment.requireActivity();
        String[] permissions = cameraPermissions;
        // When the permission is already held, the image action runs at once and no result
        // callback follows.
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length)))
            fragment.requestCameraImage();
        else
            fragment.requestPermissions(cameraPermissions, 0);

    }

    public static final void requestStoragePermission(HealthcareObviVioEditFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        FragmentActivity activity = fragment.requireActivity();
        String[] permissions = storagePermissions;
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length)))
            fragment.requestGalleryImage();
        else
            fragment.requestPermissions(storagePermissions, 1);

    }

    public static final void requestMediaPermission(HealthcareObviVioEditFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        FragmentActivity activity = fragment.requireActivity();
        String[] permissions = mediaPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length)))
            fragment.requestRecipeImage();
        else
            fragment.requestPermissions(mediaPermissions, 2);

    }

    static {
        cameraPermissions = new String[]{"android.permission.CAMERA"};
        storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        mediaPermissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
    }
}
