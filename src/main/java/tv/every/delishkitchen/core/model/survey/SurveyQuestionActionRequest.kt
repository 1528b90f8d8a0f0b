/*
 * Carries only a private Int action type, with no route.
 */
package tv.every.delishkitchen.core.model.survey

data class SurveyQuestionActionRequest(private val type: Int)
