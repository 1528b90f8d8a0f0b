/*
 * Groups posted question entries under an Int id and a route.
 */
package tv.every.delishkitchen.core.model.survey

data class PostSurveysData(
    private val id: Int,
    private val surveys: List<PostSurveyData>,
    private val route: String,
)
