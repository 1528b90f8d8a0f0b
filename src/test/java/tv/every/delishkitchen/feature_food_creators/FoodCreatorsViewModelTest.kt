package tv.every.delishkitchen.feature_food_creators

import android.app.Application
import android.os.Looper
import androidx.paging.PagedList
import app.api.ZenvoDexApi
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto

/** The food creators list pages the creators from the backend and opens the one tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoodCreatorsViewModelTest {
    @After
    fun tearDown() = Backend.stop()

    private fun api(): ZenvoDexApi = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
        .addConverterFactory(GsonConverterFactory.create(
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
        .build().create(ZenvoDexApi::class.java)

    private fun awaitMain(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theCreatorsListShowsAndATapOpensTheCreatorOnce() {
        val viewModel = FoodCreatorsViewModel(api())
        var list: PagedList<ZenvoDexDto>? = null
        var notEmpty: Boolean? = null
        viewModel.pagedList.observeForever { list = it }
        viewModel.emptyState.observeForever { notEmpty = it }
        awaitMain { !list.isNullOrEmpty() && notEmpty != null }

        assertEquals(2, list!!.size)
        assertTrue(notEmpty!!)

        viewModel.onZenvoDexClick(list!![1]!!)
        awaitMain { viewModel.zenvoDexEvents.value != null }
        val event = viewModel.zenvoDexEvents.value!!
        assertEquals(list!![1]!!.id, event.takeOnce()!!.id)
        assertNull(event.takeOnce())
    }

    @Test
    fun aFailedRequestEndsLoadingThroughTheErrorState() {
        val api = api()
        Backend.stop()
        val viewModel = FoodCreatorsViewModel(api)
        var failed = false
        viewModel.pagedList.observeForever { }
        viewModel.errorState.observeForever { failed = true }
        awaitMain { failed }
        assertTrue(failed)
    }
}
