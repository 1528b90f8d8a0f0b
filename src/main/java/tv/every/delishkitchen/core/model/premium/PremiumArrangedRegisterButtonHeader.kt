/*
 * Holds the header text for arranged register buttons as a single string.
 */
package tv.every.delishkitchen.core.model.premium

data class PremiumArrangedRegisterButtonHeader(
    val headerText: String
)
