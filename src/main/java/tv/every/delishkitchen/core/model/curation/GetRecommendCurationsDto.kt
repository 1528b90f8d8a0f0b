/*
 * Payload holding a single Curation with optional premium conversion data, plus metadata.
 */
package tv.every.delishkitchen.core.model.curation

import tv.every.delishkitchen.core.model.Meta

data class GetRecommendCurationsDto(
    val data: CurationDto.Curation,
    val meta: Meta
)
