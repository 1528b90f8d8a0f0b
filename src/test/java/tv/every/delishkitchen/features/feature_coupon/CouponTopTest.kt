package tv.every.delishkitchen.features.feature_coupon

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.history2.CommonPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.PutBasket
import tv.every.delishkitchen.core.model.catalina.PutStore
import tv.every.delishkitchen.core.model.catalina.RetailerDto
import tv.every.delishkitchen.core.model.catalina.StoreDto

/**
 * The coupon top (started by name, as the host starts it) shows the chosen store's categories and recommended offers;
 * a category opens the list of its offers; an offer opens its detail, whose button puts it into the basket (and my coupons); the
 * store opens the choice of another by prefecture, city and store, as does a retailer of the retailer list. A receipt's
 * picture (started by name) is checked, then sent with the coupons of the basket used on it.
 */
@RunWith(HostRunner::class)
class CouponTopTest {
    private fun textViews(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else listOfNotNull(view as? TextView)

    private fun texts(view: View) = textViews(view).map { it.text.toString() }

    private fun tap(activity: Activity, text: String) {
        var row: View = textViews(activity.window.decorView).first { it.text.toString() == text }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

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

    /** The app's own settings, as Koin hands them to its screens. */
    private fun prefs(): CommonPrefs = GlobalContext.get().get()

    /** The coupon top of the Shibuya store, chosen as the store lists choose it. */
    private fun openTop(): Activity {
        Screen.launch("", 2000)
        prefs().setCouponSelectedShop(
            StoreDto(11, "デリシュマート 渋谷店", "35.658", "139.701", false, RetailerDto(1, "デリシュマート", "", false)))
        return Screen.launch(CouponTopActivity::class.java.name, 1000)
    }

    /** The next screen started (a permission request, the camera's, opens the host's dialog: it stays unanswered). */
    private fun next(): Activity = Screen.run(generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .first { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }, 1000)

    @Test
    fun theTopListsTheStoresCouponsAndACategoryItsOffers() {
        val top = openTop()
        val shown = waitFor(top, "まろやか醤油 1L", "ミルクヨーグルト")
        assertTrue(shown.toString(), shown.containsAll(listOf("デリシュマート", "デリシュマート 渋谷店", "調味料", "乳製品",
            "まろやか醤油 1L", "30円引き", "ミルクヨーグルト")))
        // Another retailer's offer, another retailer's category and an offer that is not recommended stay out.
        assertTrue(shown.toString(), shown.none { it in listOf("緑茶 2L", "飲料", "料理酒 500ml") })

        tap(top, "調味料")
        val list = next()
        assertEquals(CouponListActivity::class.java, list.javaClass)
        val listed = waitFor(list, "まろやか醤油 1L", "料理酒 500ml")
        assertTrue(listed.toString(), listed.containsAll(listOf("調味料", "まろやか醤油 1L", "料理酒 500ml", "40円引き")))
        assertTrue(listed.toString(), "ミルクヨーグルト" !in listed)
    }

    @Test
    fun anOfferGoesIntoTheBasketAndComesOut() {
        val top = openTop()
        waitFor(top, "まろやか醤油 1L")
        tap(top, "まろやか醤油 1L")
        val detail = next()
        assertEquals(OfferDetailActivity::class.java, detail.javaClass)
        val overview = "まろやかな味わいの醤油です。煮物にもかけ醤油にも。"
        assertTrue(waitFor(detail, overview, "このクーポンを使う").containsAll(listOf(overview, "1会計1回限り有効です。")))

        tap(detail, "このクーポンを使う")
        assertTrue(waitFor(detail, "利用予定に追加済み").contains("利用予定に追加済み"))
        // My coupons (from the top's menu) list it until the day it runs to.
        waitFor(top, "マイクーポン")
        tap(top, "マイクーポン")
        val mine = next()
        assertEquals(MyCouponActivity::class.java, mine.javaClass)
        val listed = waitFor(mine, "まろやか醤油 1L")
        assertTrue(listed.toString(), listed.containsAll(listOf("まろやか醤油 1L", "30円引き", "2027-01-31まで")))
        // The backend keeps it: the detail opened again shows the offer in the basket, and its button takes it out.
        waitFor(top, "まろやか醤油 1L")
        tap(top, "まろやか醤油 1L")
        val again = next()
        assertTrue(waitFor(again, overview, "利用予定に追加済み").contains("利用予定に追加済み"))
        tap(again, "利用予定に追加済み")
        assertTrue(waitFor(again, "このクーポンを使う").contains("このクーポンを使う"))
    }

    @Test
    fun anotherStoreIsChosenByPrefectureAndCity() {
        val top = openTop()
        waitFor(top, "デリシュマート 渋谷店")
        tap(top, "デリシュマート 渋谷店")
        val prefectures = next()
        assertEquals(listOf("東京都"), waitFor(prefectures, "東京都").filter { it.endsWith("都") || it.endsWith("県") })
        tap(prefectures, "東京都")
        val cities = next()
        assertTrue(waitFor(cities, "渋谷区", "新宿区").containsAll(listOf("東京都", "渋谷区", "新宿区")))
        tap(cities, "新宿区")
        val stores = next()
        val shown = waitFor(stores, "デリシュマート 新宿店")
        assertTrue(shown.toString(), "デリシュマート 渋谷店" !in shown)
        tap(stores, "デリシュマート 新宿店")
        shadowOf(Looper.getMainLooper()).idle()
        // The choice closes, and the coupon top is now the Shinjuku store's.
        assertTrue(stores.isFinishing && cities.isFinishing && prefectures.isFinishing)
        assertEquals(12L, prefs().couponSelectedShop!!.id)
        val again = Screen.launch(CouponTopActivity::class.java.name, 1000)
        assertTrue(waitFor(again, "デリシュマート 新宿店").contains("デリシュマート 新宿店"))
    }

    @Test
    fun aNewUsersTopOpensTheTutorialAndThenShowsTheStoreChosenThere() {
        Screen.launch("", 2000)
        val top = Robolectric.buildActivity(CouponTopActivity::class.java).setup()
        val tutorial = next()
        assertEquals(CouponTutorialActivity::class.java, tutorial.javaClass)
        waitFor(tutorial, "お店を選ぶ")
        tap(tutorial, "お店を選ぶ")
        val retailers = next()
        waitFor(retailers, "デリシュマート")
        tap(retailers, "デリシュマート")
        val prefectures = next()
        waitFor(prefectures, "東京都")
        tap(prefectures, "東京都")
        val cities = next()
        waitFor(cities, "渋谷区")
        tap(cities, "渋谷区")
        val stores = next()
        waitFor(stores, "デリシュマート 渋谷店")
        tap(stores, "デリシュマート 渋谷店")
        shadowOf(Looper.getMainLooper()).idle()
        // The tutorial and the choice close; the top they lay over comes back and loads the store's coupons.
        assertTrue(tutorial.isFinishing && retailers.isFinishing && prefectures.isFinishing && cities.isFinishing)
        top.pause().resume()
        val shown = waitFor(top.get(), "デリシュマート 渋谷店", "まろやか醤油 1L")
        assertTrue(shown.toString(), shown.containsAll(listOf("デリシュマート 渋谷店", "まろやか醤油 1L", "ミルクヨーグルト")))
    }

    @Test
    fun aRetailerOpensThePrefecturesOfItsStores() {
        Screen.launch("", 2000)
        val retailers = Screen.launch(RetailerListActivity::class.java.name, 1000)
        assertTrue(waitFor(retailers, "デリシュマート", "キッチンストア").containsAll(listOf("デリシュマート", "キッチンストア")))
        tap(retailers, "キッチンストア")
        val prefectures = next()
        assertEquals(PrefectureListActivity::class.java, prefectures.javaClass)
        val shown = waitFor(prefectures, "神奈川県")
        assertTrue(shown.toString(), "神奈川県" in shown && "東京都" !in shown)
    }

    /** The receipt camera's gallery hands back a picture (the camera itself is a device the host lacks). */
    private fun pickPicture(camera: Activity) {
        tap(camera, "写真を選ぶ")
        val pick = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.action == Intent.ACTION_CHOOSER }
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture(camera)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun picture(activity: Activity): Uri {
        val file = File(activity.cacheDir, "receipt.jpg")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun aReceiptIsSentWithTheCouponsUsedOnIt() {
        Screen.launch("", 2000)
        val api: CouponApi = GlobalContext.get().get()
        // The user's store with two coupons in its basket, as the store list and the offer detail put them there.
        api.addStore(PutStore(11)).blockingGet()
        api.addOffer(PutBasket(101, 1, 11)).blockingGet()
        api.addOffer(PutBasket(102, 1, 11)).blockingGet()
        val camera = Screen.launch(CameraActivity::class.java.name, 1000)
        pickPicture(camera)
        val check = next()
        assertEquals(CameraCheckActivity::class.java, check.javaClass)
        tap(check, "この写真を使う")
        val select = next()
        assertEquals(SelectCouponActivity::class.java, select.javaClass)
        waitFor(select, "デリシュマート 渋谷店")
        tap(select, "デリシュマート 渋谷店")
        assertTrue(waitFor(select, "まろやか醤油 1L", "ミルクヨーグルト").contains("ミルクヨーグルト"))
        tap(select, "まろやか醤油 1L")
        tap(select, "レシートを送信する")
        for (i in 0 until 100) {
            if (select.isFinishing) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        assertTrue(select.isFinishing)
        // The coupon sent with the receipt is under review; the other one stays in the basket to be used.
        val basket = api.getBasket(1, 11).blockingGet().body()!!.data.items
        assertEquals(mapOf(101L to 1, 102L to 0), basket.associate { it.offer.id to it.status })
    }

    @Test
    fun aPictureForAReceiptNotTheUsersIsRefused() {
        Screen.launch("", 2000)
        // A receipt's camera hands its id on to the check, whose button sends the picture again for that receipt.
        val check = Screen.run(CameraCheckActivity.createIntent(RuntimeEnvironment.getApplication(),
            picture(Screen.launch(CameraActivity::class.java.name, 500)), 999), 500)
        tap(check, "この写真を使う")
        for (i in 0 until 100) {
            if (ShadowToast.getTextOfLatestToast() != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        assertEquals("レシートを送信できませんでした", ShadowToast.getTextOfLatestToast())
        assertFalse(check.isFinishing)
    }
}
