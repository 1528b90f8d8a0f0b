/*
 * Wraps a home notification payload under data, together with response meta.
 */
package tv.every.delishkitchen.core.model.home

import tv.every.delishkitchen.core.model.Meta

data class GetHomeNotificationDto(
    val data: HomeNotificationDto.HomeNotification,
    val meta: Meta,
)
