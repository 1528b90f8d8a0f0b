/*
 * Opens a curation from a scheme route: it fetches the curation by id, passes it to the router,
 * logs the URI and finishes.
 */
package tv.every.delishkitchen.scheme

import android.content.Context

suspend fun LaunchActivity.loadCurationRoute(
    curationId: Long,
    context: Context,
    route: UrlSchemeRouter.Route
) {
    val curationWrapperDto = curationsApi.getCuration(curationId)
    router.openCuration(context, curationWrapperDto.data.curation)
    logUriFromScheme(route.uri)
    finish()
}
