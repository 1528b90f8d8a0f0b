package terms

import permissions.dispatcher.PermissionUtils
import tv.every.delishkitchen.ui.top.onboarding.OnboardingActivity

/**
 * The notification permission prompt of the onboarding screen: asked once the pages are done, and
 * its answer hands the screen on to the terms dialog.
 */
object NotificationPermission {
    private val NOTIFICATION_PERMISSIONS = arrayOf("android.permission.POST_NOTIFICATIONS")
    private const val REQUEST_CODE = 4

    fun requestPermission(activity: OnboardingActivity) {
        if (PermissionUtils.hasSelfPermissions(activity, *NOTIFICATION_PERMISSIONS)) {
            activity.onNotificationsAllowed()
        } else {
            activity.requestPermissions(NOTIFICATION_PERMISSIONS, REQUEST_CODE)
        }
    }

    fun onRequestPermissionsResult(activity: OnboardingActivity, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        when {
            PermissionUtils.verifyPermissions(*grantResults) -> activity.onNotificationsAllowed()
            !PermissionUtils.shouldShowRequestPermissionRationale(activity, *NOTIFICATION_PERMISSIONS) ->
                activity.onSkipFromSettings()
            else -> activity.onBackFromSettings()
        }
    }
}
