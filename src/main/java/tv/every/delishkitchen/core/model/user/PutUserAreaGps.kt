/*
 * Request body carrying latitude and longitude as private float values.
 */
package tv.every.delishkitchen.core.model.user

data class PutUserAreaGps(private val latitude: Float, private val longitude: Float)
