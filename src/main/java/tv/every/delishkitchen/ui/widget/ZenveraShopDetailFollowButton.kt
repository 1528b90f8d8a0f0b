package tv.every.delishkitchen.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import tv.every.delishkitchen.R

/**
 * Follow button of the shop detail header: "follow" on the brand colour until the shop is
 * followed, then "following" in grey.
 */
class ZenveraShopDetailFollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        setFollow(false)
    }

    fun setFollow(followed: Boolean) {
        setText(if (followed) R.string.zenvera_shop_following else R.string.zenvera_shop_follow)
        setTextColor(if (followed) ContextCompat.getColor(context, R.color.text_secondary) else Color.WHITE)
        setBackgroundColor(ContextCompat.getColor(context, if (followed) R.color.border_primary else R.color.colorPrimary))
    }
}
