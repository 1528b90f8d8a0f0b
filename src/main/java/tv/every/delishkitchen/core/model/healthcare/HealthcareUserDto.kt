/*
 * Holds the user's health profile as read from JSON: body measurements, gender, birthday, activity
 * level, basal metabolism and the weight-change course settings.
 */
package tv.every.delishkitchen.core.model.healthcare

import com.google.gson.annotations.SerializedName

/**
 * The annotation pins the JSON key for the per-30-days pace so it does not depend on any naming
 * policy; the nullable fields accept absent or null values.
 */
data class HealthcareUserDto(
    val weight: Float,
    val height: Float,
    val bodyFatPercentage: Float,
    val gender: String,
    val name: String,
    val birthday: String,
    val physicalActivityLevel: String,
    val basalMetabolism: Float,
    val healthcareCourse: String,
    val targetWeight: Float?,
    val weightChangePace: String?,
    @SerializedName("weight_change_pace_kg_per_30days")
    val weightChangePaceKgPer30Days: Float?,
    val weightChangeTargetDate: String?,
    val isCourseSettingInvalid: Boolean,
)
