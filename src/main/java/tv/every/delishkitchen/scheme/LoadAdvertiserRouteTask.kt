/*
 * Opens an advertiser's brand page from a scheme route. It fetches the advertiser's recipes, takes
 * the advertiser from the response and hands it to the router, then logs the URI and finishes the
 * activity.
 */
package tv.every.delishkitchen.scheme

import android.content.Context
import logging.ErrorLogger

suspend fun LaunchActivity.loadAdvertiserRoute(
    advertiserId: String,
    shouldFollow: Boolean,
    linkUrl: String?,
    context: Context,
    isFromNotification: Boolean,
    referrer: String?,
    source: String?,
    route: UrlSchemeRouter.Route
) {
    // toLong throws NumberFormatException for a non-numeric id. Page 1 of 10 recipes is requested,
    // but only the advertiser is used.
    val response = advertiserApi.getAdvertiserRecipes(advertiserId.toLong(), 1, 10)
    // A missing body, data or advertiser all end in SchemeNotFoundException.
    response.body()?.data?.advertiser?.let { advertiserDto ->
        ErrorLogger.instance.d(
            Exception(
                "[BrandFollowLog][RouteToBrandPage] shouldFollow = $shouldFollow, linkUrl = $linkUrl"
            )
        )
        router.routeToBrandPage(
            context,
            advertiserDto,
            shouldFollow,
            linkUrl,
            true,
            isFromNotification,
            referrer,
            source
        )
        logUriFromScheme(route.uri)
        finish()
    } ?: throw UrlSchemeRouter.SchemeNotFoundException()
}
