/*
 * Pairs an optional address wrapper with optional response metadata.
 */
package tv.every.delishkitchen.core.model.addresses

import tv.every.delishkitchen.core.model.Meta

data class GetAddressesDto (
        val data: AddressesDto.Addresses?,
        val meta: Meta?
)
