/*
 * Fills a custom-format native ad's layout with its assets and wires up clicks and video playback.
 * The media frame gets the ad's video view when the controller reports video content, and
 * otherwise an image from the "Image" asset. Each tap on the video area, its controls or the
 * call-to-action runs the caller's onClick first, then reports the click to the ad under an asset
 * name.
 */
package ads.dfp

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import tv.every.delishkitchen.R

val templateIds = listOf("11785879", "12127181")

/**
 * Returns null when there is no ViewGroup parent; the view must be detached first because
 * Android's addView throws if the child already has a parent.
 */
fun MediaView.removeMediaViewFromParent() = (parent as? ViewGroup)?.removeView(this)

/**
 * Populates a view for the unified native ad template.
 */
fun NativeCustomFormatAd.populateUnifiedNativeAdView(
        view: View,
        onClick: () -> Unit
) {

    // The image view is only created when the ad has no video content.
    val imageView by lazy {
        AppCompatImageView(view.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }
    // The tapped view is ignored, so every view sharing this listener reports the same
    // "_videoMediaView" click.
    val bubbledClickListener = View.OnClickListener { v ->
        onClick()
        performClick("_videoMediaView")
    }

    // Set the click listener, so that the entire video is clickable.
    view.findViewById<FrameLayout>(R.id.ad_video_frame)!!.setOnClickListener(bubbledClickListener)
    // The loader and player controls reuse the listener, so a tap on any of them also counts as a
    // video click.
    view.findViewById<View>(R.id.loaderIndicator)!!.setOnClickListener(bubbledClickListener)

    view.findViewById<View>(R.id.exo_play)!!.setOnClickListener(bubbledClickListener)
    view.findViewById<View>(R.id.exo_pause)!!.setOnClickListener(bubbledClickListener)
    view.findViewById<View>(R.id.exo_fullscreen_icon)!!.setOnClickListener(bubbledClickListener)

    view.findViewById<FrameLayout>(R.id.ad_video_frame)!!.visibility = View.VISIBLE

    // Apps can check the VideoController's hasVideoContent property to determine if the
    // NativeCustomFormatAd has a video asset.
    if (videoController.hasVideoContent()) {

        videoMediaView?.removeMediaViewFromParent()

        view.findViewById<FrameLayout>(R.id.media_frame)!!.apply {
            // Clearing first keeps the frame at one child when the same layout is populated more
            // than once.
            removeAllViews()
            addView(videoMediaView)
        }

    } else {
        view.findViewById<FrameLayout>(R.id.media_frame)!!.apply {
            removeAllViews()
            // If the ad has no "Image" asset, the drawable is null and the image view shows
            // nothing.
            imageView.setImageDrawable(getImage("Image")?.drawable)
            addView(imageView)
        }
    }

    // Toggle the video frame and its controls as playback starts and ends.
    videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
        // When hidden is true, all four views become GONE; otherwise they become VISIBLE.
        private fun setControlsHidden(hidden: Boolean) {
            view.findViewById<View>(R.id.loaderIndicator)!!.visibility = if (hidden) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.exo_play)!!.visibility = if (hidden) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.exo_pause)!!.visibility = if (hidden) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.exo_fullscreen_icon)!!.visibility = if (hidden) View.GONE else View.VISIBLE
        }

        override fun onVideoEnd() {
            super.onVideoEnd()
            // When playback ends, the frame is hidden but the loader and controls are shown again.
            view.findViewById<FrameLayout>(R.id.ad_video_frame)!!.visibility = View.GONE

            setControlsHidden(false)
        }

        override fun onVideoPlay() {
            super.onVideoPlay()
            view.findViewById<FrameLayout>(R.id.ad_video_frame)!!.visibility = View.VISIBLE

            setControlsHidden(true)
        }
    }

    // Fill in the text assets.
    view.findViewById<TextView>(R.id.ad_advertiser)?.text = getText("Advertiser")
    // The headline and call-to-action use !!, so the layout must contain them; the advertiser view
    // is optional.
    view.findViewById<TextView>(R.id.ad_headline)!!.text = getText("Headline")

    val callToAction = view.findViewById<TextView>(R.id.ad_call_to_action)!!
    callToAction.text = getText("Calltoaction")
    // This listener reports the click under "Calltoaction" rather than the video asset name.
    callToAction.setOnClickListener { _ ->
        onClick()
        performClick("Calltoaction")
    }

}
