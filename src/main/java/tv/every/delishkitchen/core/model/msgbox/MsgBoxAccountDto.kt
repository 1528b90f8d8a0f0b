package tv.every.delishkitchen.core.model.msgbox

/** One account of the message box list, with its latest message summary and unread count. */
data class MsgBoxAccountDto(
    val accountId: Long,
    val name: String,
    val image: String,
    val summary: String,
    val publishedAt: String,
    val unreadCount: Int,
    val config: MsgBoxAccountNotificationSettingDto,
)
