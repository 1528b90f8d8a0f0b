/*
 * Renders one list row that loads an image from a URL into its ImageView with Glide. When the user
 * status parses to the NONE entry state, it also sets the image's bottom margin to zero and keeps
 * the other three margins as they are.
 */
package app.campaign.items

import android.view.View
import android.view.ViewGroup
import app.binding7.WelreZaImageBinding
import bindingitem.BaseBindingItem
import com.bumptech.glide.Glide
import layouts.ItemViewTypes
import tv.every.delishkitchen.core.model.receiptcampaigns.EntryState
import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaUserStatusDto

class WelreZaImageItem(
    private val imageUrl: String,
    private val status: WelreZaUserStatusDto,
) : BaseBindingItem<WelreZaImageBinding>() {

    override fun getLayoutRes(): Int = ItemViewTypes.welreZaImage

    override fun bindViewBinding(viewBinding: WelreZaImageBinding, position: Int) {
        // Only the NONE state edits the layout params; every other state falls through to the
        // empty branch.
        when (EntryState.parse(status)) {
            EntryState.NONE -> {
                val params = viewBinding.imageView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0)
            }
            else -> {}
        }
        // Glide is tied to the row's root view, so the load follows that view's lifecycle.
        Glide.with(viewBinding.root)
            .load(imageUrl)
            .into(viewBinding.imageView)
    }

    override fun bind(viewBinding: View): WelreZaImageBinding =
        WelreZaImageBinding.bind(viewBinding)
}
