/*
 * Forwards a tapped related keyword and its list position to the search result fragment.
 */
package app.recipe.search

/**
 * 関連キーワード
 */
internal class RelatedKeywordHandler(private val fragment: SearchResultFragment):(word: String, position: Int) -> Unit {
    override fun invoke(word: String, position: Int) {
        fragment.onClickRelatedKeywordListener(word, position)
    }
}
