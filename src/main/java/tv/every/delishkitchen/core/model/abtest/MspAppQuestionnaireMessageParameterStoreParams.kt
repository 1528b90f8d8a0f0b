/*
 * Carries optional title and description text for a questionnaire message.
 */
package tv.every.delishkitchen.core.model.abtest

data class MspAppQuestionnaireMessageParameterStoreParams(
    val title: String?,
    val description: String?
)
