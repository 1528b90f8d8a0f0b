/*
 * Checks the message box's account list, an account's push setting and the message list's paging
 * against a local backend, with the view models driven directly. setUp builds one Retrofit client
 * on the started backend and an analytics tracker whose listener does nothing. Sign-in is left to
 * each test, so a test that skips it runs its requests without a user. awaitValue runs the main
 * looper and polls a LiveData until a condition holds or about 5 s have passed.
 */
package tv.every.delishkitchen.feature_message_box

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import api.AuthInterceptor
import app.api.AdvertiserApi
import app.api.MessageBoxApi
import app.api.RecipeApi
import app.api.SigninApi
import app.config.AppConfig
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.logging.EventListener
import app.repository.AdvertiserRepository
import app.ui.res.ViewState
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.feature_message_box.account.MsgBoxAccountListViewModel
import tv.every.delishkitchen.feature_message_box.message.MsgBoxMessageListViewModel
import tv.every.delishkitchen.feature_message_box.setting.MsgBoxAccountSettingViewModel

/** The message box lists the user's accounts from the backend and keeps each account's push setting (messages: MsgBoxMessageScreenTest). */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class MessageBoxTest {
    /**
     * Shared by setUp, signIn and the tests, so a user stored by signIn is seen by the client's
     * AuthInterceptor.
     */
    private lateinit var prefs: CommonPrefs
    private lateinit var retrofit: Retrofit
    private lateinit var tracker: AnalyticsTracker

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        prefs = CommonPrefs(app, null)
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build()
        retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/").client(client)
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // The tracker gets a listener that drops every event, so logging calls in the view models
        // have no effect on the tests.
        tracker = AnalyticsTracker(app, prefs, LoggingPrefs(app), object : EventListener {
            override fun logEvent(name: String, params: Bundle) {}
            override fun onTimeSpent(time: Long) {}
            override fun onError(e: Exception) {}
            override fun onScreen(screen: String) {}
        })
    }

    /**
     * Signs in anonymously through the same client and stores the user in the shared prefs. Each
     * test that needs a user calls this first.
     */
    private fun signIn() = runBlocking {
        prefs.setUser(retrofit.create(SigninApi::class.java)
            .signinAnonymously(Device("robolectric", "15", "device-1", null)).data.user)
    }

    /**
     * Makes up to 100 rounds, each running the main looper and then sleeping 50 ms, and returns
     * the value seen last whether until held or not.
     */
    private fun <T> awaitValue(data: LiveData<T>, until: (T?) -> Boolean): T? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until(data.value)) break
            Thread.sleep(50)
        }
        return data.value
    }

    @Test
    fun accountsAreListedAndTheirPushSettingIsKept() {
        signIn()
        val api = retrofit.create(MessageBoxApi::class.java)
        val list = MsgBoxAccountListViewModel(tracker, api)
        list.loadAccounts()
        // The wait ends on any state other than NORMAL, or once accounts have arrived, so an error
        // shows up as a failed assertion instead of a 5 s stall.
        assertEquals(ViewState.NORMAL, awaitValue(list.viewState) { it != ViewState.NORMAL || list.accounts2.value != null })
        // Uses the first account the backend lists, and requires that it has unread messages.
        val account = awaitValue(list.accounts2) { it != null }!!.accounts!!.first()
        assertTrue(account.unreadCount > 0)

        // The setting view model reads the account id from its saved state under this key.
        val setting = MsgBoxAccountSettingViewModel(
            SavedStateHandle(mapOf("key_arg_message_box_account_id" to account.accountId)), api)
        setting.updatePushEnabled(false)
        // The update runs in the background, so the backend's own setting is polled until it
        // reports push turned off, before the view model reloads it.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!runBlocking { api.getMsgBoxAccountNotificationSetting(account.accountId) }.data.pushEnabled) break
            Thread.sleep(50)
        }
        setting.loadPushEnabled()
        // takeOnce takes the one-shot value. After the update, false is expected.
        assertFalse(awaitValue(setting.pushEnabledState) { it != null }!!.takeOnce()!!)
    }

    @Test
    fun aRefusedRequestShowsTheErrorState() {
        val list = MsgBoxAccountListViewModel(tracker, retrofit.create(MessageBoxApi::class.java))
        list.loadAccounts()
        assertEquals(ViewState.ERROR, awaitValue(list.viewState) { it == ViewState.ERROR })
        // loaded stays false when the load fails.
        assertEquals(false, list.loaded.value)
    }

    @Test
    fun aLaterPageThatCannotBeReachedShowsTheErrorState() {
        signIn()
        val api = retrofit.create(MessageBoxApi::class.java)
        // The account and its first message page come straight from the real API, made with the
        // same arguments the view model will use.
        val account = runBlocking { api.getMsgBoxAccounts() }.body()!!.data.accounts!!.first()
        val first = runBlocking { api.getMsgBoxMessages(account.accountId, false, 1, 10) }
        val unreachable = Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(MessageBoxApi::class.java)
        // The first page says another follows; the server cannot be reached for it.
        val pages = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MessageBoxApi::class.java)) { _, method, args ->
            when {
                // args is null for methods with no parameters, so orEmpty is needed before
                // spreading it.
                method.name != "getMsgBoxMessages" -> method.invoke(api, *args.orEmpty())
                // args[2] is the page number, the third argument, as in getMsgBoxMessages(id,
                // false, 1, 10). The header X-Page-Has-Next: true tells the list that another page
                // follows.
                args[2] == 1 -> Response.success(first.body(), Headers.headersOf("X-Page-Has-Next", "true"))
                else -> method.invoke(unreachable, *args)
            }
        } as MessageBoxApi
        // The list view model reads the account object itself from its saved state under this key.
        val messages = MsgBoxMessageListViewModel(SavedStateHandle(mapOf("MESSAGE_BOX_ACCOUNT_DATA_EXTRA" to account)),
            AdvertiserRepository(retrofit.create(AdvertiserApi::class.java)), pages, retrofit.create(RecipeApi::class.java), tracker)
        // An observer keeps the paged list active, so the first page is loaded.
        messages.pagedList.observeForever {}
        val list = awaitValue(messages.pagedList) { !it.isNullOrEmpty() }!!
        Thread.sleep(200) // the first page's request ends before the next is asked for
        // Asking for the last item makes the paged list request page 2, which goes to the
        // unreachable server.
        list.loadAround(list.size - 1)
        assertEquals(ViewState.ERROR, awaitValue(messages.listState) { it == ViewState.ERROR })
    }
}
