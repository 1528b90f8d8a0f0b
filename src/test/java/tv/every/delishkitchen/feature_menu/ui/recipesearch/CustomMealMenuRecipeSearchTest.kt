/*
 * Each test starts the local backend, signs in anonymously over plain OkHttp and stores the
 * returned user in CommonPrefs. It then restarts Koin with the app's full module list, so the
 * screens run with the real dependency graph and this user. Tests seed the user's favorites and
 * folders through call, or seed the viewed history directly in the Room database. They open the
 * recipe search activity at a chosen start destination and drive it with settle, which idles and
 * lays the window out until a probe returns non-null. Picks are checked on the activity's result
 * intent, through the recipe id and whichever origin flag was set.
 */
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import app.res.ErrorMessage
import tv.every.delishkitchen.ui.recipe.tablet.RecipeStepPagerActivity
import tv.every.delishkitchen.HostRunner
import app.config.AppLifecycleTracker
import app.di.KoinModuleList
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import app.di.DatabaseModule
import kotlinx.coroutines.runBlocking
import tv.every.delishkitchen.core.model.history.ViewHistoryTimeStampDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.model.login.UserDto
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView
import tv.every.delishkitchen.core.widget.SearchFilterViewToolbar
import tv.every.delishkitchen.features.healthcare.ui.record.HealthcareObviVioEditActivity

