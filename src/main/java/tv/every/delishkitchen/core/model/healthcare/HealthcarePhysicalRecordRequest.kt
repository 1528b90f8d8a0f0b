/*
 * Weight is non-null here, unlike the record DTO, while body fat percentage stays optional.
 */
package tv.every.delishkitchen.core.model.healthcare

data class HealthcarePhysicalRecordRequest(
    val date: String,
    val weight: Float,
    val bodyFatPercentage: Float?,
)
