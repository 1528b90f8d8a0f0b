/*
 * Loads favorite groups from the API on the IO dispatcher and exposes the result, failures and
 * group clicks as LiveData for the UI to observe.
 */
package app.favorite5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FavoriteApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import util.once.SingleUseHolder

class FavoriteGroupsViewModel(
    private val favoriteApi: FavoriteApi
) : ViewModel(), FavoriteGroupClickListener {
    val favoriteGroupsLiveData: MutableLiveData<List<FavoriteGroupDto>> =
        MutableLiveData()

    val favoriteGroupsRefreshedLiveData = MutableLiveData<Unit>()

    val favoriteGroupSelectedLiveData = MutableLiveData<SingleUseHolder<FavoriteGroupDto>>()

    private var loading = false

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun fetchFavoriteGroups() {
        loading = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null body posts nothing on either LiveData, so observers hear of neither data
                // nor failure.
                favoriteApi.getFavoriteGroups(true, true).body()?.let {
                    favoriteGroupsLiveData.postValue(
                        it.data.favoriteGroups
                    )
                }
            } catch (e: Exception) {
                // Only thrown exceptions reach here, and they signal observers with Unit instead
                // of data.
                favoriteGroupsRefreshedLiveData.postValue(Unit)
            } finally {
                // Runs after success, a null body or an exception, so loading always returns to
                // false.
                setLoading(false)
            }
        }
    }

    override fun onFavoriteGroupClick(
        favoriteGroupDto: FavoriteGroupDto
    ) {
        // Posting instead of setting lets the call work from any thread; the value is delivered on
        // the main thread.
        favoriteGroupSelectedLiveData.postValue(
            SingleUseHolder(
                favoriteGroupDto
            )
        )
    }
}
