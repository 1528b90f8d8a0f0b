/*
 * Shows an advertiser's circular logo, name and single-line description in a row, loading the logo
 * with Glide from the advertiser's url. Equality and hashing delegate to AdvertiserDto.
 */
package app.recipe.detail

import android.view.View
import app.binding3.AdvertiserBinding
import app.res.LayoutIds
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

class CustomMealMenuRecipeDetailPrItem constructor(
    private val advertiser: AdvertiserDto
) : BindableItem<AdvertiserBinding>() {

    override fun bind(viewBinding: AdvertiserBinding, position: Int) {
        // Glide is scoped to the view's context and loads into the ImageView asynchronously,
        // cropping the image to a circle.
        Glide.with(viewBinding.root.context)
            .load(advertiser.url)
            .circleCrop()
            .into(viewBinding.advertiserImage)
        viewBinding.nameText.text = advertiser.name
        // Line breaks become spaces so a multi-line description flows as one run of text; a
        // description of two lines joined by a newline shows as both lines separated by a single
        // space.
        viewBinding.descriptionText.text = advertiser.description.replace("\n", " ")
    }

    override fun initializeViewBinding(view: View): AdvertiserBinding {
        return AdvertiserBinding.bind(view)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomMealMenuRecipeDetailPrItem

        if (advertiser != other.advertiser) return false

        return true
    }

    override fun hashCode(): Int {
        return advertiser.hashCode()
    }

    override fun getLayout(): Int {
        return LayoutIds.item_pr
    }
}
