/*
 * Holds one live stream as received and turns it into a Live entity. toEntity maps the status
 * string to a LiveState and converts each ProductDto into a Product.
 */
package tv.every.delishkitchen.core.model.live

import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

data class LiveDto(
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
    val products: List<ProductDto>?
) {
    fun toEntity(): Live {
        // Matching is exact and case-sensitive. Any unlisted value, such as "Streaming" or
        // "finished", becomes LiveState.UNKNOWN instead of failing.
        val state = when (status) {
            "in_preparation" -> LiveState.IN_PREPARATION
            "ready" -> LiveState.READY
            "streaming" -> LiveState.STREAMING
            "end_streaming" -> LiveState.END_STREAMING
            "archive" -> LiveState.ARCHIVE
            else -> LiveState.UNKNOWN
        }
        // A null product list stays null, and an empty list maps to an empty list.
        return Live(
            id = id,
            title = title,
            thumbnailUrl = thumbnailUrl,
            description = description,
            playbackUrl = playbackUrl,
            archiveUrl = archiveUrl,
            startAt = startAt,
            endAt = endAt,
            state = state,
            isPr = isPr,
            advertiser = advertiser,
            products = products?.map { it.toEntity() }
        )
    }
}
