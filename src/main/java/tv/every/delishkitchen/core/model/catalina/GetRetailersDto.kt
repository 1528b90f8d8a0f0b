/*
 * Pairs an optional retailers wrapper with optional response metadata.
 */
package tv.every.delishkitchen.core.model.catalina

import tv.every.delishkitchen.core.model.Meta

data class GetRetailersDto(
        val data: RetailerDto.Retailers?,
        val meta: Meta?)
