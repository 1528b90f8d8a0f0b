/*
 * Loads a signage record by its id and publishes it, along with loading flags and one-shot click
 * events, through LiveData for a screen to observe. loadSignage fetches on the IO dispatcher and
 * fills signageData. loadFlyerShop then reads the shop from that data and follows it via flyerApi.
 * buildItems turns recipes and a shop into a mixed list of header text items and adapters, and
 * their click callbacks post SingleUseHolder events. signageId must be assigned before loadSignage
 * runs.
 */
package app.di2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FlyerApi
import app.api.SignageApi
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.model.signage.SignageDto
import util.once.SingleUseHolder

class SignageViewModel(
  private val appContext: Context,
  private val signageApi: SignageApi,
  private val flyerApi: FlyerApi,
  private val logger: AnalyticsTracker
) : ViewModel() {

  /**
   * Reading this before assignment throws UninitializedPropertyAccessException, so it must be set
   * before loadSignage is called.
   */
  lateinit var signageId: String

  val signageData = MutableLiveData<SignageDto>()
  val loading = MutableLiveData(false)
  val initialLoading = MutableLiveData(true)
  val shopSaving = MutableLiveData(false)

  /**
   * Each tap posts a fresh SingleUseHolder carrying the whole recipe list and the index that
   * RecipeListAdapter passed to its callback.
   */
  val recipeClicks = MutableLiveData<SingleUseHolder<Pair<List<RecipeDto>, Int>>>()
  val productClicks = MutableLiveData<SingleUseHolder<Pair<Any, FlyerShopDto>>>()
  val flyerClicks = MutableLiveData<SingleUseHolder<Pair<Any, Int>>>()

  fun loadSignage() {
    loading.value = true
    viewModelScope.launch {
      // runCatching captures a failed fetch, so on error signageData keeps its previous value and
      // only loading is reset.
      val result = kotlin.runCatching {
        withContext(Dispatchers.IO) {
          signageApi.getSignage(signageId)
        }
      }
      result.onSuccess {
        signageData.value = it.data.signage
      }
      // This runs after both success and failure because runCatching does not rethrow.
      loading.value = false
    }
  }

  fun loadFlyerShop() {
    // Does nothing when no signage has loaded yet or it has no shop.
    signageData.value?.shop?.let { dto ->
      viewModelScope.launch {
        try {
          shopSaving.value = true
          // If followShop throws, both initialLoading and the tracking call are skipped, and the
          // error is only logged.
          flyerApi.followShop(dto.id)
          initialLoading.value = true

          logger.trackFlyerFollowedShop(dto, ScreenName.SIGNAGE, "")
        } catch (e: Exception) {
          Timber.e(e, "error.")
        } finally {
          // The finally block clears shopSaving on both success and failure, so the saving
          // indicator cannot stay on.
          shopSaving.value = false
        }
      }
    }
  }

  /**
   * The recipe header and list are always added. The flyer section and the product section are
   * each added only when their list is non-null and non-empty. For example, an empty flyer list
   * with two products gives four entries: recipe header, recipe list, product header and product
   * list.
   */
  fun buildItems(recipes: List<RecipeDto>, shop: FlyerShopDto): MutableList<Any> {
    val items = mutableListOf<Any>()

    items.add(TextItem(appContext.getString(R.string.signage_recipe_header)))
    items.add(RecipeListAdapter(appContext, recipes) {
      recipeClicks.value = SingleUseHolder(Pair(recipes, it))
    })

    shop.flyers?.takeIf { it.isNotEmpty() }?.let { flyers ->
      items.add(TextItem(appContext.getString(R.string.signage_flyer_header)))
      items.add(FlyerListAdapter(appContext, flyers) {
        logger.trackTappedFlyerSignage(shop.id)
        flyerClicks.value = SingleUseHolder(Pair(flyers, it))
      })
    }

    shop.flyerProducts?.takeIf { it.isNotEmpty() }?.let { products ->
      items.add(TextItem(appContext.getString(R.string.signage_flyer_product_header)))
      items.add(FlyerProductAdapter(appContext, products) {
        // Here the tapped index is resolved to its product, while the flyer callback passes the
        // whole flyer list plus the index.
        productClicks.value = SingleUseHolder(Pair(products[it], shop))
      })
    }

    return items
  }

  fun buildShopTitle(signage: SignageDto): String {
    // Joins the two names with one space, so chainName "A" and name "B" give "A B".
    return signage.shop.chainName + " " + signage.shop.name
  }
}
