package tv.every.delishkitchen.core.model

/**
 * The error body the API sends with a failed request.
 */
data class GetError(
    val message: String? = null,
    val errorType: String? = null
)
