/*
 * Wraps UserApi calls for the user's location, favorite quota, premium trial state and profile
 * name, unwrapping each response's data payload. Saving a location tries an update first and
 * creates the record only on a 404. The premium trial state is copied into CommonPrefs.
 */
package app.repository

import android.location.Address
import app.api.UserApi
import app.history2.CommonPrefs
import app.location.toUserLocationBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class UserLocationRepository(
    private val userApi: UserApi,
    private val commonPreference: CommonPrefs
) {
    suspend fun fetchUserLocation() = userApi.getUserLocation().data.userLocation

    suspend fun isFavoriteLimitReached(): Boolean {
        val favoriteRestrictions = userApi.getFavoriteRestrictions()
        // A null limitCount yields false. With limit 5 and used 5, the remaining count is 0, so
        // the result is true.
        return favoriteRestrictions.data.favoriteRestriction.let { restriction ->
            val remainingCount = restriction.limitCount?.toInt()?.minus(restriction.usedCount)
            remainingCount != null && remainingCount <= 0
        }
    }

    /**
     * A 404 from either the fetch or the update is taken to mean no record exists, so one is
     * created. Any other exception is rethrown.
     */
    suspend fun fetchUserLocationForAddress(address: Address) = try {
        //Make sure user location exists
        fetchUserLocation()
        userApi.updateUserLocation(address.toUserLocationBody()).data.userLocation
    } catch (e: Exception) {
        if (e !is HttpException || e.code() != 404) {
            throw e
        }
        userApi.createUserLocation(address.toUserLocationBody()).data.userLocation
    }

    suspend fun updatePremiumTrialState() {
        val premiumStateResponse = userApi.getPremiumState()
        val premiumTrialState = premiumStateResponse.data.premiumState.premiumTrialState
        commonPreference.setPremiumTrialState(premiumTrialState)
    }

    suspend fun uploadName(name: String) =
        userApi.updateProfile(name.toRequestBody("text/plain".toMediaTypeOrNull()))
}
