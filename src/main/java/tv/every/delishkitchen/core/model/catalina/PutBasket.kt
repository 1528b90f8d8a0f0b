/*
 * Groups an offer id with a retailer id and a store id in one immutable value with private fields.
 */
package tv.every.delishkitchen.core.model.catalina

data class PutBasket(
    private val offerId: Long,
    private val retailerId: Long,
    private val storeId: Long
)
