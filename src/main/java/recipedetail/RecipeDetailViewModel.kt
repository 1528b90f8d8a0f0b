/*
 * Backs a recipe detail screen by fetching a recipe and its cooking-report summary from RecipeApi
 * and recording views in the view-history store. Link taps go from onLinkClick to parseRecipeId:
 * recipe links are fetched by loadLinkRecipe, and other links are emitted as raw URLs. Results
 * reach observers only through LiveData, and the work runs in viewModelScope.
 */
package recipedetail

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.RecipeApi
import app.core.DateUtils
import app.curation2.LinkSpan
import app.recipe.detail.QuavoNixListener
import app.recipe.detail.ItemClickDelegate
import app.recipe4.RecipeViewRecorder
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.quavonix.CookingReportsDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import logging.ErrorLogger
import util.once.SingleUseHolder

class RecipeDetailViewModel(
  private val recipeApi: RecipeApi,
  private val recipeViewHistoryRepository: RecipeViewRecorder
) : ViewModel(), LinkSpan.LinkClickListener, QuavoNixListener, ItemClickDelegate.OnItemClickListener {

  private val _recipeLiveData = MutableLiveData<RecipeDto>()
  val recipeLiveData: LiveData<RecipeDto> get() = _recipeLiveData

  private val cookingReportsLiveData = MutableLiveData<CookingReportsDto?>()
  val cookingReports: LiveData<CookingReportsDto?> get() = cookingReportsLiveData

  private val linkRecipeLiveData = MutableLiveData<SingleUseHolder<RecipeDto>>()
  val linkRecipe: LiveData<SingleUseHolder<RecipeDto>> get() = linkRecipeLiveData

  private val linkUrlEvent = MutableLiveData<SingleUseHolder<String>>()
  val linkUrl: LiveData<SingleUseHolder<String>> get() = linkUrlEvent

  private val cookingNoteUrlEvent = MutableLiveData<String>()
  val cookingNoteUrl: MutableLiveData<String> get() = cookingNoteUrlEvent

  private val _reloadSignal = MutableLiveData<RecipeDto?>()
  val reloadSignal = _reloadSignal

  override fun onItemSelected(cookingNoteUrl: String) {
    cookingNoteUrlEvent.value = cookingNoteUrl
  }

  fun loadRecipe(recipeId: Long) {
    viewModelScope.launch {
      try {
        val response = recipeApi.getRecipe(recipeId, true)
        // postValue delivers the result later on the main thread, while the other loaders set
        // value directly. A failure is only logged and leaves the previous recipe in place.
        _recipeLiveData.postValue(response.data.recipe)
      } catch (e: Exception) {
        ErrorLogger.e(e, "error.")
      }
    }
  }

  override fun onLinkClick(linkUrl: String) {
    val uri = Uri.parse(linkUrl)
    val recipeId = parseRecipeId(uri)
    if (recipeId != null) {
      loadLinkRecipe(recipeId)
    } else {
      linkUrlEvent.value = SingleUseHolder(linkUrl)
    }
  }

  fun loadCookingReports(recipe: RecipeDto) {
    viewModelScope.launch {
      try {
        // Recipes without canQuavoNix emit null without making any network call.
        if (!recipe.canQuavoNix) {
          cookingReportsLiveData.value = null
          return@launch
        }
        val response = recipeApi.getCookingReportsSummary(recipe.id, 1, 10)
        cookingReportsLiveData.value = response.data.cookingReports
      } catch (e: HttpException) {
        // A 404 becomes an empty summary of zeros and an empty list. Any other HTTP status is only
        // logged and keeps the previous value, while non-HTTP failures clear it to null.
        if (e.code() == 404) {
          cookingReportsLiveData.value = CookingReportsDto(0f, 0f, 0, listOf())
        }
        ErrorLogger.e(e, "error.")
      } catch (t: Throwable) {
        ErrorLogger.e(t, "error.")
        cookingReportsLiveData.value = null
      }
    }
  }

  fun saveViewHistory(recipeDto: RecipeDto) {
    viewModelScope.launch {
      recipeViewHistoryRepository.addViewHistory(recipeDto, DateUtils.instance.nowIso8601())
      // Trimming runs after the add in the same coroutine, so it sees the new entry.
      recipeViewHistoryRepository.trimViewHistory()
    }
  }

  fun loadLinkRecipe(recipeId: Long) {
    viewModelScope.launch {
      try {
        val response = recipeApi.getRecipe(recipeId, true)
        linkRecipeLiveData.value = SingleUseHolder(response.data.recipe)
      } catch (e: Exception) {
        ErrorLogger.e(e, "error.")
      }
    }
  }

  override fun onMoreReviewsClick() {
    // Re-emits the currently loaded recipe so observers reload it. Before any recipe has loaded,
    // this emits null.
    _reloadSignal.value = _recipeLiveData.value
  }

  private fun parseRecipeId(uri: Uri): Long? {
    var uri = uri
    val path = uri.path ?: return null

    // App Linkの場合
    if (uri.scheme == "https" && uri.host == "recipeapp.example" && path.length > 1) {
      uri = Uri.parse("recipeapp://${path.substring(1)}")
    }

    if (uri.scheme != "recipeapp") return null

    // The id is the first run of 18 or more digits in the original path. If there is no such run
    // the result is null, and a run too large for Long makes toLong throw out of onLinkClick.
    return if (uri.host?.startsWith("recipes") == true) {
      (Regex("[0-9]{18,}").find(path)?.value ?: "")
        .let {
          if (it.isNotEmpty()) it.toLong() else null
        }
    } else {
      null
    }
  }

  companion object {
  }
}
