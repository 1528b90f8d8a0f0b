/*
 * Mutable holder pairing a required title with an optional poster URL, id and VideoDto.
 */
package tv.every.delishkitchen.core.model.msgbox

import tv.every.delishkitchen.core.model.recipe.VideoDto

data class MsgBoxViewTypeParamsRecipeThumbnailRecipeInfo(
    var title: String,
    var squarePosterUrl: String?,
    var id: Long?,
    var squareVideo: VideoDto?
)
