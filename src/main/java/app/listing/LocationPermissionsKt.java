/*
 * Runs the runtime-permission step for LocationFragment. requestLocationPermission either fetches
 * the location at once or asks the system for fine location. onRequestPermissionsResult finishes
 * the flow after the system prompt closes. Both functions share the permissions array and request
 * code 0.
 */
package app.listing;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import permissions.dispatcher.PermissionUtils;

public abstract class LocationPermissionsKt {
    /**
     * Only fine location is requested, although LocationFragment.requestLocation accepts coarse
     * location alone.
     */
    private static final String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};

    public static final void requestLocationPermission(LocationFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        FragmentActivity activity = fragment.requireActivity();
        String[] requiredPermissions = permissions;
        // A copy of the array is passed, so the shared array is not handed out.
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(requiredPermissions, requiredPermissions.length))) {
            fragment.requestLocation();
        } else {
            // Request code 0 is the value onRequestPermissionsResult checks for.
            fragment.requestPermissions(requiredPermissions, 0);
        }
    }

    public static final void onRequestPermissionsResult(LocationFragment fragment, int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Results for other request codes are left to other handlers.
        if (requestCode != 0) {
            return;
        }
        if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            fragment.requestLocation();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(permissions, permissions.length))) {
            fragment.showPermissionSettingsDialog();
        } else {
            fragment.showPermissionRationaleDialog();
        }
    }
}
