package checkincampaign;

import tv.every.delishkitchen.R;

/** Resource ids of the check-in setting screen, named as its lines use them, valued from the app's R. */
public abstract class Strings {
    public static final int settingsTitle = R.string.checkin_campaign_apply_setting_title;
    public static final int settingsButton = R.string.dialog_positive;
    public static final int cancelButton = R.string.dialog_negative;
    public static final int submitErrorMessage = R.string.checkin_campaign_apply_setting_submit_error;
    public static final int retryButton = R.string.checkin_campaign_apply_setting_retry;
    public static final int dismissButton = R.string.close;
    public static final int bluetoothPermissionMessage = R.string.permission_message_nearby_devices;
    public static final int locationPermissionMessage = R.string.permission_message_location;
    public static final int beaconPermissionMessage = R.string.permission_message_background_location;
}
