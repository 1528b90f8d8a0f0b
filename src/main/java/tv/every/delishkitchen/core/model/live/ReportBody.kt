/*
 * Holds a user id, a comment id and content as a plain value.
 */
package tv.every.delishkitchen.core.model.live

data class ReportBody(
    val userId: Long,
    val commentId: String,
    val content: String
)
