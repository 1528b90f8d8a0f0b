package tv.every.delishkitchen.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import tv.every.delishkitchen.R

/**
 * Follow toggle of a flyer shop row: "follow" on the brand colour, or "following" outlined in
 * grey. It only shows the state it is given; the row's listener asks for the change.
 */
class ZenveraShopFollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var isFollow: Boolean = false
        set(value) {
            field = value
            setText(if (value) R.string.zenvera_shop_following else R.string.zenvera_shop_follow)
            setTextColor(if (value) ContextCompat.getColor(context, R.color.text_secondary) else Color.WHITE)
            setBackgroundColor(ContextCompat.getColor(context, if (value) R.color.border_primary else R.color.colorPrimary))
        }

    init {
        isFollow = false
    }
}
