/*
 * Builds FlyerShopViewModel through CoreModule's own Koin definitions, adding FlyerApi and
 * CommonPrefs for a local backend, and reads the shops its paged list loads. The search helper
 * passes coordinates, a keyword and a location type as lookup parameters. It then observes the
 * paged LiveData until the first page arrives and returns a snapshot. One test searches by
 * position and checks the follow flags; the other searches by keyword alone.
 */
package app.shopping.shop

import android.app.Application
import android.os.Looper
import androidx.paging.PagedList
import app.api.FlyerApi
import app.di.CoreModule
import app.history2.CommonPrefs
import app.menu.SearchLocationType
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import zenvera.ZenveraShopItem

/** The shop search of the flyer screens, as CoreModule builds it: nearby shops, or shops a keyword names. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class FlyerShopSearchTest {
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        startKoin {
            modules(CoreModule.INSTANCE.module, module {
                single { retrofit.create(FlyerApi::class.java) }
                single { CommonPrefs(app, null) }
            })
        }
    }

    private fun search(lat: String, lng: String, keyword: String, type: SearchLocationType): List<ZenveraShopItem> {
        // The four parameters must come in the order CoreModule's definition reads them.
        val viewModel: FlyerShopViewModel = GlobalContext.get().get { parametersOf(lat, lng, keyword, type) }
        var page: PagedList<ZenveraShopItem>? = null
        // observeForever makes the LiveData active, which is what starts the page load; without an
        // observer pagedList would not emit.
        viewModel.pagedList.observeForever { page = it }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!page.isNullOrEmpty()) break
            Thread.sleep(50)
        }
        // snapshot copies the items loaded so far. If nothing arrived within about five seconds,
        // page is null and the !! throws.
        return page!!.snapshot()
    }

    @Test
    fun theMyAreaSettingSearchListsNearbyShopsWithTheTwoNearestFollowed() {
        // Tokyo station: every shop of the data lies within 20 km.
        val shops = search("35.6812", "139.7671", "", SearchLocationType.MY_AREA_SETTING)
        assertEquals("s1", shops[0].shop.id)
        // Expects exactly the first two shops to be followed; for example, four shops must give
        // true, true, false, false. With fewer than two shops the list size is negative and List
        // throws.
        assertEquals(listOf(true, true) + List(shops.size - 2) { false }, shops.map { it.shop.isFollowed })
    }

    @Test
    fun theKeywordSearchListsTheShopsItNamesWithNoneFollowed() {
        // Empty coordinates leave only the keyword to narrow the search.
        val shops = search("", "", "まるやす", SearchLocationType.KEYWORD)
        assertEquals(true, shops.isNotEmpty() && shops.all { (it.shop.chainName + it.shop.name).contains("まるやす") })
        assertEquals(false, shops.any { it.shop.isFollowed })
    }
}
