package tv.every.delishkitchen.core.model.user

data class UserAreaDto(
    val zipCode: String?,
    val cityName: String?
) {
    /**
     * Adds a nesting level around the address, and userAddress itself may be null.
     */
    data class UserArea(val userAddress: UserAreaDto?)
}
