/*
 * Loads present-campaign banners on creation and on demand, and publishes Loading, then either a
 * banner list or an error, through read-only LiveData. The request runs on the IO dispatcher
 * inside viewModelScope, and on success the latest banner id from the response is stored in
 * preferences.
 */
package app.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.CampaignBannerApi
import app.history2.CommonPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class CampaignBannerViewModel(
    private val api: CampaignBannerApi,
    private val commonPreference: CommonPrefs
) : ViewModel() {
    private val mutableState = MutableLiveData<PresentCampaignState>()
    val bannerState: LiveData<PresentCampaignState>
        get() = mutableState

    init {
        loadBanners()
    }

    fun loadBanners() {
        // A call made while a fetch is in flight is dropped, so only one request runs at a time.
        if (bannerState.value is PresentCampaignState.Loading) return
        // This is set synchronously, unlike the posts below, so the guard above sees Loading at
        // once; it must be called on the main thread.
        mutableState.value = PresentCampaignState.Loading.INSTANCE
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    api.getPresentCampaignBanners()
                }
            }.onSuccess { data ->
                mutableState.postValue(PresentCampaignState.Loaded(data.data.presentCampaignBanners))
                data.data.latestPresentCampaignBannerId?.let {
                    commonPreference.setLatestShowPresentCampaignId(it.toLong())
                }
            }.onFailure { e ->
                if (e is HttpException) {
                    // HTTP failures keep their status code, for example 404; any other exception
                    // gives a null code.
                    mutableState.postValue(PresentCampaignState.Error(e.code()))
                } else {
                    mutableState.postValue(PresentCampaignState.Error(null))
                }
            }
        }
    }
}
