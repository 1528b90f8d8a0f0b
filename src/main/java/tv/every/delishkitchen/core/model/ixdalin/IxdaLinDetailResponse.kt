/*
 * Top-level detail envelope with nested data and Meta, so the payload is reached as data.ixdaLin.
 */
package tv.every.delishkitchen.core.model.ixdalin

import tv.every.delishkitchen.core.model.Meta

data class IxdaLinDetailResponse(
    val data: IxdaLinDetailDataDto,
    val meta: Meta,
)
