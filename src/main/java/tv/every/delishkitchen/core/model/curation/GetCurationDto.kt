/*
 * Payload pairing one curation, with optional premium conversion data, with its metadata.
 */
package tv.every.delishkitchen.core.model.curation

import tv.every.delishkitchen.core.model.Meta

data class GetCurationDto(
    val data: CurationDto.Curation,
    val meta: Meta
)
