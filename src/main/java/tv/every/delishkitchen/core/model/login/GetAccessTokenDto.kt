/*
 * Wraps an AccessTokenDto under data next to a Meta block.
 */
package tv.every.delishkitchen.core.model.login

import tv.every.delishkitchen.core.model.Meta

data class GetAccessTokenDto(
    val data: AccessTokenDto,
    val meta: Meta
)
