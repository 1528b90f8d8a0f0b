/*
 * Binds one RecipeDto to a photo card in a Groupie list. Tapping the card opens the recipe through
 * the listener. The poster image loads with a placeholder, the top image shows only for non-public
 * recipes, and the frame shows for recipes blocked for free users. Card width is set once per
 * created view, while bind runs for every item.
 */
package app.recipe.items2

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.curation2.RecipeMenuListener
import app.favorite.R
import app.favorite.databinding.CardPhotoBinding
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import util.ScreenUtils
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class MyRecipeItem(
    val recipeDto: RecipeDto,
    private val myRecipeClickListener: RecipeMenuListener
) : BindableItem<CardPhotoBinding>() {

    override fun getLayout(): Int = R.layout.card_photo

    override fun bind(viewBinding: CardPhotoBinding, position: Int) = viewBinding.run {
        card.setOnClickListener {
            myRecipeClickListener.onRecipeOpen(recipeDto)
        }
        Glide.with(root.context)
            .load(recipeDto.squareVideo.posterUrl)
            .placeholder(R.drawable.placeholder)
            .dontAnimate()
            .into(bottomImage)
        topImage.visibility = if (recipeDto.isPublicRecipe) View.GONE else View.VISIBLE
        frame.isVisible = recipeDto.isBlockedFreeUser
        label.text = recipeDto.title
    }

    override fun initializeViewBinding(view: View): CardPhotoBinding {
        val binding = CardPhotoBinding.bind(view)
        binding.card.run {
            // The cast throws unless the card's layout params are RecyclerView.LayoutParams.
            layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                // On tablets, size items so that three and a half fit across the screen
                if (ScreenUtils.isTablet(view.context)) {
                    val offset = ScreenUtils.dpToPx(view.context, 40)
                    // For example, a 1280 px screen with 40 dp equal to 80 px gives (1280 − 80) /
                    // 3.5 = 342.86, truncated to 342 px. On phones the width is left as it is.
                    width = ((ScreenUtils.screenWidth(view.context) - offset) / 3.5).toInt()
                }
            }
        }
        return binding
    }
}
