package tv.every.delishkitchen.core.model.shopping

/**
 * 買い物アイテムのURL
 */
data class ShoppingItemTokensDto(
    /** URL */
    val url: String
)
