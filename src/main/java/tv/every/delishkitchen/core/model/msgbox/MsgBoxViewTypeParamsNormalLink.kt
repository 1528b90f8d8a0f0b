/*
 * One link: a title, a target URL and an optional thumbnail URL.
 */
package tv.every.delishkitchen.core.model.msgbox

data class MsgBoxViewTypeParamsNormalLink(

    var title: String,

    var url: String,

    var thumbnailUrl: String?,
)
