/*
 * Nullable zip code and city name, plus a wrapper holding one address.
 */
package tv.every.delishkitchen.core.model.addresses

data class AddressesDto(
        val zipCode: String?,
        val cityName: String?) {

    data class Addresses(val address: AddressesDto?)

}
