/*
 * Carries the parameters for a message's view type; every field is nullable, so a given view type
 * may fill only some of them.
 */
package tv.every.delishkitchen.core.model.msgbox

data class MsgBoxViewTypeParams(

    var message: String?,

    var image: MsgBoxViewTypeParamsNormalImage?,

    var links: List<MsgBoxViewTypeParamsNormalLink>?,

    var linkUrl: String?,

    var recipe: MsgBoxViewTypeParamsRecipeThumbnailRecipeInfo?,
)
