/*
 * Maps a response whose data.weightChanges list holds weight records, next to a Meta block.
 */
package tv.every.delishkitchen.core.model.healthcare

import tv.every.delishkitchen.core.model.Meta

data class HealthcareUserWeightChangeResponse(
    val data: WeightChangesRecords,
    val meta: Meta,
) {
    data class WeightChangesRecords(
        val weightChanges: List<WeightChangesRecordDto>,
    )
}
