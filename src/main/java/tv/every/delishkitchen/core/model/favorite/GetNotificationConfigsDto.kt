/*
 * Wraps one NotificationDto.Configs value alongside a Meta value in a single data class.
 */
package tv.every.delishkitchen.core.model.favorite

import tv.every.delishkitchen.core.model.Meta
import tv.every.delishkitchen.core.model.notification.NotificationDto

data class GetNotificationConfigsDto(
    val data: NotificationDto.Configs,
    val meta: Meta
)
