/*
 * Pairs an expiration-date payload, which may be null, with response metadata.
 */
package tv.every.delishkitchen.core.model.point

import tv.every.delishkitchen.core.model.Meta

data class GetExpirationDatesDto(
    val data: ExpirationDatesDto.ExpirationDates?,
    val meta: Meta
)
