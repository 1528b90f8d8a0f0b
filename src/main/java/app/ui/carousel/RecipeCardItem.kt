/*
 * Binds one recipe into a grid card that spans a single column. It loads the poster and advertiser
 * icon with Glide, shows the PR badge and an optional coloured label, sets the title, and toggles
 * icons from the recipe's flags. Equality covers the recipe, the whole list and the position, so
 * Groupie diffing treats the same recipe at another position or in another list as a different
 * item.
 */
package app.ui.carousel

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ItemRecipeCardBinding
import app.core.BitmapUtils
import com.bumptech.glide.Glide
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * recipes and position are not read by bind; they only take part in equals and hashCode.
 */
class RecipeCardItem(
    val recipe: RecipeDto,
    val recipes: List<RecipeDto>,
    val position: Int,
) : com.xwray.groupie.viewbinding.BindableItem<ItemRecipeCardBinding>() {

    // Layout resource of this item
    override fun getLayout(): Int = R.layout.item_recipe_card

    override fun bind(
        viewBinding: ItemRecipeCardBinding,
        position: Int,
    ) {
        val context = viewBinding.root.context

        // Requests the MEDIUM-width variant of the square video's poster.
        val posterUrl = BitmapUtils.getImageUrl(
            recipe.squareVideo.posterUrl,
            BitmapUtils.ImageWidth.MEDIUM
        )
        Glide.with(context)
            .load(posterUrl)
            .placeholder(R.drawable.placeholder)
            .into(viewBinding.imageOne)
        // INVISIBLE keeps the badge's space, so the rest of the card does not shift when a recipe
        // is not PR.
        viewBinding.textTwo.visibility = if (recipe.isPr) android.view.View.VISIBLE else android.view.View.INVISIBLE
        (viewBinding.textTwo.background as? GradientDrawable)?.apply {
            setColor(
                ContextCompat.getColor(
                    context,
                    R.color.background_transparent_dark
                )
            )
        }
        val recipeLabel = recipe.recipeLabel
        if (recipeLabel != null) {
            viewBinding.textOne.visibility = android.view.View.VISIBLE
            viewBinding.textOne.text = recipeLabel.content
            // Builds an #AARRGGBB string, for example alpha "CC" and color "FF0000" give
            // "#CCFF0000". parseColor throws IllegalArgumentException if the parts do not form a
            // valid colour.
            val color = Color.parseColor("#" + recipeLabel.alpha + recipeLabel.color)
            (viewBinding.textOne.background as? GradientDrawable)?.apply {
                setColor(color)
            }
        } else {
            // GONE removes the label's space entirely, unlike the INVISIBLE PR badge.
            viewBinding.textOne.visibility = android.view.View.GONE
        }
        viewBinding.textThree.text = recipe.title
        Glide.with(context)
            .load(recipe.advertiser?.url)
            .circleCrop()
            .into(viewBinding.imageFour)

        viewBinding.imageTwo.visibility =
            if (recipe.isBlockedFreeUser) android.view.View.VISIBLE else android.view.View.GONE
        // The lock icon and the advertiser icon are both hidden for public recipes, even though
        // the icon image is always loaded.
        viewBinding.imageThree.visibility =
            if (recipe.isPublicRecipe) android.view.View.GONE else android.view.View.VISIBLE
        viewBinding.imageFour.visibility =
            if (recipe.isPublicRecipe) android.view.View.GONE else android.view.View.VISIBLE
    }

    // Creates the binding for the inflated view
    override fun initializeViewBinding(view: View): ItemRecipeCardBinding = ItemRecipeCardBinding.bind(view)

    override fun getSpanSize(
        spanCount: Int,
        position: Int,
    ): Int = 1

    override fun isClickable(): Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RecipeCardItem

        if (recipe != other.recipe) return false
        if (recipes != other.recipes) return false
        if (position != other.position) return false

        return true
    }

    /**
     * Uses the same three fields as equals, combined with the usual 31 multiplier, so equal items
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = recipe.hashCode()
        result = 31 * result + recipes.hashCode()
        result = 31 * result + position
        return result
    }
}
