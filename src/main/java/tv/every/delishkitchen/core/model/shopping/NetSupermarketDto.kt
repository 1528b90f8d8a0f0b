/*
 * Holds a provider as a plain Int, and nests a nullable list of them.
 */
package tv.every.delishkitchen.core.model.shopping

/**
 * ネットスーパー
 */
data class NetSupermarketDto(
    var provider: Int
) {
    data class NetSupermarkets(
        val linkInfo: List<NetSupermarketDto>?
    )
}
