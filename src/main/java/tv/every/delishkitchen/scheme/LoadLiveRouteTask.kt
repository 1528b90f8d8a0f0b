package tv.every.delishkitchen.scheme

import app.menu.ScreenName

/**
 * Fetches a live by id, passes its advertiser to routeToAdvertiserRecipe with ScreenName.UNKNOWN,
 * then logs the URI and finishes.
 */
suspend fun LaunchActivity.loadLiveRoute(liveId: Long, route: UrlSchemeRouter.Route) {
    val liveWrapperDto = liveApi.getLive(liveId)
    router.routeToAdvertiserRecipe(
        this@loadLiveRoute,
        liveId,
        liveWrapperDto.data.live.advertiser,
        ScreenName.UNKNOWN,
        1
    )
    logUriFromScheme(route.uri)
    finish()
}
