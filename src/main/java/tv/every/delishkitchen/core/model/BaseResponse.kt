package tv.every.delishkitchen.core.model

/**
 * The API's reply envelope: the typed data and the meta block.
 */
data class BaseResponse<T>(
    val data: T,
    val meta: Meta? = null
)
