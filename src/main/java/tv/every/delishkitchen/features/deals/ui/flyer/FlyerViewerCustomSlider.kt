/*
 * Builds a flyer viewer overlay with a top shop banner and a bottom flyer strip, both inflated
 * from one binding. Callers fill it through setFlyers and setShopInfo, then toggle it with
 * setExpanded, which slides the panels in or out using view animations whose listeners set the
 * final visibility. The expanded flag starts true and is the only record of panel state. With
 * singleMode set, the banner stays hidden and animations move only the bottom strip.
 */
package tv.every.delishkitchen.features.deals.ui.flyer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import deals.R
import dealsbinding.FlyerViewerCustomSliderBinding

class FlyerViewerCustomSlider
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    // Only a true value changes the view, by hiding the banner; setting false later leaves the
    // banner's visibility as it is.
    var singleMode: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.sliderTopBanner.root.visibility = View.GONE
            }
        }

    private val binding =
        FlyerViewerCustomSliderBinding
            .inflate(
                LayoutInflater.from(context),
                this,
                true,
            ).apply {
                sliderBottom.sliderBottomList.addItemDecoration(FlyerSliderAdapter.SpacingItemDecoration(8))

                // The view's context must be a ContextWrapper whose base context is the hosting
                // AppCompatActivity; tapping close ends that activity with RESULT_OK.
                sliderTopBanner.sliderTopBannerClose.setOnClickListener {
                    ((context as ContextWrapper).baseContext as AppCompatActivity).let {
                        it.setResult(Activity.RESULT_OK)
                        it.finish()
                    }
                }
            }

    // Shows the layout when the animation starts so a slide-in is visible, and on end leaves it
    // GONE when hide is true or VISIBLE otherwise.
    private class LinearLayoutAnimationListener(
        private val layout: LinearLayout,
        private val hide: Boolean,
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            layout.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            layout.visibility = if (hide) View.GONE else View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animation) = Unit
    }

    // Same visibility rules as LinearLayoutAnimationListener, applied to the banner's
    // ConstraintLayout.
    private class ConstraintLayoutAnimationListener(
        private val layout: ConstraintLayout,
        private val hide: Boolean,
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            layout.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            layout.visibility = if (hide) View.GONE else View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animation) = Unit
    }

    // Slides the bottom strip with the given animation; the listener, not the animation, sets the
    // end visibility.
    private fun animateLinearLayout(
        @AnimRes animationId: Int,
        hide: Boolean,
    ) {
        val layout = binding.sliderBottom.root
        AnimationUtils.loadAnimation(context, animationId).let {
            it.setAnimationListener(LinearLayoutAnimationListener(layout, hide))
            layout.startAnimation(it)
        }
    }

    private fun animateConstraintLayout(
        @AnimRes animationId: Int,
        hide: Boolean,
    ) {
        val layout = binding.sliderTopBanner.root
        AnimationUtils.loadAnimation(context, animationId).let {
            it.setAnimationListener(ConstraintLayoutAnimationListener(layout, hide))
            layout.startAnimation(it)
        }
    }

    fun setFlyers(
        flyerTitle: String,
        flyers: List<Any>,
        initialPage: Int,
        onFlyerClick: (Any) -> Unit,
    ) {
        // The title is set before the reuse check, so it updates even when the current adapter is
        // kept.
        with(binding.sliderBottom) {
            sliderBottomTitle.text = flyerTitle
            // Reuse the current adapter when it already shows the same flyers
            (sliderBottomList.adapter as? FlyerSliderAdapter)?.let {
                if (it.isSameFlyers(flyers)) {
                    it.setCurrentPage(initialPage)
                    // Returning here keeps the old adapter, so the onFlyerClick passed in this
                    // call is not installed.
                    return
                }
            }
            sliderBottomList.adapter = FlyerSliderAdapter(flyers, initialPage, onFlyerClick)
        }
    }

    fun setShopInfo(
        shopName: String,
        branchName: String,
        shopImageUrl: String?,
    ) {
        binding.sliderTopBanner.apply {
            sliderTopBannerShopName.text = shopName
            sliderTopBannerBranchName.text = branchName
            // Loads shopImageUrl into the shop image with CircleCropTransformation and the
            // placeholder_shop drawable; a null URL is passed along as is.
            sliderTopBannerShopImage.also {
                M1.a_2
                    .a(it.context)
                    .a(
                        coil.request.ImageRequest
                            .a_2(it.context)
                            .d(shopImageUrl)
                            .n(it)
                            .p(coil.transform.CircleCropTransformation())
                            .g(R.drawable.placeholder_shop)
                            .f(R.drawable.placeholder_shop)
                            .a(),
                    )
            }
        }
    }

    fun showSnackbar(
        timeSec: Int,
        onClickedUndo: () -> Unit,
    ) {
        // The message is formatted with timeSec, the action runs onClickedUndo, and the snackbar
        // is anchored to snackbarContainer.
        Snackbar
            .make(context, binding.snackbarContainer, context.getString(R.string.flyer_viewer_snackbar_message, timeSec), Snackbar.LENGTH_SHORT)
            .setAction(R.string.flyer_viewer_snackbar_action) { onClickedUndo() }
            .show()
    }

    private var expanded: Boolean = true

    // Called with no argument it toggles. If the value equals the current state, it returns at
    // once, so no animation restarts; for example, with expanded true, setExpanded(true) does
    // nothing while setExpanded() slides the panels out.
    fun setExpanded(value: Boolean = !expanded) {
        if (value == expanded) return

        if (value) {
            if (!singleMode) {
                animateConstraintLayout(R.anim.slide_in_top, hide = false)
            }
            animateLinearLayout(R.anim.slide_in_bottom, hide = false)
        } else {
            if (!singleMode) {
                animateConstraintLayout(R.anim.slide_out_top, hide = true)
            }
            animateLinearLayout(R.anim.slide_out_bottom, hide = true)
        }

        // Updated after the animations start so the next toggle reads the new state.
        expanded = value
    }
}
