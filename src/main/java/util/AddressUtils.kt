package util

import android.location.Address

/** The my-area map's wording of a geocoded address. */
object AddressUtils {
    /** Prefecture, city, district and street run together as Japanese addresses are written; empty when none is known. */
    fun displayName(address: Address): String =
        listOfNotNull(address.adminArea, address.locality, address.subLocality, address.thoroughfare).joinToString("")

    /** An address without a prefecture or a city is too vague to be kept as the user's area. */
    fun isPartialAddress(address: Address): Boolean =
        address.adminArea.isNullOrEmpty() || address.locality.isNullOrEmpty()
}
