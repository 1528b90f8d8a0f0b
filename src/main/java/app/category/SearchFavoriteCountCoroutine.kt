/*
 * Requests recommended articles for the fragment's category with arguments 2 and true, and returns
 * the result as Any?.
 */
package app.category

import kotlinx.coroutines.CoroutineScope

class SearchFavoriteCountCoroutine(val fragment: CategoryContentFragment) { suspend operator fun invoke(scope: CoroutineScope): Any? = this.fragment.recommendRepository.requestRecommendArticles(this.fragment.categoryId, 2, true) }
