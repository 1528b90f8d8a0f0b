package util

import android.location.Address

/** The my-area map's wording of a geocoded address. */
object AddressUtils {
    /** Prefecture, city, district and street run together as Japanese addresses are written; empty when none is known. */
    fun displayName(address: Address): String =
        listOfNotNull(address.adminArea, address.locality, address.subLocality, address.thoroughfare).joinToString("")

    /** True when the address holds the parts kept as the user's area: a prefecture and a city. */
    fun isPartialAddress(address: Address): Boolean =
        !address.adminArea.isNullOrEmpty() && !address.locality.isNullOrEmpty()
}
