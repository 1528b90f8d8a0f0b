/*
 * Builds a Retrofit API against the local backend and then stops the backend, so the view model's
 * requests cannot reach it. Observing pagedList and errorState registers the observers. The error
 * observer sets a flag, and awaitMain waits for that flag by idling the main looper.
 */
package tv.every.delishkitchen.feature_food_creators

import android.app.Application
import android.os.Looper
import app.api.ZenvoDexApi
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The food creators list's view model reports a failed request through its error state. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class FoodCreatorsViewModelTest {
    private fun api(): ZenvoDexApi = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
        .addConverterFactory(GsonConverterFactory.create(
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
        .build().create(ZenvoDexApi::class.java)

    /**
     * Returns after 100 rounds, 50 ms apart, even if done never held, and the caller's assertion
     * then fails.
     */
    private fun awaitMain(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aFailedRequestEndsLoadingThroughTheErrorState() {
        val api = api()
        // Stopped only after the API is built, because Backend.start supplies the port for the
        // base URL.
        Backend.stop()
        val viewModel = FoodCreatorsViewModel(api)
        var failed = false
        viewModel.pagedList.observeForever { }
        viewModel.errorState.observeForever { failed = true }
        awaitMain { failed }
        assertTrue(failed)
    }
}
