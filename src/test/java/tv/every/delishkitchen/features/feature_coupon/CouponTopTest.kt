package tv.every.delishkitchen.features.feature_coupon

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.history2.CommonPrefs
import backend.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.core.model.catalina.RetailerDto
import tv.every.delishkitchen.core.model.catalina.StoreDto

/** The coupon top (started by name, as the host starts it) shows the chosen store's categories and recommended offers. */
@RunWith(HostRunner::class)
class CouponTopTest {
    @After
    fun tearDown() = Backend.stop()

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** The texts on screen once they include all of the wanted ones, laying the window out while the answers come. */
    private fun waitFor(activity: Activity, vararg wanted: String): List<String> {
        val root = activity.window.decorView
        var shown = texts(root)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            shown = texts(root)
            if (wanted.all { it in shown }) break
            Thread.sleep(30)
        }
        return shown
    }

    @Test
    fun theTopListsTheStoresCoupons() {
        Screen.launch("", 2000)
        CommonPrefs(RuntimeEnvironment.getApplication(), null).setCouponSelectedShop(
            StoreDto(11, "デリシュマート 渋谷店", "35.658", "139.701", false, RetailerDto(1, "デリシュマート", "", false)))
        val top = Screen.launch(CouponTopActivity::class.java.name, 1000)
        val shown = waitFor(top, "まろやか醤油 1L", "ミルクヨーグルト")
        assertTrue(shown.toString(), shown.containsAll(listOf("デリシュマート", "デリシュマート 渋谷店", "調味料", "乳製品",
            "まろやか醤油 1L", "30円引き", "ミルクヨーグルト")))
        // Another retailer's offer, another retailer's category and an offer that is not recommended stay out.
        assertTrue(shown.toString(), shown.none { it in listOf("緑茶 2L", "飲料", "料理酒 500ml") })
    }
}
