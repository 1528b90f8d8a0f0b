package app.recipe.items2

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.curation2.RecipeMenuListener
import app.favorite.R
import app.favorite.databinding.CardPhotoBinding
import com.bumptech.glide.Glide
import extension.dpToPx
import extension.isTablet
import extension.screenWidth
import item.BaseBindingItem
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class MyRecipeItem(
    val recipeDto: RecipeDto,
    private val myRecipeClickListener: RecipeMenuListener
) : BaseBindingItem<CardPhotoBinding>() {

    override fun getLayoutId(): Int = R.layout.card_photo

    override fun bindViewHolder(viewBinding: CardPhotoBinding, position: Int) = viewBinding.run {
        recipeLayout.setOnClickListener {
            myRecipeClickListener.onRecipeOpen(recipeDto)
        }
        Glide.with(root.context)
            .load(recipeDto.squareVideo.posterUrl)
            .placeholder(R.drawable.placeholder)
            .dontAnimate()
            .into(bottomImage)
        // The top image is shown only for recipes that are not public.
        topImage.visibility = if (recipeDto.isPublicRecipe) View.GONE else View.VISIBLE
        frame.isVisible = recipeDto.isBlockedFreeUser
        label.text = recipeDto.title
    }

    override fun createBinding(view: View): CardPhotoBinding {
        val binding = CardPhotoBinding.bind(view)
        binding.recipeLayout.run {
            // The cast assumes the item's parent is a RecyclerView. Any other parent throws
            // ClassCastException.
            layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                // On tablets, size items so that three and a half fit across the screen
                if (view.context.isTablet) {
                    val offset = view.context.dpToPx(40)
                    // Example: a 1280px screen at density 2 gives an 80px offset, so the width is
                    // (1280 - 80) / 3.5 = 342px. Phones keep the layout's own width.
                    width = ((view.context.screenWidth - offset) / 3.5).toInt()
                }
            }
        }
        return binding
    }
}
