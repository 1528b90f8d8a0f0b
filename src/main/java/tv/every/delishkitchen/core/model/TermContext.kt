/*
 * Pairs the privacy policy's URL with the version string it carries.
 */
package tv.every.delishkitchen.core.model

data class TermContext(
    val privacyPolicyUrl: String,
    val privacyPolicyVersion: String
)
