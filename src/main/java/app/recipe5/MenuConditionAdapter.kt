/*
 * Turns a list of search conditions into Groupie rows for a menu-condition screen. updateItems
 * checks each condition's type, casts it to the matching subclass and builds the rows for it. Each
 * row gets the listener for its kind, passed in once through the constructor. A date condition
 * gives at most one row, ingredients and recipes give one row each, and annotations give one row
 * per non-premium annotation. The rows keep the input order and go to update in a single call.
 */
package app.recipe5

import app.core.DateUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import app.search.condition.IngredientInputItem
import app.search.condition.IngredientInputListener
import app.search.condition.SearchCondition as MenuConditionItemData
import app.search.condition.RecipeListener
import app.search.condition.SearchSelectionType
import app.search.condition.SelectAnnotationItem
import app.search.condition.SelectDateItem
import app.search.condition.SelectDateListener
import app.search.condition.SelectRecipeItem
import app.search.condition.SelectionChangeListener
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * These four listeners are shared by every row built across all updateItems calls.
 */
class MenuConditionAdapter(
    private val selectDateItemListener: SelectDateListener,
    private val inputIngredientItemListener: IngredientInputListener,
    private val annotationItemListener: SelectionChangeListener,
    private val selectRecipeItemListener: RecipeListener
) : GroupAdapter<GroupieViewHolder>() {

    /**
     * The type field decides which subclass cast is used, so a condition whose type does not match
     * its class throws a ClassCastException.
     */
    fun updateItems(list: List<MenuConditionItemData>) {
        val items = mutableListOf<BindableItem<*>>()
        list.forEach { searchCondition ->
            when (searchCondition.type) {
                SearchSelectionType.SelectDate -> {
                    val dateCondition = searchCondition as MenuConditionItemData.DateCondition
                    // The date string must match "yyyy-MM-dd". If parsing returns null, the date
                    // condition gives no row at all.
                    val date = DateUtils.instance.parseDate(dateCondition.dateString, "yyyy-MM-dd")
                    date?.let {
                        items.add(
                            SelectDateItem(
                                selectDateItemListener,
                                it
                            )
                        )
                    }
                }
                SearchSelectionType.InputIngredient -> {
                    val ingredientCondition =
                        searchCondition as MenuConditionItemData.IngredientCondition
                    items.add(
                        IngredientInputItem(
                            inputIngredientItemListener,
                            ingredientCondition.ingredients as List<String>
                        )
                    )
                }
                SearchSelectionType.SelectAnnotation -> {
                    val annotationCondition =
                        searchCondition as MenuConditionItemData.AnnotationCondition
                    // Premium annotations are dropped and each remaining one gets its own row. For
                    // example, five annotations with two premium give three rows. All of them
                    // share the same selected-ID list.
                    val normalAnnotations =
                        (annotationCondition.annotations as List<RecipeAnnotationDto>).filter { !it.isPremium }
                    val annotationItems = normalAnnotations
                        .map { annotation ->
                            SelectAnnotationItem(
                                listener = annotationItemListener,
                                recipeAnnotation = annotation,
                                selectedIds = annotationCondition.menuAnnotationSelectedIds as List<Long>
                            )
                        }
                    items.addAll(annotationItems)
                }
                SearchSelectionType.SelectRecipe -> {
                    val recipeCondition =
                        searchCondition as MenuConditionItemData.RecipeCondition
                    // All recipes of the condition go into a single row rather than one row each.
                    items.add(
                        SelectRecipeItem(
                            listener = selectRecipeItemListener,
                            recipes = recipeCondition.recipes as List<RecipeDto>
                        )
                    )
                }
            }
        }
        // The whole new list is passed at once; Groupie's update diffs it against the current
        // groups and replaces them.
        update(items)
    }
}
