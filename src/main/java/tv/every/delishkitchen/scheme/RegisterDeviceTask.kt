package tv.every.delishkitchen.scheme

import android.os.Build
import android.provider.Settings
import tv.every.delishkitchen.core.model.Device

/**
 * Logs in with a Device built from the build's device and model names, the SDK level and the
 * secure ANDROID_ID, and returns whatever loginWithDevice returns.
 */
suspend fun LaunchActivity.registerDevice(): Any? {
    // For example, DEVICE "foo" and MODEL "Bar" give "foo/Bar".
    val deviceName = Build.DEVICE + "/" + Build.MODEL
    val osVersion = Build.VERSION.SDK_INT.toString()
    val deviceId =
        Settings.Secure.getString(
            applicationContext.contentResolver, Settings.Secure.ANDROID_ID
        )
    val device = Device(deviceName, osVersion, deviceId, null)
    return loginRepository.loginWithDevice(device)
}
