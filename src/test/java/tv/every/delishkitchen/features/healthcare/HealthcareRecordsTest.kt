/*
 * Checks healthcare records against a local backend through the app's repositories and view
 * models; only the list rendering uses an activity. Before each test, signIn loads the config,
 * builds one Retrofit with the auth interceptor and snake_case Gson, and stores an anonymously
 * signed-in user in prefs. Every repository is built fresh from that Retrofit and those prefs.
 * Each test registers the healthcare user first, then creates meal records, loads the home through
 * its view model, renders the home rows into a real RecyclerView, or saves a target weight.
 * Results are waited for by polling the main looper.
 */
package tv.every.delishkitchen.features.healthcare

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import app.decoration.HealthcareButtonItem
import app.decoration.HealthcareHomeItemList
import app.decoration.HealthcareImageItem
import app.decoration.HealthcareNutritionItem
import app.decoration.ObviVioButtonItem
import app.decoration.PhysicalRecordItem
import app.healthcare.ui2.HealthcareWeightViewModel
import app.model.CourseType
import app.model.MealType
import app.repository.HealthcareRepository
import app.resources.TextIds
import app.repository.ObviVioRepository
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
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserRequest
import tv.every.delishkitchen.core.model.obvivio.ObviVioResponse
import tv.every.delishkitchen.features.healthcare.ui.home.HealthcareHomeTopViewModel

