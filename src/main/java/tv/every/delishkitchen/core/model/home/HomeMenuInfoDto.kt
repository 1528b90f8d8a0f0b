/*
 * Carries a nullable campaign banner id, reached through HomeFeedDto.menuInfo.
 */
package tv.every.delishkitchen.core.model.home

data class HomeMenuInfoDto(
    val latestPresentCampaignBannerId: Long?
)
