/*
 * Asks for the notification permission from a HomeFragment. If the permission is already granted,
 * the fragment's onNotificationPermissionGranted is called right away. Otherwise the system
 * request is started with request code 2, so the answer comes back through the fragment's
 * permission result callback under that code.
 */
package app.home2;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

public abstract class PermissionUtils {
    private static final String[] notificationPermissions = {"android.permission.POST_NOTIFICATIONS"};

    public static final void requestNotificationPermission(HomeFragment homeFragment) {
        FragmentActivity activity = homeFragment.requireActivity();
        String[] requested = notificationPermissions;
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(requested, requested.length))) {
            homeFragment.onNotificationPermissionGranted();
        } else {
            homeFragment.requestPermissions(requested, 2);
        }
    }
}
