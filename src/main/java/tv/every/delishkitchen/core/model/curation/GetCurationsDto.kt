/*
 * Payload carrying a plain list of curations together with its metadata.
 */
package tv.every.delishkitchen.core.model.curation

import tv.every.delishkitchen.core.model.Meta

data class GetCurationsDto(
    val data: List<CurationDto>,
    val meta: Meta
)
