/*
 * Pairs survey data with Meta; data is nullable, so callers must handle null.
 */
package tv.every.delishkitchen.core.model.catalina

import tv.every.delishkitchen.core.model.Meta

data class GetOfferSurveyDto(
    val data: OfferSurveyDto.OfferSurveys?,
    val meta: Meta
)
