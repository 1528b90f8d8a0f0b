/*
 * Shows an advertiser tag with a circular logo and a name whose width is capped relative to the
 * screen. The cap is computed in bind and stored in maxWidth, which equals and hashCode also read,
 * so two items compare by advertiser and by the width each last bound with; before any bind
 * maxWidth is 0.
 */
package app.recipe.detail

import android.view.View
import app.binding3.AdvertiserTagBinding
import app.res.LayoutIds
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import kotlin.math.round

class CustomMealMenuRecipeDetailPrTagItem constructor(
    private val advertiser: AdvertiserDto
) : BindableItem<AdvertiserTagBinding>() {

    /**
     * Written only in bind; holds the name's width cap in pixels.
     */
    private var maxWidth = 0

    override fun createViewHolder(itemView: View): GroupieViewHolder<AdvertiserTagBinding> {
        return super.createViewHolder(itemView)
    }

    override fun bind(viewBinding: AdvertiserTagBinding, position: Int) {
        Glide.with(viewBinding.root.context)
            .load(advertiser.url)
            .circleCrop()
            .into(viewBinding.logoImage)
        // The cap is screen width minus 88dp converted to pixels and rounded; at 1080px wide and
        // density 3.0 that is 1080 - 264 = 816px.
        maxWidth = viewBinding.root.context.resources.displayMetrics.widthPixels -
            round(88 * viewBinding.root.resources.displayMetrics.density).toInt()
        viewBinding.nameText.maxWidth = maxWidth
        viewBinding.nameText.text = advertiser.name
    }

    override fun initializeViewBinding(view: View): AdvertiserTagBinding {
        return AdvertiserTagBinding.bind(view)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomMealMenuRecipeDetailPrTagItem

        if (advertiser != other.advertiser) return false
        if (maxWidth != other.maxWidth) return false

        return true
    }

    override fun hashCode(): Int {
        var result = advertiser.hashCode()
        result = 31 * result + maxWidth
        return result
    }

    override fun getLayout(): Int {
        return LayoutIds.item_prtag
    }
}
