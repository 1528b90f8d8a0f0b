/*
 * Checks the menu tab against a local backend: menus are created through the service, then read
 * back through the list and tab view models and their bound items. Before each test, signIn starts
 * the backend, builds a Retrofit client on it, signs in anonymously into the shared prefs, and
 * creates the two services every view model here is built with. listOf waits on a view model's
 * paged list until it holds the expected items. Each test uses its own date, so menus made by one
 * test do not appear in another's list.
 */
package tv.every.delishkitchen.feature_menu.ui.top

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.api.RecipeApi
import app.api.SigninApi
import app.binding3.RecipeGridItemBinding
import app.config.AppConfig
import app.config.UserAgentProvider
import app.core.DateUtils
import app.menu2.MenuAnnotationRepository
import app.binding3.CardItemBinding
import tabs.DateTabItem
import app.history2.CommonPrefs
import app.tabs.EmptyStateItem
import app.tabs.MenuCardItem
import api.AuthInterceptor
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import custommenu.CustomMenuService
import kotlinx.coroutines.runBlocking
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.feature_menu.entity.RequestMenuDto

/** The menu tab: the days' tabs and a day's list show the menus the user made, read back from the backend. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class CustomMealMenuTopTest {
    /**
     * Created in signIn after the anonymous user is stored, and shared by each test and view model
     * in the class.
     */
    private lateinit var service: CustomMenuService
    private lateinit var recipeApi: RecipeApi

    /**
     * runBlocking makes the setup wait for the sign-in call, so no test starts before a user is
     * stored in the prefs.
     */
    @Before
    fun signIn() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.Companion.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build()
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        // Backend.start(0) gives the port the base URL is built on, so the client talks to the
        // in-process backend on 127.0.0.1.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/").client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        // The sign-in goes through the same client and its AuthInterceptor, built on these prefs,
        // and the returned user is stored there before the services are created.
        prefs.setUser(retrofit.create(SigninApi::class.java)
            .signinAnonymously(Device("test", "15", "menu-test-device", null)).data.user)
        service = retrofit.create(CustomMenuService::class.java)
        recipeApi = retrofit.create(RecipeApi::class.java)
    }

    /**
     * The day is handed to the list view model through its saved state under "key_arg_date", as it
     * would be in the app.
     */
    private fun viewModelOf(date: String) =
        CustomMealMenuTopListViewModel(SavedStateHandle(mapOf("key_arg_date" to date)), service, recipeApi)

    /**
     * Polls for up to 100 rounds: each round runs the main looper's queued work, checks the latest
     * list with until, then sleeps 50 ms, so about 5 s in total. The last value seen is returned
     * even if until never held, and !! throws if the list never emitted. The observer is never
     * removed.
     */
    private fun listOf(viewModel: CustomMealMenuTopListViewModel, until: (List<Any>) -> Boolean = { it.isNotEmpty() }): List<Any> {
        var items: List<Any>? = null
        viewModel.pagedList.observeForever { items = it }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (items?.let(until) == true) break
            Thread.sleep(50)
        }
        return items!!
    }

    /**
     * This overload hides Kotlin's listOf in the class, which is why the tests call
     * kotlin.collections.listOf by its full name.
     */
    private fun listOf(date: String): List<Any> = listOf(viewModelOf(date))

    @Test
    fun aMenuMadeForADayIsShownOnItsCard() {
        // One menu holding recipe 1001 is stored for this day before the list is first read.
        runBlocking { service.createCustomMenu(RequestMenuDto("2030-01-10", kotlin.collections.listOf(1001L), 0)) }

        // single() fails the test unless the day's list holds exactly one item.
        val card = listOf("2030-01-10").single() as MenuCardItem
        // The card is inflated, given a holder and bound at position 0, as a RecyclerView adapter
        // would, so the title assertion reads what the card really shows.
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(card.layout, null)
        val holder = card.createViewHolder(view)
        card.bind(holder, 0)
        assertEquals("鶏の照り焼き", (holder.binding as RecipeGridItemBinding).textFifth.text.toString())
    }

    @Test
    fun aDayWithoutMenusShowsTheEmptyItem() {
        // No test creates a menu for this day, so its list holds only the empty item.
        assertTrue(listOf("2030-02-01").single() is EmptyStateItem)
    }

    @Test
    fun aMenuDeletedFromItsCardLeavesTheDayEmpty() {
        runBlocking { service.createCustomMenu(RequestMenuDto("2030-03-05", kotlin.collections.listOf(1001L), 0)) }
        val viewModel = viewModelOf("2030-03-05")
        // This first read makes sure the card is there, so the later empty item shows the deletion
        // and not a day that never had a menu.
        assertTrue(listOf(viewModel).single() is MenuCardItem)

        // The card's delete confirmation reports the menu as edited; the list reloads without it.
        viewModel.onMenuEdited(runBlocking { service.getMenuList("2030-03-05", 1, 10) }.body()!!.data.single())
        // The until check waits for the lone empty item, because the default check would stop at
        // once on the old, non-empty list.
        assertTrue(listOf(viewModel) { it.singleOrNull() is EmptyStateItem }.single() is EmptyStateItem)
    }

    @Test
    fun theTabOfADayWithAMenuShowsItsPicture() {
        // The tab view model finds its tab by today's date, so the menu is made for today rather
        // than a fixed day.
        val today = DateUtils.instance.todayString()
        runBlocking { service.createCustomMenu(RequestMenuDto(today, kotlin.collections.listOf(1001L), 0)) }
        val viewModel = CustomMealMenuTopViewModel(service, MenuAnnotationRepository(service))
        // ensureInitialized fills dateList, and idling the main looper lets the posted value
        // arrive before it is read.
        viewModel.ensureInitialized()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = viewModel.dateList.value!!
        // index is today's tab, and index + 1 is tomorrow's, which has no menu, so the last
        // assertion needs a tab after today.
        val index = viewModel.findTodayIndex()

        // A tab is bound fresh on each call, so every poll reads the tab item's current state
        // rather than an old view.
        fun pictureShown(tab: DateTabItem): Boolean {
            val holder = tab.createViewHolder(LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(tab.layout, null))
            tab.bind(holder, 0)
            return (holder.binding as CardItemBinding).divider.visibility == View.VISIBLE
        }
        // The picture for each tab arrives only after this call loads the calendar, so the loop
        // below polls up to 100 times, 50 ms apart.
        viewModel.loadCalendarTabs()
        for (i in 0 until 100) {
            if (pictureShown(tabs[index])) break
            Thread.sleep(50)
        }
        assertTrue(pictureShown(tabs[index]))
        assertFalse(pictureShown(tabs[index + 1]))
    }

    /** A menu's action opens the recommend-menu editor once; the tab's rebuilt view, observing again, does not reopen it. */
    @Test
    fun aMenuActionIsNotRepeatedWhenTheTabObservesAgain() {
        // The day's menu is created here and read back below, so the event carries a menu as the
        // backend returns it.
        runBlocking { service.createCustomMenu(RequestMenuDto("2030-04-02", kotlin.collections.listOf(1001L), 0)) }
        val shared = CustomMealMenuTopSharedViewModel()
        var opened = 0
        // The first observer counts every non-null event it is sent.
        shared.recommendMenuEvent.observeForever { if (it != null) opened++ }
        shared.onMenuActionClicked(runBlocking { service.getMenuList("2030-04-02", 1, 10) }.body()!!.data.single())
        // A second observer subscribing later stands for the rebuilt view. If the event were
        // delivered again, opened would reach 2.
        shared.recommendMenuEvent.observeForever { if (it != null) opened++ }
        assertEquals(1, opened)
    }
}
