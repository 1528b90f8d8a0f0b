package area.map

import android.location.Geocoder
import app.repository.GeocoderRepository
import com.google.android.gms.location.LocationServices
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import tv.every.delishkitchen.api.AddressesApi
import tv.every.delishkitchen.api.DealsApi
import tv.every.delishkitchen.api.PublishersApi
import tv.every.delishkitchen.api.UserApi
import tv.every.delishkitchen.api.WeatherApi
import tv.every.delishkitchen.features.feature_coupon.CouponMapViewModel

/**
 * The my-area setting's view model (current place, postal search, the area kept for the user) with the device's
 * location client and geocoder it takes; the weather area
 * screens' APIs (the user's address, postcode lookup, forecasts), the brand list's (publishers) and the deals screens';
 * the coupon map's view model (the stores near the user).
 */
object AreaMapModule {
    @JvmStatic
    val module = module {
        viewModel { MyAreaViewModel(androidApplication(), get(), get(), get(), get(), get()) }
        single { LocationServices.getFusedLocationProviderClient(androidApplication()) }
        single { GeocoderRepository(Geocoder(androidApplication())) }
        viewModel { CouponMapViewModel(get()) }
        single { get<Retrofit>().create(UserApi::class.java) }
        single { get<Retrofit>().create(AddressesApi::class.java) }
        single { get<Retrofit>().create(WeatherApi::class.java) }
        single { get<Retrofit>().create(PublishersApi::class.java) }
        single { get<Retrofit>().create(DealsApi::class.java) }
    }
}
