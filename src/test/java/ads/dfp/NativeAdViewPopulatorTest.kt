/*
 * Checks under Robolectric that populating the same inflated custom native ad view twice leaves
 * exactly one child in its media frame. ImageAd implements the custom-format ad interface with no
 * image, no video media view and text that echoes the asset name. This gives
 * populateUnifiedNativeAdView a minimal ad to lay out.
 */
package ads.dfp

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.every.delishkitchen.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeAdViewPopulatorTest {
    /** An image ad of a custom format, as the Mobile Ads SDK hands one over. */
    private class ImageAd : NativeCustomFormatAd {
        private val controller = VideoController()
        override fun getText(assetName: String): CharSequence = assetName
        override fun getImage(assetName: String): NativeAd.Image? = null
        /**
         * Returning the first of templateIds makes the ad's format id one of those in templateIds.
         */
        override fun getCustomFormatId(): String = templateIds[0]
        override fun performClick(assetName: String) {}
        override fun recordImpression() {}
        override fun getVideoController(): VideoController = controller
        override fun getVideoMediaView(): MediaView? = null
        override fun destroy() {}
    }

    /** A recycled ad view bound to a second image ad shows only that ad's image. */
    @Test
    fun rebindingTheSameViewKeepsOneImage() {
        val app = RuntimeEnvironment.getApplication()
        val view = View.inflate(app, R.layout.layout_ad_custom_native, null)
        // The second call reuses the same view, as a recycled ad row would. If each call added its
        // media without clearing the frame, the count below would be 2.
        ImageAd().populateUnifiedNativeAdView(view) {}
        ImageAd().populateUnifiedNativeAdView(view) {}
        assertEquals(1, view.findViewById<FrameLayout>(R.id.media_frame)!!.childCount)
    }
}
