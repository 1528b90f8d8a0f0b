package app.tabs

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding3.RecipeGridItemBinding
import app.res.R
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import tv.every.delishkitchen.core.model.shopping.MultiShoppingListDto
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto
import tv.every.delishkitchen.feature_menu.entity.RecipeWithDishTypeDto

class MenuCardItem(
    private val menu: MenuDataDto,
    private val listener: CustomMealMenuListener
) : BindableItem<RecipeGridItemBinding>() {
    /**
     * Holds the views only between bind and unbind, so that updateShoppingListIcon can refresh the
     * label later; it is null while the item is unbound.
     */
    private var binding: RecipeGridItemBinding? = null

    override fun initializeViewBinding(view: View): RecipeGridItemBinding {
        return RecipeGridItemBinding.bind(view)
    }

    /**
     * Views are reused between items, so every bind first sets the visibility it depends on and
     * then fills in this menu's data. The empty-menu case returns early, so neither the image
     * layout nor the shopping-list button is set up for it.
     */
    override fun bind(viewBinding: RecipeGridItemBinding, position: Int) {
        binding = viewBinding
        val context = viewBinding.root.context

        // All image slots start hidden and the shopping-list frame starts visible, so a card with
        // fewer recipes never shows images left from a previous bind; loadImage makes only the
        // slots it fills visible again.
        viewBinding.imageThird.isVisible = false
        viewBinding.imageFourth.isVisible = false
        viewBinding.imageFifth.isVisible = false
        viewBinding.imageSixth.isVisible = false
        viewBinding.imageSeventh.isVisible = false
        viewBinding.frameFirst.isVisible = true

        // The warning is built from every recipe in the menu, including deleted ones, while the
        // images below use only the non-deleted recipes.
        val errorMessage = getUnavailableMessage(viewBinding.root.context, menu.recipes)
        if (errorMessage.isEmpty()) {
            viewBinding.textThird.isVisible = false
        } else {
            viewBinding.textThird.text = errorMessage
            viewBinding.textThird.isVisible = true
            viewBinding.textThird.bringToFront()
        }
        viewBinding.frameSecond.setOnClickListener { view ->
            val popup = PopupMenu(context, view)

            popup.menuInflater.inflate(R.menu.menu_card_icon_menu, popup.menu)

            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menuCopy -> listener.onMenuCopied(menu)
                    R.id.menuDelete -> showDeleteConfirmDialog(context, menu)
                }
                // Returning false from the menu-item listener reports the click as not consumed.
                false
            }

            popup.show()
        }

        viewBinding.constraintContent.setOnClickListener {
            listener.onMenuShared(menu)
        }

        // Deleted recipes are dropped here, so the image count, title and count text all use only
        // the remaining recipes.
        val recipes = menu.recipes.filter { !it.recipe.isStateDelete }
        if (recipes.isEmpty()) {
            viewBinding.textSecond.text = context.getString(R.string.empty_menu_mesage)
            viewBinding.imageSixth.isVisible = true
            viewBinding.imageThird.isVisible = false
            viewBinding.textFourth.isVisible = false
            viewBinding.textFifth.text = context.getString(R.string.empty_menu_title)
            // The shopping-list frame is hidden because there is nothing to add, and the return
            // skips its click listener and icon update.
            viewBinding.frameFirst.isVisible = false
            return
        }

        // The number of recipes picks the layout. For example, 2 recipes fill two slots with ratio
        // "w,1.5:2" each, and 5 recipes show only the first three posters.
        when (recipes.size) {
            1 -> {
                viewBinding.imageThird.loadImage(context, recipes[0].recipe.squareVideo.posterUrl)
                // In these ratio strings, "w," tells ConstraintLayout to compute the width from
                // the height.
                viewBinding.imageThird.applyImageRatio("w,3:2")
            }

            2 -> {
                viewBinding.imageThird.loadImage(context, recipes[0].recipe.squareVideo.posterUrl)
                viewBinding.imageFourth.loadImage(context, recipes[1].recipe.squareVideo.posterUrl)
                viewBinding.imageThird.applyImageRatio("w,1.5:2")
                viewBinding.imageFourth.applyImageRatio("w,1.5:2")
            }

            else -> {
                viewBinding.imageThird.loadImage(context, recipes[0].recipe.squareVideo.posterUrl)
                viewBinding.imageFourth.loadImage(context, recipes[1].recipe.squareVideo.posterUrl)
                viewBinding.imageFifth.loadImage(context, recipes[2].recipe.squareVideo.posterUrl)
                viewBinding.imageThird.applyImageRatio("w,2:2")
                viewBinding.imageFourth.applyImageRatio("w,1:1")
                viewBinding.imageFifth.applyImageRatio("w,1:1")
            }
        }

        val isDailyMealMenu = menu.isDailyMealMenu
        viewBinding.imageSeventh.isVisible = isDailyMealMenu
        viewBinding.textFifth.text = if (isDailyMealMenu) {
            // This can be null when dailyMealMenu is missing, and then the title text is set to
            // null.
            menu.dailyMealMenu?.name
        } else {
            recipes[0].recipe.title
        }
        // The count excludes the recipe whose title is shown. For example, 4 recipes give 3, and
        // the text is hidden for daily menus and for a single recipe.
        viewBinding.textFourth.text = context.getString(
            R.string.other_recipe_count_format,
            recipes.size - 1
        )
        viewBinding.textFourth.isVisible = !isDailyMealMenu && recipes.size != 1
        viewBinding.textSecond.text = menu.totalCookingTime

        updateShoppingListIcon()

        viewBinding.frameFirst.setOnClickListener {
            // When every non-deleted recipe is already listed, the click goes to onMenuDeleted
            // with the menu id. Otherwise it sends the ids of all non-deleted recipes.
            if (isAllInShoppingList()) {
                listener.onMenuDeleted(menu.id)
            } else {
                val recipesToAdd =
                    menu.recipes.filter { !it.recipe.isStateDelete }.map { it.recipe.id }.toList()
                listener.onAddedToShoppingList(menu.id, MultiShoppingListDto(recipesToAdd))
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<RecipeGridItemBinding>) {
        super.unbind(viewHolder)
        binding = null
    }

    /**
     * Sets the flag on matching recipes in the shared menu data, so the state survives rebinding.
     * Ids that are not in this menu are ignored, and if the item is unbound only the data changes.
     */
    fun updateInShoppingList(recipeIds: List<Long>, inShoppingList: Boolean) {
        menu.recipes
            .filter { recipeIds.contains(it.recipe.id) }
            .forEach {
                it.recipe.inShoppingList = inShoppingList
            }
        updateShoppingListIcon()
    }

    // Checks that every non-deleted recipe is in the shopping list
    private fun isAllInShoppingList(): Boolean =
        menu.recipes.filter { !it.recipe.isStateDelete }.all { it.recipe.inShoppingList }

    /**
     * Needs the image's parent to be a ConstraintLayout; otherwise the cast throws. The layout's
     * constraints are cloned, only this view's ratio is changed, and the result is written back.
     */
    private fun AppCompatImageView.applyImageRatio(ratio: String) {
        val constraintLayout = this.parent as ConstraintLayout
        val set = ConstraintSet()
        set.clone(constraintLayout)
        set.setDimensionRatio(this.id, ratio)
        set.applyTo(constraintLayout)
    }

    private fun AppCompatImageView.loadImage(context: Context, url: String) {
        this.isVisible = true
        // Showing the view before loading is what undoes the reset done at the start of bind.
        Glide.with(context).load(url).into(this)
    }

    override fun getLayout(): Int = R.layout.recipe_grid_item

    /**
     * Deletion and maintenance are checked separately, and the two flags pick one of three
     * strings. For example, one deleted recipe plus one recipe under maintenance gives the
     * combined message. With neither, the empty string is returned and bind hides the text.
     */
    private fun getUnavailableMessage(context: Context, recipes: List<RecipeWithDishTypeDto>): String {
        val isShowDeletePlan = recipes.any { it.recipe.isStateDelete }
        val isShowMaintenancePlan = recipes.any { it.recipe.isStateMaintenunce }

        return if (isShowDeletePlan && isShowMaintenancePlan) {
            context.resources.getString(R.string.unavailable_recipe_delete_and_maintenance)
        } else if (isShowDeletePlan) {
            context.resources.getString(R.string.unavailable_recipe_delete)
        } else if (isShowMaintenancePlan) {
            context.resources.getString(R.string.unavailable_recipe_maintenance)
        } else {
            ""
        }
    }

    private fun showDeleteConfirmDialog(context: Context, menu: MenuDataDto) {
        // Because the dialog is not cancelable, it closes only through one of its two buttons.
        MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setTitle(R.string.delete_menu_title)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.delete) { _, _ ->
                listener.onMenuEdited(menu)
            }.show()
    }

    /**
     * Does nothing when no binding is held. Otherwise it sets the label and tint from
     * isAllInShoppingList, matching what a click on the frame will do: remove when everything is
     * listed, add otherwise.
     */
    private fun updateShoppingListIcon() {
        // For a menu whose only recipes are deleted, all() over an empty list is true, so the
        // remove label and tint would be chosen.
        val binding = this.binding ?: return
        val context = binding.root.context
        if (isAllInShoppingList()) {
            binding.textFirst.text =
                context.resources.getString(R.string.remove_from_shopping_list_label)
            ContextCompat.getColor(context, R.color.colorShoppingRemove)
                .let { color ->
                    binding.imageFirst.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
        } else {
            binding.textFirst.text =
                context.resources.getString(R.string.add_to_shopping_list_label)
            ContextCompat.getColor(context, R.color.colorShoppingAdd)
                .let { color ->
                    binding.imageFirst.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
        }
    }
}
