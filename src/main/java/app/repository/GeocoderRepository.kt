/*
 * Wraps the Android Geocoder to turn either a coordinate pair or a postal code into a single
 * Address, reporting the outcome through success and error callbacks rather than a return value.
 * Both public functions move to the IO dispatcher, report NotPresentGeocoderException when the
 * device has no geocoder backend, then branch on API level: from 33 the listener overload passes
 * results to the private helpers, below it the blocking overload is checked inline. No result maps
 * to NotFoundLocationException for coordinates and InvalidPostCodeException for postal codes, and
 * anything thrown goes to onError.
 */
package app.repository

import android.location.Address
import android.location.Geocoder
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.every.delishkitchen.repos.InvalidPostCodeException
import tv.every.delishkitchen.repos.NotFoundLocationException
import tv.every.delishkitchen.repos.NotPresentGeocoderException

class GeocoderRepository constructor(
    private val geocoder: Geocoder,
) {

    @Suppress("DEPRECATION")
    suspend fun reverseGeocode(
        latitude: Double,
        longitude: Double,
        onSuccess: (Address) -> Unit,
        onError: (Exception) -> Unit
    ): Unit = withContext(Dispatchers.IO) {
        // Without a geocoder backend every lookup would fail, so the function returns early before
        // any request is made.
        if (Geocoder.isPresent().not()) {
            onError(NotPresentGeocoderException())
            return@withContext
        }
        try {
            // From API 33 the result is delivered through a listener
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // A maximum of 1 means at most one Address comes back, and only the first is
                // passed on.
                geocoder.getFromLocation(latitude, longitude, 1) {
                    onAddressesResult(onError, onSuccess, it)
                }
            } else {
                // The older overload returns a nullable list, so both a null list (via the elvis
                // branch) and an empty one end in NotFoundLocationException.
                geocoder.getFromLocation(latitude, longitude, 1)?.also {
                    if (it.isNullOrEmpty()) {
                        onError(NotFoundLocationException())
                    } else {
                        onSuccess(it.firstOrNull() ?: return@withContext onError(NotFoundLocationException()))
                    }
                } ?: onError(NotFoundLocationException())
            }
        } catch (e: Exception) {
            // Catches failures such as IOException from the network or geocoding service and
            // IllegalArgumentException for latitude outside -90..90 or longitude outside
            // -180..180.
            onError(e)
        }
    }

    @Suppress("DEPRECATION")
    suspend fun geocodePostCode(
        postCode: String,
        onSuccess: (Address) -> Unit,
        onError: (Exception) -> Unit
    ): Unit = withContext(Dispatchers.IO) {
        if (Geocoder.isPresent().not()) {
            onError(NotPresentGeocoderException())
            return@withContext
        }
        try {
            // From API 33 the result is delivered through a listener
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The postal code is sent as a free-form location name, so any text the geocoder
                // can resolve produces an Address.
                geocoder.getFromLocationName(postCode, 1) {
                    onPostCodeResult(onError, onSuccess, it)
                }
            } else {
                geocoder.getFromLocationName(postCode, 1)?.also {
                    if (it.isNullOrEmpty()) {
                        onError(InvalidPostCodeException())
                    } else {
                        onSuccess(it.firstOrNull() ?: return@withContext onError(InvalidPostCodeException()))
                    }
                } ?: onError(InvalidPostCodeException())
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Listener-path counterpart of the inline check in reverseGeocode: an empty list reports
     * NotFoundLocationException, otherwise the first address goes to onSuccess.
     */
    private fun onAddressesResult(
        onError: (java.lang.Exception) -> Unit,
        onSuccess: (Address) -> Unit,
        addresses: MutableList<Address>
    ) {
        if (addresses.isEmpty()) {
            onError(NotFoundLocationException())
        } else {
            onSuccess(
                addresses.firstOrNull() ?: return onError(
                    NotFoundLocationException()
                )
            )
        }
    }

    /**
     * Same as onAddressesResult but reports InvalidPostCodeException, so callers can tell a bad
     * postal code from an unresolved coordinate.
     */
    private fun onPostCodeResult(
        onError: (java.lang.Exception) -> Unit,
        onSuccess: (Address) -> Unit,
        addresses: MutableList<Address>
    ) {
        if (addresses.isEmpty()) {
            onError(InvalidPostCodeException())
        } else {
            onSuccess(addresses.firstOrNull() ?: return onError(InvalidPostCodeException()))
        }
    }

    companion object {
    }
}
