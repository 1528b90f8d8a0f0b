/*
 * Groups a survey id with the list of Questions it contains.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

data class WelreZaSurvey(
    val id: Long,
    val questions: List<Questions>
)
