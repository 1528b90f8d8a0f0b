/*
 * Wraps a single private store id in an immutable value object.
 */
package tv.every.delishkitchen.core.model.catalina

data class PutStore(
    private val storeId: Long
)
