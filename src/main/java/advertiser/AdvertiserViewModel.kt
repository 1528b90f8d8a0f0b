/*
 * Pages through an advertiser's lives and opens recipe screens through the router. loadNextPage
 * fetches the current page from the repository inside viewModelScope and reports loading, items,
 * errors and completion through LiveData. It advances the page counter only while the response
 * reports more pages. resetPaging restores the starting state before a fresh listing.
 */
package advertiser

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.menu.ScreenName
import app.repository.AdvertiserRepository
import kotlinx.coroutines.launch
import navigation.AppRouter
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.features.feature_brand_detail.CannotLoadNextPage
import tv.every.delishkitchen.features.feature_brand_detail.FailedToFetchPage

class AdvertiserViewModel(
    private val advertiserRepository: AdvertiserRepository,
    private val router: AppRouter) :
    ViewModel() {
    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val errorData = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = errorData

    private val itemsData = MutableLiveData<Collection<Any>>()
    val items: LiveData<Collection<Any>> = itemsData

    private val completedData = MutableLiveData<AdvertiserDto>()
    val completed: LiveData<AdvertiserDto> = completedData

    /**
     * Paging begins at page 2. If page 2 comes back with hasNext true, the next call asks for page
     * 3.
     */
    private var page: Int = 2
    private var hasMore = true

    fun resetPaging() {
        this.page = 2
        this.hasMore = true
    }

    fun loadNextPage(advertiser: AdvertiserDto) = viewModelScope.launch {
        // Returns early when no pages remain or a request is still running, so repeated triggers
        // don't fetch the same page twice.
        if (!hasMore || loading.value == true) return@launch
        loadingData.value = true

        val result = kotlin.runCatching {
            advertiserRepository.getLives(advertiser.id, page)
        }

        result.onSuccess { advertiserLives ->
            loadingData.value = false
            // A null response also counts as the last page: hasMore becomes false and completed
            // fires.
            if (advertiserLives?.hasNext != true) {
                hasMore = false
                completedData.value = advertiser
            } else {
                this@AdvertiserViewModel.page += 1
            }
            val mapList = advertiserLives?.data?.map { it.toEntity() }
            if (mapList != null) {
                // Items carries only the newly fetched page, not everything loaded so far.
                itemsData.value = mapList
            } else {
                errorData.value = CannotLoadNextPage("Data is empty.")
            }
        }.onFailure {
            // Page and hasMore stay unchanged on failure, so the next call retries the same page.
            loadingData.value = false
            errorData.value = FailedToFetchPage(it)
        }
    }

    fun openAdvertiser(
        activity: Activity,
        id: Long,
        advertiser: AdvertiserDto,
        requestCode: Int
    ) {
        router.routeToAdvertiserRecipe(activity, id, advertiser, ScreenName.BRAND, requestCode)
    }

    fun openBrand(activity: Activity, id: Long, requestCode: Int) {
        router.openRecipeRequest(activity, id, ScreenName.BRAND, requestCode)
    }
}
