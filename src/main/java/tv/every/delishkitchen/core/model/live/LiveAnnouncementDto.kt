/*
 * Holds one live-stream announcement as received and converts it into an Announcement. During
 * conversion, the status text is mapped onto LiveState.
 */
package tv.every.delishkitchen.core.model.live

import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

data class LiveAnnouncementDto(
    val id: Long,
    val liveId: Long,
    val title: String,
    val description: String,
    val keyVisualImageUrl: String,
    val content: String,
    val startAt: String,
    val endAt: String,
    val status: String,
    val advertiser: AdvertiserDto?
) {
    /**
     * Fields pass through in the same order. Any status outside the five exact strings becomes
     * LiveState.UNKNOWN, so "Streaming" with a capital S maps to UNKNOWN.
     */
    fun toEntity(): Announcement = Announcement(
        id,
        liveId,
        title,
        description,
        keyVisualImageUrl,
        content,
        startAt,
        endAt,
        when (status) {
            "in_preparation" -> LiveState.IN_PREPARATION
            "archive" -> LiveState.ARCHIVE
            "streaming" -> LiveState.STREAMING
            "ready" -> LiveState.READY
            "end_streaming" -> LiveState.END_STREAMING
            else -> LiveState.UNKNOWN
        },
        advertiser
    )
}
