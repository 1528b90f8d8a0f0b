/*
 * Groups a list of surveys with an end item under one id; the surveys list can be reassigned.
 */
package tv.every.delishkitchen.core.model.home

import tv.every.delishkitchen.core.model.survey.SurveyDto
import tv.every.delishkitchen.core.model.survey.SurveyInformationDto

data class HomeSurveyDataDto(
    val id: Long,
    val endItem: SurveyInformationDto,
    var surveys: List<SurveyDto>
)
