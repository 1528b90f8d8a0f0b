/*
 * Pairs NotificationDto.Configs data with Meta in one data class.
 */
package tv.every.delishkitchen.core.model.notification

import tv.every.delishkitchen.core.model.Meta

data class GetNotificationConfigsDto(
    val data: NotificationDto.Configs,
    val meta: Meta
)
