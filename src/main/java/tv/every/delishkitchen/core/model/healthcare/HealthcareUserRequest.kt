/*
 * Carries the profile fields the app sends when saving a user.
 */
package tv.every.delishkitchen.core.model.healthcare

import com.google.gson.annotations.SerializedName

/**
 * Unlike HealthcareUserDto it has no body fat, basal metabolism or course-validity fields, and
 * uses the same fixed pace key.
 */
data class HealthcareUserRequest(
    val weight: Float,
    val height: Float,
    val gender: String,
    val name: String,
    val birthday: String,
    val physicalActivityLevel: String,
    val targetWeight: Float?,
    val healthcareCourse: String,
    val weightChangePace: String?,
    @SerializedName("weight_change_pace_kg_per_30days")
    val weightChangePaceKgPer30Days: Float?,
    val weightChangeTargetDate: String?,
)
