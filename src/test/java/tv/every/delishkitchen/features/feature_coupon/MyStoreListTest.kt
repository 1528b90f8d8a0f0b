package tv.every.delishkitchen.features.feature_coupon

import android.app.Activity
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.history2.CommonPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen

/**
 * The coupon tutorial (started by name, as the host starts it) leads to the store choice and closes with it; the store
 * chosen is one of the user's stores, another is found on the map near where the user is, and one is taken off.
 */
@RunWith(HostRunner::class)
class MyStoreListTest {
    private fun textViews(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown })

    private fun tap(root: View, text: String, index: Int = 0) {
        var row: View = textViews(root).filter { it.text.toString() == text }[index]
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /** The texts on screen once they include all of the wanted ones, laying the window out while the answers come. */
    private fun waitFor(activity: Activity, vararg wanted: String): List<String> {
        val root = activity.window.decorView
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            shown = textViews(root).map { it.text.toString() }
            if (wanted.all { it in shown }) break
            Thread.sleep(30)
        }
        return shown
    }

    private fun next(): Activity = Screen.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, 1000)

    private fun selected() = GlobalContext.get().get<CommonPrefs>().couponSelectedShop!!

    @Test
    fun theTutorialsStoreJoinsMyStoresAndTheMapFindsAnother() {
        Screen.launch("", 2000)
        val tutorial = Screen.launch(CouponTutorialActivity::class.java.name, 1000)
        waitFor(tutorial, "お店を選ぶ")
        tap(tutorial.window.decorView, "お店を選ぶ")
        val retailers = next()
        waitFor(retailers, "デリシュマート")
        tap(retailers.window.decorView, "デリシュマート")
        val prefectures = next()
        waitFor(prefectures, "東京都")
        tap(prefectures.window.decorView, "東京都")
        val cities = next()
        waitFor(cities, "渋谷区")
        tap(cities.window.decorView, "渋谷区")
        val stores = next()
        waitFor(stores, "デリシュマート 渋谷店")
        tap(stores.window.decorView, "デリシュマート 渋谷店")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tutorial.isFinishing && retailers.isFinishing)
        assertEquals(11L, selected().id)

        val mine = Screen.launch(MyStoreListActivity::class.java.name, 1000)
        assertTrue(waitFor(mine, "デリシュマート 渋谷店").containsAll(listOf("デリシュマート", "デリシュマート 渋谷店")))
        // Another store of the retailer, on the map around the user (the place the location service gives).
        tap(mine.window.decorView, "店舗を追加する")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        tap(sheet.window!!.decorView, "地図から探す")
        val map = next() as FragmentActivity
        assertEquals(CouponMapActivity::class.java, map.javaClass)
        val fragment = map.supportFragmentManager.findFragmentById(R.id.container) as CouponMapFragment
        fragment.onLocationReceived(Location("gps").apply { latitude = 35.69; longitude = 139.70 })
        val near = waitFor(map, "デリシュマート 新宿店", "デリシュマート 渋谷店")
        assertTrue(near.toString(), near.indexOf("デリシュマート 新宿店") < near.indexOf("デリシュマート 渋谷店"))
        assertTrue(near.toString(), "キッチンストア 横浜店" !in near)
        tap(map.window.decorView, "デリシュマート 新宿店")
        for (i in 0 until 100) if (!map.isFinishing) waitFor(map).also { Thread.sleep(30) } else break
        assertTrue(map.isFinishing)
        assertEquals(12L, selected().id)

        // Both are the user's now; one is taken off.
        val again = Screen.launch(MyStoreListActivity::class.java.name, 1000)
        assertTrue(waitFor(again, "デリシュマート 新宿店").contains("デリシュマート 渋谷店"))
        tap(again.window.decorView, "削除")
        var left = waitFor(again)
        for (i in 0 until 100) if ("デリシュマート 渋谷店" in left) left = waitFor(again).also { Thread.sleep(30) } else break
        assertTrue(left.toString(), "デリシュマート 渋谷店" !in left && "デリシュマート 新宿店" in left)
        // A store of my stores tapped becomes the chosen one.
        tap(again.window.decorView, "デリシュマート 新宿店")
        assertTrue(again.isFinishing)
    }
}
