package tv.every.delishkitchen.features.notification_settings

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.setting.SettingActivity

/** The settings' notification row opens the notification settings; a kind switched off there stays off. */
@RunWith(HostRunner::class)
class NotificationSettingTest {
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf()

    /** The switch in the row titled [title]. */
    private fun switchOf(screen: Activity, title: String): CompoundButton {
        // The rows bind their data on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val text = views(screen.window.decorView).first { it is TextView && it.text.toString() == title }
        var row = text.parent as View
        while (views(row).none { it is CompoundButton }) row = row.parent as View
        return views(row).first { it is CompoundButton } as CompoundButton
    }

    /** Taps the settings row titled [title]; returns the screen it opens, run until it settles. */
    private fun openRow(screen: Activity, title: String): Activity {
        var row = views(screen.window.decorView).first { it is TextView && it.text.toString() == title }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        return Screen.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, 1500)
    }

    @Test
    fun aKindSwitchedOffStaysOff() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Screen.launch("", 2000)
        val settings = Screen.launch(SettingActivity::class.java.name, 1000)
        val notifications = openRow(settings, app.getString(R.string.setting_notification))
        assertEquals(NotificationSettingActivity::class.java, notifications.javaClass)

        val recipes = switchOf(notifications, "おすすめレシピ")
        assertEquals(true, recipes.isChecked)
        recipes.performClick()
        for (i in 0 until 20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // Opened again, the screen reads the kinds from the backend: only the one switched off is off.
        val again = openRow(settings, app.getString(R.string.setting_notification))
        assertEquals(false, switchOf(again, "おすすめレシピ").isChecked)
        assertEquals(true, switchOf(again, "ライブ配信").isChecked)
    }
}
