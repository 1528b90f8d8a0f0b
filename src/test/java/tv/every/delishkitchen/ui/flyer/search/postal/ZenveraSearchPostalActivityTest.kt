/*
 * Tests the postcode shop search on a plain Application. Backend.start(0) returns the port used in
 * the base URL. Koin is started by hand from CoreModule plus a FlyerApi, prefs and an analytics
 * tracker. Both screens are built with Robolectric's buildActivity. The input screen's queued
 * intent builds the result screen, which is laid out and polled until a row ending in 中央店 shows.
 * enter sets the text, sends a full Enter press and drains the main looper, so any started
 * activity is queued before the checks.
 */
package tv.every.delishkitchen.ui.flyer.search.postal

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.api.FlyerApi
import app.config.FirebaseAnalyticsTracker
import app.di.CoreModule
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R
import tv.every.delishkitchen.ui.flyer.search.result.ShopSearchResultActivity

/** The shop search by postcode: seven digits and Enter open the result screen, which lists the shops of that postcode. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class ZenveraSearchPostalActivityTest {
    private fun texts(v: View, out: MutableList<String>) {
        // Only shown, non-empty TextViews are added. The walk still descends into every group, and
        // isShown already accounts for hidden ancestors.
        if (v is TextView && v.isShown && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    private fun enter(field: EditText, digits: String) {
        field.setText(digits)
        // Both halves of the key press go out, down then up, as a hardware Enter delivers them.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // Draining the main looper lets a startActivity posted by the key handling land before the
        // caller checks the queue.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPostcodeSearchListsTheShopsOfThatPostcode() {
        val app = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        val prefs = CommonPrefs(app, null)
        // startKoin needs no Koin context to be running yet. The three singles add a FlyerApi
        // bound to the local backend, one shared CommonPrefs and an analytics tracker built on it.
        startKoin {
            modules(CoreModule.INSTANCE.module, module {
                single { retrofit.create(FlyerApi::class.java) }
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }

        val input = Robolectric.buildActivity(ZenveraSearchPostalActivity::class.java,
            ZenveraSearchPostalActivity.createIntent(app)).setup().get()
        val field = input.findViewById<EditText>(R.id.postCodeEditText)!!
        // Six digits are no postcode: nothing is searched.
        enter(field, "100000")
        // nextStartedActivity removes the intent it returns, so null here means the six digits
        // started nothing.
        assertNull(shadowOf(input).nextStartedActivity)
        enter(field, "1000005")
        // This is the intent queued by the seven-digit search; it is kept for building the result
        // screen.
        val intent = shadowOf(input).nextStartedActivity
        assertEquals(ShopSearchResultActivity::class.java.name, intent.component!!.className)

        // The result screen is built straight from that captured intent, so its extras are exactly
        // what the input screen put in.
        val result = Robolectric.buildActivity(ShopSearchResultActivity::class.java, intent).setup().get()
        val root = result.window.decorView
        val shown = mutableListOf<String>()
        // At most 100 passes: idle, lay out at exactly 1080 by 4000, and re-collect the shown
        // texts from scratch.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            shown.clear()
            texts(root, shown)
            // endsWith matches shop names that carry a prefix before 中央店.
            if (shown.any { it.endsWith("中央店") }) break
            Thread.sleep(50)
        }
        // The result must show the postcode as 100-0005 and a 中央店 row, but no row ending in 駅前店;
        // the collected texts are the failure message.
        assertTrue(shown.toString(), "100-0005" in shown && shown.any { it.endsWith("中央店") } && shown.none { it.endsWith("駅前店") })
    }
}
