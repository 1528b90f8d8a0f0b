/*
 * Wraps a single non-null filename string and carries no other field.
 */
package tv.every.delishkitchen.core.model.obvivio

data class ObviVioMenuImageUploadUrlRequest(
    val filename: String
)
