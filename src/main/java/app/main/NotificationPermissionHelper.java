/*
 * Asks for the notification permission on behalf of a SplashFragment and maps the outcome to one
 * of three orientation-unlock calls on it. requestNotificationPermission starts the flow, and
 * handlePermissionResult must receive the fragment's permission result.
 */
package app.main;

import java.util.Arrays;

public abstract class NotificationPermissionHelper {
    private static final String[] NOTIFICATION_PERMISSIONS = new String[]{"android.permission.POST_NOTIFICATIONS"};

    public static final void requestNotificationPermission(SplashFragment fragment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        // If the permission is already granted, the dialog is skipped and the code goes straight
        // to unlockOrientationLater.
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(fragment.requireActivity(), (String[]) Arrays.copyOf(NOTIFICATION_PERMISSIONS, NOTIFICATION_PERMISSIONS.length))) {
            fragment.unlockOrientationLater();
        } else {
            // request code 3 is matched again in handlePermissionResult
            fragment.requestPermissions(NOTIFICATION_PERMISSIONS, 3);
        }
    }

    public static final void handlePermissionResult(SplashFragment fragment, int requestCode, int[] grantResults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Results for other request codes are ignored.
        if (requestCode != 3) {
            return;
        }
        // Granted results take the same path as a permission that was already held.
        if (permissions.dispatcher.PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            fragment.unlockOrientationLater();
        } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, (String[]) Arrays.copyOf(NOTIFICATION_PERMISSIONS, NOTIFICATION_PERMISSIONS.length))) {
            fragment.unlockOrientationAgain();
        } else {
            fragment.unlockOrientation();
        }
    }
}
