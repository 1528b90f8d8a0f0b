/*
 * Binds one recipe to a Groupie card row: the item names its layout, wraps the inflated view in
 * its binding, and on each bind sets the tap action, the poster image and the title.
 */
package favorite

import android.view.View
import app.curation2.RecipeMenuListener
import app.favorite.databinding.CardPhotoBinding
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/** A favorite recipe's card on the my-recipe tab; a tap hands the recipe to the listener. */
class FavoriteRecipeItem(
    val recipe: RecipeDto,
    private val listener: RecipeMenuListener
) : BindableItem<CardPhotoBinding>() {

    override fun getLayout(): Int = R.layout.card_photo

    override fun bind(viewBinding: CardPhotoBinding, position: Int) = viewBinding.run {
        // A tap on the card calls the listener's onRecipeShare with this item's recipe.
        card.setOnClickListener { listener.onRecipeShare(recipe) }
        Glide.with(root.context).load(recipe.squareVideo.posterUrl).into(bottomImage)
        label.text = recipe.title
    }

    override fun initializeViewBinding(view: View): CardPhotoBinding = CardPhotoBinding.bind(view)
}
