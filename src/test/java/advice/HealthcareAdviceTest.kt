/*
 * Opens the healthcare advice activity against a backend started for the test and reads the texts
 * it renders. signIn runs before each test: it signs in anonymously, stores the user, registers a
 * healthcare profile, and starts Koin with HealthcareModule plus the real repository. openAdvice
 * then polls the laid-out view tree until an advice sentence appears. Each test checks the texts
 * for today, once with no meals and once with a lunch record.
 */
package advice

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.AuthInterceptor
import app.api.HealthcareApi
import app.api.MessageBoxApi
import app.api.ObviVioApi
import app.api.RecipeApi
import app.api.SigninApi
import app.api.UserApi
import app.config.AppConfig
import app.config.UserAgentProvider
import app.core.DateUtils
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.config.FirebaseAnalyticsTracker
import app.model.MealType
import app.repository.HealthcareRepository
import app.repository.ObviVioRepository
import app.resources.HealthcareModule
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.every.delishkitchen.HostRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserRequest
import tv.every.delishkitchen.features.healthcare.ui.advice.HealthcareAdviceActivity

/** The daily advice screen: the backend's advice for the day, shown through HealthcareModule's view model. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class HealthcareAdviceTest {
    /**
     * Both are kept from signIn so tests can build further API clients for the same server and
     * signed-in user.
     */
    private lateinit var repository: HealthcareRepository
    private lateinit var retrofit: Retrofit

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // The snake_case naming policy makes camelCase model fields match the backend's
        // underscored JSON keys.
        retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // The user is stored before the repository is built, so its requests go out authenticated
        // through the interceptor reading prefs.
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "advice-device", null))
        }.data.user
        repository = HealthcareRepository(retrofit.create(HealthcareApi::class.java),
            retrofit.create(MessageBoxApi::class.java), retrofit.create(UserApi::class.java), prefs)
        // The profile is registered before Koin starts and before any screen opens, so every test
        // opens the advice for a user that already has one.
        runBlocking {
            repository.registerHealthcareUser(HealthcareUserRequest(55f, 160f, "female", "はなこ",
                "1990-04-01", "middle", null, "keep_course", null, null, null))
        }
        startKoin {
            modules(HealthcareModule.getModule(), module {
                single { repository }
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
    }

    /** Opens the day's advice screen and waits until its list shows the advice text; returns the texts shown. */
    private fun openAdvice(date: String): List<String> {
        val intent = HealthcareAdviceActivity.createIntent(RuntimeEnvironment.getApplication(), date)
        val activity = Robolectric.buildActivity(HealthcareAdviceActivity::class.java, intent).setup().get()
        val texts = mutableListOf<String>()
        // Up to 100 rounds of 50 ms. Each round idles the looper, then measures and lays out the
        // whole decor view at 1080 by 20000 pixels, which is tall enough that the list lays out
        // all its rows rather than only a phone screen's worth.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
            // The list is cleared each round, so the result reflects only the last pass and not
            // texts from earlier, half-loaded states.
            texts.clear()
            collect(root, texts)
            // A Japanese full stop marks that an advice sentence has arrived. On timeout the last
            // pass is returned, and the test's assert prints it.
            if (texts.any { it.contains("。") }) break
            Thread.sleep(50)
        }
        return texts
    }

    private fun collect(view: View, into: MutableList<String>) {
        // Only visible TextViews are collected, so hidden placeholders cannot satisfy the asserts.
        // The walk goes depth-first through every ViewGroup child.
        if (view is TextView && view.visibility == View.VISIBLE) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    @Test
    fun aDayWithoutMealsAsksForTheFirstRecord() {
        // No meals are recorded for today, so the screen shows the prompt to record the first one.
        val texts = openAdvice(DateUtils.INSTANCE.todayString())
        assertTrue(texts.toString(), texts.contains("今日の食事を記録しましょう。"))
    }

    @Test
    fun aLightLunchGetsTheNutrientAdviceAndItsKeywords() {
        val today = DateUtils.INSTANCE.todayString()
        val obviVio = ObviVioRepository(retrofit.create(ObviVioApi::class.java), retrofit.create(RecipeApi::class.java))
        // A lunch is recorded for today before the screen opens, so the advice is computed with
        // that meal.
        runBlocking { obviVio.createObviVio(today, MealType.LUNCH.key) }

        val texts = openAdvice(today)
        // The texts are the failure message, so a miss prints everything the screen showed.
        assertTrue(texts.toString(), texts.any { it.contains("たんぱく質が不足しています。") })
        // contains needs an exact match, so the keyword must be the whole text of one view.
        assertTrue(texts.toString(), texts.contains("鶏むね肉"))
    }
}
