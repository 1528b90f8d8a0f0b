/*
 * Holds the user's submission count and whether they have submitted.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsQuestionnaireUserStatus(
    val submittedCount: Int,
    val isSubmitted: Boolean,
)
