/*
 * Checks that a purchase with no store answering posts one snackbar event on the main-thread bus
 * and leaves the prefs unpaid. The test subscribes itself to the EventRelay bus to collect
 * StringBusEvents. It provides CommonPrefs to BillingManager through Koin, and idles the main
 * looper after each step so queued work runs before the asserts.
 */
package billing

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.event.EventRelay
import app.event.StringBusEvent
import app.history2.CommonPrefs
import com.android.billingclient.api.BillingClient
import com.squareup.otto.Subscribe
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** Play Billing is on the class path but no store answers here: a purchase attempt leaves the user unpaid. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class BillingManagerTest {
    private val events = mutableListOf<StringBusEvent>()

    @Subscribe
    fun on(event: StringBusEvent) {
        events.add(event)
    }

    @Test
    fun aPurchaseAttemptTellsTheUserAndLeavesThemUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = CommonPrefs(app, null)
        // Set first so the last assertion shows that the failed flow turns it back off.
        prefs.isPurchaseCheckUser = true
        startKoin { modules(module { single { prefs } }) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = BillingManager(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // Registering only after the setup idle means only events from the purchase attempt are
        // collected.
        EventRelay.INSTANCE.mainThreadBus.register(this)

        runBlocking { manager.launchPurchaseFlow("premium_monthly", BillingClient.ProductType.SUBS) }
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one event, carrying the account-error string, is expected; any other event
        // posted meanwhile would fail the comparison.
        assertEquals(listOf(StringBusEvent("SHOW_SNACKBAR", app.getString(R.string.premium_purchase_account_error))), events)
        assertNull(runBlocking { manager.queryPurchases() })
        assertFalse(prefs.isPremium)
        assertFalse(prefs.isPurchaseCheckUser)
        EventRelay.INSTANCE.mainThreadBus.unregister(this)
    }
}
