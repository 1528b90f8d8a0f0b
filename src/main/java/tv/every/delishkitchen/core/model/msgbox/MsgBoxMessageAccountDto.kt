/*
 * Holds the sending account's id, name and image, plus advertiser details when present.
 */
package tv.every.delishkitchen.core.model.msgbox

import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

data class MsgBoxMessageAccountDto(

    var accountId: Long,

    var name: String,

    var image: String,

    val advertiser: AdvertiserDto?,
)
