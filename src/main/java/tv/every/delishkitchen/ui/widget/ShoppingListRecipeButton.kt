/*
 * A shopping-list button that inflates its own layout and switches between an "added" and a "not
 * added" look. The caller sets the state through setAdded, which stores the flag and restyles the
 * background, icon tint, label and arrow.
 */
package tv.every.delishkitchen.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import kotterknife.bindView
import tv.every.delishkitchen.R

class ShoppingListRecipeButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {


    init {
        // Inflates the children into this LinearLayout. The bindView properties look them up
        // lazily on first use, after this inflation.
        LayoutInflater.from(context).inflate(R.layout.layout_shopping_list_recipe_button, this)
    }

    private val parentLayout: LinearLayout by bindView(R.id.parent_layout)

    private val listIcon: AppCompatImageView by bindView(R.id.list_icon)

    private val arrowIcon: AppCompatImageView by bindView(R.id.arrow_icon)

    private val buttonText: TextView by bindView(R.id.button_text)

    /**
     * Starts false, but the matching look is applied only when setAdded is called.
     */
    private var added: Boolean = false

    /**
     * Each branch sets the same five properties, so switching state fully replaces the previous
     * styling.
     */
    private fun updateAppearance() {
        if (added) {
            parentLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_shopping_list_recipe_button_on)
            listIcon.setImageResource(R.drawable.ic_shoplist)
            listIcon.setColorFilter(ContextCompat.getColor(context, R.color.text_accent), PorterDuff.Mode.SRC_IN)

            buttonText.text = context.getString(R.string.add_shopping_list_button_on)
            buttonText.setTextColor(ContextCompat.getColor(context, R.color.text_accent))

            arrowIcon.visibility = View.VISIBLE
        } else {
            parentLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_shopping_list_recipe_button_off)
            listIcon.setImageResource(R.drawable.ic_shoplist)
            listIcon.setColorFilter(ContextCompat.getColor(context, R.color.shopping_list_primary_color), PorterDuff.Mode.SRC_IN)

            buttonText.text = context.getString(R.string.add_shopping_list_button_off)
            buttonText.setTextColor(ContextCompat.getColor(context, R.color.shopping_list_primary_color))

            // INVISIBLE rather than GONE, so the arrow still takes up its space and the layout
            // stays the same width in both states.
            arrowIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * Calling it again with the same value simply reapplies the same styling.
     */
    fun setAdded(added: Boolean) {
        this.added = added
        this.updateAppearance()
    }
}
