package tv.every.delishkitchen.core.model.msgbox

import tv.every.delishkitchen.core.model.Meta

/**
 * Response envelope of /message_box/unread_count; the count is data.unreadCount.
 */
data class GetMsgboxUnreadCount(
    val data: MsgboxUnreadCountDto?,
    val meta: Meta?
)
