/*
 * Feed item holding a header image URL and the list of publishers.
 */
package tv.every.delishkitchen.core.model.publishers

import tv.every.delishkitchen.core.model.Feedable

data class PublishersDto(
    val headerUrl: String,
    val publishers: List<PublisherDto>
) : Feedable
