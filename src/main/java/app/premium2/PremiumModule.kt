package app.premium2

import app.bradarix.BradaRixViewModel
import app.file.CameraViewModel
import app.file.ReceiptUploadViewModel
import app.receipt.campaign.WelreZaViewModel
import app.repository.WelreZaRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import tv.every.delishkitchen.api.CheckinCampaignApi
import tv.every.delishkitchen.api.EventApi
import tv.every.delishkitchen.api.ExpertApi
import tv.every.delishkitchen.api.NewsApi
import tv.every.delishkitchen.features.feature_coupon.SelectBasketViewModel
import tv.every.delishkitchen.features.feature_coupon.SelectCouponViewModel

/**
 * The receipt campaign's repository and the view models of its campaign, camera, receipt upload and survey screens
 * (the camera's also the coupon receipt's, with the choice of its basket and coupons);
 * the premium experts', the events', the notifications' and the check-in campaigns' APIs.
 */
object PremiumModule {
    @JvmStatic
    val module = module {
        single { WelreZaRepository(get()) }
        single { get<Retrofit>().create(ExpertApi::class.java) }
        single { get<Retrofit>().create(EventApi::class.java) }
        single { get<Retrofit>().create(NewsApi::class.java) }
        single { get<Retrofit>().create(CheckinCampaignApi::class.java) }
        viewModel { WelreZaViewModel(get(), get()) }
        viewModel { CameraViewModel() }
        viewModel { ReceiptUploadViewModel(get()) }
        viewModel { BradaRixViewModel(get()) }
        viewModel { SelectBasketViewModel(get()) }
        viewModel { SelectCouponViewModel(get()) }
    }
}
