/*
 * Builds the network stack by hand: a Retrofit client whose base URL uses the port
 * Backend.start(0) returns, with the auth interceptor given the shared prefs. The anonymous
 * sign-in result is stored in those prefs before the recipe is fetched. Koin is started with only
 * a VideoPlayerManager single, and then the step pager is built on the fetched recipe and driven
 * by its arrows and its header.
 */
package tv.every.delishkitchen.ui.recipe

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import api.AuthInterceptor
import app.api.RecipeApi
import app.api.SigninApi
import app.config.AppConfig
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.VideoPrefs
import app.player2.VideoPlayerManager
import app.recipe.items.RecipeStepFragment
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import recipe.detail.RecipeBottomSheet
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.Device

/** The step pager walks a recipe's steps as the backend holds them; its header opens the ingredients sheet. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class RecipeStepPagerTest {
    @Test
    fun arrowsWalkTheStepsAndTheHeaderShowsTheIngredients() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // The Gson naming policy maps snake_case JSON field names onto the camelCase properties of
        // the DTOs.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "step-pager-device", null)).data.user
        }
        val recipe = runBlocking { retrofit.create(RecipeApi::class.java).getRecipe(1001, true) }.data.recipe
        startKoin { modules(module { single { VideoPlayerManager(app, VideoPrefs(app), "DelishPlayer", "1.0.0") } }) }

        val activity = Robolectric.buildActivity(
            RecipeStepPagerActivity::class.java, RecipeStepPagerActivity.createIntent(app, recipe)
        ).setup().get()
        val title = activity.findViewById<TextView>(R.id.title_text)!!
        val pager = activity.findViewById<ViewPager>(R.id.recipe_step_view_pager)!!
        // The title counts steps from 1, so pager item 0 of three steps shows Step (1/3); the left
        // arrow is GONE on the first step.
        assertEquals("Step (1/3)", title.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.left_button_image_view)!!.visibility)

        // Two right taps move from item 0 to item 2, the last of the three steps, where the right
        // arrow is GONE as well.
        activity.findViewById<View>(R.id.right_button_image_view)!!.performClick()
        activity.findViewById<View>(R.id.right_button_image_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertEquals("Step (3/3)", title.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.right_button_image_view)!!.visibility)
        // The pager can keep neighbouring step fragments alive, so the list may hold more than the
        // current page; the check only needs step 3's description among them.
        val shownSteps = activity.supportFragmentManager.fragments.filterIsInstance<RecipeStepFragment>()
            .map { it.requireView().findViewById<TextView>(R.id.step_desc_text_view)!!.text.toString() }
        assertTrue(recipe.recipeSteps!![2].description in shownSteps)

        activity.findViewById<View>(R.id.header_layout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<RecipeBottomSheet>().single()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1080 by 4000 layout then creates
        // the sheet's rows, so the ingredients container can be found.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 4000)
        val names = rows.findViewById<android.widget.LinearLayout>(R.id.recipe_ingredients)!!
        val shownNames = (0 until names.childCount).mapNotNull {
            names.getChildAt(it).findViewById<TextView>(R.id.ingredient_name_text_view)?.text?.toString()
        }
        // Names must appear in group order and then item order, flattened across groups: groups
        // [A, B] and [C] give A, B, C.
        assertEquals(recipe.ingredientGroups!!.flatMap { group -> group.recipeIngredients.map { it.name } }, shownNames)
    }
}
