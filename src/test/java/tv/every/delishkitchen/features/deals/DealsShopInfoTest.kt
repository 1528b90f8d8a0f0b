package tv.every.delishkitchen.features.deals

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.FlyerApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.features.deals.ui.flyer.DealsFlyerViewerActivity
import tv.every.delishkitchen.features.deals.ui.home.shop.DealsShopInfoActivity
import tv.every.delishkitchen.ui.flyer.product.ZenveraProductActivity

/** A shop's info lists its flyers and sale products; a flyer opens the viewer under the shop's name, a product its page, the web flyer its URL. */
@RunWith(HostRunner::class)
class DealsShopInfoTest {
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown })

    private fun tap(activity: Activity, text: String) {
        texts(activity.window.decorView).first { it.text.toString() == text }.performClick()
        for (i in 0 until 10) shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theShopsFlyersAndProductsOpenTheirScreens() {
        Screen.launch("", 2000)
        val shop = runBlocking { GlobalContext.get().get<FlyerApi>().getFlyerShop("s1") }.data.flyerShop
        val app = RuntimeEnvironment.getApplication()
        val info = Screen.run(DealsShopInfoActivity.companion.createIntent(app, shop), 500)
        val shown = texts(info.window.decorView).map { it.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("まるやすスーパー 中央店", "チラシ: 週末特売チラシ", "白菜 1/4カット 98円")))

        tap(info, "チラシ: 週末特売チラシ")
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(DealsFlyerViewerActivity::class.java.name, viewer.component!!.className)
        tap(info, "白菜 1/4カット 98円")
        // The router starts these from the activity (ContextCompat with no options).
        assertEquals(ZenveraProductActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
        tap(info, "Webでチラシを見る")
        // The backend stand-in's flyer page is no host of the app's own: it opens outside the app.
        val web = shadowOf(info).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW to shop.flyerUrl, web.action to web.dataString)
        assertEquals("まるやすスーパー 中央店", Screen.run(viewer, 500).title)
    }
}
