/*
 * Carries a product as received, and toEntity copies its four fields into a parcelable Product.
 */
package tv.every.delishkitchen.core.model.live

data class ProductDto(
    val id: Long,
    val name: String,
    val thumbnailUrl: String,
    val url: String
) {
    fun toEntity(): Product {
        return Product(
            id = id,
            name = name,
            thumbnailUrl = thumbnailUrl,
            url = url
        )
    }
}
