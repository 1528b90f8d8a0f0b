/*
 * Pairs the account list with the reply's meta block, which may be absent.
 */
package tv.every.delishkitchen.core.model.msgbox

import tv.every.delishkitchen.core.model.Meta

/**
 * Response envelope of /message_box/accounts.
 */
data class GetMsgBoxAccountListDto(
    val data: Data,
    val meta: Meta?
) {
    /**
     * accounts may be null, which is distinct from an empty list.
     */
    data class Data(
        val accounts: List<MsgBoxAccountDto>?
    )
}
