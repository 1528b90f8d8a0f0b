/*
 * Holds one numbered heading of an article's table of contents, with sub-headings nested
 * recursively.
 */
package tv.every.delishkitchen.core.model.article

data class ArticleIndex(val num: Long, val title: String, val subIndexes: List<ArticleIndex>)
