/*
 * Request payload that carries one party identifier string and no other fields.
 */
package tv.every.delishkitchen.core.model.externalcoordination

data class ExternalCoordinationPostVitalityRequest(
    val partyId: String,
)
