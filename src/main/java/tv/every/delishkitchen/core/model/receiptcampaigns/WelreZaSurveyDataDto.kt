/*
 * Holds a single WelreZaSurvey value under a survey field and nothing else.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

data class WelreZaSurveyDataDto(
    val survey: WelreZaSurvey
)
