/*
 * Holds a bumper in app-ready form, with the call-to-action link as a Uri and the skip rule as a
 * SkipType.
 */
package tv.every.delishkitchen.core.model.bumper

import android.net.Uri
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.VideoDto

data class BumperAd (
    val id: Long,
    val title: String,
    val ctaUrl: Uri?,
    val skipType: SkipType,
    val skippableSec: Int?,
    val video: VideoDto,
    val advertiser: AdvertiserDto?
)
