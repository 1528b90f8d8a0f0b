/*
 * Holds one product announcement string, which may be null and can be replaced.
 */
package tv.every.delishkitchen.core.model

data class FlyerContext(
    var productAnnouncement: String?
)
