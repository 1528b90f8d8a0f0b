/*
 * Holds a notification's title, body, custom URL and image URL as strings; the nested
 * SignageNotifications wraps a list of them.
 */
package tv.every.delishkitchen.core.model.signageNotification

data class SignageNotificationDto(
    val title: String,
    val body: String,
    val customUrl: String,
    val imageUrl: String
) {
    data class SignageNotifications(
        val signageNotifications: List<SignageNotificationDto>
    )
}
