/*
 * Pairs a SignageNotifications wrapper, which holds a notification list, with a Meta value.
 */
package tv.every.delishkitchen.core.model.signageNotification

import tv.every.delishkitchen.core.model.Meta

data class GetSignageNotificationsDto(
    val data: SignageNotificationDto.SignageNotifications,
    val meta: Meta
)
