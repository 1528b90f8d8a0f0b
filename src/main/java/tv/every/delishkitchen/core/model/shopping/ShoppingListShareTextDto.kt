/*
 * Holds long and short share texts. ShareText nests one under shareText.
 */
package tv.every.delishkitchen.core.model.shopping

/**
 * 買い物リスト共有用紹介文DTO
 */
data class ShoppingListShareTextDto(
    var long: String,
    var short: String
) {

    data class ShareText(
        val shareText: ShoppingListShareTextDto
    )
}
