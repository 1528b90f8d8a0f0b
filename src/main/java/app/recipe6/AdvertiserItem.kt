/*
 * Shows an advertiser row in a Groupie list: the avatar loads through Glide as a circle, the name
 * and description fill the text views, and one of two follow buttons is shown depending on
 * isFollowed. Row taps and follow taps go to the two callbacks passed to the constructor, and each
 * callback receives the same advertiser.
 */
package app.recipe6

import android.view.View
import app.binding.AdvertiserViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import app.util.setSafeOnClickListener
import com.bumptech.glide.Glide
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

class AdvertiserItem(
    private val advertiser: AdvertiserDto,
    private val onClickAdvertiser: (advertiser: AdvertiserDto) -> Unit,
    private val onClickAdvertiserFollow: (advertiser: AdvertiserDto) -> Unit
) : BindableItem<AdvertiserViewBinding>() {

    override fun bind(viewBinding: AdvertiserViewBinding, position: Int) {
        viewBinding.run {
            Glide.with(root.context)
                .load(advertiser.url)
                .circleCrop()
                .into(imageView)
            advertiserTitle.text = advertiser.name
            // Line breaks in the description become spaces, so "a\nb" shows as "a b".
            advertiserDesc.text = advertiser.description.replace("\n", " ")

            root.setOnClickListener { notifyAdvertiserClicked(it) }

            // Exactly one of the two buttons is visible at a time. INVISIBLE keeps the hidden
            // button's space, so the row does not reflow when the follow state flips.
            advertiserFollowButton.visibility = if (!advertiser.isFollowed) View.VISIBLE else View.INVISIBLE
            advertiserFollowButton.setSafeOnClickListener { onClickAdvertiserFollow(advertiser) }
            advertiserFollowButtonFollowed.visibility = if (!advertiser.isFollowed) View.INVISIBLE else View.VISIBLE
            // Both buttons call the same follow callback with the same advertiser, so nothing here
            // tells the receiver which button was tapped.
            advertiserFollowButtonFollowed.setSafeOnClickListener { onClickAdvertiserFollow(advertiser) }
        }
    }

    private fun notifyAdvertiserClicked(view: View) {
        onClickAdvertiser.invoke(advertiser)
    }

    override fun getLayout(): Int = R.layout.item_recipe_description_followable_pr

    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    override fun initializeViewBinding(view: View): AdvertiserViewBinding = AdvertiserViewBinding.bind(view)

    override fun isClickable(): Boolean = advertiser.hasBrandPage

    /**
     * Two items are equal exactly when their advertisers are equal, which matches hashCode, since
     * that hashes only the advertiser.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as AdvertiserItem

        if (advertiser != other.advertiser) return false

        return true
    }

    override fun hashCode(): Int {
        return advertiser.hashCode()
    }
}
