package tv.every.delishkitchen.features.feature_nickname_settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history2.CommonPrefs
import app.repository.UserRepository
import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.core.model.login.ProviderDto
import tv.every.delishkitchen.ui.setting.SettingActivity

/** The nickname row of settings: touched, it opens the nickname screen, and the nickname saved there shows on the row. */
@RunWith(HostRunner::class)
class NicknameSettingsTest {
    private fun <T> waitFor(done: () -> T?): T? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(30)
        }
        return null
    }

    private fun call(path: String, token: String, body: String): JsonObject =
        JsonParser.parseString(OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${Backend.DEFAULT_PORT}/2.0$path")
            .header("X-Delish-Token", token).post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()).asJsonObject["data"].asJsonObject

    @Test
    fun aNicknameSavedFromTheSettingsRowShowsOnIt() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        // Settings show the nickname row to a user signed in by mail: the address registered, then signed in with it.
        val token = CommonPrefs(app, null).user!!.token
        call("/auth/email/signup", token, "{\"email\":\"cook@example.com\",\"password\":\"password1\"}")
        val access = call("/auth/email/get_access_token", token, "{\"email\":\"cook@example.com\",\"password\":\"password1\"}")
        runBlocking {
            GlobalContext.get().get<UserRepository>().loginWithProvider(ProviderDto(null, null, access["access_token"].asString, null), 4)
        }

        val setting = Screen.run(SettingActivity.newIntent(app), 300)
        // A touch on the row's words, as a user gives it: the row's frame holds them and takes it.
        waitFor { setting.findViewById<View>(R.id.nickname_layout) }!!
        Screen.tap(setting, setting.getString(R.string.setting_nickname_none))
        val started = shadowOf(setting).nextStartedActivityForResult
        assertEquals(NicknameSettingsActivity::class.java.name, started.intent.component!!.className)
        val nickname = Robolectric.buildActivity(NicknameSettingsActivity::class.java, started.intent).setup().get()
        nickname.findViewById<EditText>(R.id.nicknameInput)!!.setText("たろう")
        shadowOf(Looper.getMainLooper()).idle()
        nickname.findViewById<Button>(R.id.nicknameSaveButton)!!.performClick()
        waitFor { nickname.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(nickname).resultCode)

        shadowOf(setting).receiveResult(started.intent, shadowOf(nickname).resultCode, shadowOf(nickname).resultIntent)
        // The row comes back in at the top, above the list's anchor: the user scrolls up to it.
        val list = setting.findViewById<RecyclerView>(R.id.setting_recycler_view)!!
        val shown = waitFor {
            list.scrollToPosition(0)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            setting.findViewById<TextView>(R.id.nickname_text_view)?.text?.toString()?.takeIf { it == "たろう" }
        }
        assertEquals(Screen.describe(setting), "たろう", shown)
    }
}
