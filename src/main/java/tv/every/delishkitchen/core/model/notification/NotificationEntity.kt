/*
 * Notification setting plus whether notification permission is allowed, as built by
 * NotificationDto.toEntity.
 */
package tv.every.delishkitchen.core.model.notification

data class NotificationEntity(
    val kind: Int,
    val title: String,
    val description: String,
    var enabled: Boolean,
    var isAllowNotificationPermission: Boolean
)
