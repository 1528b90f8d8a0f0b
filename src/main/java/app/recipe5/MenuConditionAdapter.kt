package app.recipe5

import app.core.DateUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import app.search.condition.IngredientInputItem
import app.search.condition.IngredientInputListener
import tv.every.delishkitchen.feature_menu.ui.create.conditions.item.MenuConditionItemData
import app.search.condition.RecipeListener
import app.search.condition.SearchSelectionType
import app.search.condition.SelectAnnotationItem
import app.search.condition.SelectDateItem
import app.search.condition.SelectDateListener
import app.search.condition.SelectRecipeItem
import app.search.condition.SelectionChangeListener

/**
 * Builds one list row per condition in input order, passing each row the listener for its kind;
 * premium annotations are dropped.
 */
class MenuConditionAdapter(
    private val selectDateItemListener: SelectDateListener,
    private val inputIngredientItemListener: IngredientInputListener,
    private val annotationItemListener: SelectionChangeListener,
    private val selectRecipeItemListener: RecipeListener
) : GroupAdapter<GroupieViewHolder>() {

    /**
     * Replaces the adapter contents on every call, so an empty list clears all rows.
     */
    fun updateItems(list: List<MenuConditionItemData>) {
        val items = mutableListOf<BindableItem<*>>()
        list.forEach { searchCondition ->
            when (searchCondition.type) {
                SearchSelectionType.SelectDate -> {
                    // The cast relies on the type tag matching the subclass; a mismatch throws
                    // ClassCastException.
                    val dateCondition = searchCondition as MenuConditionItemData.SelectDate
                    val date = DateUtils.parseDate(dateCondition.dateString)
                    // A date string that DateUtils.parseDate cannot parse yields null and adds no
                    // row.
                    date?.let {
                        items.add(
                            SelectDateItem(
                                listener = selectDateItemListener,
                                date = it
                            )
                        )
                    }
                }
                SearchSelectionType.InputIngredient -> {
                    val ingredientCondition =
                        searchCondition as MenuConditionItemData.InputIngredients
                    items.add(
                        IngredientInputItem(
                            listener = inputIngredientItemListener,
                            ingredients = ingredientCondition.ingredients
                        )
                    )
                }
                SearchSelectionType.SelectAnnotation -> {
                    val annotationCondition =
                        searchCondition as MenuConditionItemData.Annotations
                    // Premium annotations never get a row; a list of only premium ones adds
                    // nothing.
                    val normalAnnotations =
                        annotationCondition.annotations.filter { !it.isPremium }
                    // One row per annotation, each given the same selected-id collection so it can
                    // show its own selected state.
                    val annotationItems = normalAnnotations
                        .map { annotation ->
                            SelectAnnotationItem(
                                selectionChangeListener = annotationItemListener,
                                annotation = annotation,
                                menuAnnotationSelected = annotationCondition.menuAnnotationSelectedIds
                            )
                        }
                    items.addAll(annotationItems)
                }
                SearchSelectionType.SelectRecipe -> {
                    val recipeCondition =
                        searchCondition as MenuConditionItemData.SelectRecipe
                    items.add(
                        SelectRecipeItem(
                            listener = selectRecipeItemListener,
                            recipes = recipeCondition.recipes
                        )
                    )
                }
            }
        }
        update(items)
    }
}
