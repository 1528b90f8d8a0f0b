package recipe.detail

import app.recipe6.AdvertiserItem
import app.recipe6.HeaderItem
import app.recipe6.IngredientItem
import app.recipe6.LimitedFreeVideoItem
import app.recipe6.PremiumSubscriptionItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import recipe.detail2.OnAdvertiserClickListener
import tv.every.delishkitchen.core.model.PaymentContext
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * The list of the page a free user sees for a premium recipe (RecipeDetailFragment): the
 * limited free video (its poster with the way to premium; "see the recipe" snaps to row 1), the
 * recipe's lead and title, the premium prompt, its ingredients and its advertiser, one section
 * each. Section 0, the video, is the header the toolbar is drawn over.
 */
class RecipeDetailSectionAdapter : GroupAdapter<GroupieViewHolder>() {
    private val sections = List(5) { Section() }
    private var recipe: RecipeDto? = null

    init {
        addAll(sections)
    }

    fun setRecipe(recipe: RecipeDto, paymentContext: PaymentContext?, listener: OnAdvertiserClickListener) {
        this.recipe = recipe
        sections[0].update(listOf(LimitedFreeVideoItem(recipe)))
        sections[1].update(listOf(HeaderItem(recipe.lead, recipe.title)))
        sections[2].update(listOf(PremiumSubscriptionItem(recipe)))
        sections[3].update(listOf(IngredientItem(recipe)))
        sections[4].update(listOfNotNull(recipe.advertiser?.let {
            AdvertiserItem(it, listener::onAdvertiserClick, listener::onAdvertiserClick)
        }))
    }

    /** The fetched recipe replaces the one the page opened with. */
    fun submitRecipe(recipe: RecipeDto, paymentContext: PaymentContext?, listener: OnAdvertiserClickListener) =
        setRecipe(recipe, paymentContext, listener)

    fun sectionOf(position: Int): Int {
        var rest = position
        sections.forEachIndexed { index, section ->
            if (rest < section.itemCount) return index
            rest -= section.itemCount
        }
        return sections.size - 1
    }

    fun isHeaderPosition(section: Int): Boolean = section == 0

    fun updateFavorite(recipeId: Long, isFavorite: Boolean) {
        val shown = recipe ?: return
        if (shown.id != recipeId) return
        shown.isFavorite = isFavorite
        sections[2].notifyChanged()
    }
}
