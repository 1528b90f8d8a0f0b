/*
 * Creates the toolbar inside a bare AppCompatActivity and gives it two days of weather. The first
 * day must show both temperatures with ℃ and an icon. The second day, with 999 where the first has
 * 300, must hide the icon. A tap on the weather area must start exactly one activity, the area
 * forecast, which the test names by string.
 */
package tv.every.delishkitchen.ui.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.weather.WeatherDto

/** The search toolbar shows a day's weather (its icon when the app has one) and opens the area's forecast on a tap. */
@RunWith(HostRunner::class)
class WeatherSearchViewToolbarTest {
    @Test
    fun theDaysWeatherShowsAndATapOpensTheForecast() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val toolbar = WeatherSearchViewToolbar(activity)
        toolbar.setWeather(WeatherDto("2026-12-17", 300, "雨", 300, 8, 6, 80))
        assertEquals("8℃", toolbar.findViewById<TextView>(R.id.max_temperature)!!.text.toString())
        assertEquals("6℃", toolbar.findViewById<TextView>(R.id.min_temperature)!!.text.toString())
        assertNotNull(toolbar.findViewById<ImageView>(R.id.weather_image)!!.drawable)

        toolbar.setWeather(WeatherDto("2026-12-18", 999, "不明", 999, 8, 6, 80))
        assertEquals(View.GONE, toolbar.findViewById<ImageView>(R.id.weather_image)!!.visibility)

        toolbar.findViewById<View>(R.id.weather_layout)!!.performClick()
        assertEquals("tv.every.delishkitchen.ui.area.AreaWeatherActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
        // A second read that gives null shows the tap started only one activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
