/*
 * Opens a flyer shop from a scheme route: it fetches the shop by id, passes it to the router, logs
 * the URI and finishes.
 */
package tv.every.delishkitchen.scheme

import android.content.Context

suspend fun LaunchActivity.loadFlyerShopRoute(
    shopId: String,
    context: Context,
    route: UrlSchemeRouter.Route
) {
    val flyerShopWrapperDto = flyerApi.getFlyerShop(shopId)
    router.openFlyerShop(context, flyerShopWrapperDto.data.flyerShop)
    logUriFromScheme(route.uri)
    finish()
}
