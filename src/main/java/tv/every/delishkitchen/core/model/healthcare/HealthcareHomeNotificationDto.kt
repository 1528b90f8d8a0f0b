/*
 * Three flags that the home response carries alongside its list of entries.
 */
package tv.every.delishkitchen.core.model.healthcare

data class HealthcareHomeNotificationDto(
    val isNoPhysicalRecords: Boolean,
    val isNoTargetSetting: Boolean,
    val isTargetSettingEligibleUser: Boolean,
)
