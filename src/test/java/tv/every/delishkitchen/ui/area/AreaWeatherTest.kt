/*
 * Walks the area weather flow across four activities started through Screen.run. The test checks
 * the empty-area text, opens the settings from the menu and chooses the postcode entry. There it
 * tries an unknown postcode, then a known one, and taps the result. A new weather screen must then
 * list seven forecast days with the city as title, and the still-open settings screen is used to
 * reset the area.
 */
package tv.every.delishkitchen.ui.area

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen

/**
 * The weather screen asks for an area until one is set; from its settings a postcode sets the area (an unknown one
 * is refused), and the week's forecast of that city shows; a reset clears the area.
 */
@RunWith(HostRunner::class)
class AreaWeatherTest {
    /**
     * Collects depth-first the text of every TextView that is shown. isShown drops views hidden by
     * themselves or by an ancestor.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /**
     * Polls up to 100 times about every 30 ms and returns the last snapshot even on timeout.
     * Callers use that snapshot as the assertion message.
     */
    private fun waitFor(activity: Activity, wanted: (List<String>) -> Boolean): List<String> {
        var shown = texts(activity.window.decorView)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(activity.window.decorView)
            if (wanted(shown)) break
            Thread.sleep(30)
        }
        return shown
    }

    /**
     * Sets the digits, then sends an Enter press and release, as a keyboard submission would.
     */
    private fun enter(field: EditText, digits: String) {
        field.setText(digits)
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun aPostcodeSetsTheAreaWhoseForecastShows() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        val weather = Screen.run(AreaWeatherActivity.newIntent(app), 500)
        val empty = app.getString(R.string.area_weather_empty)
        // The first texts result serves only as the message, and the fresh texts call does the
        // check.
        assertTrue(waitFor(weather) { empty in it }.toString(), empty in texts(weather.window.decorView))

        weather.onOptionsItemSelected(RoboMenuItem(R.id.menu_item_setting))
        val setting = Screen.run(shadowOf(app).nextStartedActivity, 500)
        assertEquals(AreaSettingActivity::class.java, setting.javaClass)
        setting.findViewById<View>(R.id.area_by_postal)!!.performClick()
        val postal = Screen.run(shadowOf(app).nextStartedActivity, 500)
        val field = postal.findViewById<EditText>(R.id.postCodeEditText)!!
        val notFound = app.getString(R.string.area_postal_not_found)
        enter(field, "9990000")
        assertTrue(waitFor(postal) { notFound in it }.toString(), notFound in texts(postal.window.decorView))
        enter(field, "1000005")
        // Matches by substring, since the result line can hold more than the district name.
        val shown = waitFor(postal) { s -> s.any { "東京都千代田区" in it } }
        postal.findViewById<TextView>(R.id.postal_result)!!.also { assertTrue(shown.toString(), "東京都千代田区" in it.text) }
            .performClick()
        waitFor(postal) { postal.isFinishing }
        assertTrue(postal.isFinishing)

        // A new weather activity has to read the area that the postcode screen stored.
        val again = Screen.run(AreaWeatherActivity.newIntent(app), 500)
        // Waits until exactly seven lines contain the high-temperature label, one for each day of
        // the week.
        val forecast = waitFor(again) { s -> s.count { "最高" in it } == 7 }
        assertEquals(forecast.toString(), 7, forecast.count { "最高" in it })
        assertTrue(forecast.toString(), forecast.first { "最高" in it }.contains("晴れ"))
        assertEquals("東京都千代田区", again.title)

        // The settings activity from earlier is still live, and tapping reset must bring back the
        // no-area text.
        setting.findViewById<View>(R.id.area_reset)!!.performClick()
        val none = app.getString(R.string.area_none)
        assertTrue(waitFor(setting) { none in it }.toString(), none in texts(setting.window.decorView))
    }
}
