/*
 * Wraps one UserLocation under userLocation, which is the level UserLocationResponse nests under
 * its data property.
 */
package tv.every.delishkitchen.core.model.user

data class UserLocationDto(val userLocation: UserLocation)
