/*
 * Wraps a single LiveAnnouncementDto under the announcement key of a response.
 */
package tv.every.delishkitchen.core.model.live

data class LiveAnnouncementResponse(
    val announcement: LiveAnnouncementDto
)
