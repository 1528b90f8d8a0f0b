/*
 * Sets the text, color and tap target of each action in the recipe footer bar from one RecipeDto,
 * and wires the taps to a RecipeBottomBarListener. The click handlers read the dto captured in
 * this call. bind must therefore run again after any of the dto's flags change, so that the labels
 * and the tapped action follow.
 */
package recipe.detail

import android.content.Context
import androidx.core.content.ContextCompat
import app.binding.RecipeActionBarBinding
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * Binds one recipe's state to the fixed footer bar: cooked (then the report, or its disabled
 * notice), favorite, shopping list and meal menu, as the float bar does with its pairs of buttons.
 */
object RecipeBottomBarBinder {

    fun bind(binding: RecipeActionBarBinding, context: Context, data: RecipeDto, listener: RecipeBottomBarListener) {
        // Both colors are resolved once per bind and shared by the three labels.
        val active = ContextCompat.getColor(context, R.color.recipe_bottom_bar_active_color)
        val inactive = ContextCompat.getColor(context, R.color.recipe_bottom_bar_inactive_color)

        binding.cookedText.setText(if (data.isCooked) R.string.recipe_bottom_bar_report else R.string.recipe_bottom_bar_cooked)
        // The color follows isCookingReported while the text follows isCooked, so a recipe that is
        // cooked but not yet reported shows the report label in the inactive color.
        binding.cookedText.setTextColor(if (data.isCookingReported) active else inactive)
        binding.cookedContainer.setOnClickListener {
            when {
                // Example: a recipe that is not cooked goes to onCookedClick whatever canQuavoNix
                // is; a cooked one with canQuavoNix false goes to onQuavoNixDisabledClick.
                !data.isCooked -> listener.onCookedClick(data)
                data.canQuavoNix -> listener.onQuavoNixClick(data)
                else -> listener.onQuavoNixDisabledClick()
            }
        }

        binding.favoriteText.setText(if (data.isFavorite) R.string.recipe_bottom_bar_remove_favorite else R.string.recipe_bottom_bar_add_favorite)
        // Favorite and shopping list labels take their text and color from the same flag, so
        // active color always means the item is already added.
        binding.favoriteText.setTextColor(if (data.isFavorite) active else inactive)
        binding.favoriteContainer.setOnClickListener {
            if (data.isFavorite) listener.onRemoveFavoriteClick(data) else listener.onAddFavoriteClick(data)
        }

        binding.shoppingListText.setText(if (data.inShoppingList) R.string.recipe_bottom_bar_in_shopping_list else R.string.recipe_bottom_bar_add_shopping_list)
        binding.shoppingListText.setTextColor(if (data.inShoppingList) active else inactive)
        binding.shoppingListContainer.setOnClickListener {
            if (data.inShoppingList) listener.onShoppingListClick(data) else listener.onAddShoppingListClick(data)
        }

        binding.customMeal.setOnClickListener { listener.onAddMealMenuClick(data) }
    }
}
