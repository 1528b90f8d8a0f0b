package util

import android.net.Uri

/**
 * Help-page links about one recipe: the page's URL with the recipe's id as a query parameter.
 */
object UrlUtils {
    fun buildRecipeUrl(url: String, recipeId: Long): String =
        Uri.parse(url).buildUpon().appendQueryParameter("recipe_id", recipeId.toString()).build().toString()
}
