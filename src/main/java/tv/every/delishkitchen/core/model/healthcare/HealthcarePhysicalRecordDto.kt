/*
 * A dated physical record whose measurements, target weight and target-reached notification may
 * each be null.
 */
package tv.every.delishkitchen.core.model.healthcare

data class HealthcarePhysicalRecordDto(
    val date: String,
    val weight: Float?,
    val bodyFatPercentage: Float?,
    val targetWeight: Float?,
    val reachedTargetWeightNotification: ReachedTargetWeightNotificationDto?,
)
