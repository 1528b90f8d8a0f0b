/*
 * Wraps a CitiesDto payload together with its Meta in one object.
 */
package tv.every.delishkitchen.core.model.catalina

import tv.every.delishkitchen.core.model.Meta

data class GetCitiesDto(
    val data: CitiesDto,
    val meta: Meta
)
