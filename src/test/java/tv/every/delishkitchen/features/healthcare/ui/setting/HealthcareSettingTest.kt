/*
 * Launches the app through Screen, registers a profile directly through the repository from Koin,
 * then opens the settings activity and follows the intents its rows start. rows() pumps the main
 * looper and lays out a screen's list until a condition holds over the list's texts, so each
 * screen's rows can be read once they load.
 */
package tv.every.delishkitchen.features.healthcare.ui.setting

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.repository.HealthcareRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.core.model.healthcare.HealthcareUserRequest

/** The healthcare settings (the home's settings button): the profile row shows the registered profile, the target row opens the target setting with the user's course. */
@RunWith(HostRunner::class)
class HealthcareSettingTest {
    /**
     * Collects the texts of all TextViews depth-first, whatever their visibility.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    private fun rows(screen: android.app.Activity, until: (List<String>) -> Boolean): RecyclerView {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // A spec of 0 is UNSPECIFIED with size 0. The explicit layout then makes the
            // RecyclerView create and bind its rows.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            if (until(texts(list))) break
            Thread.sleep(50)
        }
        return list
    }

    @Test
    fun theProfileRowShowsTheProfileAndTheTargetRowOpensTheTargetSetting() {
        Screen.launch("", 2000)
        runBlocking {
            GlobalContext.get().get<HealthcareRepository>().registerHealthcareUser(HealthcareUserRequest(55f, 160f,
                "female", "はなこ", "1990-04-01", "middle", null, "keep_course", null, null, null))
        }
        val app = RuntimeEnvironment.getApplication()
        val settings = Screen.run(HealthcareSettingActivity.createIntent(app), 300)
        // Waits until the list shows at least two texts, which the row clicks below need.
        val rows = rows(settings) { it.size >= 2 }

        // Row 1 opens the profile, and row 0 opens the target setting below.
        rows.getChildAt(1).performClick()
        val profile = Screen.run(shadowOf(app).nextStartedActivity, 300)
        val shown = texts(rows(profile) { "160.0cm" in it })
        // The 160 and 55 registered above are shown with one decimal and their units.
        assertTrue(shown.toString(), shown.containsAll(listOf("160.0cm", "55.0kg", "1990年4月1日")))

        rows.getChildAt(0).performClick()
        val target = Screen.run(shadowOf(app).nextStartedActivity, 300)
        assertEquals(HealthcareTargetSettingActivity::class.java, target.javaClass)
        assertTrue(Screen.describe(target), "ヘルスケア基本コース" in texts(rows(target) { "ヘルスケア基本コース" in it }))
    }
}
