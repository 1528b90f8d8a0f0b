/*
 * Carries the raw bumper fields and converts them through toEntity into BumperAd, parsing the link
 * text and mapping the integer skip code.
 */
package tv.every.delishkitchen.core.model.bumper

import android.net.Uri
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.VideoDto

/**
 * In toEntity, a null ctaUrl stays null, and every other field passes through unchanged.
 */
data class BumperAdDto(
    val id: Long,
    val title: String,
    val ctaUrl: String?,
    val skipType: Int,
    val skippableSec: Int?,
    val video: VideoDto,
    val advertiser: AdvertiserDto?,
) {
    // Numeric skip type codes map to SkipType; unknown codes fall back to NON_SKIPPABLE
    fun toEntity() = BumperAd(
        id, title, ctaUrl?.let { Uri.parse(it) }, when (skipType) {
            // For example, skipType 3 gives SKIP_AFTER_VIEW, while 0 or 4 gives NON_SKIPPABLE.
            1 -> SkipType.NON_SKIPPABLE
            2 -> SkipType.SKIPPABLE
            3 -> SkipType.SKIP_AFTER_VIEW
            else -> SkipType.NON_SKIPPABLE
        }, skippableSec, video, advertiser
    )
}
