/*
 * Reads the fragment category's recommended articles from the recommend repository on the IO
 * dispatcher and returns them as Any?.
 */
package app.category

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchLoadLocalScope(val fragment: CategoryContentFragment) { suspend operator fun invoke(scope: CoroutineScope): Any? = withContext(Dispatchers.IO) { fragment.recommendRepository.getRecommendArticles(fragment.categoryId) } }
