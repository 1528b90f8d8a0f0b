/*
 * Maps a live-stream detail payload into the LiveDetail entity. toEntity copies the fields one to
 * one, turns the status string into a LiveState, and converts each product through its own
 * toEntity, while advertiser and recipes pass through unchanged.
 */
package tv.every.delishkitchen.core.model.live

import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

data class LiveDetailDto(
    val id: Long,
    val title: String,
    val thumbnailUrl: String,
    val description: String,
    val playbackUrl: String,
    val archiveUrl: String,
    val viewerCount: Long,
    val reactionCount: Int,
    val startAt: String,
    val endAt: String,
    val status: String,
    val isPr: Boolean,
    val advertiser: AdvertiserDto?,
    val products: List<ProductDto>?,
    val recipes: List<Recipe>,
) {
    fun toEntity(): LiveDetail {
        // Status matching is exact and case-sensitive, so any other text, such as "Streaming",
        // becomes LiveState.UNKNOWN rather than failing.
        val liveState = when (status) {
            "streaming" -> LiveState.STREAMING
            "archive" -> LiveState.ARCHIVE
            "in_preparation" -> LiveState.IN_PREPARATION
            "end_streaming" -> LiveState.END_STREAMING
            "ready" -> LiveState.READY
            else -> LiveState.UNKNOWN
        }
        // A null products list stays null here rather than becoming an empty list.
        return LiveDetail(
            id = id,
            title = title,
            thumbnailUrl = thumbnailUrl,
            description = description,
            playbackUrl = playbackUrl,
            archiveUrl = archiveUrl,
            viewerCount = viewerCount,
            reactionCount = reactionCount,
            startAt = startAt,
            endAt = endAt,
            state = liveState,
            isPr = isPr,
            advertiser = advertiser,
            products = products?.map { it.toEntity() },
            recipes = recipes,
        )
    }
}
