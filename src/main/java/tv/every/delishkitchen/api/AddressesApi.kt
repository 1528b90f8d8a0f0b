/*
 * Looks up addresses on one endpoint, either by GPS coordinates passed as strings or by zip code;
 * the Single emits a Response for any HTTP status.
 */
package tv.every.delishkitchen.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tv.every.delishkitchen.core.model.addresses.GetAddressesDto

interface AddressesApi {
    @GET("/2.0/addresses")
    fun getByGps(@Query("latitude") latitude: String, @Query("longitude") longitude: String): Single<Response<GetAddressesDto>>

    @GET("/2.0/addresses")
    fun getByPostal(@Query("zip_code") zipCode: String): Single<Response<GetAddressesDto>>
}
