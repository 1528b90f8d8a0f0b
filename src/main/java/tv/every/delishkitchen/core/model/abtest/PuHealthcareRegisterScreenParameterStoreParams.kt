/*
 * Pairs two nullable strings, image and text, into one read-only value compared by content.
 */
package tv.every.delishkitchen.core.model.abtest

data class PuHealthcareRegisterScreenParameterStoreParams(
    val image: String?,
    val text: String?
)
