/*
 * Binds a ZenvoDexDto into a full-width, clickable card: an optional circular image plus the name,
 * catch copy, certification and profile text.
 */
package app.recipe6

import android.view.View
import app.binding.ItemRecipeDescriptionZenvoDexBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.bumptech.glide.Glide
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto

class ZenvoDexItem(
    val zenvoDex: ZenvoDexDto
) : BindableItem<ItemRecipeDescriptionZenvoDexBinding>() {

    override fun bind(viewBinding: ItemRecipeDescriptionZenvoDexBinding, position: Int) {
        // A blank imageUrl hides the image with GONE. A non-blank one sets the image visible
        // again, which undoes a GONE left on a recycled view.
        if (zenvoDex.imageUrl.isNotBlank()) {
            // Glide.with(view) ties the request to the Fragment or Activity that hosts the root
            // view.
            Glide.with(viewBinding.root)
                .load(zenvoDex.imageUrl)
                .circleCrop()
                .into(viewBinding.imageView)
            viewBinding.imageView.visibility = View.VISIBLE
        } else {
            viewBinding.imageView.visibility = View.GONE
        }
        viewBinding.nameTextView.text = zenvoDex.name
        viewBinding.catchCopyText.text = zenvoDex.catchCopy
        viewBinding.certificationText.text = zenvoDex.certification
        viewBinding.shortProfileText.text = zenvoDex.profile
    }

    override fun getLayout(): Int = R.layout.item_recipe_description_food_creator

    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    override fun initializeViewBinding(view: View): ItemRecipeDescriptionZenvoDexBinding {
        return ItemRecipeDescriptionZenvoDexBinding.bind(view)
    }

    override fun isClickable(): Boolean = true

    /**
     * Equality and hashCode depend only on zenvoDex, so two items holding equal data count as the
     * same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ZenvoDexItem

        if (zenvoDex != other.zenvoDex) return false

        return true
    }

    override fun hashCode(): Int {
        return zenvoDex.hashCode()
    }
}
