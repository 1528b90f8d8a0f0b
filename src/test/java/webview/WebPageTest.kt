/*
 * Loads AppConfig from resources before each test. The first test opens WebViewActivity on a terms
 * URL under the configured web base. It checks the last URL the web view loaded, and that DOM
 * storage is on exactly when an allowed prefix occurs in the URL. The second test opens the POST
 * variant, calls its WebViewClient's start and finish callbacks directly, and checks that the
 * spinner stays hidden through leaving the screen and coming back.
 */
package webview

import android.app.Application
import android.os.Looper
import android.view.View
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.every.delishkitchen.R
import tv.every.delishkitchen.ui.webview.WebViewActivity
import tv.every.delishkitchen.ui.webview.WebViewPostActivity
import tv.every.delishkitchen.ui.widget.DelishWebView

/** An in-app web page loads its URL in the screen's web view, with DOM storage only for the allowed prefixes. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class WebPageTest {
    @Before
    fun setUp() = AppConfig.loadFromResources(RuntimeEnvironment.getApplication())

    private fun open(url: String): DelishWebView {
        val app = RuntimeEnvironment.getApplication()
        // Registers an AnalyticsTracker in Koin, backed by the Firebase tracker, before the
        // activity is built.
        startKoin {
            modules(module {
                single { AnalyticsTracker(app, CommonPrefs(app, null), LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
        // Gets the companion through its public static Companion field and casts it, then builds
        // the intent with the URL and a title.
        val intent = (WebViewActivity::class.java.getField("Companion").get(null) as WebViewActivity.Companion)
            .createIntent(app, url, "Terms")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.delish_web_view)!!
    }

    @Test
    fun theUrlLoadsInTheWebView() {
        val url = AppConfig.WEBVIEW_BASE_URL + "/terms"
        val webView = open(url)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The expected flag is worked out from the same prefix list, so the test holds whether or
        // not the configured base URL is in that list.
        assertEquals(AppConfig.IN_APP_WEBVIEW_ALLOW_PREFIX_URLS.any { url.contains(it) }, webView.settings.domStorageEnabled)
    }

    /** A POST page that has loaded shows no spinner when the app comes back to it. */
    @Test
    fun aLoadedPostPageShowsNoSpinnerWhenTheAppComesBack() {
        val app = RuntimeEnvironment.getApplication()
        val url = AppConfig.WEBVIEW_BASE_URL + "/terms"
        val intent = WebViewPostActivity.companion.createIntent(app, url, "a=1".toByteArray(), "Cart")
        val controller = Robolectric.buildActivity(WebViewPostActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = controller.get().findViewById<DelishWebView>(R.id.delish_web_view)!!
        // Robolectric does not really load pages, so the client's start and finish callbacks are
        // called directly to reach the loaded state.
        shadowOf(webView).webViewClient.run { onPageStarted(webView, url, null); onPageFinished(webView, url) }
        val spinner = controller.get().findViewById<View>(R.id.loading_progress_bar)!!
        assertEquals(View.GONE, spinner.visibility)
        // Pause then stop is leaving the app, and restart then resume is coming back. Idling
        // afterwards lets any posted visibility change run before the second check.
        controller.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, spinner.visibility)
    }
}
