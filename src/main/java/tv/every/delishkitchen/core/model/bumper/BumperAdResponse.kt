/*
 * Wraps an optional bumper, so callers must handle a null bumperAd.
 */
package tv.every.delishkitchen.core.model.bumper

data class BumperAdResponse(
    val bumperAd: BumperAdDto?,
)
