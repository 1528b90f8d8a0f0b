/*
 * Payload whose curation list arrives wrapped in a Curations object, plus metadata.
 */
package tv.every.delishkitchen.core.model.curation

import tv.every.delishkitchen.core.model.Meta

data class GetCurationsV2Dto(
    val data: CurationDto.Curations,
    val meta: Meta
)
