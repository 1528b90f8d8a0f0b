/*
 * Starts the local backend, signs in anonymously through Retrofit and stores the returned user in
 * CommonPrefs. Those are the same prefs the client's AuthInterceptor was built with. It then
 * registers the menu service, an analytics tracker and two view models in Koin, where the detail
 * activity can resolve them. The test creates a custom menu through that same service, reads it
 * back by date and launches the detail activity with the menu's date and id. The list fills
 * asynchronously, so the test repeatedly idles the main looper, lays the RecyclerView out at a
 * fixed size and collects recipe rows until two appear. Then it checks their titles in order and
 * the header's date text.
 */
package tv.every.delishkitchen.feature_menu.ui.detail

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.AuthInterceptor
import app.api.SigninApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.res.ViewIds
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import custommenu.CustomMenuService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView
import tv.every.delishkitchen.feature_menu.entity.RequestMenuDto

/** The menu detail screen, opened from the menu tab, shows a menu the user made: its day and its recipes. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class CustomMealMenuDetailTest {
    /**
     * Set in signIn and built on the client whose interceptor reads the prefs that receive the
     * signed-in user; the test and CustomMenuViewModel both call through this one instance.
     */
    private lateinit var service: CustomMenuService

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.Companion.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build()
        // LOWER_CASE_WITH_UNDERSCORES maps camelCase fields to snake_case JSON keys, e.g. a field
        // groupId to the key group_id.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        // The value Backend.start returns is used as the port; the trailing slash is needed
        // because Retrofit rejects a baseUrl that does not end in one.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/").client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        // The user is written into the prefs before any menu call is made, so the create and list
        // calls below run after sign-in has completed.
        prefs.setUser(runBlocking { retrofit.create(SigninApi::class.java)
            .signinAnonymously(Device("test", "15", "menu-detail-test-device", null)) }.data.user)
        service = retrofit.create(CustomMenuService::class.java)
        startKoin {
            modules(module {
                single { service }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
                // get() resolves the CustomMenuService single above; startKoin must run before the
                // activity is built, or its view model lookups find no definitions.
                viewModel { CustomMenuViewModel(get()) }
                viewModel { DetailViewModel() }
            })
        }
    }

    /**
     * Depth-first walk that appends every RecipeOnColumnListItemView under view, including view
     * itself, in child-index order, and keeps descending into matched rows' own children.
     */
    private fun rows(view: View, into: MutableList<RecipeOnColumnListItemView>) {
        if (view is RecipeOnColumnListItemView) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) rows(view.getChildAt(i), into)
    }

    @Test
    fun aSavedMenuShowsItsDayAndItsRecipesInOrder() {
        // The recipe ids go in as 1003, then 1001; the title assertion expects them in that same
        // order, so the screen must keep the stored order rather than sort by id.
        runBlocking { service.createCustomMenu(RequestMenuDto("2030-03-05", listOf(1003L, 1001L), 1)) }
        // single() throws if the returned page holds zero or several menus for that date, so the
        // test fails here rather than opening the wrong menu.
        val menu = runBlocking { service.getMenuList("2030-03-05", 1, 10) }.body()!!.data.single()
        val intent = CustomMealMenuDetailActivity.Factory.createIntent(
            RuntimeEnvironment.getApplication(), menu.date, menu.id)
        val activity = Robolectric.buildActivity(CustomMealMenuDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.itemList)!!
        val shown = mutableListOf<RecipeOnColumnListItemView>()
        // Runs up to 100 rounds about 50 ms apart, roughly 5 s in all. Each round idles the main
        // looper so posted work runs and lays the list out 1080 px wide and 20000 px tall, so
        // every row can be bound without scrolling. It then recounts the rows and stops once it
        // finds exactly two.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            shown.clear()
            rows(list, shown)
            if (shown.size == 2) break
            Thread.sleep(50)
        }

        // substringAfterLast(' ') keeps only the last space-separated word of each card title, so
        // any prefix before a space is ignored; a title without a space is kept whole.
        assertEquals(listOf("肉じゃが", "鶏の照り焼き"), shown.map { row ->
            row.findViewById<TextView>(app.param.ResourceIds.cardTitle)!!.text.toString().substringAfterLast(' ') })
        // Checks only that the header contains the menu's month-day text, not the whole header
        // wording.
        assertTrue(activity.findViewById<TextView>(ViewIds.refreshTitleText)!!.text.contains("03月05日"))
    }
}
