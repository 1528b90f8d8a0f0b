/*
 * Mutable single-field holder for an unread count, with no bounds enforced on its value.
 */
package tv.every.delishkitchen.core.model.msgbox

data class MsgboxUnreadCountDto(
        var unreadCount: Int
)
