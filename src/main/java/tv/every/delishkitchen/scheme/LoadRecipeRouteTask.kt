package tv.every.delishkitchen.scheme

import android.content.Context

/**
 * Fetches a recipe by id, opens its review list through the router, logs the URI and finishes.
 */
suspend fun LaunchActivity.loadRecipeRoute(
    recipeId: Long,
    context: Context,
    route: UrlSchemeRouter.Route
) {
    val recipeWrapperDto = recipeApi.getRecipe(recipeId, true)
    router.routeToReviewList(context, recipeWrapperDto.data.recipe, false)
    logUriFromScheme(route.uri)
    finish()
}
