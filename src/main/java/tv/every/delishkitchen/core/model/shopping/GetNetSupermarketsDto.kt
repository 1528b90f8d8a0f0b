/*
 * Pairs the nested NetSupermarkets list wrapper with a Meta value.
 */
package tv.every.delishkitchen.core.model.shopping

import tv.every.delishkitchen.core.model.Meta

data class GetNetSupermarketsDto(
    val data: NetSupermarketDto.NetSupermarkets,
    val meta: Meta
)
