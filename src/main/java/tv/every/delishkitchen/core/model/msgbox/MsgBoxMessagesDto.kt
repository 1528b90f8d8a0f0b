/*
 * Pairs one sending account with a list of messages.
 */
package tv.every.delishkitchen.core.model.msgbox

data class MsgBoxMessagesDto(

    var account: MsgBoxMessageAccountDto,

    var messages: List<MsgBoxMessageDto>,
)
