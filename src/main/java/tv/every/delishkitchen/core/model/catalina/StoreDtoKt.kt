/*
 * Sets the receiver's retailer in place and returns that same instance.
 */
package tv.every.delishkitchen.core.model.catalina

fun StoreDto.convertStoreData(retailer: RetailerDto?): StoreDto {
    this.retailer = retailer
    return this
}
