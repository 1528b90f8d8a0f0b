/*
 * Shows one recipe as a card with its poster image, premium ribbon, padlock and title, and passes
 * taps to the listener. initializeViewBinding runs once per created view and fixes the card width
 * on tablets. bind runs on each binding and refreshes the content and the click handler.
 */
package app.dashboard.items

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardContainerBinding
import app.myrecipe2.MyRecipeListener
import app.res.R
import util.ScreenUtils
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class VideoRecipeItem(
    val recipeDto: RecipeDto,
    private val listener: MyRecipeListener
) : BindableItem<CardContainerBinding>() {

    override fun initializeViewBinding(view: View): CardContainerBinding {

        val binding = CardContainerBinding.bind(view)

        val recipeLayout = binding.recipeLayout
        val params = recipeLayout.layoutParams as RecyclerView.LayoutParams

        val context = view.context
        // On tablets, size each card so that three and a half fit across the screen
        if (ScreenUtils.isTablet(context)) {
            val margin = ScreenUtils.dpToPx(context, 40)
            // E.g. a 1200 px screen with a 40 dp margin of 80 px gives (1200 - 80) / 3.5 = 320 px
            // per card.
            params.width = ((ScreenUtils.screenWidth(context) - margin) / 3.5).toInt()
        }
        recipeLayout.layoutParams = params

        return binding
    }


    override fun getLayout(): Int = R.layout.card_container

    override fun bind(viewBinding: CardContainerBinding, i: Int) {

        Glide.with(viewBinding.root.context)
            .load(recipeDto.squareVideo.posterUrl)
            .placeholder(R.drawable.recipe_placeholder)
            .into(viewBinding.secondImage)

        viewBinding.premiumRibbon.isVisible = !recipeDto.isPublicRecipe
        viewBinding.padlockLayout.isVisible = recipeDto.isBlockedFreeUser
        viewBinding.text.text = recipeDto.title

        // The handler is set again on every bind, so a reused view reports its current recipe.
        viewBinding.recipeLayout.setOnClickListener {
            listener.onFavoriteRecipeClick(recipeDto)
        }
    }

    companion object
}
