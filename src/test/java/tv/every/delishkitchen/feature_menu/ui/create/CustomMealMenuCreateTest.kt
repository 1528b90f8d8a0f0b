/*
 * Tests the menu creation flow against a local backend on its default port. Before each test, an
 * anonymous user is signed in over raw HTTP and stored in prefs, and Koin is restarted with the
 * app's full module list. settle idles the main looper and lays the window out at 1080 by 4000
 * until a probe returns a value. views and fragments flatten the view tree and the nested fragment
 * tree so probes can search them. The first test picks a recipe through the search activity's
 * result. The second asks for a suggestion, saves it, and checks the result intent against what
 * the backend stored for today.
 */
package tv.every.delishkitchen.feature_menu.ui.create

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.core.DateUtils
import app.history2.CommonPrefs
import app.search.condition.adapter.MenuPrepareRecipeSelectAdapter
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.context.startKoin
import org.koin.android.ext.koin.androidContext
import app.config.AppLifecycleTracker
import app.di.KoinModuleList
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.core.model.login.UserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto
import tv.every.delishkitchen.feature_menu.ui.create.conditions.CustomMealMenuConditionsFragment
import tv.every.delishkitchen.feature_menu.ui.create.suggest.CustomMealMenuSuggestFragment
import tv.every.delishkitchen.feature_menu.ui.create.suggest.MenuSuggestController
import tv.every.delishkitchen.feature_menu.ui.recipesearch.CustomMealMenuRecipeSearchActivity
import app.menu4.RecipeItem

/** Making a menu: the conditions page shows the day, the backend's annotations, and takes a recipe picked in the recipe search. */
@RunWith(HostRunner::class)
class CustomMealMenuCreateTest {
    /**
     * Snake-case field naming, so the backend's underscored JSON keys map onto the UserDto and
     * RecipeDto fields.
     */
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    private lateinit var base: String

    @Before
    fun signIn() {
        // The returned port forms the base URL that the raw requests in this class use.
        base = "http://127.0.0.1:" + Backend.start(Backend.DEFAULT_PORT)
        val reply = OkHttpClient().newCall(Request.Builder().url("$base/2.0/signin/anonymous")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        // The user parsed from the reply's data.user is stored before Koin restarts, so the new
        // graph starts with this user.
        CommonPrefs(RuntimeEnvironment.getApplication(), null).user =
            gson.fromJson(JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["user"], UserDto::class.java)
        // Each test is a fresh start of the program: Koin is started anew on this test's application, as the first
        // activity of a process starts it (an earlier test's Koin would hold that test's user).
        stopKoin()
        AppLifecycleTracker.updateKoinStarted(true)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(KoinModuleList.INSTANCE.modules)
        }
    }

    /**
     * Returns the first non-null probe result, or null after 100 rounds 50 ms apart; callers that
     * need a value apply !!, so a timeout fails right there.
     */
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

    /**
     * Pre-order list of v and every descendant.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * The given fragments first, then their child fragments recursively, so a dialog fragment
     * added by a nested fragment is found too.
     */
    private fun fragments(f: List<Fragment>): List<Fragment> = f + f.flatMap { fragments(it.childFragmentManager.fragments) }

