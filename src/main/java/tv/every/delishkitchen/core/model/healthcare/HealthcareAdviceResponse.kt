/*
 * Response envelope that nests one advice result inside an inner data object, alongside metadata.
 */
package tv.every.delishkitchen.core.model.healthcare

import tv.every.delishkitchen.core.model.Meta

data class HealthcareAdviceResponse(
    val data: HealthcareAdvice,
    val meta: Meta
) {
    data class HealthcareAdvice(
        val healthcareAdvice: HealthcareAdviceDto
    )
}
