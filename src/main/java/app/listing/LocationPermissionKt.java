/*
 * Handles the fine location permission for a LocationRequestFragment. requestLocationPermission
 * asks for location directly when the permission is already held, and otherwise requests it with
 * code 1. onLocationPermissionResult acts only on code 1: it requests location when the permission
 * is granted, and on denial shows either a rationale dialog or a settings dialog.
 */
package app.listing;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import permissions.dispatcher.PermissionUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocationPermissionKt {
    /**
     * A single permission, checked by both the request step and the rationale step.
     */
    private static final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};

    public static final void requestLocationPermission(LocationRequestFragment locationRequestFragment) {
        Intrinsics.checkNotNullParameter(locationRequestFragment, "<this>");
        FragmentActivity activity = locationRequestFragment.requireActivity();
        String[] permissions = locationPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            locationRequestFragment.requestLocation();
        } else {
            // request code 1 is handled in onLocationPermissionResult
            locationRequestFragment.requestPermissions(permissions, 1);
        }
    }

    public static final void onLocationPermissionResult(LocationRequestFragment locationRequestFragment, int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter(locationRequestFragment, "<this>");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                locationRequestFragment.requestLocation();
                return;
            }
            String[] permissions = locationPermissions;
            // After a denial, Android returns false here when the user chose not to be asked
            // again, so only the settings dialog can still lead to a grant.
            if (PermissionUtils.shouldShowRequestPermissionRationale(locationRequestFragment, Arrays.copyOf(permissions, permissions.length))) {
                locationRequestFragment.showPermissionRationaleDialog();
            } else {
                locationRequestFragment.showPermissionSettingsDialog();
            }
        }
    }
}
