/*
 * Holds an article's id, title and image URL; category ID and PR flag are set later through
 * chainable setters.
 */
package tv.every.delishkitchen.core.model.search

data class RecommendArticle(
    val id: Long, // 記事ID
    val title: String, // 記事タイトル
    val imageUrl: String // 記事サムネイル
) {

    // 記事が紐づいてるカテゴリID
    private var _categoryId: Long = 0L
    val categoryId get() = _categoryId

    // 記事のPRフラグ
    private var _isPr = false
    val isPr get() = _isPr

    /**
     * Returns this so setters chain; both body fields default to 0 and false and are left out of
     * equals, hashCode and copy.
     */
    fun setCategoryId(categoryId: Long): RecommendArticle {
        _categoryId = categoryId
        return this
    }

    fun setPr(isPr: Boolean): RecommendArticle {
        _isPr = isPr
        return this
    }
}
