/*
 * Checks that the banner custom event, built by reflection as mediation builds it, reports a
 * failed load through its listener in both cases. With a slot id in the server extras it fails
 * with no fill, and with no extras it fails as an invalid request. Each request idles the main
 * looper before the assertions read the recorded error codes.
 */
package tv.every.delishkitchen.ad.dfp.five

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DfpFiveCustomEventBannerTest {
    /**
     * Error codes from onAdFailedToLoad, in arrival order; the test clears the list between
     * requests so each assertion sees only one request's codes.
     */
    private val failures = mutableListOf<Int>()
    private val listener = object : CustomEventBannerListener {
        override fun onAdLoaded(view: View) {}
        override fun onAdFailedToLoad(errorCode: Int) { failures += errorCode }
        override fun onAdClicked() {}
        override fun onAdOpened() {}
        override fun onAdClosed() {}
        override fun onAdLeftApplication() {}
    }

    /** Mediation creates the custom event by the class name its ad unit's server config gives. */
    private fun request(extras: Bundle?) {
        val banner = Class.forName("tv.every.delishkitchen.ad.dfp.five.DfpFiveCustomEventBanner")
            .getDeclaredConstructor().newInstance() as CustomEventBanner
        banner.requestBannerAd(RuntimeEnvironment.getApplication(), listener, null, AdSize.BANNER, null, extras)
        // Runs the work posted to the main thread, so a failure reported asynchronously is
        // recorded before request returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aBannerRequestEndsInAFailedLoad() {
        request(Bundle().apply { putString("five_slot_id", "123") })
        assertEquals(listOf(AdRequest.ERROR_CODE_NO_FILL), failures)

        failures.clear()
        request(null)
        assertEquals(listOf(AdRequest.ERROR_CODE_INVALID_REQUEST), failures)
    }
}
