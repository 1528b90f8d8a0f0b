/*
 * Runs the point history screen and the point view models against the local backend.
 * signedInPointApi starts the backend, signs in anonymously and starts Koin with the history and
 * point modules. It also adds a module supplying the PointApi and an AnalyticsTracker, so each
 * test calls it first and then takes its view models from GlobalContext. awaitMain idles the main
 * looper and polls until a condition holds. texts gathers the text of every TextView under a view.
 * The tests expect a new user to hold one grant of 100 points, which the first exchange request
 * uses up completely.
 */
package feed.history

import android.app.Application
import android.os.Looper
import api.AuthInterceptor
import app.api.PointApi
import app.api.SigninApi
import app.config.AppConfig
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.config.FirebaseAnalyticsTracker
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.point.PointExchangeViewModel
import app.point.PointModules
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
import tv.every.delishkitchen.ui.point.PointHistoryActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The point history screen and the point view models, from their Koin modules, read the signed-in user's points from the backend. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class PointHistoryTest {
    /**
     * Koin is started here and not stopped, so this must be called once per test; the runner's
     * reset stops Koin between tests.
     */
    private fun signedInPointApi(): PointApi {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "device-1", null))
        }.data.user
        val api = retrofit.create(PointApi::class.java)
        // The extra module supplies the signed-in PointApi and an analytics tracker for the view
        // models these modules build.
        startKoin {
            modules(PointHistoryModuleKt.getModule(), PointModules.getModule(), module {
                single { api }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
        return api
    }

    /**
     * At most 100 rounds of 50 ms. It returns silently on a timeout, leaving the asserts that
     * follow to report the failure.
     */
    private fun awaitMain(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Depth-first, a parent's text before its children's, so the order follows the view tree.
     */
    private fun texts(view: View, out: MutableList<String>) {
        if (view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    @Test
    fun theHistoryScreenShowsTheBalanceAndItsGrants() {
        val api = signedInPointApi()
        // The balance is read first and passed in the intent, since the screen shows the total it
        // is given.
        val point = runBlocking { api.getPoint() }.data.point
        // As the point home opens it, with the balance it shows.
        val activity = Robolectric.buildActivity(PointHistoryActivity::class.java,
            PointHistoryActivity.createIntent(RuntimeEnvironment.getApplication(), point)).setup().get()
        val shown = mutableListOf<String>()
        awaitMain {
            val root = activity.findViewById<View>(android.R.id.content)!!
            // The root is measured and laid out by hand at 1080 by 5000 on each round. List rows
            // only get their text views once laid out, and data arriving later needs a new pass.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 5000)
            // Cleared on each round so the check sees only the latest layout's texts.
            shown.clear()
            texts(root, shown)
            "新規登録ボーナス" in shown
        }

        // The failure message lists every text found, to show what the screen held instead.
        assertTrue(shown.toString(), "新規登録ボーナス" in shown)
        // The total is formatted with the default locale's grouping, as the screen shows it; in an
        // English locale 1000 would read "1,000".
        assertTrue(shown.toString(), java.text.NumberFormat.getNumberInstance().format(point.total) in shown)
    }

    @Test
    fun historyListsTheGrantsThatMakeTheBalance() {
        val api = signedInPointApi()
        // Taken from Koin only after signedInPointApi has started it with the signed-in API.
        val viewModel = GlobalContext.get().get<HistoryViewModel>()
        viewModel.loadHistory()
        awaitMain { viewModel.history.value != null }

        val history = viewModel.history.value!!
        assertEquals("新規登録ボーナス", history[0].reason)
        val balance = runBlocking { api.getPoint() }.data.point.total
        // Grants count as positive and everything else as negative. A single add of 100 with
        // nothing removed must equal a balance of 100.
        assertEquals(balance, history.sumOf { if (it.action == "add") it.point else -it.point })
    }

    @Test
    fun anExchangeTakesThePointsAndOneBeyondTheBalanceGivesNoUrl() {
        val api = signedInPointApi()
        val viewModel = GlobalContext.get().get<PointExchangeViewModel>()
        viewModel.requestExchangeUrl(1, "dotmoney")
        awaitMain { viewModel.exchangeUrlLiveData.value != null }
        assertTrue(viewModel.exchangeUrlLiveData.value!!.contains("/point_exchanges/"))
        // The first exchange request leaves a total of 0.
        assertEquals(0, runBlocking { api.getPoint() }.data.point.total)

        // A second view model is fetched, and the test relies on its URL starting out empty rather
        // than holding the first one's URL.
        val second = GlobalContext.get().get<PointExchangeViewModel>()
        second.requestExchangeUrl(1, "dotmoney")
        // This waits on the loading flag, not the URL, because the refused request is expected to
        // leave the URL unset.
        awaitMain { second.isLoading.value?.value == false }
        assertNull(second.exchangeUrlLiveData.value)
        val history = GlobalContext.get().get<HistoryViewModel>()
        history.loadHistory()
        awaitMain { history.history.value != null }
        // The newest entry is now the removal made by the first exchange.
        assertEquals("remove", history.history.value!![0].action)
    }

    @Test
    fun expirationDatesShowWhatIsLeftOfAGrantAfterAnExchange() {
        signedInPointApi()
        val before = GlobalContext.get().get<ExpirationDatesViewModel>()
        before.loadExpirationDates()
        awaitMain { before.expirationDates.value != null }
        // Each pair is points added and points remaining: the sign-up grant of 100 is untouched.
        assertEquals(listOf(100 to 100), before.expirationDates.value!!.map { it.pointAdded to it.pointRemained })

        val exchange = GlobalContext.get().get<PointExchangeViewModel>()
        exchange.requestExchangeUrl(1, "dotmoney")
        awaitMain { exchange.exchangeUrlLiveData.value != null }
        val after = GlobalContext.get().get<ExpirationDatesViewModel>()
        after.loadExpirationDates()
        awaitMain { after.expirationDates.value != null }
        // After the exchange the same grant shows 100 added and none left.
        assertEquals(listOf(100 to 0), after.expirationDates.value!!.map { it.pointAdded to it.pointRemained })
    }
}
