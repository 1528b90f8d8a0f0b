/*
 * Pairs an image's non-null string id with its url.
 */
package tv.every.delishkitchen.core.model.obvivio

data class ObviVioMenuImageDto(
    val id: String,
    val url: String
)
