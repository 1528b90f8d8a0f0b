/*
 * Holds one message: its unread flag, title, view type with that type's parameters, and publish
 * and optional close times kept as strings.
 */
package tv.every.delishkitchen.core.model.msgbox

data class MsgBoxMessageDto(

    var id: String,

    var unread: Boolean,

    var title: String,

    var substituteMessage: String?,

    var viewType: String,

    var viewTypeParams: MsgBoxViewTypeParams,

    var closedAt: String?,

    var publishedAt: String,
)
