package tv.every.delishkitchen.feature_menu.ui.recipesearch

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.DateUtils
import app.history2.CommonPrefs
import app.model.MealType
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.core.model.login.UserDto
import tv.every.delishkitchen.core.widget.SearchFilterViewToolbar
import tv.every.delishkitchen.features.healthcare.ui.record.HealthcareObviVioEditActivity

/** Picking a recipe for a meal: the recipe search screen, opened as its callers open it, finds recipes by keyword. */
@RunWith(HostRunner::class)
class CustomMealMenuRecipeSearchTest {
    @Before
    fun signIn() {
        val base = "http://127.0.0.1:" + Backend.start(Backend.DEFAULT_PORT)
        val reply = OkHttpClient().newCall(Request.Builder().url("$base/2.0/signin/anonymous")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        CommonPrefs(RuntimeEnvironment.getApplication(), null).user =
            gson.fromJson(JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["user"], UserDto::class.java)
    }

    @After
    fun tearDown() = Backend.stop()

    private fun <T> settle(activity: Activity, until: (View) -> T?): T? {
        val root = activity.window.decorView
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            until(root)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View) = views(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Then a tap on a listed recipe opens the picker's recipe detail pager on that recipe. */
    @Test
    fun theMealRecordsMyRecipeRouteFindsRecipesByKeywordAndATapOpensTheRecipe() {
        val context = RuntimeEnvironment.getApplication()
        val edit = Robolectric.buildActivity(HealthcareObviVioEditActivity::class.java,
            HealthcareObviVioEditActivity.createIntent(context, DateUtils.INSTANCE.todayString(), MealType.DINNER, null)).setup().get()
        settle(edit) { it.findViewById<View>(app.resources.Id.second_card) }!!.performClick()
        val intent = shadowOf(edit).nextStartedActivity
        assertEquals(CustomMealMenuRecipeSearchActivity::class.java.name, intent.component!!.className)

        val search = Robolectric.buildActivity(CustomMealMenuRecipeSearchActivity::class.java, intent).setup().get()
        settle(search) { root -> views(root).firstOrNull { it is SearchFilterViewToolbar } as SearchFilterViewToolbar? }!!
            .setQuery("照り焼き", true)
        var row = settle(search) { root -> views(root).firstOrNull { it is TextView && it.isShown && it.text.contains("鶏の照り焼き") } }
        assertTrue(texts(search.window.decorView).toString(), row != null)

        while (!row!!.isClickable) row = row.parent as View
        row.performClick()
        val shown = settle(search) { root -> texts(root).takeIf { t -> t.any { it.contains("皮をパリッと焼いた") } && t.contains("鶏もも肉") } }
        assertTrue(texts(search.window.decorView).toString(), shown != null)
    }
}
