/*
 * Tests TopSharedViewModel against a backend on a port it picks, with a user signed in anonymously
 * in setUp before any model is made. Each model is built from three Retrofit APIs of one client,
 * whose AuthInterceptor is built with the prefs that setUp fills. await polls a LiveData by idling
 * the main looper until a condition holds or 60 passes elapse. It returns the value even if the
 * condition never held, so null results are asserted by letting the wait run out.
 */
package tv.every.delishkitchen.ui.top

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import api.AuthInterceptor
import app.api.MessageBoxApi
import app.api.RichPopupApi
import app.api.SigninApi
import app.api.UserApi
import app.config.AppConfig
import app.config.UserAgentProvider
import app.core.DateUtils
import app.history2.CommonPrefs
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device

/** The top screen's shared state: its rich popups wait for the top screen's leave, and the privacy policy is agreed once. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class TopSharedViewModelTest {
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // The test runs under a plain Application, so setUp loads AppConfig from resources itself
        // before any API is built.
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build()
        // Port 0 lets the backend choose; the returned port builds the base URL.
        retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/").client(client)
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        runBlocking {
            prefs.setUser(retrofit.create(SigninApi::class.java)
                .signinAnonymously(Device("robolectric", "15", "device-top", null)).data.user)
        }
    }

    private fun viewModel() = TopSharedViewModel(retrofit.create(MessageBoxApi::class.java),
        retrofit.create(UserApi::class.java), retrofit.create(RichPopupApi::class.java))

    /**
     * The default condition is non-null; 60 passes at 50 ms each is about three seconds.
     */
    private fun <T> await(data: LiveData<T>, until: (T?) -> Boolean = { it != null }): T? {
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until(data.value)) break
            Thread.sleep(50)
        }
        return data.value
    }

    @Test
    fun aTabsPopupComesOnlyOnceTheTopScreenAllowsItAndNotWithinTheHourOfTheLast() {
        val vm = viewModel()
        // Fetching before getRichPopup leaves the search tab's popup held rather than published,
        // so the wait ends with null.
        vm.fetchRichPopup("search", "")
        assertNull(await(vm.richPopup))

        // getRichPopup releases the held popup, which then arrives; takeOnce reads it out of its
        // one-shot wrapper.
        vm.getRichPopup()
        assertEquals("search", await(vm.richPopup)!!.takeOnce()!!.screen)

        val shown = viewModel()
        shown.getRichPopup()
        // A fresh model that fetches with a last-shown time of now gets no popup, yet its unread
        // count still loads, so the null does not come from an unreachable backend.
        shown.fetchRichPopup("favorite", DateUtils.instance.nowIso8601())
        assertNull(await(shown.richPopup))
        assertTrue(await(shown.messageUnreadCount)!! > 0)
    }

    @Test
    fun thePrivacyPolicyDialogShowsUntilTheUserAgrees() {
        val vm = viewModel()
        // Before the user agrees, the dialog value is posted; agreeing to version 2 then sends the
        // dismiss event.
        assertTrue(await(vm.showForceUpdateDialog) != null)
        vm.updatePrivacyPolicyAgree("2")
        assertTrue(await(vm.dismissUpdateDialogEvent) != null)

        // A new model waits on the unread count first, so its null dialog value is read after the
        // server has answered.
        val later = viewModel()
        await(later.messageUnreadCount)
        assertNull(await(later.showForceUpdateDialog))
    }
}
