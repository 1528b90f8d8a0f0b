/*
 * Holds a list of survey answers and a route string, sent together as one request.
 */
package tv.every.delishkitchen.core.model.survey

data class SurveyQuestionAnswerRequest(
    private val answers: List<PostSurveyAnswerData>,
    private val route: String
)
