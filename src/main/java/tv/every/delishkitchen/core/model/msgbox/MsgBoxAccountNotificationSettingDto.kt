package tv.every.delishkitchen.core.model.msgbox

/** Whether an account's messages come as push notifications (`/message_box/accounts/{id}/config`). */
data class MsgBoxAccountNotificationSettingDto(
    val pushEnabled: Boolean,
)