/** Picking a recipe for a meal: the recipe search screen, opened as its callers open it, finds recipes by keyword. */
@RunWith(HostRunner::class)
class CustomMealMenuRecipeSearchTest {
    /**
     * Root URL without the API version; call and the tablet test append the version and the path
     * to it.
     */
    private lateinit var base: String
    /**
     * Token of the signed-in user, sent as X-Delish-Token on every seeding request so the data is
     * created for this user.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        // Uses Backend.DEFAULT_PORT rather than a port chosen by the test; base is built from the
        // value start returns.
        base = "http://127.0.0.1:" + Backend.start(Backend.DEFAULT_PORT)
        val reply = OkHttpClient().newCall(Request.Builder().url("$base/2.0/signin/anonymous")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val user = gson.fromJson(JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["user"], UserDto::class.java)
        // The user is written to the prefs before Koin is stopped and started again below.
        CommonPrefs(RuntimeEnvironment.getApplication(), null).user = user
        token = user.token
        // Each test is a fresh start of the program: Koin anew on this test's application (an earlier one holds its user).
        stopKoin()
        AppLifecycleTracker.updateKoinStarted(true)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(KoinModuleList.INSTANCE.modules)
        }
    }

    /** The signed-in user's own data, set up on the backend as the app's other screens would. */
    private fun call(method: String, path: String, body: String) =
        JsonParser.parseString(OkHttpClient().newCall(Request.Builder().url("$base/2.0$path").header("X-Delish-Token", token)
            .method(method, body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string())
            .asJsonObject["data"].asJsonObject

    /**
     * Polls up to 100 times, 50 ms apart. Each time it idles the main looper, lays the whole
     * window out at 1080 by 4000 px and returns the first non-null probe result. After the last
     * try it returns null, which callers turn into a failure with !! or an assertion.
     */
    private fun <T> settle(activity: Activity, until: (View) -> T?): T? {
        val root = activity.window.decorView
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            // The non-local return leaves settle as soon as the probe matches.
            until(root)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Visible TextView texts in pre-order; assertion messages use them so that a failure prints
     * what the screen showed.
     */
    private fun texts(v: View) = views(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** The meal-menu conditions' search route: recipes found by keyword, a tap opens the picker's recipe page. */
    @Test
    fun theSearchRouteFindsRecipesByKeywordAndATapOpensTheRecipe() {
        // R.id.addRecipeSearch is passed to createIntent through picker as the activity's start
        // destination.
        val search = picker(R.id.addRecipeSearch)
        settle(search) { root -> views(root).firstOrNull { it is SearchFilterViewToolbar } as SearchFilterViewToolbar? }!!
            .setQuery("照り焼き", true)
        var row = settle(search) { root -> views(root).firstOrNull { it is TextView && it.isShown && it.text.contains("鶏の照り焼き") } }
        assertTrue(texts(search.window.decorView).toString(), row != null)
        // The filter words beside the field open the filter sheet.
        Screen.tap(search, "絞り込み")
        // getLatestDialog is null until a dialog is created; takeIf keeps settle polling until
        // that dialog is showing.
        assertTrue(settle(search) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } != null)

        // The matched title text has no click handling of its own, so climbing to the first
        // clickable ancestor reaches the result row.
        while (!row!!.isClickable) row = row.parent as View
        row.performClick()
        // The recipe page counts as shown only when a text containing the description fragment and
        // the ingredient name are both visible.
        val shown = settle(search) { root -> texts(root).takeIf { t -> t.any { it.contains("皮をパリッと焼いた") } && t.contains("鶏もも肉") } }
        assertTrue(texts(search.window.decorView).toString(), shown != null)
    }

    /**
     * The meal record's my-recipe route opens the picker on the user's favorites, folders and viewed recipes; a favorite
     * tapped and confirmed goes back to the record marked as a favorite. A tall screen shows the favorites below the folders.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    fun theMealRecordsMyRecipeRouteListsTheUsersRecipesAndPicksOne() {
        // Seeds 1001 as an ungrouped favorite, then creates a folder and files 1003 into it, using
        // the group_id that the create call returned.
        call("POST", "/favorites", "{\"recipe_id\":1001}")
        val group = call("POST", "/favorites/groups", "{\"name\":\"夕食\"}")["favorite_group"].asJsonObject["group_id"].asLong
        call("PUT", "/favorites", "{\"recipe_ids\":[1003],\"group_id\":$group}")
        // Viewed history for 1002 is written straight into the local database. The row's stored
        // title is old, while the tests expect a different title for 1002 on screen.
        val db = DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication())
        runBlocking {
            db.getRecipeDao().upsert(GsonBuilder().create().fromJson("{\"id\":1002,\"title\":\"old\",\"square_video\":{\"url\":\"v\"}}", RecipeDto::class.java))
            db.getViewHistoryTimeStampDao().insert(ViewHistoryTimeStampDto(1002L, "2026-01-01T10:00:00+09:00"))
        }
        val search = myRecipePage()
        // The folder name, a viewed title and a favorite title must all be visible at once; the
        // tall h1600dp screen leaves room for them.
        val shown = settle(search) { root -> texts(root).takeIf { t -> t.contains("夕食") && t.contains("豚の生姜焼き") && t.contains("鶏の照り焼き") } }
        assertTrue(texts(search.window.decorView).toString(), shown != null)
        pick(search, "鶏の照り焼き")
        // resultIntent is the intent the activity passed to setResult.
        val result = shadowOf(search).resultIntent
        // 1001 is the ungrouped favorite; the favorite flag defaults to false here, so a true
        // value means the activity put it.
        assertEquals(1001L, result.getParcelableExtra<RecipeDto>(CustomMealMenuRecipeSearchActivity.KEY_ACTIVITY_RESULT_RECIPE)!!.id)
        assertTrue(result.getBooleanExtra(CustomMealMenuRecipeSearchActivity.KEY_ACTIVITY_IS_FAVORITE_RECIPE, false))
    }

    /** The meal record's my-recipe route: the record's second card opens the picker on the my-recipe page. */
    private fun myRecipePage(): Activity {
        // Opens the meal record edit screen for today's dinner, the caller of the my-recipe route.
        val edit = Robolectric.buildActivity(HealthcareObviVioEditActivity::class.java, HealthcareObviVioEditActivity.createIntent(
            RuntimeEnvironment.getApplication(), DateUtils.INSTANCE.todayString(), MealType.DINNER, null)).setup().get()
        // settle waits until the second card exists and then clicks it; Robolectric records the
        // started intent but does not launch it, so it is replayed into a fresh picker below.
        settle(edit) { it.findViewById<View>(app.resources.Id.second_card) }!!.performClick()
        val intent = shadowOf(edit).nextStartedActivity
        assertEquals(CustomMealMenuRecipeSearchActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CustomMealMenuRecipeSearchActivity::class.java, intent).setup().get()
    }

    /** A user with favorites and no folders: the my-recipe page counts every favorite (group 0) and shows no load error. */
    @Test
    fun theMyRecipePageCountsAllFavoritesWhenThereAreNoFolders() {
        call("POST", "/favorites", "{\"recipe_id\":1001}")
        call("POST", "/favorites", "{\"recipe_id\":1003}")
        val search = myRecipePage()
        // The expected count is the app's own format string filled with 2, so the check follows
        // the resource's wording.
        val count = search.getString(ErrorMessage.favoriteRecipeCountText, 2)
        val shown = settle(search) { root -> texts(root).takeIf { it.contains(count) } }
        assertTrue(texts(search.window.decorView).toString(), shown != null)
        // getTextOfLatestToast is null only if no toast has been shown in this test.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /** Opens the picker on a my-recipe page as its callers open it (createIntent with the start destination). */
    private fun picker(destination: Int) = Robolectric.buildActivity(CustomMealMenuRecipeSearchActivity::class.java,
        CustomMealMenuRecipeSearchActivity.createIntent(RuntimeEnvironment.getApplication(), destination)).setup().get()

    /** Taps the shown row holding the text, then the recipe page's button that picks the recipe for the caller. */
    private fun pick(activity: Activity, text: String) {
        // Asserting here first means a missing row fails with the screen's texts in the message,
        // rather than failing inside Screen.tap.
        val row = settle(activity) { root -> views(root).firstOrNull { it is TextView && it.isShown && it.text.contains(text) } }
        assertTrue(texts(activity.window.decorView).toString(), row != null)
        Screen.tap(activity, text)
        // settle must find a shown actionButton on the recipe page, or the !! fails; callers read
        // the result only after this click.
        settle(activity) { root -> root.findViewById<View>(R.id.actionButton)?.takeIf { it.isShown } }!!.performClick()
        // Idles so that work posted by the click runs before the caller reads the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFavoritesPageListsTheUsersFavoritesAndATapPicksOne() {
        call("POST", "/favorites", "{\"recipe_id\":1001}")
        call("POST", "/favorites", "{\"recipe_id\":1003}")
        // Starts directly on the favorites list destination rather than going through the record
        // screen.
        val activity = picker(R.id.menuMyRecipeFavoriteListFragment)
        pick(activity, "肉じゃが")
        val result = shadowOf(activity).resultIntent
        // The result code is checked as RESULT_OK on this route only.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1003L, result.getParcelableExtra<RecipeDto>(CustomMealMenuRecipeSearchActivity.KEY_ACTIVITY_RESULT_RECIPE)!!.id)
        assertTrue(result.getBooleanExtra(CustomMealMenuRecipeSearchActivity.KEY_ACTIVITY_IS_FAVORITE_RECIPE, false))
    }

    /** A folder opens its own favorites only. */
    @Test
    fun theFoldersPageListsTheUsersFoldersAndAFolderItsRecipes() {
        call("POST", "/favorites", "{\"recipe_id\":1001}")
        // Only 1003 is filed into the folder; 1001 stays ungrouped.
        val group = call("POST", "/favorites/groups", "{\"name\":\"夕食\"}")["favorite_group"].asJsonObject["group_id"].asLong
        call("PUT", "/favorites", "{\"recipe_ids\":[1003],\"group_id\":$group}")
        val activity = picker(R.id.menuMyRecipeFavoriteGroupsFragment)
        var row = settle(activity) { root -> views(root).firstOrNull { it is TextView && it.isShown && it.text == "夕食" } }
        assertTrue(texts(activity.window.decorView).toString(), row != null)
        while (!row!!.isClickable) row = row.parent as View
        row.performClick()
        val shown = settle(activity) { root -> texts(root).takeIf { t -> t.any { it.contains("肉じゃが") } } }
        // The folder's recipe, 1003, must show and the ungrouped 1001 must not, so the folder
        // lists only its own favorites.
        assertTrue(texts(activity.window.decorView).toString(), shown != null && shown.none { it.contains("鶏の照り焼き") })
    }

    /** A recipe picked from the viewed ones comes back marked as viewed, not as a favorite. */
    @Test
    fun theViewedPageListsRecipesViewedOnThisDeviceAndATapPicksOne() {
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseModule().provideAppDatabase(app)
        runBlocking {
            db.getRecipeDao().upsert(GsonBuilder().create().fromJson("{\"id\":1002,\"title\":\"old\",\"square_video\":{\"url\":\"v\"}}", RecipeDto::class.java))
            db.getViewHistoryTimeStampDao().insert(ViewHistoryTimeStampDto(1002L, "2026-01-01T10:00:00+09:00"))
        }
        val activity = picker(R.id.menuMyRecipeViewHistoryFragment)
        pick(activity, "豚の生姜焼き")
        val result = shadowOf(activity).resultIntent
        assertEquals(1002L, result.getParcelableExtra<RecipeDto>(CustomMealMenuRecipeSearchActivity.KEY_ACTIVITY_RESULT_RECIPE)!!.id)
        // A viewed pick sets the viewed-history flag and leaves the favorite flag false; both
        // flags read false when absent.
        assertTrue(result.getBooleanExtra(CustomMealMenuRecipeSearchActivity.KEY_ACTIVITY_IS_RECIPE_VIEWED_HISTORY, false))
        assertTrue(!result.getBooleanExtra(CustomMealMenuRecipeSearchActivity.KEY_ACTIVITY_IS_FAVORITE_RECIPE, false))
    }

    /** On a tablet the picker's recipe page lists the steps beside the recipe; a step tapped opens the step pager there. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun onATabletAStepTappedOpensTheStepPagerOnThatStep() {
        // Fetches recipe 1001 from the backend with the token and parses data.recipe with
        // snake_case naming, so the pager gets the recipe as the backend returns it.
        val recipe = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            .fromJson(JsonParser.parseString(OkHttpClient().newCall(Request.Builder().url("$base/2.0/recipes/1001")
                .header("X-Delish-Token", token).build()).execute().body!!.string())
                .asJsonObject["data"].asJsonObject["recipe"], RecipeDto::class.java)
        // Opens the picker straight on the recipe detail pager, with a one-recipe list and
        // position 0.
        val activity = Robolectric.buildActivity(CustomMealMenuRecipeSearchActivity::class.java, CustomMealMenuRecipeSearchActivity
            .createIntent(RuntimeEnvironment.getApplication(), R.id.recipeDetailPagerFragment, listOf(recipe), 0)).setup().get()
        var step = settle(activity) { root -> views(root).firstOrNull { it is TextView && it.isShown && it.text.contains("皮目から中火で5分焼く") } }
        assertTrue(texts(activity.window.decorView).toString(), step != null)
        // Climbs from the step text to the first ancestor that has a click listener.
        while (!step!!.hasOnClickListeners()) step = step.parent as View
        step.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(RecipeStepPagerActivity::class.java.name, opened.component!!.className)
        // The tapped step must open at position 1; -1 is the default returned when the extra is
        // missing.
        assertEquals(1, opened.getIntExtra("STEP_POSITION_ARG", -1))
    }
}
