/*
 * Renders one recipe card, optionally as a ranking entry, by driving the views of an inflated
 * recipe-content layout. bindRankingItem sets margins, the rank badge and the favorite button,
 * then calls bindRecipe, and afterwards may replace the card tap handler that bindRecipe installed
 * on secondFrame. Card taps read recipeClickListener when they happen, so setRecipeClickListener
 * works before or after binding. bindRecipe resets cardFrame's visibility, alpha and stacking and
 * iconImage's visibility, so an overlay from setOverlayClickListener survives only if it is
 * applied after binding.
 */
package tv.every.delishkitchen.core.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import app.menu.FavoriteButtonType
import app.binding.recipe.RecipeContentBinding
import app.curation2.RecipeDetailListener
import res.ResourceColors
import res.ResourceDimens
import res.ResourceDrawables
import res.ResourceStrings
import tv.every.delishkitchen.core.model.ranking.RankingItemDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import util.ScreenUtils
import ui.ViewUtils

class RecipeOnColumnListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = RecipeContentBinding.inflate(LayoutInflater.from(context), this, true)
    private var recipeClickListener: RecipeClickListener? = null

    /**
     * Shows cardFrame as a tinted, tappable layer and raises it above its siblings so it takes the
     * taps.
     */
    fun setOverlayClickListener(
        clickListener: IdClickListener? = null,
        id: Long? = null
    ) = with(binding) {
        iconImage.visibility = View.VISIBLE
        cardFrame.visibility = View.VISIBLE
        cardFrame.setBackgroundColor(
            ContextCompat.getColor(context, ResourceColors.overlay)
        )
        cardFrame.setOnClickListener {
            // With a null id the tap is still consumed by cardFrame but reports nothing.
            if (id != null) {
                clickListener?.onIdClick(id)
            }
        }
        cardFrame.bringToFront()
    }

    fun bindRankingItem(
        rankingItem: RankingItemDto,
        rankingKey: String? = null,
        rankingClickListener: RankingClickListener? = null,
        withMargins: Boolean = false,
        selectedListener: RecipeDetailListener? = null
    ) = with(binding) {
        // On a tablet the second margin update replaces the start margin set just above; on a
        // phone a recipe that is not open also gets a divider end margin.
        if (withMargins) {
            contentLayout.setMinHeight(context.resources.getDimension(ResourceDimens.cardMinHeight).toInt())
            cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMarginStart(context.resources.getDimension(ResourceDimens.cardMarginStart).toInt())
            }
            if (ScreenUtils.isTablet(context)) {
                cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMarginStart(context.resources.getDimension(ResourceDimens.cardMarginStartWide).toInt())
                }
            } else if (!rankingItem.recipe.isStateOpen) {
                divider.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginEnd = context.resources.getDimension(ResourceDimens.dividerMarginEnd).toInt()
                }
            }
        }

        // The favorite button and firstFrame appear only for open recipes.
        thirdFrame.isVisible = rankingItem.recipe.isStateOpen
        firstFrame.isVisible = rankingItem.recipe.isStateOpen

        // Ranks 1 to 3 are shown with a tinted crown instead of the plain rank text
        when (rankingItem.rank.toInt()) {
            1, 2, 3 -> {
                fourthFrame.isVisible = true
                firstText.isVisible = false
                // For example, rank 2 shows the crown tinted rankSecond with "2" in fifthText and
                // hides firstText.
                fifthText.text = rankingItem.rank.toString()
                val rankColorId = when (rankingItem.rank.toInt()) {
                    1 -> ResourceColors.rankFirst
                    2 -> ResourceColors.rankSecond
                    3 -> ResourceColors.rankThird
                    else -> 0
                }
                fourthImage.setColorFilter(
                    ContextCompat.getColor(context, rankColorId),
                    PorterDuff.Mode.SRC_IN
                )
            }

            else -> {
                // Any other rank, including 0 or ranks above 3, falls back to plain text in
                // firstText.
                fourthFrame.isVisible = false
                firstText.isVisible = true
                firstText.text = rankingItem.rank.toString()
            }
        }

        // With a null selectedListener the favorite tap does nothing.
        ViewUtils.setOnClickAction(thirdFrame) {
            selectedListener?.onRecipeSelected(rankingItem.recipe, FavoriteButtonType.BUTTON)
        }
        updateFavoriteIcon(rankingItem.recipe.isFavorite)

        // No selectedListener is passed here, so bindRecipe leaves the favorite button set up
        // above untouched.
        bindRecipe(rankingItem.recipe)

        // A ranking click listener replaces the recipe click listener set by bindRecipe
        if (rankingKey.isNullOrEmpty().not()) {
            rankingClickListener?.also { listener ->
                secondFrame.setOnClickListener {
                    invokeRankingClick(listener, rankingItem, rankingKey)
                }
            }
        }
    }

    /**
     * The favorite button is configured only when selectedListener is given; otherwise thirdFrame
     * keeps its previous state.
     */
    fun bindRecipe(
        recipe: RecipeDto,
        selectedListener: RecipeDetailListener? = null
    ) = with(binding) {
        if (selectedListener != null) {
            thirdFrame.isVisible = recipe.isStateOpen
            ViewUtils.setOnClickAction(thirdFrame) {
                selectedListener.onRecipeSelected(recipe, FavoriteButtonType.BUTTON)
            }
            updateFavoriteIcon(recipe.isFavorite)
        }
        // A deleted recipe swaps the title and subtitle for bottomText and the chevron.
        cardTitle.isVisible = !recipe.isStateDelete
        cardSubtitle.isVisible = !recipe.isStateDelete
        cardSubtitle.text = when {
            recipe.isStateMaintenunce -> context.getString(ResourceStrings.maintenance)
            else -> recipe.ingredientString
        }
        bottomText.isVisible = recipe.isStateDelete
        chevronImage.isVisible = recipe.isStateDelete
        // cardFrame is shown only in maintenance state, at 40% alpha, dimming the card beneath it.
        cardFrame.isVisible = recipe.isStateMaintenunce
        cardFrame.alpha = if (recipe.isStateMaintenunce) 0.4f else 1f
        cardFrame.bringToFront()
        if (recipe.isStateDelete) {
            cardImage.setImageResource(ResourceColors.deletedImage)
            iconImage.isVisible = false
            fifthFrame.isVisible = false
            // Deleted recipes get a static image and no card tap.
            secondFrame.setOnClickListener(null)
        } else {
            Glide.with(context)
                .load(recipe.squareVideo.posterUrl)
                .placeholder(ResourceDrawables.placeholder)
                .centerCrop()
                .into(cardImage)
            // Tablets put lead and title on separate lines; for lead "A" and title "B" this gives
            // "A\nB" there and "A B" on a phone.
            cardTitle.text = String.format(
                if (ScreenUtils.isTablet(context)) "%s\n%s" else "%s %s",
                recipe.lead,
                recipe.title
            )
            cardTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (recipe.isStateMaintenunce) {
                        ResourceColors.titleMaintenance
                    } else {
                        ResourceColors.titleNormal
                    }
                )
            )
            iconImage.isVisible = recipe.isBlockedFreeUser
            fifthFrame.isVisible = recipe.isPublicRecipe.not()

            // Goes through invokeRecipeClick so the listener is looked up at tap time, not at bind
            // time.
            secondFrame.setOnClickListener {
                invokeRecipeClick(recipe)
            }
        }
    }

    private fun invokeRankingClick(
        listener: RankingClickListener,
        rankingItem: RankingItemDto,
        rankingKey: String?
    ) {
        listener.onRankingClick(rankingItem, rankingKey)
    }

    private fun invokeRecipeClick(recipe: RecipeDto) {
        recipeClickListener?.onRecipeClick(recipe)
    }

    /**
     * SRC_IN replaces the icon's own colour with the favorite on or off colour.
     */
    private fun updateFavoriteIcon(isFavorite: Boolean) {
        if (isFavorite) {
            binding.thirdImage.setColorFilter(ContextCompat.getColor(context, ResourceColors.favoriteOn), PorterDuff.Mode.SRC_IN)
        } else {
            binding.thirdImage.setColorFilter(ContextCompat.getColor(context, ResourceColors.favoriteOff), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Stored in a field, so it affects every later card tap until replaced.
     */
    fun setRecipeClickListener(recipeClickListener: RecipeClickListener) {
        this.recipeClickListener = recipeClickListener
    }

    interface RecipeClickListener {
        fun onRecipeClick(recipe: RecipeDto)
    }

    /**
     * rankingKey is passed through unchanged from bindRankingItem.
     */
    interface RankingClickListener {
        fun onRankingClick(
            rankingItem: RankingItemDto,
            rankingKey: String?
        )
    }

    interface IdClickListener {
        fun onIdClick(id: Long)
    }
}
