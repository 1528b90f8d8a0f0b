/*
 * Wraps the profile under data.healthcareUser, with a Meta block beside it.
 */
package tv.every.delishkitchen.core.model.healthcare

import tv.every.delishkitchen.core.model.Meta

data class HealthcareUserResponse(
    val data: HealthcareUser,
    val meta: Meta,
) {
    data class HealthcareUser(
        val healthcareUser: HealthcareUserDto,
    )
}
