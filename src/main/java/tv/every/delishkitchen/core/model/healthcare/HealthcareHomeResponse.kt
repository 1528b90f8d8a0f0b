/*
 * Wraps the healthcare home payload with Meta, pairing the entry list with a single notification
 * flag set.
 */
package tv.every.delishkitchen.core.model.healthcare

import tv.every.delishkitchen.core.model.Meta

data class HealthcareHomeResponse(
    val data: HealthcareHome,
    val meta: Meta,
) {
    /**
     * Both fields are non-null, so even an empty healthcareHome list still comes with notification
     * flags.
     */
    data class HealthcareHome(
        val healthcareHome: List<HealthcareHomeDto>,
        val healthcareHomeNotification: HealthcareHomeNotificationDto,
    )
}
