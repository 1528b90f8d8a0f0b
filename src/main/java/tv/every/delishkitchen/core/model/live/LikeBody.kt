/*
 * Holds one integer value named like.
 */
package tv.every.delishkitchen.core.model.live

data class LikeBody(
    val like: Int
)