/** The healthcare tab's records: meal records made through the app's repositories, read back from the backend. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class HealthcareRecordsTest {
    /**
     * Both fields are set in signIn, and reading either one before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: CommonPrefs
    private lateinit var retrofit: Retrofit

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        prefs = CommonPrefs(app, null)
        // A backend is started for every test, and its returned port goes into that test's base
        // URL.
        retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // runBlocking holds the test thread until the sign-in returns. The user is stored in the
        // same prefs object the interceptor was given, before any healthcare call is made.
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "device-hc", null))
        }.data.user
    }

    /**
     * A new repository is built on each call, so no in-memory state carries over between calls.
     */
    private fun healthcareRepository() = HealthcareRepository(retrofit.create(HealthcareApi::class.java),
        retrofit.create(MessageBoxApi::class.java), retrofit.create(UserApi::class.java), prefs)

    /**
     * Built per call like the healthcare repository, from the same Retrofit and so the same
     * signed-in client.
     */
    private fun obviVioRepository() = ObviVioRepository(retrofit.create(ObviVioApi::class.java), retrofit.create(RecipeApi::class.java))

    /** The meal record the Java repository's suspending call replied with. */
    private fun record(call: suspend ObviVioRepository.() -> Any?) =
        (runBlocking { obviVioRepository().call() } as ObviVioResponse).data.obviVio

    /**
     * Registers a weight of 55f. Float formatting prints it as "55.0", which is the text later
     * expected on the physical record card.
     */
    private fun register() = runBlocking {
        healthcareRepository().registerHealthcareUser(HealthcareUserRequest(55f, 160f, "female", "はなこ",
            "1990-04-01", "middle", null, "keep_course", null, null, null))
    }

    @Test
    fun aMealRecordMadeIsReadBack() {
        register()
        // The record's date is compared on its first ten characters only, so any time part in the
        // reply is ignored.
        val today = DateUtils.INSTANCE.todayString()
        // Created with MealType.LUNCH.key, but read back and re-created as the literal "lunch", so
        // the asserts also pin down that key's value.
        val made = record { createObviVio(today, MealType.LUNCH.key) }

        // Fetched by the id from the create reply, so this is a second request, not the cached
        // object.
        val read = record { fetchObviVio(made.id) }
        assertEquals(made.id, read.id)
        assertEquals("lunch", read.obviVioType)
        assertEquals(today, read.date.substring(0, 10))
        // The same day and meal gives the same record again, not a second one.
        assertEquals(made.id, record { createObviVio(today, "lunch") }.id)
    }

    @Test
    fun theHomeShowsTheDaysMealRecordsFromTheBackend() {
        register()
        val today = DateUtils.INSTANCE.todayString()
        // The dinner record exists before the home loads, so the home must report it.
        val dinner = record { createObviVio(today, "dinner") }

        val viewModel = HealthcareHomeTopViewModel(healthcareRepository(), prefs)
        // The fetch finishes asynchronously, and the loop below waits until homeData is set.
        viewModel.fetchHealthcareHome(today)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.homeData.value != null) break
            Thread.sleep(50)
        }

        assertEquals(listOf("summary", "meal_records", "physical_record"), viewModel.homeData.value!!.map { it.type })
        // One button per meal, in the order of MealType; only the recorded dinner has a record id.
        val items = viewModel.obviVioItems
        // Every MealType must appear exactly once, in declaration order.
        assertEquals(MealType.values().toList(), items.map { it.obviVioType })
        assertEquals(dinner.id, items.first { it.obviVioType == MealType.DINNER }.recordId)
        // A recordId of 0L marks a meal with no record.
        assertTrue(items.filter { it.obviVioType != MealType.DINNER }.all { it.recordId == 0L })
        // Loading must be back to false once the data has arrived.
        assertEquals(false, viewModel.loading.value)
    }

    @Test
    fun theHomeListBuildsARowPerSectionAndTogglesTheCampaignBanner() {
        register()
        val viewModel = HealthcareHomeTopViewModel(healthcareRepository(), prefs)
        viewModel.fetchHealthcareHome(DateUtils.INSTANCE.todayString())
        // Returns silently on timeout, so a missing home shows up as a NullPointerException at the
        // !! below.
        idleUntil { viewModel.homeData.value != null }
        val nutrition = object : HealthcareNutritionItem.NutritionListener {
            override fun onCalorieClick() {}
            override fun onRegistClick() {}
            override fun onPfcClick() {}
            override fun onPremiumClick() {}
        }
        // Every listener is a no-op, so clicks that happen during layout do nothing.
        val list = HealthcareHomeItemList(false, false, false, null, nutrition,
            object : ObviVioButtonItem.ItemListener { override fun onPlusClick(position: Int) {} },
            object : PhysicalRecordItem.PhysicalRecordListener {
                override fun onAddClick() {}
                override fun onClearClick() {}
                override fun onEditClick() {}
            },
            object : HealthcareImageItem.ImageListener { override fun onClick() {} },
            object : HealthcareButtonItem.ButtonListener { override fun onClick() {} })
        // Rows are built from the fetched home data, not from any separate request.
        list.buildItems(viewModel.homeData.value!!)
        // Nutrition, a divider and the meal buttons, the physical record card; no banner without its image.
        assertEquals(4, list.itemCount)
        // On screen: the nutrient judges, the four meals and the weight given at registration on the card.
        val texts = shown(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("朝食", "昼食", "夕食", "間食", "55.0", "体脂肪率の記録がありません")))
        assertTrue(texts.toString(), texts.any { it == RuntimeEnvironment.getApplication().getString(TextIds.healthcare_judge_low) })
        // Showing the banner twice adds only one row (4 to 5, not 6), and hiding it returns the
        // count to 4.
        list.setCampaignBannerVisible(true)
        list.setCampaignBannerVisible(true)
        assertEquals(5, list.itemCount)
        list.setCampaignBannerVisible(false)
        assertEquals(4, list.itemCount)
    }

    @Test
    fun theTargetWizardSavesTheCourseAndTargetWeight() {
        register()
        val viewModel = HealthcareWeightViewModel(healthcareRepository(), prefs, false, false, true, null)
        viewModel.loadUser()
        // loadUser is asynchronous, and the wait ends once the registered weight of 55 has loaded
        // in place of 0.
        idleUntil { viewModel.getCurrentWeight() != 0f }
        // The text "50" must end up as a target weight of 50f on the backend.
        viewModel.onWeightTextChanged("50")
        viewModel.setCourseType(CourseType.MODERATE_DIET_COURSE)
        viewModel.saveUser()
        // Healthcare is already on, so the wizard ends with the maintenance event, not the diet one.
        idleUntil { viewModel.getMaintenanceEvents().value != null }

        // Read back through a new repository, so the check reflects what the backend saved, not
        // the view model's state.
        val user = runBlocking { healthcareRepository().getHealthcareUser() }
        assertEquals(50f, user.targetWeight)
        assertEquals(CourseType.MODERATE_DIET_COURSE.key, user.healthcareCourse)
        assertEquals(null, viewModel.getDietEvents().value)
    }

    /** Lays the rows out in a list on screen; returns the texts shown. */
    private fun shown(adapter: RecyclerView.Adapter<*>): List<String> {
        // A plain AppCompatActivity is built just to host the list. The RecyclerView is made in
        // code and set as the content view.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        val root = activity.window.decorView
        // Measures and lays out the window by hand at exactly 1080 by 8000, because a RecyclerView
        // creates no child views until it is laid out. The tall height lets every row bind. Rows
        // below 8000 px would be missed.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 8000)
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // isShown also requires every ancestor to be visible, so text inside hidden containers
            // is skipped.
            if (view is TextView && view.isShown) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        // Depth-first, so the texts come back in view-tree order.
        collect(root)
        return texts
    }

    /**
     * Up to 100 tries with 50 ms sleeps. On timeout it returns without failing, leaving the report
     * to the next assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
