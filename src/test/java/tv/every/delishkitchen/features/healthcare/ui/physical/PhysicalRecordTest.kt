/*
 * Drives the physical-record input and graph activities under Robolectric against a local backend,
 * signing in anonymously in setup and starting Koin with the same repository and prefs that the
 * assertions read. Each test first registers a healthcare user. It opens the input activity
 * through openInput and presses the submit button, then pumps the main looper with waitFor until
 * the activity finishes or a dialog or pref flag appears. Saved values are read back from the
 * backend for the same day through the repository, so the checks see what was stored rather than
 * what the views hold.
 */
package tv.every.delishkitchen.features.healthcare.ui.physical

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.calendar.dialog.ImageDialogFragment2
import app.calendar.dialog.MessageDialogFragment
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserRequest

/** The physical-record screens: a weight typed for a day is saved to the backend (after the low-BMI warning, with the
 * target-weight achievement), and the graph screen shows it. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class PhysicalRecordTest {
    /**
     * The same instance is handed to the screens through Koin and used by the tests to register
     * users and read records back.
     */
    private lateinit var repository: HealthcareRepository
    /**
     * This is the prefs object the AuthInterceptor and the screens are given, so the tests can
     * assert the BMI alert date and the target-popup flag that the screens write.
     */
    private lateinit var prefs: CommonPrefs

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        prefs = CommonPrefs(app, null)
        // The port that Backend.start returns goes into the base URL. Gson's
        // LOWER_CASE_WITH_UNDERSCORES maps camelCase properties to snake_case JSON keys, for
        // example bodyFatPercentage to body_fat_percentage.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // The signed-in user is stored in the prefs the interceptor was built with before any
        // repository call runs, so every later request goes out as this user.
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "physical-device", null))
        }.data.user
        repository = HealthcareRepository(retrofit.create(HealthcareApi::class.java),
            retrofit.create(MessageBoxApi::class.java), retrofit.create(UserApi::class.java), prefs)
        // Runs after the repository exists, because the singles below hand out these exact objects
        // alongside HealthcareModule's own definitions.
        startKoin {
            modules(HealthcareModule.getModule(), module {
                single { repository }
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
    }

    /** Registers a 160 cm, 55 kg user with the given target weight. */
    private fun register(targetWeight: Float?) = runBlocking {
        // With the registration weight and height given here, the BMI is 55 / 1.6² ≈ 21.5. The
        // tests then type lower weights against this profile.
        repository.registerHealthcareUser(HealthcareUserRequest(55f, 160f, "female", "はなこ",
            "1990-04-01", "middle", targetWeight, "keep_course", null, null, null))
    }

    /** Opens the input screen for [date] and types [weight] into its weight row. */
    private fun openInput(date: String, weight: String): HealthcarePhysicalRecordInputActivity {
        // setup() takes the activity through create, start and resume. Its rows load
        // asynchronously, so the fields are only searched after waitFor sees both of them shown.
        val input = Robolectric.buildActivity(HealthcarePhysicalRecordInputActivity::class.java,
            HealthcarePhysicalRecordInputActivity.createIntent(RuntimeEnvironment.getApplication(), date)).setup().get()
        // There are two visible EditTexts: index 0 is the weight and index 1 is the body-fat
        // percentage, as the first test's assertions show. If they never appear, the loop gives up
        // and the indexing below throws.
        waitFor(input) { find(it, EditText::class.java).size == 2 }
        find(input.window.decorView, EditText::class.java)[0].setText(weight)
        return input
    }

    /**
     * The !! fails the test outright if the layout has no submit button.
     */
    private fun submit(input: Activity) = input.findViewById<View>(tv.every.delishkitchen.R.id.submitButton)!!.performClick()

    /**
     * Queries the range from date to date and takes the first record, or null when the day has
     * none. After registration it returns the registration weight of 55.
     */
    private fun savedWeight(date: String) =
        runBlocking { repository.updateHealthcareUserInfo(date, date) }.data.healthcarePhysicalRecords.firstOrNull()?.weight

    /** Lets the main looper and the backend calls run until [done] holds of the activity's views. */
    private fun waitFor(activity: Activity, done: (View) -> Boolean) {
        // At most 100 rounds with 50 ms sleeps, about 5 s. The loop returns silently when done
        // never holds, so callers assert afterwards.
        for (i in 0 until 100) {
            // Runs the main-looper tasks posted so far. The sleep below lets backend calls on
            // other threads finish and post their results.
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            // A RecyclerView only creates its rows during layout, so without an explicit measure
            // and layout at 1080×4000 the search would find no row views.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            if (done(root)) return
            Thread.sleep(50)
        }
    }

    /**
     * Depth-first and in tree order, which is why index 0 is the field above index 1. isShown
     * counts a view only when it and all its ancestors are visible and attached.
     */
    private fun <T : View> find(view: View, type: Class<T>, into: MutableList<T> = mutableListOf()): List<T> {
        if (type.isInstance(view) && view.isShown) into.add(type.cast(view)!!)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, into)
        return into
    }

    @Test
    fun aWeightTypedForTheDayIsSavedAndShownOnTheGraphScreen() {
        register(null)
        val today = DateUtils.instance.todayString()
        val input = openInput(today, "52.5")
        // Enters the body-fat percentage that is later checked as bodyFatPercentage.
        find(input.window.decorView, EditText::class.java)[1].setText("24.0")
        // Submit is enabled with both fields filled.
        assertTrue(input.findViewById<View>(tv.every.delishkitchen.R.id.submitButton)!!.isEnabled)
        submit(input)
        waitFor(input) { input.isFinishing }
        assertTrue(input.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(input).resultCode)
        // The !!.first() throws if the backend holds no record for today.
        val saved = runBlocking { repository.updateHealthcareUserInfo(today, today) }.data.healthcarePhysicalRecords!!.first()
        assertEquals(52.5f, saved.weight)
        assertEquals(24.0f, saved.bodyFatPercentage)

        val graph = Robolectric.buildActivity(HealthcarePhysicalRecordGraphActivity::class.java,
            HealthcarePhysicalRecordGraphActivity.createIntent(RuntimeEnvironment.getApplication(), today)).setup().get()
        // The day's summary row comes in above the rows already shown: scroll up to it as a user would.
        waitFor(graph) { root ->
            find(root, RecyclerView::class.java).first().scrollToPosition(0)
            // The shown text must match exactly, so the weight appears formatted with one decimal.
            find(root, TextView::class.java).any { it.text.toString() == "52.5" }
        }
        val texts = find(graph.window.decorView, TextView::class.java).map { it.text.toString() }
        // The list of shown texts is the failure message, so a failing run prints what the screen
        // showed.
        assertTrue(texts.toString(), texts.contains("52.5") && texts.contains("24.0"))
    }

    @Test
    fun aWeightUnderTheNormalBmiIsWarnedAboutOnceAWeekBeforeItIsSaved() {
        register(null)
        val today = DateUtils.instance.todayString()
        // 45.0 kg at 160 cm is a BMI of 45 / 2.56 ≈ 17.6.
        val input = openInput(today, "45.0")
        submit(input)
        // The first submit shows the warning dialog instead of saving.
        waitFor(input) { input.supportFragmentManager.fragments.any { it is MessageDialogFragment } }
        val warning = input.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
        // The screen stores today's date as the date of the last alert.
        assertEquals(today, prefs.healthcarePhysicalRecordBmiAlertDate)
        assertEquals(55.0f, savedWeight(today)) // still the weight given at registration
        (warning.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Lets the dismissal run. The negative button closes only the dialog and leaves the
        // activity open.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(input.isFinishing)

        // With today's alert date stored, a second submit saves without warning again.
        submit(input)
        waitFor(input) { input.isFinishing }
        assertTrue(input.isFinishing)
        assertEquals(45.0f, savedWeight(today))
        assertTrue(input.supportFragmentManager.fragments.none { it is MessageDialogFragment })
    }

    @Test
    fun reachingTheTargetWeightShowsTheAchievementOnceAndClosesWithIt() {
        // The target is 54 kg, so the 53.5 kg typed below is at or under it.
        register(54f)
        val today = DateUtils.instance.todayString()
        val input = openInput(today, "53.5")
        submit(input)
        // Waits on the pref flag that marks the achievement popup as viewed, rather than on the
        // dialog itself.
        waitFor(input) { prefs.isReachedTargetWeightPopupViewed }
        assertTrue(prefs.isReachedTargetWeightPopupViewed)
        assertEquals(53.5f, savedWeight(today))
        // The activity finishes only after the achievement dialog is dismissed, so the wait below
        // starts from here.
        input.supportFragmentManager.fragments.filterIsInstance<ImageDialogFragment2>().forEach { it.dismiss() }
        waitFor(input) { input.isFinishing }
        assertTrue(input.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(input).resultCode)

        // A second entry on the same day is also under the target, but the flag is already set, so
        // no achievement dialog appears and the day's record becomes 53.0.
        val again = openInput(today, "53.0")
        submit(again)
        waitFor(again) { again.isFinishing }
        assertTrue(again.supportFragmentManager.fragments.none { it is ImageDialogFragment2 })
        assertEquals(53.0f, savedWeight(today))
    }
}
