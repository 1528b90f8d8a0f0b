/*
 * Checks the subscription status screen and its PremiumViewModel against payment states from two
 * sources. The first test signs in anonymously on the local Backend and copies the user and
 * payment state into CommonPrefs. It then starts Koin with PremiumModule plus those prefs and an
 * AnalyticsTracker, and inspects the activity's first list row. statusOf instead writes a paid
 * payment state straight into prefs and resolves the view model from Koin; rows turns its status
 * list into label-value pairs. Each test starts Koin exactly once.
 */
package app.premium

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.SigninApi
import app.config.FirebaseAnalyticsTracker
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.param.PaymentContextHolder
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.PaymentContext
import tv.every.delishkitchen.core.model.login.PaymentStateDto
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.koin.core.context.GlobalContext
import tv.every.delishkitchen.features.feature_premium_status.PremiumStatusActivity

/** The subscription status screen shows a user that the backend signed in unpaid as not subscribed. */
@RunWith(HostRunner::class)
@Config(application = PremiumStatusTest.App::class)
class PremiumStatusTest {
    /** The app's application hands its payment context to the screens; the backend sent none here. */
    class App : Application(), PaymentContextHolder {
        /**
         * Screens that read the payment context from the application get null.
         */
        override val paymentContext: PaymentContext? = null
    }

    @Test
    fun anUnpaidUserIsShownAsNotSubscribed() {
        val app = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        val login = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "device-1", null))
        }.data
        val prefs = CommonPrefs(app, null)
        prefs.user = login.user
        prefs.paymentState = login.paymentState
        startKoin {
            androidContext(app)
            modules(PremiumModule.getModule(), module {
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }

        val activity = Robolectric.buildActivity(PremiumStatusActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0)
        // Laying the list out gives position 0 a view holder; without a layout
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 1920)

        // The anonymous sign-in leaves the user unpaid, which the first row shows as inactive.
        assertFalse(prefs.isPremium)
        assertEquals(app.getString(R.string.premium_status_title), activity.title)
        val status = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(app.getString(R.string.premium_status_label), status.findViewById<TextView>(R.id.linear_description)!!.text)
        assertEquals(app.getString(R.string.premium_status_inactive), status.findViewById<TextView>(R.id.linear_title)!!.text)
    }

    private fun statusOf(platform: String, autoRenew: Boolean): PremiumViewModel {
        val app = RuntimeEnvironment.getApplication()
        val prefs = CommonPrefs(app, null)
        // Paid only here, among the tests: no store on this machine makes a user premium.
        prefs.paymentState = PaymentStateDto(1, "premium", "free", platform, "", "2026-01-15T12:00:00+09:00",
            "2026-02-15T12:00:00+09:00", true, false, autoRenew, "payment", false)
        startKoin {
            androidContext(app)
            modules(PremiumModule.getModule(), module {
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
        // The type argument is inferred from the return type, so Koin resolves a PremiumViewModel
        // from the modules just started.
        return GlobalContext.get().get()
    }

    private fun rows(viewModel: PremiumViewModel) =
        (viewModel.premiumStatusList.value as List<*>).map { (it as Pair<*, *>).let { p -> p.first to p.second } }

    @Test
    fun aRenewingAndroidSubscriptionShowsItsRenewalAndOpensTheStore() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = statusOf("android", true)
        // Each timestamp shows as its date part with slashes. An auto-renewing plan labels its
        // second date as the renewal.
        assertEquals(listOf(
            app.getString(R.string.premium_status_label) to app.getString(R.string.premium_status_subscribed),
            app.getString(R.string.platform_label) to app.getString(R.string.platform_android),
            app.getString(R.string.purchased_at_label) to "2026/01/15",
            app.getString(R.string.renews_at_label) to "2026/02/15"), rows(viewModel))
        // For an Android purchase, managing the subscription fires the restore event and leaves
        // the manage event empty.
        viewModel.onManageSubscription()
        assertNotNull(viewModel.restoreEvent.value)
        assertNull(viewModel.manageEvent.value)
    }

    @Test
    fun aStoppedIosSubscriptionShowsItsExpiryAndOpensTheManagePage() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = statusOf("ios", false)
        // Without auto-renew the status reads not renewing, and the same second date is labelled
        // as the expiry.
        assertEquals(listOf(
            app.getString(R.string.premium_status_label) to app.getString(R.string.premium_status_not_renewing),
            app.getString(R.string.platform_label) to app.getString(R.string.platform_ios),
            app.getString(R.string.purchased_at_label) to "2026/01/15",
            app.getString(R.string.expires_at_label) to "2026/02/15"), rows(viewModel))
        // An iOS purchase takes the other path: the manage event fires and the restore event stays
        // empty.
        viewModel.onManageSubscription()
        assertNull(viewModel.restoreEvent.value)
        assertNotNull(viewModel.manageEvent.value)
    }
}
