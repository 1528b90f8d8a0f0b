/*
 * Groups a shop id, content id and page number as one value.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsShufoo(
    val shopId: Long,
    val contentId: Long,
    val page: Int,
)
