/*
 * Response envelope that wraps a list of physical records with metadata.
 */
package tv.every.delishkitchen.core.model.healthcare

import tv.every.delishkitchen.core.model.Meta

data class GetHealthcarePhysicalRecordResponse(
    val data: HealthcarePhysicalRecords,
    val meta: Meta
) {
    /**
     * Inner data object holding the record list.
     */
    data class HealthcarePhysicalRecords(
        val healthcarePhysicalRecords: List<HealthcarePhysicalRecordDto>,
    )
}
