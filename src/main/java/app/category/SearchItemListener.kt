/*
 * Passes the recommend list's article callbacks to the fragment's analytics tracker and router,
 * and tags each call with the category search screen name.
 */
package app.category

import app.menu.ScreenName
import app.menu.TapAction
import app.recommend.RecommendArticleItem

class SearchItemListener(private val fragment: CategoryContentFragment): RecommendArticleItem.ArticleListener
{
	// The click reports the article id and its list position.
	override fun onArticleClick(articleId: Long, position: Int) { this.fragment.analyticsTracker.trackTappedArticleThumbnail(articleId, position, ScreenName.CATEGORY_SEARCH) }
	// The hide callback opens the article's curation page first, then pushes category search as
	// the referrer with no tap action.
	override fun onArticleHide(articleId: Long) { this.fragment.appRouter.openCurationPage(this.fragment.requireContext(), articleId, ScreenName.CATEGORY_SEARCH); this.fragment.analyticsTracker.pushReferrer(ScreenName.CATEGORY_SEARCH, TapAction.NONE) }
	// The impression reports the same id and position pair as the click.
	override fun onArticleImpression(articleId: Long, position: Int) { this.fragment.analyticsTracker.trackViewedArticleThumbnail(articleId, position, ScreenName.CATEGORY_SEARCH) }
}
