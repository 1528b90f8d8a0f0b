/*
 * Wraps a list of onboarding campaign entries under a data field.
 */
package tv.every.delishkitchen.core.model.onboarding

data class OnboardingUmCampaignsResponse(
    val data: List<OnboardingUmCampaignDto>
)
