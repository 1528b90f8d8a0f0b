/*
 * Wires the calendar view model to a repository whose Retrofit client talks to the local backend
 * through AuthInterceptor. Before that, it signs in anonymously and stores the user in prefs, so
 * each later call carries its token. The test records breakfast on one day through the repository,
 * asks the view model for a two-day range, and polls its LiveData while idling the main looper
 * until a value appears.
 */
package app.calendar.dialog

import android.app.Application
import android.os.Looper
import api.AuthInterceptor
import app.api.ObviVioApi
import app.api.RecipeApi
import app.api.SigninApi
import app.config.AppConfig
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.repository.ObviVioRepository
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device

/** The meal-record calendar marks, day by day, which of breakfast, lunch and dinner the user recorded. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class ObviVioCalendarViewModelTest {
    private lateinit var repository: ObviVioRepository
    private lateinit var viewModel: ObviVioCalendarViewModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // Gson's LOWER_CASE_WITH_UNDERSCORES maps a field such as createdAt to the JSON key
        // created_at.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // The sign-in call suspends, so runBlocking waits for it; the user must be in prefs before
        // the repository makes its first call.
        runBlocking {
            prefs.setUser(retrofit.create(SigninApi::class.java)
                .signinAnonymously(Device("robolectric", "15", "device-3", null)).data.user)
        }
        repository = ObviVioRepository(retrofit.create(ObviVioApi::class.java), retrofit.create(RecipeApi::class.java))
        viewModel = ObviVioCalendarViewModel(repository)
    }

    @Test
    fun aRecordedMealIsMarkedOnItsDay() {
        runBlocking { repository.createObviVio("2026-12-01", "breakfast") }
        // The range covers 30 November and 1 December and gives one item per day, two in all, one
        // of them with no record.
        viewModel.loadMealRecords("2026-11-30", "2026-12-01")
        var days: List<DailyObviVioItem>? = null
        // Up to 100 rounds with 50 ms sleeps, about 5 seconds; if nothing arrives, days stays null
        // and the assertion fails.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            days = viewModel.getMealRecordsLiveData().value
            if (days != null) break
            Thread.sleep(50)
        }
        assertEquals(
            listOf(
                DailyObviVioItem("2026-11-30", false, false, false),
                DailyObviVioItem("2026-12-01", true, false, false)
            ),
            days
        )
    }
}
