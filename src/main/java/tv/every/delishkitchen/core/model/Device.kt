package tv.every.delishkitchen.core.model

/**
 * The device description sent with an anonymous sign-in: name ("device/model"), OS version and
 * the hashed device id, which may be null.
 */
data class Device(
    val deviceName: String,
    val osVersion: String,
    val deviceId: String?,
    val pushToken: String?
)
