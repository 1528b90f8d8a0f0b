/*
 * Wraps a result of any type with a next-page flag and a total count.
 */
package tv.every.delishkitchen.core.model

data class BaseEntity<T>(
    val data: T,
    val hasNext: Boolean,
    val totalCount: Int,
)
