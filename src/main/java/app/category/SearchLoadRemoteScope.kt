/*
 * Fetches the current page of the fragment category's recipes by tag, five per request, on the IO
 * dispatcher, and leaves the page counter unchanged.
 */
package app.category

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchLoadRemoteScope(val fragment: CategoryContentFragment) { suspend operator fun invoke(scope: CoroutineScope): Any? = withContext(Dispatchers.IO) { fragment.recipeApi.getRecipesByTag(fragment.categoryId, fragment.page, 5) } }
