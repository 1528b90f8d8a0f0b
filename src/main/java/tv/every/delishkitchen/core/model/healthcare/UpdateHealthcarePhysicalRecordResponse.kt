/*
 * Holds the response to a physical-record update: the updated record, nested one level under data,
 * plus meta.
 */
package tv.every.delishkitchen.core.model.healthcare

import tv.every.delishkitchen.core.model.Meta

data class UpdateHealthcarePhysicalRecordResponse(
    val data: HealthcarePhysicalRecord,
    val meta: Meta
) {

    data class HealthcarePhysicalRecord(
        val healthcarePhysicalRecord: HealthcarePhysicalRecordDto
    )
}
