/*
 * Request body pairing a violation category id with a reason string.
 */
package tv.every.delishkitchen.core.model.quavonix

data class ViolationReportsPostRequest(
    val categoryId: Long,
    val reason: String
)
