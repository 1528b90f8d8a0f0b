/*
 * Covers the curation screen in two ways. One test builds CurationViewModel on Retrofit APIs
 * pointed at the local backend and loads a single curation. The other binds CurationListViewHolder
 * to a hand-made CurationDto, with a listener that records taps. awaitValue idles the main looper
 * and polls a LiveData, since the view model's loads finish off the main thread.
 */
package curation.feed

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import api.AuthInterceptor
import app.api.CurationApi
import app.api.FavoriteApi
import app.api.RecipeApi
import app.api.UserApi
import app.config.AppConfig
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.repository.UserLocationRepository
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.curation.CurationDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A curation's page lists its recipes first, then the other curations, from the backend; a curation row shows its title. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class CurationFeedTest {
    /**
     * Up to 100 rounds of 50 ms. The current value is returned even if the condition never held,
     * so callers assert on it or fail on a null.
     */
    private fun <T> awaitValue(data: LiveData<T>, until: (T?) -> Boolean): T? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until(data.value)) break
            Thread.sleep(50)
        }
        return data.value
    }

    @Test
    fun aCurationsPageListsItsRecipes() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // Port 0 asks the backend for a free port. The converter maps snake_case JSON fields to
        // the DTOs' camelCase properties.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        val feed = CurationViewModel(
            UserLocationRepository(retrofit.create(UserApi::class.java), prefs),
            retrofit.create(CurationApi::class.java), retrofit.create(RecipeApi::class.java),
            retrofit.create(FavoriteApi::class.java), prefs)

        // Loads curation 3; the expected recipe ids below are what the backend holds for it.
        feed.loadCuration(3)
        // The `!!` turns a load that never arrives within the polling window into a failure here.
        val items = awaitValue(feed.feedItems__) { it != null }!!
        // Only recipe rows are compared, in feed order; rows for other curations are filtered out.
        assertEquals(listOf(1003L, 1006L, 1007L, 1021L, 1030L),
            items.filterIsInstance<RecipeDetailItem>().map { it.recipe.id })
        // The loading flag must be back to false once the items are posted.
        assertEquals(false, feed.isLoading__.value)
    }

    @Test
    fun aCurationRowShowsItsTitleAndATapOpensIt() {
        var tapped: CurationDto? = null
        // A bare FrameLayout serves as the parent, enough for the factory to inflate the row.
        val holder = CurationListViewHolder.factory.create(FrameLayout(RuntimeEnvironment.getApplication()))
        // The second argument is the title the row must show.
        val curation = CurationDto(1, "Spring soups", null, null, "https://img.example/1.jpg", false)
        holder.bind(curation, object : CurationListener {
            override fun onRecipePositionClick(recipe: RecipeDto, position: Int) {}
            override fun onRecipeClick(recipe: RecipeDto) {}
            override fun onCurationClick(curation: CurationDto) { tapped = curation }
        })
        // Data binding writes views on its next frame, so pending bindings are flushed here;
        // without this the title view may still be empty.
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!.executePendingBindings()
        assertEquals("Spring soups", holder.itemView.findViewById<TextView>(R.id.curation_item_title)!!.text.toString())
        // A click on the whole row must reach onCurationClick with the bound curation.
        holder.itemView.performClick()
        assertEquals(curation, tapped)
    }
}
