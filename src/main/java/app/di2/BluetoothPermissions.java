/*
 * Maps each permission step of BeaconSettingFragment to a fixed request code: 0 for fine location,
 * 1 for coarse location, 2 for scan location, 3 for Bluetooth connect and 4 for the full Android
 * 12 set. The request helpers either call the fragment's grant callback at once or start the
 * system request. handlePermissionResult, reached from the fragment's onRequestPermissionsResult,
 * turns the answer into a grant or revert callback on the same fragment. The helpers need an
 * attached fragment, since they call requireActivity.
 */
package app.di2;

import java.util.Arrays;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import permissions.dispatcher.PermissionUtils;

public abstract class BluetoothPermissions {
    /**
     * Full set requested from Android 12: fine location plus the two nearby-device permissions.
     */
    private static final String[] bluetoothAllPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
    private static final String[] bluetoothConnectPermissions = {"android.permission.BLUETOOTH_CONNECT"};
    private static final String[] coarseLocationPermissions = {"android.permission.ACCESS_COARSE_LOCATION"};
    private static final String[] fineLocationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Same content as fineLocationPermissions, but kept apart so it travels under code 2 and ends
     * in enableBeaconSettingFine instead of enableAndCheckFineLocation.
     */
    private static final String[] scanLocationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Dispatches the answer by request code, and unknown codes are ignored. After a denial,
     * PermissionUtils.shouldShowRequestPermissionRationale on the same set decides the outcome: false reverts with the settings
     * dialog, true reverts silently.
     */
    public static final void handlePermissionResult(BeaconSettingFragment beaconSettingFragment, int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter(beaconSettingFragment, "<this>");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // The nested checks try codes 0 to 4 in turn.
        if (requestCode != 0) {
            if (requestCode != 1) {
                if (requestCode != 2) {
                    if (requestCode != 3) {
                        if (requestCode == 4) {
                            // A code 4 grant, for example all three permissions allowed, checks
                            // the switch and starts monitoring.
                            if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                                beaconSettingFragment.enableBeaconSettingCoarse();
                            } else {
                                // The rationale check uses the same set that was requested, so its
                                // answer matches what the system prompt covered.
                                String[] permissions = bluetoothAllPermissions;
                                if (!PermissionUtils.shouldShowRequestPermissionRationale(beaconSettingFragment, Arrays.copyOf(permissions, permissions.length))) {
                                    beaconSettingFragment.disableAndShowRationale();
                                } else {
                                    beaconSettingFragment.uncheckToggle();
                                }
                            }
                        }
                    } else if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                        // For code 3 only a grant has an effect. The switch was already reverted
                        // before the request, so a denial needs no revert.
                        beaconSettingFragment.requestBluetoothEnable();
                    }
                } else if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                    beaconSettingFragment.enableBeaconSettingFine();
                } else {
                    String[] permissions = scanLocationPermissions;
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(beaconSettingFragment, Arrays.copyOf(permissions, permissions.length))) {
                        beaconSettingFragment.uncheckToggleOnDenial();
                    } else {
                        beaconSettingFragment.uncheckToggle();
                    }
                }
            } else if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                beaconSettingFragment.enableAndCheckCoarseLocation();
            } else {
                String[] permissions = coarseLocationPermissions;
                if (!PermissionUtils.shouldShowRequestPermissionRationale(beaconSettingFragment, Arrays.copyOf(permissions, permissions.length))) {
                    // Coarse location denials use their own pair of revert callbacks, showing the
                    // dialog only when no rationale is due.
                    beaconSettingFragment.uncheckToggleOnRationale();
                } else {
                    beaconSettingFragment.uncheckToggleOnBluetooth();
                }
            }
        } else if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            beaconSettingFragment.enableAndCheckFineLocation();
        } else {
            String[] permissions = fineLocationPermissions;
            if (!PermissionUtils.shouldShowRequestPermissionRationale(beaconSettingFragment, Arrays.copyOf(permissions, permissions.length))) {
                beaconSettingFragment.uncheckToggleOnDenial();
            } else {
                beaconSettingFragment.uncheckToggle();
            }
        }
    }

    /**
     * Each request helper skips the system prompt when PermissionUtils.hasSelfPermissions passes for its set,
     * running the grant callback directly. Otherwise it requests with its own code.
     */
    public static final void requestBluetoothAll(BeaconSettingFragment beaconSettingFragment) {
        Intrinsics.checkNotNullParameter(beaconSettingFragment, "<this>");
        FragmentActivity activity = beaconSettingFragment.requireActivity();
        String[] permissions = bluetoothAllPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            beaconSettingFragment.enableBeaconSettingCoarse();
        } else {
            // Calling requestPermissions on the fragment sends the answer to the fragment's
            // onRequestPermissionsResult.
            beaconSettingFragment.requestPermissions(permissions, 4);
        }
    }

    /**
     * Android 12 step before the Bluetooth enable prompt: BLUETOOTH_CONNECT, whether held or
     * granted under code 3, leads to requestBluetoothEnable.
     */
    public static final void requestBluetoothConnect(BeaconSettingFragment beaconSettingFragment) {
        Intrinsics.checkNotNullParameter(beaconSettingFragment, "<this>");
        FragmentActivity activity = beaconSettingFragment.requireActivity();
        String[] permissions = bluetoothConnectPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            beaconSettingFragment.requestBluetoothEnable();
        } else {
            beaconSettingFragment.requestPermissions(permissions, 3);
        }
    }

    /**
     * Below Android 10: coarse location under code 1. If it is already held, monitoring starts at
     * once.
     */
    public static final void requestCoarseLocation(BeaconSettingFragment beaconSettingFragment) {
        Intrinsics.checkNotNullParameter(beaconSettingFragment, "<this>");
        FragmentActivity activity = beaconSettingFragment.requireActivity();
        String[] permissions = coarseLocationPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            beaconSettingFragment.enableAndCheckCoarseLocation();
        } else {
            beaconSettingFragment.requestPermissions(permissions, 1);
        }
    }

    /**
     * Android 10: fine location under code 0, followed by the background dialog check.
     */
    public static final void requestFineLocation(BeaconSettingFragment beaconSettingFragment) {
        Intrinsics.checkNotNullParameter(beaconSettingFragment, "<this>");
        FragmentActivity activity = beaconSettingFragment.requireActivity();
        String[] permissions = fineLocationPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            beaconSettingFragment.enableAndCheckFineLocation();
        } else {
            beaconSettingFragment.requestPermissions(permissions, 0);
        }
    }

    /**
     * Android 11: fine location under code 2, whose grant also checks the switch.
     */
    public static final void requestScanLocation(BeaconSettingFragment beaconSettingFragment) {
        Intrinsics.checkNotNullParameter(beaconSettingFragment, "<this>");
        FragmentActivity activity = beaconSettingFragment.requireActivity();
        String[] permissions = scanLocationPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            beaconSettingFragment.enableBeaconSettingFine();
        } else {
            beaconSettingFragment.requestPermissions(permissions, 2);
        }
    }
}
