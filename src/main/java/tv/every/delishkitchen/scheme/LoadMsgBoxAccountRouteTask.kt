/*
 * Opens a message-box account from a scheme route by fetching all accounts and picking the one
 * whose id matches.
 */
package tv.every.delishkitchen.scheme

import android.content.Context

suspend fun LaunchActivity.loadMsgBoxAccountRoute(
    context: Context,
    route: UrlSchemeRouter.Route,
    accountId: Long
) {
    val accountsWrapperDto = msgBoxApi.getMsgBoxAccounts()
    // When ids repeat, lastOrNull keeps the last match. A null body, data or list, or no match,
    // throws SchemeNotFoundException.
    accountsWrapperDto.body()?.data?.accounts?.lastOrNull {
        it.accountId == accountId
    }.let {
        if (it == null) {
            throw UrlSchemeRouter.SchemeNotFoundException()
        } else {
            router.openMsgBoxAccount(context, it)
            logUriFromScheme(route.uri)
            finish()
        }
    }
}
