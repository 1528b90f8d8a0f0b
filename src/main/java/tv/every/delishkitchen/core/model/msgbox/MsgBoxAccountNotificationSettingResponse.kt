package tv.every.delishkitchen.core.model.msgbox

import tv.every.delishkitchen.core.model.Meta

/**
 * Response envelope of /message_box/accounts/{id}/config.
 */
data class MsgBoxAccountNotificationSettingResponse(
    val data: MsgBoxAccountNotificationSettingDto,
    val meta: Meta?
)
