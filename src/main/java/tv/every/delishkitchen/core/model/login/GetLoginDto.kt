/*
 * Wraps a LoginDto under data together with its Meta block.
 */
package tv.every.delishkitchen.core.model.login

import tv.every.delishkitchen.core.model.Meta

data class GetLoginDto(
    val data: LoginDto,
    val meta: Meta
)
