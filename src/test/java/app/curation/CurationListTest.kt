/*
 * Builds the curation list view model against the local backend and waits for its paged list to
 * hold rows. It then fetches the first page straight from the API and expects the list's leading
 * rows to be CurationItems wrapping those same curations in the same order.
 */
package app.curation

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import api.AuthInterceptor
import app.api.CurationApi
import app.api.RecipeApi
import app.config.AppConfig
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The curation list pages the backend's curations into its rows, in the backend's order. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class CurationListTest {
    /**
     * Idles the main looper up to 100 times, 50 ms apart, and returns the last value even when
     * until never held, so a null surfaces at the caller's !!.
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
    fun theListShowsTheBackendsCurationsInOrder() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        val api = retrofit.create(CurationApi::class.java)
        val list = CurationModule.createViewModel(api, app, retrofit.create(RecipeApi::class.java), prefs)
        // An observer keeps the paged LiveData active so that it loads; the values are read
        // through .value instead.
        list.pagedList.observeForever {}

        val rows = awaitValue(list.pagedList) { !it.isNullOrEmpty() }!!
        val curations = runBlocking { api.getCurationsPaged(1, CurationViewModel.PER_PAGE) }.body()!!.data.curations
        assertTrue(curations.isNotEmpty())
        // The expected items are built with the same view model that produced the rows.
        assertEquals(curations.map { CurationAdapter.CurationItem(it, list) }, rows.take(curations.size))
    }
}
