/*
 * Pairs a live stream's reaction count with its viewer count.
 */
package tv.every.delishkitchen.core.model.live

data class LiveInfo(
    val reactionCount: Int,
    val viewerCount: Long
)
