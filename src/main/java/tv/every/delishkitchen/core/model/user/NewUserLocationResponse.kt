/*
 * Wraps one UserLocation as the only content of a response.
 */
package tv.every.delishkitchen.core.model.user

data class NewUserLocationResponse(val userLocation: UserLocation)
