/*
 * A serializable link text and URL pair, nested inside HealthcareAchievementDto.
 */
package tv.every.delishkitchen.core.model.obvivio

import java.io.Serializable

data class HealthcareCampaignDto(
    val linkText: String,
    val linkUrl: String
) : Serializable
