/*
 * Exercises the meal-record activities under Robolectric against a local backend: the day view,
 * edit, keyword search, recipe detail, the my-menu form and the my-menu picker. Setup signs in
 * anonymously and starts Koin with repositories built here. Tests seed meals through the record
 * helper before opening a screen, and read back what a screen saved by the record id in its result
 * intent. Screens are driven by pumping the main looper in short rounds until an expected text
 * shows or the activity finishes. Assertions check the texts of visible TextViews or the data held
 * by the backend.
 */
package tv.every.delishkitchen.features.healthcare.ui.record

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import api.AuthInterceptor
import app.api.ObviVioApi
import app.api.ObviVioMenuCandidateApi
import app.api.RecipeApi
import app.api.SigninApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.core.DateUtils
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.model.MealType
import app.repository.ObviVioMenuRepository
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
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.obvivio.ObviVioResponse
import tv.every.delishkitchen.core.model.obvivio.RecordMenuDto
import tv.every.delishkitchen.core.model.recipe.GetRecipeDto

/** The meal-record screens: a day's meals in their tabs, each with what the backend holds for it. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class MealRecordScreenTest {
    private lateinit var obviVio: ObviVioRepository
    private lateinit var myMenus: ObviVioMenuRepository
    /**
     * The OkHttp client is kept so one test can wait until its dispatcher has no call in flight.
     */
    private lateinit var client: OkHttpClient

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        // The prefs are local to setup and afterwards reachable only through the Koin single.
        val prefs = CommonPrefs(app, null)
        client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // The user is stored before any repository call, in the prefs the interceptor was built
        // with.
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "meal-record-device", null))
        }.data.user
        // The screens and the record helper share this repository through Koin.
        obviVio = ObviVioRepository(retrofit.create(ObviVioApi::class.java), retrofit.create(RecipeApi::class.java))
        myMenus = ObviVioMenuRepository(retrofit.create(ObviVioMenuCandidateApi::class.java))
        startKoin {
            modules(HealthcareModule.getModule(), module {
                single { obviVio }
                single { myMenus }
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
    }

    /**
     * Runs a repository call blocking and returns the record inside its ObviVioResponse. A call
     * that returns any other type fails with a ClassCastException. It is used to create, update
     * and fetch records.
     */
    private fun record(call: suspend ObviVioRepository.() -> Any?) =
        (runBlocking { obviVio.call() } as ObviVioResponse).data.obviVio

    /** Lets the screen load until a text holding the wanted one shows (or 5 s pass); returns the texts shown. */
    private fun shownTexts(activity: AppCompatActivity, wanted: String): List<String> {
        // The list is cleared each round, so the result reflects only the last layout pass.
        val texts = mutableListOf<String>()
        // At most 100 rounds with 50 ms sleeps. When the wanted text never shows, the last texts
        // are returned anyway, so the caller's assertion reports them.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            // The 20000-pixel height lets a RecyclerView lay out and bind long lists in one pass,
            // so rows far down are collected too.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
            texts.clear()
            collect(root, texts)
            // A substring match ends the wait. The callers then assert an exact text.
            if (texts.any { it.contains(wanted) }) break
            Thread.sleep(50)
        }
        return texts
    }

    private fun collect(view: View, into: MutableList<String>) {
        // Only the view's own visibility is checked, not its ancestors'.
        if (view is TextView && view.visibility == View.VISIBLE) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    @Test
    fun theDayOpensOnTheTappedMealWithWhatWasEaten() {
        val today = DateUtils.INSTANCE.todayString()
        val lunch = record { createObviVio(today, MealType.LUNCH.key) }
        // The menu list holds one RecordMenuDto with 1001 in its second slot, the same id that
        // fetchRecipe(1001L) resolves in a later test. Both expect the same title.
        record { updateObviVio(lunch.id, "12:30", false, listOf(RecordMenuDto(null, 1001L, null, null, 100L)), emptyList<String>()) }

        // lunchId makes the day screen open on this lunch record.
        val intent = HealthcareObviVioActivity.createDateIntent(RuntimeEnvironment.getApplication(), today, MealType.LUNCH, lunchId = lunch.id)
        val activity = Robolectric.buildActivity(HealthcareObviVioActivity::class.java, intent).setup().get()

        val texts = shownTexts(activity, "鶏の照り焼き")
        assertTrue(texts.toString(), texts.contains("鶏の照り焼き"))
    }

    @Test
    fun nothingEatenSavesTheNewRecordWithoutMenus() {
        val today = DateUtils.INSTANCE.todayString()
        // A null record id opens the edit screen for a meal not yet recorded.
        val intent = HealthcareObviVioEditActivity.createIntent(RuntimeEnvironment.getApplication(), today, MealType.DINNER, null)
        val controller = Robolectric.buildActivity(HealthcareObviVioEditActivity::class.java, intent).setup()
        val activity = controller.get()
        val noEat = activity.findViewById<View>(app.resources.Id.secondary_button)!!
        // Waits until at least one fragment is attached before clicking.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.supportFragmentManager.fragments.isNotEmpty()) break
            Thread.sleep(50)
        }
        noEat.performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(50)
        }

        val result = shadowOf(activity).resultIntent
        // The id defaults to 0 when the extra is missing, and fetching record 0 would then fail
        // the test.
        val recordId = result.getLongExtra("key_activity_result_record_id", 0L)
        assertEquals(MealType.DINNER, result.getSerializableExtra("key_activity_result_meal_record_type"))
        val saved = record { fetchObviVio(recordId) }
        assertTrue(saved.noMenu)
        // Only the first ten characters are compared, so anything after them, such as a time part,
        // is ignored.
        assertEquals(today.substring(0, 10), saved.date.substring(0, 10))
    }

    @Test
    fun aRecipePickedFromMyRecipesIsAddedToTheMeal() {
        val today = DateUtils.INSTANCE.todayString()
        val intent = HealthcareObviVioEditActivity.createIntent(RuntimeEnvironment.getApplication(), today, MealType.LUNCH, null)
        val activity = Robolectric.buildActivity(HealthcareObviVioEditActivity::class.java, intent).setup().get()
        // Waits until the "add my recipe" entry is shown.
        shownTexts(activity, activity.getString(tv.every.delishkitchen.R.string.healthcare_meal_record_add_my_recipe))
        // The new record's first load empties the list when it lands, so the pick waits for it.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Zero running calls on the shared client means the record's first load has landed.
            // The loop also ends at once if that call has not started yet.
            if (client.dispatcher.runningCallsCount() == 0) break
            Thread.sleep(50)
        }
        // One more idle delivers what the finished call posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(app.resources.Id.second_card)!!.performClick()
        // second_card starts the recipe picker for a result. The picker is never run; its intent
        // is only used to answer it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // A real recipe from the backend is handed back as the picker's result, as if it had been
        // picked.
        val recipe = (runBlocking { obviVio.fetchRecipe(1001L) } as GetRecipeDto).data.recipe
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("key_activity_result_recipe", recipe))

        val texts = shownTexts(activity, "鶏の照り焼き")
        assertTrue(texts.toString(), texts.contains("鶏の照り焼き"))
    }

    @Test
    fun aKeywordListsTheMenusThatMatchIt() {
        val today = DateUtils.INSTANCE.todayString()
        val intent = HealthcareObviVioEditSearchActivity.createIntent(RuntimeEnvironment.getApplication(), today, MealType.LUNCH, 0L)
        val activity = Robolectric.buildActivity(HealthcareObviVioEditSearchActivity::class.java, intent).setup().get()
        // Typing the query without submitting (false) must be enough to filter the list.
        activity.findViewById<androidx.appcompat.widget.SearchView>(app.resources.Id.search_view)!!.setQuery("うどん", false)

        val texts = shownTexts(activity, "かけうどん")
        assertTrue(texts.toString(), texts.contains("かけうどん"))
        // A menu that doesn't match the keyword must be absent.
        assertTrue(texts.toString(), texts.none { it == "鮭おにぎり" })
    }

    @Test
    fun aRecordedRecipeOpensWithItsNutrition() {
        val today = DateUtils.INSTANCE.todayString()
        val lunch = record { createObviVio(today, MealType.LUNCH.key) }
        val intent = HealthcareObviVioDetailActivity.createIntent(RuntimeEnvironment.getApplication(), false, today,
            MealType.LUNCH, lunch.id, 100, obviVioRecipeId = 1001L)
        val activity = Robolectric.buildActivity(HealthcareObviVioDetailActivity::class.java, intent).setup().get()

        val texts = shownTexts(activity, "鶏の照り焼き")
        assertTrue(texts.toString(), texts.contains("鶏の照り焼き"))
    }

    @Test
    fun aNewMyMenuIsSavedFromItsForm() {
        val intent = HealthcareObviVioEditMyMenuSettingActivity.newIntent(RuntimeEnvironment.getApplication(), 0L)
        val activity = Robolectric.buildActivity(HealthcareObviVioEditMyMenuSettingActivity::class.java, intent).setup().get()
        // Waits until the form has loaded and shows its serving-unit text.
        shownTexts(activity, "一人前")
        fun type(id: Int, text: String) = activity.findViewById<android.widget.EditText>(id)!!.setText(text)
        val form = activity.findViewById<View>(app.resources.Id.inputFooter)!!
        // The title goes into the field inside inputFooter. Several views share the id field, so
        // each one is looked up inside its own panel.
        form.findViewById<android.widget.EditText>(app.resources.Id.field)!!.setText("朝のヨーグルト")
        activity.findViewById<View>(app.resources.Id.autoCompletePanel)!!
            .findViewById<android.widget.EditText>(app.resources.Id.field)!!.setText("100")
        // This field holds the calorie, as the assertion below shows with 120.
        type(tv.every.delishkitchen.R.id.editText, "120")
        // Lets the screen react to the typed texts before saving.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(app.resources.Id.action_button)!!.performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(50)
        }

        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("key_extra_is_update", false))
        val menus = runBlocking { myMenus.getObviVioMenus() }
        // Exactly one menu must exist, with the typed title and calorie.
        assertEquals(listOf("朝のヨーグルト" to 120), menus.map { it.title to it.calorie })
    }

    @Test
    fun aRotationWhileTheUnitPickerShowsLeavesNoPickerWithoutRows() {
        val intent = HealthcareObviVioEditMyMenuSettingActivity.newIntent(RuntimeEnvironment.getApplication(), 0L)
        val controller = Robolectric.buildActivity(HealthcareObviVioEditMyMenuSettingActivity::class.java, intent).setup()
        shownTexts(controller.get(), "一人前")
        // The dropdown shows the serving-unit bottom sheet.
        controller.get().findViewById<View>(tv.every.delishkitchen.R.id.dropdown)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is app.bottomsheet.ServingUnitBottomSheet })
        // recreate destroys the activity and builds a new one, as a rotation does.
        // controller.get() then returns the new instance, whose fragment manager must not bring
        // the sheet back.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is app.bottomsheet.ServingUnitBottomSheet })
    }

    @Test
    fun theMyMenuPickerListsTheSavedMenus() {
        runBlocking { myMenus.createObviVioMenu("朝のヨーグルト", "一人前 100g", 100f, "g", "breakfast", 120, null, null, null, null, null, null) }
        val today = DateUtils.INSTANCE.todayString()
        val intent = HealthcareObviVioEditMyMenuActivity.createIntent(RuntimeEnvironment.getApplication(), today, MealType.BREAKFAST, 0L)
        val activity = Robolectric.buildActivity(HealthcareObviVioEditMyMenuActivity::class.java, intent).setup().get()

        val texts = shownTexts(activity, "朝のヨーグルト")
        assertTrue(texts.toString(), texts.contains("朝のヨーグルト"))
    }

    @Test
    fun aMyMenuFromTheHistoryIsRecordedAgain() {
        runBlocking { myMenus.createObviVioMenu("朝のヨーグルト", "一人前 100g", 100f, "g", "breakfast", 120, null, null, null, null, null, null) }
        // single() fails unless exactly the one menu created above exists.
        val menuId = runBlocking { myMenus.getObviVioMenus() }.single().id
        // Yesterday's date in ISO form (yyyy-MM-dd) puts the menu into a past record, so the edit
        // screen lists it in its history.
        val yesterday = record { createObviVio(java.time.LocalDate.now().minusDays(1).toString(), MealType.BREAKFAST.key) }
        // Here the id sits in the third slot of RecordMenuDto, where the earlier test put a recipe
        // id in the second.
        record { updateObviVio(yesterday.id, "07:30", false, listOf(RecordMenuDto(null, null, menuId, null, 100L)), emptyList<String>()) }

        val today = DateUtils.INSTANCE.todayString()
        val intent = HealthcareObviVioEditActivity.createIntent(RuntimeEnvironment.getApplication(), today, MealType.BREAKFAST, null)
        val activity = Robolectric.buildActivity(HealthcareObviVioEditActivity::class.java, intent).setup().get()
        shownTexts(activity, "朝のヨーグルト")
        var row: View? = find(activity.window.decorView, "朝のヨーグルト")
        // Climbs from the exact-text view to the nearest ancestor with a click listener. The !!
        // below fails the test if the text or a clickable ancestor is missing.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Saves the meal with the menu picked from the history.
        activity.findViewById<View>(app.resources.Id.action_button)!!.performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(50)
        }

        val recordId = shadowOf(activity).resultIntent.getLongExtra("key_activity_result_record_id", 0L)
        assertEquals(listOf("朝のヨーグルト"), record { fetchObviVio(recordId) }.obviVioMenus.map { it.title })
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly,
     * or null.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
