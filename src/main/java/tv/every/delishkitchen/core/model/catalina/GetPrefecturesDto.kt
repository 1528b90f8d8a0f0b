/*
 * Wraps the PrefectureDto.Prefectures payload together with its Meta in one object.
 */
package tv.every.delishkitchen.core.model.catalina

import tv.every.delishkitchen.core.model.Meta

data class GetPrefecturesDto(
    val data: PrefectureDto.Prefectures,
    val meta: Meta
)
