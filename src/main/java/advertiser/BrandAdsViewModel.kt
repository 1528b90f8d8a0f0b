package advertiser

import androidx.lifecycle.ViewModel
import app.logging.AnalyticsTracker
import app.repository.AdvertiserRepository
import navigation.AppRouter
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

/**
 * View model of the brand page's ads, built by BrandPageModuleKt for the advertiser passed as its
 * parameter.
 */
class BrandAdsViewModel(
    private val advertiserRepository: AdvertiserRepository,
    private val router: AppRouter,
    private val logger: AnalyticsTracker,
    private val advertiser: AdvertiserDto
) : ViewModel()
