/*
 * Holds one question's id, description, answer format type and chosen answers.
 */
package tv.every.delishkitchen.core.model.survey

data class PostSurveyData(
    private val id: Long,
    private val description: String,
    private val answerFormatType: String,
    private val answers: List<PostSurveyAnswerData>
)
