/*
 * Holds one answer's id and optional text; text defaults to null.
 */
package tv.every.delishkitchen.core.model.survey

data class PostSurveyAnswerData(
    private val id: Long,
    private val text: String? = null
)
