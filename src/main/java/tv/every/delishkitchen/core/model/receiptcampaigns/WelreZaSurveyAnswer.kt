/*
 * Answers one question by id, with optional free text and choice ids.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

data class WelreZaSurveyAnswer(
    val questionId: Long,
    val text: String?,
    val choiceIds: List<Long>?
)
