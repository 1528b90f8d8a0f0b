/*
 * Pairs an interstitial ad unit's name with its string id.
 */
package tv.every.delishkitchen.core.model.ad

data class InterstitialAdUnitInfoDto(
    val unitName: String,
    val id: String
)
