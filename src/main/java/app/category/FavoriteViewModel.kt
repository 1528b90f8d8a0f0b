/*
 * Moves one recipe into a favorite group through FavoriteApi and, only on success, posts that
 * group to observers wrapped in SingleUseHolder.
 */
package app.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FavoriteApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ErrorLogger
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.PutFavorites
import util.once.SingleUseHolder

class FavoriteViewModel(
    private val favoriteApi: FavoriteApi
) : ViewModel() {
  /**
   * Receives a value only after a successful update, never on failure.
   */
  val updateLiveData = MutableLiveData<SingleUseHolder<FavoriteGroupDto>>()

  fun putFavoriteGroup(recipeId: Long, group: FavoriteGroupDto) {
    // The call runs on IO, which is why the result is delivered with postValue rather than
    // setValue.
    viewModelScope.launch(Dispatchers.IO) {
      try {
        favoriteApi.updateFavorites(PutFavorites(listOf(recipeId), group.groupId))
        updateLiveData.postValue(SingleUseHolder(group))
      } catch (e: Exception) {
        // Failures are only logged; nothing is posted, so observers see no change.
        ErrorLogger.d(e)
      }
    }
  }
}
