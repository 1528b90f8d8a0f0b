/*
 * Holds a campaign's integer id, link and banner URLs, and four display strings.
 */
package tv.every.delishkitchen.core.model.onboarding

data class OnboardingUmCampaignDto(
    val id: Int,
    val linkUrl: String,
    val bannerUrl: String,
    val introductionText: String,
    val appealText: String,
    val title: String,
    val buttonText: String
)
