/*
 * Serializable achievement record with an optional campaign link.
 */
package tv.every.delishkitchen.core.model.obvivio

import java.io.Serializable

/**
 * The campaign and ndays fields may be null.
 */
data class HealthcareAchievementDto(
    val type: String,
    val title: String,
    val message: String,
    val imageUrl: String,
    val campaign: HealthcareCampaignDto?,
    val ndays: Int?
) : Serializable