    @Test
    fun theConditionsPageTakesARecipePickedInTheSearch() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CustomMealMenuCreateMenuActivity::class.java,
            CustomMealMenuCreateMenuActivity.createMealMenuIntent(context, DateUtils.instance.todayString(), null)).setup().get()
        // Waits for both the recipe select list and a TextView reading 簡単, so the list and the
        // backend's annotations have both loaded; the list then must hold exactly one item.
        val recipes = settle(activity) { root ->
            views(root).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is MenuPrepareRecipeSelectAdapter }
                ?.takeIf { views(root).any { v -> v is TextView && v.text.toString() == "簡単" } }
        }!!
        assertEquals(1, recipes.adapter!!.itemCount)

        // The add button asks where the recipe comes from; a search opens the recipe picker.
        settle(activity) { recipes.findViewHolderForAdapterPosition(0) }!!.itemView.findViewById<View>(tv.every.delishkitchen.R.id.container)!!.performClick()
        // Row 0's container was clicked once its holder was bound; this waits for the dialog of
        // the first DialogFragment found in the nested fragment tree.
        val dialog = settle(activity) {
            fragments(activity.supportFragmentManager.fragments).filterIsInstance<DialogFragment>().firstOrNull()?.dialog
        }!!
        val choices = views(dialog.window!!.decorView).filterIsInstance<ListView>().single()
        // Clicks the first choice; if no child is laid out, the list itself is passed as the
        // clicked view.
        choices.performItemClick(choices.getChildAt(0) ?: choices, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The search was started for a result, so the reply below can be delivered with
        // receiveResult on the same intent.
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CustomMealMenuRecipeSearchActivity::class.java.name, search.intent.component!!.className)

        // Fetches recipe 1001 from the backend, so the result carries a full RecipeDto parsed from
        // data.recipe.
        val recipe = gson.fromJson(JsonParser.parseString(OkHttpClient().newCall(Request.Builder().url("$base/2.0/recipes/1001")
            .build()).execute().body!!.string()).asJsonObject["data"].asJsonObject["recipe"], RecipeDto::class.java)
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK,
            Intent().putExtra(CustomMealMenuRecipeSearchActivity.KEY_ACTIVITY_RESULT_RECIPE, recipe))
        // The item count going from 1 to 2 shows that the picked recipe was added.
        val shown = settle(activity) { root ->
            views(root).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is MenuPrepareRecipeSelectAdapter && it.adapter!!.itemCount == 2 }
        }
        assertTrue(shown != null)
    }

    @Test
    fun theConditionsPageSuggestsAMenuThatIsSaved() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CustomMealMenuCreateMenuActivity::class.java,
            CustomMealMenuCreateMenuActivity.createMealMenuIntent(context, DateUtils.instance.todayString(), null)).setup().get()
        // The conditions fragment's view must exist before its button text can be tapped.
        settle(activity) {
            fragments(activity.supportFragmentManager.fragments).filterIsInstance<CustomMealMenuConditionsFragment>().firstOrNull()?.view
        }!!
        tv.every.delishkitchen.Screen.tap(activity, "この条件で献立をつくる")

        // The suggestion page lists the backend's menu for the day: a main dish, a side dish and a soup.
        val suggest = settle(activity) {
            // Waits until the suggestion list's controller holds at least one RecipeItem, since
            // the fragment can show before its menu arrives.
            fragments(activity.supportFragmentManager.fragments).filterIsInstance<CustomMealMenuSuggestFragment>().firstOrNull()?.view
                ?.takeIf { v -> v.findViewById<RecyclerView>(tv.every.delishkitchen.R.id.list)?.adapter.let { a ->
                    a is MenuSuggestController && (0 until a.itemCount).any { a.getItem(it) is RecipeItem } } }
        }!!
        val list = suggest.findViewById<RecyclerView>(tv.every.delishkitchen.R.id.list)!!.adapter as MenuSuggestController
        // Only RecipeItem entries are counted, so other rows in the controller do not affect the
        // expected 3.
        assertEquals(3, (0 until list.itemCount).count { list.getItem(it) is RecipeItem })

        // The page's own save button (the list's header holds another "button").
        (0 until (suggest as ViewGroup).childCount).map { suggest.getChildAt(it) }.single { it.id == tv.every.delishkitchen.R.id.button }.performClick()
        // Waits for the activity to finish after saving; on a timeout settle returns null and the
        // result checks below fail.
        settle(activity) { if (activity.isFinishing) true else null }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The menu comes back parcelled under key_activity_result_menu, with one entry per saved
        // recipe.
        val menu = shadowOf(activity).resultIntent.getParcelableExtra<MenuDataDto>("key_activity_result_menu")!!
        assertEquals(3, menu.recipes.size)
        // The backend keeps it for the day, with the recipes shown.
        val saved = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
            .url("$base/2.0/custom_meal_menu/list?date=" + DateUtils.instance.todayString())
            .header("X-Delish-Token", CommonPrefs(context, null).user!!.token).build()).execute().body!!.string())
            .asJsonObject["data"].asJsonArray.single().asJsonObject["recipes"].asJsonArray.map { it.asJsonObject["recipe"].asJsonObject["id"].asLong }
        // The ids are compared in order: the list saved for today, read with the signed-in user's
        // token, must match the returned menu's recipes.
        assertEquals(menu.recipes.map { it.recipe.id }, saved)
    }
}
