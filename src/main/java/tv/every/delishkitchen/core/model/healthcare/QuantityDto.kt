/*
 * A range whose lower and upper bounds may each be missing.
 */
package tv.every.delishkitchen.core.model.healthcare

data class QuantityDto(
    val min: Float?,
    val max: Float?
)
