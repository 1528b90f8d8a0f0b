/*
 * Mutable holder for a feature, a campaign and a campaign parameter.
 */
package tv.every.delishkitchen.core.model.premium

data class PremiumConversionProperty(
    var feature: String,
    var campaign: String,
    var campaignParam: String
)
