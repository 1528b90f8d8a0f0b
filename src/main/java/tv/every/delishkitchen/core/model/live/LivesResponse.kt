/*
 * Wraps a list of live stream DTOs in one response.
 */
package tv.every.delishkitchen.core.model.live

data class LivesResponse(
    val lives: List<LiveDto>
)
