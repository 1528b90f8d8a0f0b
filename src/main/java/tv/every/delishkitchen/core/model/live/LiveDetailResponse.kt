/*
 * Wraps a single LiveDetail under the live key of a response.
 */
package tv.every.delishkitchen.core.model.live

data class LiveDetailResponse(
    val live: LiveDetail
)
