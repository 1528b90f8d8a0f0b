/*
 * Renders one recommended menu as a card for a Groupie list. The card shows up to three recipe
 * posters, sized by how many recipes the menu has, plus the first recipe's title, a "plus n
 * recipes" text, an optional chip and the total cooking time. Because Groupie reuses views, bind
 * first hides every optional view and shows only what this menu fills. Tapping the card passes the
 * whole menu to the listener.
 */
package app.hilt

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.binding3.ChipCardBinding2
import app.res.R
import app.tabs.RecommendMenuListener
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.feature_menu.entity.RecommendMultipleMenuDto

class RecommendMultipleMenuItem(
    private val menu: RecommendMultipleMenuDto,
    private val listener: RecommendMenuListener
) : BindableItem<ChipCardBinding2>() {

    override fun getLayout(): Int = R.layout.chip_card

    override fun bind(viewBinding: ChipCardBinding2, position: Int) {
        val context = viewBinding.root.context
        // All image views start hidden so a recycled card does not keep posters from a menu with
        // more recipes. loadImage makes each view visible again.
        viewBinding.thumbnail.visibility = View.GONE
        viewBinding.icon1.visibility = View.GONE
        viewBinding.icon2.visibility = View.GONE
        viewBinding.icon3.visibility = View.GONE
        // menu.recipes must be non-empty, because every branch reads index 0. For example, one
        // recipe gives a 3:2 thumbnail. Two recipes give a thumbnail and icon1, each at 1.5:2.
        // Three or more give a 2:2 thumbnail with 1:1 icon1 and icon2, and recipes past the third
        // get no image.
        when (menu.recipes.size) {
            1 -> {
                viewBinding.thumbnail.loadImage(context = context, url = menu.recipes[0].recipe.squareVideo.posterUrl)
                // In this ConstraintLayout ratio format, the leading "w," means the width is
                // derived from the height.
                viewBinding.thumbnail.setImageRatio(ratio = "w,3:2")
            }
            2 -> {
                viewBinding.thumbnail.loadImage(context = context, url = menu.recipes[0].recipe.squareVideo.posterUrl)
                viewBinding.icon1.loadImage(context = context, url = menu.recipes[1].recipe.squareVideo.posterUrl)
                viewBinding.thumbnail.setImageRatio(ratio = "w,1.5:2")
                viewBinding.icon1.setImageRatio(ratio = "w,1.5:2")
            }
            else -> {
                viewBinding.thumbnail.loadImage(context = context, url = menu.recipes[0].recipe.squareVideo.posterUrl)
                viewBinding.icon1.loadImage(context = context, url = menu.recipes[1].recipe.squareVideo.posterUrl)
                viewBinding.icon2.loadImage(context = context, url = menu.recipes[2].recipe.squareVideo.posterUrl)
                viewBinding.thumbnail.setImageRatio(ratio = "w,2:2")
                viewBinding.icon1.setImageRatio(ratio = "w,1:1")
                viewBinding.icon2.setImageRatio(ratio = "w,1:1")
            }
        }

        viewBinding.price.text = menu.recipes[0].recipe.title
        // Every recipe after the first is counted; for example, four recipes give 3.
        viewBinding.description.text = context.getString(R.string.plus_n_recipes, menu.recipes.size - 1)
        // The chip is reset to hidden first and shown only when the menu has at least one primary
        // annotation kind. Only the first kind's name is used.
        viewBinding.chip.visibility = View.GONE
        menu.primaryAnnotationKinds.getOrNull(0)?.let {
            viewBinding.chip.text = it.name
            viewBinding.chip.visibility = View.VISIBLE
        }
        viewBinding.name.text = menu.totalCookingTime
        // onMoreClicked ignores the clicked view and always reports this item's menu.
        viewBinding.constraintLayout.setOnClickListener(::onMoreClicked)
    }

    private fun onMoreClicked(view: View){
        listener.onRecommendMenuSelected(menu)
    }

    override fun initializeViewBinding(view: View): ChipCardBinding2 {
        return ChipCardBinding2.bind(view)
    }

    /**
     * Clones the parent's current constraints, changes only this view's ratio, then reapplies
     * them. The parent must be a ConstraintLayout or the cast throws.
     */
    private fun AppCompatImageView.setImageRatio(ratio: String) {
        val parentLayout = parent as ConstraintLayout
        val set = ConstraintSet().apply {
            clone(parentLayout)
            setDimensionRatio(this@setImageRatio.id, ratio)
        }
        set.applyTo(parentLayout)
    }

    private fun AppCompatImageView.loadImage(context: Context, url: String) {
        // The view becomes visible before Glide loads the image, so it takes up space in the
        // layout even while the image is still loading.
        visibility = View.VISIBLE
        Glide.with(context)
            .load(url)
            .into(this)
    }
}
