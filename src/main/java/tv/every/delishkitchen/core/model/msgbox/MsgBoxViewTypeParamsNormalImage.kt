/*
 * An image URL, with an optional link URL attached to that image.
 */
package tv.every.delishkitchen.core.model.msgbox

data class MsgBoxViewTypeParamsNormalImage(

    var imageUrl: String,

    var linkUrl: String?,
)
