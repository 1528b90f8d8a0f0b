/*
 * Top-level wrapper: data holds a UserLocationDto, which in turn holds the UserLocation.
 */
package tv.every.delishkitchen.core.model.user

data class UserLocationResponse(val data: UserLocationDto)
