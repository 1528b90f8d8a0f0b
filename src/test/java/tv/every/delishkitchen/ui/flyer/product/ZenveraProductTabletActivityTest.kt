/*
 * Checks that the tablet product screen shows a product fetched from the local backend. A Retrofit
 * FlyerApi on the backend's default port fetches shop s1 and its first product, and both go into
 * the screen's intent. The test then polls the screen's description until the product's name
 * appears in quotes. The sw720dp-land qualifier selects the tablet, landscape resources.
 */
package tv.every.delishkitchen.ui.flyer.product

import android.os.Looper
import app.api.FlyerApi
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen

/** The tablet product screen, started with the product and shop extras it reads, shows the product with its label. */
@RunWith(HostRunner::class)
@Config(qualifiers = "sw720dp-land")
class ZenveraProductTabletActivityTest {
    @Test
    fun aShopsProductShowsWithItsLabel() {
        Screen.launch("", 2000)
        // This is a separate client with snake_case field naming, so JSON keys such as flyer_shop
        // map onto camelCase fields such as flyerShop.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${Backend.DEFAULT_PORT}/")
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build().create(FlyerApi::class.java)
        val shop = runBlocking { api.getFlyerShop("s1") }.data.flyerShop
        // Page 1 of up to 20 products. This call yields a Response, so body() is read, and first()
        // fails the test if s1 has none.
        val product = runBlocking { api.getShopProducts("s1", null, 1, 20) }.body()!!.data.flyerProducts.first()
        val intent = ZenveraProductTabletActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), product, shop, true)
        val screen = Screen.run(intent, 500)
        var shown = ""
        // At most 100 polls of 50 ms, about 5 seconds.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = Screen.describe(screen)
            // Texts appear quoted in the description, so matching the quoted name ties the match
            // to a whole text.
            if ("\"${product.name}\"" in shown) break
            Thread.sleep(50)
        }
        // Both the literal name 白菜 1/4カット and the label 特価 must be whole quoted texts; the
        // description is the failure message.
        assertTrue(shown, "\"白菜 1/4カット\"" in shown && "\"特価\"" in shown)
    }
}
