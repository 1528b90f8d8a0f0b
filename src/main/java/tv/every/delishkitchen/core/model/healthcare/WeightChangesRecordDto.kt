/*
 * Describes one weight-change pace option; the annotation fixes the JSON key for the per-30-days
 * pace and overrides Gson's field naming.
 */
package tv.every.delishkitchen.core.model.healthcare

import com.google.gson.annotations.SerializedName

data class WeightChangesRecordDto(
    val isSelected: Boolean,
    val weightChangePace: String,
    @SerializedName("weight_change_pace_kg_per_30days")
    val weightChangePaceKgPer30Days: Float,
    val weightChangeTargetDate: String,
)
