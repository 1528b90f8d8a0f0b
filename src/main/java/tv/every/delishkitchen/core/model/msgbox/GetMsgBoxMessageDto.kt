package tv.every.delishkitchen.core.model.msgbox

import tv.every.delishkitchen.core.model.Meta

/**
 * Response envelope of an account's messages (/message_box/accounts/{id}/messages, /read).
 */
data class GetMsgBoxMessageDto(
    val data: MsgBoxMessagesDto,
    val meta: Meta?
)
