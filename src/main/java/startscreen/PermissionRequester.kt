package startscreen

import permissions.dispatcher.PermissionUtils
import tv.every.delishkitchen.features.start.StartActivity

/**
 * The start flow's last step: the notification permission. Its answer ends the flow through one of the
 * activity's three ways to the top screen (allowed, asked again later, or never asked again).
 */
object PermissionRequester {
    private val NOTIFICATION_PERMISSIONS = arrayOf("android.permission.POST_NOTIFICATIONS")
    private const val REQUEST_CODE = 5

    @JvmStatic
    fun request(activity: StartActivity) {
        if (PermissionUtils.hasSelfPermissions(activity, *NOTIFICATION_PERMISSIONS)) {
            activity.goToTopScreenWhenDone()
        } else {
            activity.requestPermissions(NOTIFICATION_PERMISSIONS, REQUEST_CODE)
        }
    }

    @JvmStatic
    fun onRequestPermissionsResult(activity: StartActivity, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        when {
            PermissionUtils.verifyPermissions(*grantResults) -> activity.goToTopScreenWhenDone()
            !PermissionUtils.shouldShowRequestPermissionRationale(activity, *NOTIFICATION_PERMISSIONS) ->
                activity.goToTopScreenWhenSkipped()
            else -> activity.goToTopScreenWhenRequested()
        }
    }
}
