/*
 * Holds one mutable flag telling whether recipe rewards are enabled.
 */
package tv.every.delishkitchen.core.model

data class RecipeRewardContext(var enabled: Boolean)
