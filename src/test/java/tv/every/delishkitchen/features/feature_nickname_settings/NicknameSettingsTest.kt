package tv.every.delishkitchen.features.feature_nickname_settings

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen

/** The nickname screen as settings open it: the nickname saved there is handed back as the screen's result. */
@RunWith(HostRunner::class)
class NicknameSettingsTest {
    @After
    fun tearDown() {
        Backend.stop()
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(30)
        }
    }

    @Test
    fun aSavedNicknameIsTheScreensResult() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        // Settings' nickname row launches this intent (SettingActivity cannot start yet: BeaconMonitor has no Koin binding).
        val nickname = Screen.run(NicknameSettingsActivity.createIntent(app, null), 300)
        assertEquals(NicknameSettingsActivity::class.java, nickname.javaClass)

        nickname.findViewById<EditText>(R.id.nicknameInput)!!.setText("たろう")
        shadowOf(Looper.getMainLooper()).idle()
        nickname.findViewById<Button>(R.id.nicknameSaveButton)!!.performClick()
        waitFor { nickname.isFinishing }
        val result = shadowOf(nickname)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("たろう", result.resultIntent.getStringExtra("key_activity_result_nickname"))
    }
}
