/*
 * Builds a HomeViewModel by hand from repositories and APIs sharing one Retrofit with the RxJava2
 * call adapter and snake_case Gson. The client points either at the local backend or at a port
 * where the request fails. awaitMain drains the main looper and sleeps until a condition holds,
 * for at most 100 passes, without failing on timeout; the assertions decide. The tests read the
 * one-shot LiveData values and dayOffset, which goes from 1 to 2 to 3 across two successful loads
 * and stays at 1 after a failed one.
 */
package tv.every.delishkitchen.ui.top.home

import android.app.Application
import android.os.Looper
import app.api.FavoriteApi
import app.api.HomeApi
import app.api.LiveApi
import app.api.RecipeApi
import app.api.SurveyApi
import app.api.UserApi
import app.history2.CommonPrefs
import app.home2.HomeRepository
import app.repository.LiveRepository
import app.repository.UserLocationRepository
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import navigation.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.home.HomeFeedDto
import java.lang.reflect.Proxy

/** The home feed: a day's sections from the backend, one day further back on each load. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    private fun viewModel(baseUrl: String): HomeViewModel {
        val app = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        val prefs = CommonPrefs(app, null)
        // The feed never routes anywhere by itself.
        val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppRouter::class.java)) { _, _, _ -> null } as AppRouter
        return HomeViewModel(app, UserLocationRepository(retrofit.create(UserApi::class.java), prefs),
            HomeRepository(retrofit.create(HomeApi::class.java), retrofit.create(RecipeApi::class.java)),
            LiveRepository(retrofit.create(LiveApi::class.java)), prefs,
            retrofit.create(SurveyApi::class.java), retrofit.create(FavoriteApi::class.java), router)
    }

    private fun awaitMain(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theHomeFeedHoldsTheDaysSectionsAndTheNextLoadGoesADayBack() {
        val viewModel = viewModel("http://127.0.0.1:" + Backend.start(0) + "/")
        viewModel.loadHomeFeed(false)
        // The wait needs both items and loading false, so the first value read is the finished
        // result.
        awaitMain { viewModel.homeItemsLiveData.value != null && viewModel.loadingLiveData.value == false }

        // takeOnce unwraps the one-shot value into the list of sections and the date they belong
        // to.
        val (items, date) = viewModel.homeItemsLiveData.value!!.takeOnce()!!
        val types = items.map { (it as HomeFeedDto).type }
        assertTrue(types.containsAll(listOf("carousel_banners", "daily_recipes", "latest_recipes", "daily_curations", "articles", "ranking")))
        val daily = items.first { (it as HomeFeedDto).type == "daily_recipes" } as HomeFeedDto
        assertFalse(daily.recipes!!.isEmpty())
        assertFalse((items.first { (it as HomeFeedDto).type == "ranking" } as HomeFeedDto).ranking!!.items.isEmpty())
        // One successful load takes dayOffset to 2.
        assertEquals(2, viewModel.dayOffset)

        viewModel.loadHomeFeed(false)
        // The wait is on the date changing, because the items are already non-null from the first
        // load; the wrapper's value field is read directly here instead of through takeOnce.
        awaitMain { viewModel.homeItemsLiveData.value?.value?.second != date && viewModel.loadingLiveData.value == false }
        val (_, before) = viewModel.homeItemsLiveData.value!!.takeOnce()!!
        // The second load's date is one day earlier: 24 × 3600 × 1000 = 86 400 000 ms apart,
        // within a tolerance of one minute.
        assertEquals(24 * 3600 * 1000.0, (date.time - before.time).toDouble(), 60 * 1000.0)
        assertEquals(3, viewModel.dayOffset)
    }

    @Test
    fun aFailedFeedRequestReportsAnErrorAndKeepsTheDay() {
        // Nothing answers on port 1 of the loopback address, so the request fails and the model
        // must report an error.
        val viewModel = viewModel("http://127.0.0.1:1/")
        viewModel.loadHomeFeed(false)
        awaitMain { viewModel.errorMessageLiveData.value != null && viewModel.loadingLiveData.value == false }

        assertNotNull(viewModel.errorMessageLiveData.value!!.takeOnce())
        assertNull(viewModel.homeItemsLiveData.value)
        // dayOffset stays at 1, one less than after a successful first load, so a failed load does
        // not move to the next day.
        assertEquals(1, viewModel.dayOffset)
    }
}
