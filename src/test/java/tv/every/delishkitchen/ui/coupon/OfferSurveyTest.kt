package tv.every.delishkitchen.ui.coupon

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.PutBasket
import java.io.File

/**
 * The survey of a basket's coupon (started by name with the receipt's picture and the basket, as its caller starts it):
 * its answers go on to the confirmation only once the required question has one, and the confirmation shows them and
 * sends them with the receipt, whose coupon the history then lists.
 */
@RunWith(HostRunner::class)
class OfferSurveyTest {
    private fun textViews(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown })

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

    private fun tap(activity: Activity, text: String) = textViews(activity.window.decorView).first { it.text.toString() == text }.performClick()

    @Test
    fun theRequiredAnswerLetsTheSurveyOnAndTheConfirmationSendsIt() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        // The basket of the Shibuya store holds the soy sauce coupon, whose offer has a survey.
        val api = GlobalContext.get().get<CouponApi>()
        api.addOffer(PutBasket(101, 1, 11)).blockingGet()
        val basket = ArrayList(api.getBasket(1, 11).blockingGet().body()!!.data.items)
        val picture = Uri.fromFile(File.createTempFile("receipt", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })

        val survey = Screen.run(OfferSurveyActivity.createIntent(app, picture, basket), 500)
        val questions = waitFor(survey, "この商品を買うのは初めてですか？", "煮物")
        assertTrue(questions.toString(), questions.containsAll(listOf("まろやか醤油 1L", "はい", "いいえ", "どんな料理に使いますか？")))
        val next = survey.findViewById<View>(R.id.nextButton)!!
        assertFalse(next.isEnabled)
        tap(survey, "煮物")
        waitFor(survey)
        assertFalse(next.isEnabled)
        tap(survey, "いいえ")
        tap(survey, "はい")
        waitFor(survey)
        assertTrue(next.isEnabled)
        next.performClick()

        val confirm = Screen.run(shadowOf(app).nextStartedActivity, 500)
        assertEquals(OfferSurveyConfirmActivity::class.java, confirm.javaClass)
        val shown = waitFor(confirm, "まろやか醤油 1L", "はい", "煮物")
        assertTrue(shown.toString(), shown.containsAll(listOf("30円引き", "この商品を買うのは初めてですか？")) && "いいえ" !in shown)
        tap(confirm, "レシートを送る")
        for (i in 0 until 100) if (!confirm.isFinishing) waitFor(confirm).also { Thread.sleep(30) } else break
        assertTrue(confirm.isFinishing)

        // The coupon used is in the history, under review.
        val history = Screen.launch(OfferHistoryActivity::class.java.name, 500)
        val used = waitFor(history, "まろやか醤油 1L", "確認中")
        assertTrue(used.toString(), used.containsAll(listOf("1枚のクーポンで30円おトク", "30円引き")))
    }
}
