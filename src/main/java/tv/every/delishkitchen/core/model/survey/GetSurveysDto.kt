/*
 * Pairs a survey payload, held as SurveysDto, with its Meta.
 */
package tv.every.delishkitchen.core.model.survey

import tv.every.delishkitchen.core.model.Meta

data class GetSurveysDto(
    val data: SurveysDto,
    val meta: Meta
)
