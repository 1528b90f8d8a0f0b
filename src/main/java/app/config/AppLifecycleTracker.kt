/*
 * Hooks into every activity's lifecycle for three jobs: starting Koin when the first activity
 * created is not MainActivity, passing resume and pause on to Adjust, and offering an
 * updated-recommendations dialog on listing screens. When one of six listing activities resumes in
 * the foreground, a new MainScope is created. The code then fetches the latest opened-at value and
 * checks it against the stored one and a six-hour throttle. If both checks pass, it shows a dialog
 * whose OK button loads the recommended recipes and routes to them. The check and the fetch share
 * that scope, which every pause cancels and clears.
 */
package app.config

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.api.RecipeApi
import app.core.DateUtils
import app.di.KoinModuleList
import com.google.android.material.dialog.MaterialAlertDialogBuilder as MaterialDialogBuilder
import app.history2.CommonPrefs
import logging.ErrorLogger
import com.adjust.sdk.Adjust
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.AppRouter
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import tv.every.delishkitchen.AppProcessLifecycleObserver
import tv.every.delishkitchen.R
import tv.every.delishkitchen.feature_curation_list.CurationListActivity
import tv.every.delishkitchen.feature_latest_recipes.LatestRecipesActivity
import tv.every.delishkitchen.features.feature_curation.CurationDetailListActivity
import tv.every.delishkitchen.features.feature_ranking.RankingActivity
import tv.every.delishkitchen.ui.category.CategoryActivity
import tv.every.delishkitchen.ui.main.MainActivity
import tv.every.delishkitchen.ui.search.SearchResultActivity
import java.util.Date

class AppLifecycleTracker(
  private val context: Context,
  private val recipeApi: RecipeApi,
  private val commonPreference: CommonPrefs,
  private val router: AppRouter
) : Application.ActivityLifecycleCallbacks {

  companion object {
    /**
     * Shared by all instances; set here or through updateKoinStarted, so this class starts Koin at
     * most once.
     */
    private var koinStarted = false
    /**
     * Counts every onActivityCreated call in the process; only the first call may start Koin.
     */
    var createdCount = 0
      private set

    /**
     * Lets other startup code record that Koin is already running, so onActivityCreated skips
     * starting it.
     */
    fun updateKoinStarted(started: Boolean) {
      koinStarted = started
    }
  }

  /**
   * Non-null only between a qualifying resume and the next pause; both launching methods return
   * without work while it is null.
   */
  private var scope: CoroutineScope? = null

  /**
   * Runs on Main so the dialog is built on the UI thread, with only the request moved to IO; any
   * exception along the way is only logged.
   */
  private fun checkRecipeUpdateDialog(context: Context) {
    val scope = this.scope ?: return
    scope.launch(Dispatchers.Main) {
      try {
        // 推薦レシピの公開日時(最新)
        val latestOpenedAt = withContext(Dispatchers.IO) { recipeApi.getLatestOpenedAt() }.data.latestOpenedAt
        // ダイアログ表示する必要があるか
        if (commonPreference.recommendedRecipeOpenedDate == latestOpenedAt) return@launch
        // ダイアログを連続して出さないようにする処理
        val recipeDialogShownDate = commonPreference.recommendedRecipeDialogShownDate
        // The shown date is saved before the dialog appears, so a declined dialog also starts the
        // six-hour throttle.
        if (DateUtils.INSTANCE.isWithinHours(recipeDialogShownDate, 6)) return@launch
        commonPreference.recommendedRecipeDialogShownDate = DateUtils.INSTANCE.formatIso8601(Date())

        // Uses the resumed activity as the context; not cancelable, so the user must choose.
        // Cancel leaves the stored opened date unchanged, so a later resume can ask again once the
        // throttle allows.
        MaterialDialogBuilder(context)
          .setCancelable(false)
          .setTitle(R.string.confirm)
          .setMessage(R.string.recipe_recommend_updated_dialog)
          .setPositiveButton(R.string.ok) { _, _ ->
            // 推薦レシピを更新して開く
            fetchRecommendRecipes(context, latestOpenedAt)
          }
          .setNegativeButton(R.string.cancel, null)
          .show()
      } catch (e: Exception) {
        ErrorLogger.debug(e)
      }
    }
  }

  /**
   * Only these six screens trigger the check; any other activity, MainActivity included, never
   * does.
   */
  private fun shouldCheckUpdate(activity: Activity): Boolean {
    return activity is LatestRecipesActivity
      || activity is CurationDetailListActivity
      || activity is CurationListActivity
      || activity is SearchResultActivity
      || activity is CategoryActivity
      || activity is RankingActivity
  }

  /**
   * Saves the value shown in the dialog before the request, so a failed fetch still stops the
   * dialog reappearing for it; on success the response's own value replaces it.
   */
  private fun fetchRecommendRecipes(context: Context, latestOpenedAtDate: String) {
    val scope = this.scope ?: return
    // 念の為この時点で最新の公開日時上書き
    commonPreference.recommendedRecipeOpenedDate = latestOpenedAtDate
    scope.launch(Dispatchers.IO) {
      try {
        val recommendRecipesDto = recipeApi.getRecommendRecipes()
        // 公開日時更新
        commonPreference.recommendedRecipeOpenedDate = recommendRecipesDto.data.latestOpenedAt
        // 更新したレシピを開く
        router.routeToRecipes(context, recommendRecipesDto.data.recipes, 0, false)
      } catch (e: Exception) {
        ErrorLogger.debug(e)
      }
    }
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // If the first activity created is MainActivity, nothing starts here, and no later creation
    // can start Koin because the count is already past 1.
    createdCount++
    if (createdCount == 1 && !koinStarted && activity !is MainActivity) {
      koinStarted = true
      startKoin {
        androidContext(context)
        modules(KoinModuleList.INSTANCE.modules)
      }
    }
  }

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityResumed(activity: Activity) {
    // Adjustのイベントリクエスト
    Adjust.onResume()

    // AppProcessLifecycleObserverを経由して、アプリがフォアグランドになった場合のみ処理
    if (!AppProcessLifecycleObserver.resumed) return
    if (shouldCheckUpdate(activity)) {
      // A new scope for each qualifying resume; the previous one was cancelled and cleared in
      // onActivityPaused.
      scope = MainScope()
      checkRecipeUpdateDialog(activity)
    }
  }

  override fun onActivityPaused(activity: Activity) {
    // Adjustのイベントリクエスト
    Adjust.onPause()

    // Stops a pending check or fetch, so no dialog or routing follows once the activity is paused.
    scope?.cancel()
    scope = null
  }

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, savedInstanceState: Bundle) {}

  override fun onActivityDestroyed(activity: Activity) {}
}
