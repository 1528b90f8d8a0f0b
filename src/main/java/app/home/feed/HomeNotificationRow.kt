/*
 * A Groupie list row that shows one home-feed notification's icon and message and, on tap, passes
 * the notification's type, url and attribute to a ThreeStringCallback. On tablets, bind also
 * rewrites the root view's top and bottom margins from the two spacing flags. The icon comes from
 * the private enum, which falls back to the bell icon for any key it does not know.
 */
package app.home.feed

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.binding.ArrowRowItemBinding
import app.callback.ThreeStringCallback
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.home.HomeNotificationDto
import util.ScreenUtils

class HomeNotificationRow(
    private val homeNotification: HomeNotificationDto,
    private val clickListener: ThreeStringCallback,
    private val showTopSpacing: Boolean,
    private val showBottomSpacing: Boolean
) : BindableItem<ArrowRowItemBinding>() {
    override fun bind(viewBinding: ArrowRowItemBinding, position: Int) {
        val context = viewBinding.root.context
        if (ScreenUtils.isTablet(context)) {
            // Only tablets get their margins set here; phones keep the margins from the layout.
            // The cast requires the parent to supply MarginLayoutParams. Example: with
            // showTopSpacing true the top margin is 4dp + 8dp = 12dp in pixels, and with it false
            // the top margin is 4dp.
            viewBinding.root.layoutParams =
                (viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    val verticalMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_4dp)
                    val  baseMarge =  context.resources.getDimensionPixelSize(R.dimen.spacing_8dp)
                    topMargin = if (showTopSpacing) verticalMargin + baseMarge else verticalMargin
                    bottomMargin =
                        if (showBottomSpacing) verticalMargin + baseMarge else verticalMargin
                }
        }

        viewBinding.imageView.setImageResource(NotificationIconType.getIconResId(homeNotification.iconType))
        viewBinding.rowTitle.text = homeNotification.message
        // The method reference passes notificationType, url and attribute to the callback in that
        // order on each tap.
        viewBinding.root.setOnClickListener(::onRowClick)
    }

    override fun initializeViewBinding(view: View): ArrowRowItemBinding {
        return ArrowRowItemBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.layout_home_feed_row_nortify

    private fun onRowClick(view: View) = clickListener.onStrings(
        homeNotification.notificationType,
        homeNotification.url,
        homeNotification.attribute
    )

    private enum class NotificationIconType(val key: String, @DrawableRes val iconRes: Int) {
        BELL("bell", R.drawable.ic_bell_line),
        WARN("warn", R.drawable.ic_exclamation);

        companion object {
            fun getIconResId(iconType: String): Int {
                // The key must match exactly and is case-sensitive. "warn" gives the exclamation
                // icon, while "bell" or any other string, including an empty one, gives the bell
                // icon.
                return values().firstOrNull { it.key == iconType }?.iconRes ?: BELL.iconRes
            }
        }
    }
}
