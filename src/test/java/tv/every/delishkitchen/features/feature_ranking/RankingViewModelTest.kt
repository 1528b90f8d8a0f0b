/*
 * Builds RankingViewModel directly, without Koin or an activity, from APIs on a local backend, a
 * seeded SavedStateHandle, prefs, a location repository and an analytics tracker. Observing
 * rankingPages makes the LiveData active, so the first page loads. The main looper is then polled
 * until a non-empty page arrives. The page must begin with one date row, and every row after it
 * must be a ranked recipe.
 */
package tv.every.delishkitchen.features.feature_ranking

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagedList
import app.api.FavoriteApi
import app.api.RankingApi
import app.api.UserApi
import app.config.FirebaseAnalyticsTracker
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.repository.UserLocationRepository
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ranking.RankingDateItem
import ranking.RankingRecipeItem
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The ranking screen's first page: the day's date row, then the day's ranked recipes from the backend. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class RankingViewModelTest {
    @Test
    fun theFirstPageHoldsTheDayAndItsRankedRecipes() {
        val app = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        val prefs = CommonPrefs(app, null)
        // The handle is seeded from a map, so the view model finds key_arg_position set to 0
        // without any intent.
        val viewModel = RankingViewModel(app, SavedStateHandle(mapOf("key_arg_position" to 0)),
            retrofit.create(RankingApi::class.java), retrofit.create(FavoriteApi::class.java),
            UserLocationRepository(retrofit.create(UserApi::class.java), prefs), prefs,
            AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)))
        var page: PagedList<Any>? = null
        // A LiveData loads nothing until it has an active observer. observeForever needs no
        // lifecycle owner, and it is never removed here.
        viewModel.rankingPages.observeForever { page = it }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // isNullOrEmpty keeps waiting both while no page has been delivered and while the
            // delivered page is empty.
            if (!page.isNullOrEmpty()) break
            Thread.sleep(50)
        }

        // snapshot() gives a fixed copy of the items loaded so far.
        val rows = page!!.snapshot()
        assertTrue(rows[0] is RankingDateItem)
        assertTrue(rows.size > 1)
        // With 11 rows, for example, exactly 10 must be recipe items, which leaves room only for
        // the single date row at index 0.
        assertEquals(rows.size - 1, rows.count { it is RankingRecipeItem })
    }
}
