/*
 * Wraps a list of WelreZaSurveyAnswer entries as its only field.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

data class PutWelreZaSurveyAnswer(
    val answers: List<WelreZaSurveyAnswer>
)
