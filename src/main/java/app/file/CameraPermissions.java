/*
 * Routes ReceiptCameraFragment through one of three permission groups, each with its own request
 * code. Each request method first calls hasSelfPermissions. If the permission is held, it calls
 * the fragment's granted method at once; if not, it calls requestPermissions with the group's
 * code. The fragment's onRequestPermissionsResult passes the code and grant results to
 * handlePermissionResult. That method picks a granted, denied or dialog method on the fragment.
 * The three single-entry arrays are the only shared state.
 */
package app.file;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

// Request codes: 0 = storage, 1 = media images, 2 = camera
public abstract class CameraPermissions {
    /**
     * Copies of these arrays go to PermissionUtils, while requestPermissions receives the array
     * itself.
     */
    private static final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] mediaPermissions = {"android.permission.READ_MEDIA_IMAGES"};
    private static final String[] cameraPermissions = {"android.permission.CAMERA"};

    /**
     * Codes other than 0, 1 and 2 are ignored. For each handled code, a full grant calls the
     * matching granted handler. Otherwise PermissionUtils.shouldShowRequestPermissionRationale chooses between two
     * denial handlers.
     */
    public static final void handlePermissionResult(ReceiptCameraFragment receiptCameraFragment, int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter(receiptCameraFragment, "<this>");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode == 0) {
            // verifyPermissions gets a copy of the grant results and decides whether they report a
            // grant; only then does the granted callback run.
            if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                receiptCameraFragment.onStoragePermissionGranted();
                return;
            }
            String[] permissions = storagePermissions;
            // When no rationale should be shown, onStoragePermissionDenied opens the app-settings
            // dialog. When one should be shown, onStoragePermissionRationaleDenied shows a dialog
            // whose only button closes it.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(receiptCameraFragment, Arrays.copyOf(permissions, permissions.length))) {
                receiptCameraFragment.onStoragePermissionDenied();
                return;
            } else {
                receiptCameraFragment.onStoragePermissionRationaleDenied();
                return;
            }
        }
        // Code 1 skips this block and reaches the media branch at the end of the method.
        if (requestCode != 1) {
            if (requestCode != 2) {
                return;
            }
            if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                receiptCameraFragment.onCameraPermissionGranted();
                return;
            }
            String[] permissions2 = cameraPermissions;
            // Both camera denial outcomes end in dialogs that finish the host activity: the
            // settings dialog when no rationale is due, the plain denied dialog when one is.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(receiptCameraFragment, Arrays.copyOf(permissions2, permissions2.length))) {
                receiptCameraFragment.showCameraSettingsDialog();
                return;
            } else {
                receiptCameraFragment.showCameraPermissionDeniedDialog();
                return;
            }
        }
        if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            receiptCameraFragment.onMediaPermissionGranted();
            return;
        }
        String[] permissions3 = mediaPermissions;
        // The media outcomes call the same dialogs as storage, through the fragment's media-named
        // callbacks.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(receiptCameraFragment, Arrays.copyOf(permissions3, permissions3.length))) {
            receiptCameraFragment.onMediaPermissionDenied();
        } else {
            receiptCameraFragment.onMediaPermissionRationaleDenied();
        }
    }

    /**
     * Reached from the fragment's private requestCameraPermission below Android 13. A held
     * permission opens the gallery picker at once, and a prompt's answer returns under code 0.
     */
    public static final void requestStoragePermission(ReceiptCameraFragment receiptCameraFragment) {
        String[] permissions;
        Intrinsics.checkNotNullParameter(receiptCameraFragment, "<this>");
        FragmentActivity activity = receiptCameraFragment.requireActivity();
        permissions = storagePermissions;
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            receiptCameraFragment.onStoragePermissionGranted();
        } else {
            receiptCameraFragment.requestPermissions(permissions, 0);
        }
    }

    /**
     * The Android 13+ counterpart of the storage request; the prompt's answer returns under code
     * 1.
     */
    public static final void requestMediaPermission(ReceiptCameraFragment receiptCameraFragment) {
        String[] permissions;
        Intrinsics.checkNotNullParameter(receiptCameraFragment, "<this>");
        FragmentActivity activity = receiptCameraFragment.requireActivity();
        permissions = mediaPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            receiptCameraFragment.onMediaPermissionGranted();
        } else {
            receiptCameraFragment.requestPermissions(permissions, 1);
        }
    }

    /**
     * Same pattern using code 2. ReceiptCameraFragment calls this on every onStart.
     */
    public static final void requestCameraPermission(ReceiptCameraFragment receiptCameraFragment) {
        String[] permissions;
        Intrinsics.checkNotNullParameter(receiptCameraFragment, "<this>");
        FragmentActivity activity = receiptCameraFragment.requireActivity();
        permissions = cameraPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            receiptCameraFragment.onCameraPermissionGranted();
        } else {
            // The prompt's answer returns through the fragment's onRequestPermissionsResult with
            // code 2, which handlePermissionResult sends to its camera branch.
            receiptCameraFragment.requestPermissions(permissions, 2);
        }
    }
}
