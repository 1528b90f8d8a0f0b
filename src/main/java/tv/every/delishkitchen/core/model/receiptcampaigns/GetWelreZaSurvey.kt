/*
 * Pairs one WelreZaSurveyDataDto payload with its Meta in a single wrapper.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

import tv.every.delishkitchen.core.model.Meta

data class GetWelreZaSurvey(
    val data: WelreZaSurveyDataDto,
    val meta: Meta
)
