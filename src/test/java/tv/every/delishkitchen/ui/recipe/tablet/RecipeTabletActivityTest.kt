/*
 * Signs an anonymous user in against the locally started backend, fetches recipe 1001 through the
 * same Retrofit client, and hands that recipe to RecipeTabletActivity, which Robolectric builds at
 * a landscape 1280 by 800 size. The sign-in result is stored in the prefs the AuthInterceptor was
 * built with, and this happens before the recipe request is made. The test then checks that both
 * tablet fragments exist. It waits for the recipe list to fill, lays the list out and walks its
 * view tree looking for the recipe title.
 */
package tv.every.delishkitchen.ui.recipe.tablet

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.RecipeApi
import app.recipe.detail3.RecipeTabletFragment
import app.recipe.detail3.RecipeVideoTabletFragment
import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import api.AuthInterceptor
import app.api.SigninApi
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R

/** The tablet viewer shows the recipe from the backend: its detail rows beside its video column. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class RecipeTabletActivityTest {
    @Test
    fun theTabletViewerShowsTheRecipesDetailAndVideoColumns() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = CommonPrefs(app, null)
        // Backend.start returns the port it listens on, and that port builds the base URL; the
        // Gson policy maps snake_case JSON fields to camelCase properties.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(Backend.DEFAULT_PORT) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // runBlocking runs both suspend calls in order on the test thread, so the signed-in user
        // is stored before getRecipe is called.
        val recipe = runBlocking {
            prefs.user = retrofit.create(SigninApi::class.java)
                .signinAnonymously(Device("test", "15", "tablet-test-device", null)).data.user
            retrofit.create(RecipeApi::class.java).getRecipe(1001, true)
        }.data.recipe
        val activity = Robolectric.buildActivity(
            RecipeTabletActivity::class.java,
            RecipeTabletActivity.createIntent(app, recipe, 0),
        ).setup().get()
        val fragments = activity.supportFragmentManager.fragments
        assertTrue(fragments.any { it is RecipeTabletFragment })
        assertTrue(fragments.any { it is RecipeVideoTabletFragment })
        val list = activity.findViewById<RecyclerView>(R.id.recipe_recycler_view)!!
        // The list fills asynchronously; each pass drains the main looper and sleeps 50 ms, giving
        // up after 100 passes (about five seconds) and leaving the assertion below to decide.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(50)
        }
        assertTrue((list.adapter?.itemCount ?: 0) > 0)
        // Measuring with 0 (UNSPECIFIED) specs and laying out at the configured size makes the
        // RecyclerView bind and attach its visible rows, so their TextViews exist to be read.
        list.measure(0, 0)
        list.layout(0, 0, 1280, 800)
        val texts = mutableListOf<String>()
        // Depth-first walk that adds the text of every TextView under v, including those nested
        // inside row layouts.
        fun collect(v: android.view.View) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (c in 0 until v.childCount) collect(v.getChildAt(c))
        }
        collect(list)
        // The collected texts are the failure message, so a miss shows what the list did display.
        assertTrue(texts.toString(), texts.any { it.contains(recipe.title) })
    }
}
