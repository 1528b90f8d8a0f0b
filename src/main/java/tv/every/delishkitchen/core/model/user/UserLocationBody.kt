/*
 * Holds coordinates with an address split into parts: postal code and prefecture are required,
 * while city and street may be null.
 */
package tv.every.delishkitchen.core.model.user

data class UserLocationBody(
    val latitude: Double,
    val longitude: Double,
    val postalCode: String,
    val prefecture: String,
    val city: String?,
    val street: String?,
)
