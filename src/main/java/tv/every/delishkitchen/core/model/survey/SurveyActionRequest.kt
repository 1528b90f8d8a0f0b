/*
 * Carries an Int action type and a route string, both private.
 */
package tv.every.delishkitchen.core.model.survey

data class SurveyActionRequest(
    private val type: Int,
    private val route: String,
)
