package tv.every.delishkitchen.core.model.catalina

/**
 * アンケートの更新
 */
data class PutOfferSurveys(
    private val offerSurveys: List<OfferSurveyDto>
)
