/*
 * Turns the check-in setting screen's permission needs into calls back on
 * CheckinCampaignApplySettingActivity. Each request method checks one fixed permission array. If
 * every permission in the array is held, it calls an activity method directly; otherwise it asks
 * the system. The system's answer has to be forwarded by the activity to handlePermissionResult
 * with the same request code. For each code, the granted branch calls the same activity method as
 * the held branch of its request method, so both paths end the same way.
 */
package tv.every.delishkitchen.features.checkin_campaign.setting;

import java.util.Arrays;

import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;
import permissions.dispatcher.PermissionUtils;
import tv.every.delishkitchen.features.checkin_campaign.setting.CheckinCampaignApplySettingActivity;

/**
 * Permission sets and request codes of the check-in setting screen's Bluetooth switch: 0 fine
 * location (API 29), 1 coarse location (below 29), 2 fine location (API 30), 3 BLUETOOTH_CONNECT
 * and 4 the full API 31 set. A held set runs its grant callback at once; otherwise the set is
 * requested under its code, and handlePermissionResult dispatches the answer by the same code.
 */
public abstract class BluetoothPermissions {
    /**
     * Code 4 counts as granted only when all three of these are granted.
     */
    private static final String[] bluetoothAllPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
    private static final String[] bluetoothConnectPermissions = {"android.permission.BLUETOOTH_CONNECT"};
    private static final String[] coarseLocationPermissions = {"android.permission.ACCESS_COARSE_LOCATION"};
    private static final String[] fineLocationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * After a denial, a set the user may no longer be asked for (no rationale to show) reverts the
     * switch with the settings dialog; otherwise the switch only reverts. Unknown codes are ignored.
     */
    public static final void handlePermissionResult(CheckinCampaignApplySettingActivity activity, int requestCode, int[] grantResults) {
        // These are Kotlin null checks: a null activity or a null grantResults throws before
        // anything is dispatched.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // This is true only when every result is granted; an empty array, as for a request the
        // user cut short, counts as a denial.
        boolean granted = PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length));
        // Example: if code 1 is denied while a rationale can still be shown, onBeaconDisconnected
        // runs; if it is denied with no rationale left, as after the user asks not to be asked
        // again, onNotificationRejected runs.
        switch (requestCode) {
            case 0:
                if (granted) {
                    activity.onLocationEnabled();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, fineLocationPermissions)) {
                    activity.onNotificationDenied();
                } else {
                    activity.onBeaconLost();
                }
                break;
            case 1:
                if (granted) {
                    activity.onBeaconScanRequested();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, coarseLocationPermissions)) {
                    activity.onNotificationRejected();
                } else {
                    activity.onBeaconDisconnected();
                }
                break;
            case 2:
                if (granted) {
                    activity.onBeaconResumed();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, fineLocationPermissions)) {
                    activity.onNotificationDenied();
                } else {
                    activity.onBeaconLost();
                }
                break;
            // Code 3 has no denial branch, so a denied BLUETOOTH_CONNECT calls nothing.
            case 3:
                if (granted) {
                    activity.launchBluetoothEnable();
                }
                break;
            // The rationale check covers all three permissions, and it is enough for one of them
            // to still allow a rationale for the onBeaconLost branch to run.
            case 4:
                if (granted) {
                    activity.onBeaconEnabled();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, bluetoothAllPermissions)) {
                    activity.onPermissionDenied();
                } else {
                    activity.onBeaconLost();
                }
                break;
            // Any other request code, such as one from another request of the activity, ends here
            // and does nothing.
            default:
                break;
        }
    }

    /**
     * hasSelfPermissions needs every permission in the set; if even one is missing, the whole set
     * is requested under code 4.
     */
    public static final void requestBluetoothScanPermissions(CheckinCampaignApplySettingActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, bluetoothAllPermissions)) {
            activity.onBeaconEnabled();
        } else {
            ActivityCompat.requestPermissions(activity, bluetoothAllPermissions, 4);
        }
    }

    /**
     * This asks for the same permission as requestFineLocation, but under code 2, so the outcome
     * is onBeaconResumed rather than onLocationEnabled.
     */
    public static final void requestFineLocationApi30(CheckinCampaignApplySettingActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, fineLocationPermissions)) {
            activity.onBeaconResumed();
        } else {
            ActivityCompat.requestPermissions(activity, fineLocationPermissions, 2);
        }
    }

    /**
     * When granted, by either path, the result is onLocationEnabled; the request uses code 0.
     */
    public static final void requestFineLocation(CheckinCampaignApplySettingActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, fineLocationPermissions)) {
            activity.onLocationEnabled();
        } else {
            ActivityCompat.requestPermissions(activity, fineLocationPermissions, 0);
        }
    }

    /**
     * Coarse location goes under code 1; a held or granted permission leads to
     * onBeaconScanRequested.
     */
    public static final void requestCoarseLocation(CheckinCampaignApplySettingActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, coarseLocationPermissions)) {
            activity.onBeaconScanRequested();
        } else {
            ActivityCompat.requestPermissions(activity, coarseLocationPermissions, 1);
        }
    }

    /**
     * Only BLUETOOTH_CONNECT is needed before launchBluetoothEnable; the request uses code 3.
     */
    public static final void requestBluetoothEnable(CheckinCampaignApplySettingActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, bluetoothConnectPermissions)) {
            activity.launchBluetoothEnable();
        } else {
            ActivityCompat.requestPermissions(activity, bluetoothConnectPermissions, 3);
        }
    }
}
