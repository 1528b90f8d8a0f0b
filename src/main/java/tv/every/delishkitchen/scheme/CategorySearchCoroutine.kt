/*
 * Turns a category URL-scheme route into navigation: fetches the category, opens the category
 * screen on the scheme-category tab, logs the URI and finishes the launch activity.
 */
package tv.every.delishkitchen.scheme

import android.content.Context
import model.type.ContentType as CategorySearchType
import app.menu.ScreenTab

internal class CategorySearchCoroutine(
    private val activity: LaunchActivity,
    private val categoryId: Long,
    private val route: UrlSchemeRouter.Route,
    private val context: Context
) {
    suspend operator fun invoke() {
        val dto = activity.categoryApi.getCategory(categoryId, 1, true)
        // The first parent supplies the parent id; with no parents the route passes 0.
        val categoryDto = dto.data.category.parents.getOrNull(0)
        // A missing type query parameter defaults to the FOOD value.
        val type = route.uri.getQueryParameter("type") ?: CategorySearchType.FOOD.value
        activity.router.routeToCategory(
            context,
            categoryDto?.id ?: 0L,
            categoryId,
            ScreenTab.SCHEME_CATEGORY,
            type,
            false
        )
        activity.logUriFromScheme(route.uri)
        activity.finish()
    }
}
