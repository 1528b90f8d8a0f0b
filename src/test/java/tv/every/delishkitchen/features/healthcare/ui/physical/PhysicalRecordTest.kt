package tv.every.delishkitchen.features.healthcare.ui.physical

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.AuthInterceptor
import app.api.HealthcareApi
import app.api.MessageBoxApi
import app.api.SigninApi
import app.api.UserApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.core.DateUtils
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.repository.HealthcareRepository
import app.resources.HealthcareModule
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserRequest

/** The physical-record screens: a weight typed for a day is saved to the backend, and the graph screen shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhysicalRecordTest {
    private lateinit var repository: HealthcareRepository

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "physical-device", null))
        }.data.user
        repository = HealthcareRepository(retrofit.create(HealthcareApi::class.java),
            retrofit.create(MessageBoxApi::class.java), retrofit.create(UserApi::class.java), prefs)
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

    @After
    fun tearDown() {
        stopKoin()
        Backend.stop()
    }

    /** Lets the main looper and the backend calls run until [done] holds of the activity's views. */
    private fun waitFor(activity: Activity, done: (View) -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            if (done(root)) return
            Thread.sleep(50)
        }
    }

    private fun <T : View> find(view: View, type: Class<T>, into: MutableList<T> = mutableListOf()): List<T> {
        if (type.isInstance(view) && view.isShown) into.add(type.cast(view)!!)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, into)
        return into
    }

    @Test
    fun aWeightTypedForTheDayIsSavedAndShownOnTheGraphScreen() {
        val today = DateUtils.instance.todayString()
        val input = Robolectric.buildActivity(HealthcarePhysicalRecordInputActivity::class.java,
            HealthcarePhysicalRecordInputActivity.createIntent(RuntimeEnvironment.getApplication(), today)).setup().get()
        waitFor(input) { find(it, EditText::class.java).size == 2 }
        val fields = find(input.window.decorView, EditText::class.java)
        fields[0].setText("52.5")
        fields[1].setText("24.0")
        val submit = input.findViewById<View>(tv.every.delishkitchen.R.id.submitButton)!!
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitFor(input) { input.isFinishing }
        assertTrue(input.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(input).resultCode)
        val saved = runBlocking { repository.updateHealthcareUserInfo(today, today) }.data.healthcarePhysicalRecords!!.first()
        assertEquals(52.5f, saved.weight)
        assertEquals(24.0f, saved.bodyFatPercentage)

        val graph = Robolectric.buildActivity(HealthcarePhysicalRecordGraphActivity::class.java,
            HealthcarePhysicalRecordGraphActivity.createIntent(RuntimeEnvironment.getApplication(), today)).setup().get()
        // The day's summary row comes in above the rows already shown: scroll up to it as a user would.
        waitFor(graph) { root ->
            find(root, RecyclerView::class.java).first().scrollToPosition(0)
            find(root, TextView::class.java).any { it.text.toString() == "52.5" }
        }
        val texts = find(graph.window.decorView, TextView::class.java).map { it.text.toString() }
        assertTrue(texts.toString(), texts.contains("52.5") && texts.contains("24.0"))
    }
}
