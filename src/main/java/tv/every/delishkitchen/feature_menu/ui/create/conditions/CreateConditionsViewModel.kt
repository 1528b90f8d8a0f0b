/*
 * Keeps the editable conditions for creating a menu: a date, typed ingredients, chosen recipes and
 * an annotation condition loaded in the background. All conditions live in one LiveData list. Each
 * edit rebuilds that list: it drops the condition of one type, adds a new one, sorts by type and
 * posts the result. Getters read the list's current value, so edits made before the first post
 * find no list and change nothing. One-shot events report a duplicate recipe, a reached limit, or
 * permission to go to the next step.
 */
package tv.every.delishkitchen.feature_menu.ui.create.conditions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.condition.SearchCondition
import app.search.condition.SearchSelectionType
import util.once.SingleUseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.menu2.MenuAnnotationRepository
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.type.ReceipeSelectType
import logging.ErrorLogger

class CreateConditionsViewModel(
    private val initDateString: String,
    private val initRecipe: RecipeDto?,
    private val customMealMenuRepository: MenuAnnotationRepository
) : ViewModel() {

    /**
     * This same list instance goes to the annotation condition once annotations load, and adding
     * or removing ids here never reposts the items.
     */
    val selectedRecipeIds = mutableListOf<Long>()
    private val _duplicateRecipeEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val duplicateRecipeEvent: LiveData<SingleUseHolder<Unit>> = _duplicateRecipeEvent
    private val _nextStepEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val nextStepEvent: LiveData<SingleUseHolder<Unit>> = _nextStepEvent
    /**
     * Carries which kind hit its limit and the limit itself, for example (INGREDIENT, 5).
     */
    private val _limitEvent = MutableLiveData<SingleUseHolder<Pair<ReceipeSelectType, Int>>>()
    val limitEvent: LiveData<SingleUseHolder<Pair<ReceipeSelectType, Int>>> = _limitEvent
    private val _selectedItems = MutableLiveData<List<SearchCondition>>()
    val itemsLiveData: LiveData<List<SearchCondition>> = _selectedItems

    init {
        initItems()
    }

    private fun initItems() {
        // A recipe passed in at creation becomes the only preselected recipe; otherwise the recipe
        // condition starts empty.
        val recipes = if (initRecipe != null) listOf(initRecipe) else emptyList()
        val conditions = mutableListOf<SearchCondition>(
            SearchCondition.DateCondition(initDateString),
            SearchCondition.IngredientCondition(emptyList<String>()),
            SearchCondition.RecipeCondition(recipes)
        )
        // The items are published even when loading the annotations fails, just without them
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { customMealMenuRepository.loadAnnotations() }
                .onSuccess { annotations ->
                    conditions.add(SearchCondition.AnnotationCondition(annotations, selectedRecipeIds))
                    // Sorting by type fixes the order no matter which condition was added last.
                    _selectedItems.postValue(conditions.sortedBy { it.type })
                }
                .onFailure {
                    _selectedItems.postValue(conditions.sortedBy { it.type })
                    ErrorLogger.e(it, "error.")
                }
        }
    }

    fun addIngredient(ingredient: String) {
        // Empty input is ignored. Repeated ingredients are not checked, so the same one can appear
        // twice.
        if (ingredient.isNotEmpty()) {
            getIngredients().toMutableList().run {
                // With five ingredients already held, a sixth emits (INGREDIENT, 5) and leaves the
                // list unchanged.
                if (size >= INGREDIENT_LIMIT) {
                    emitIngredientLimit()
                } else {
                    add(ingredient)
                    // postValue updates the list asynchronously. A second edit made before it
                    // lands reads the older list, and its post replaces this one.
                    _selectedItems.value
                        ?.filterNot { it.type == SearchSelectionType.InputIngredient }
                        ?.toMutableList()
                        ?.plus(SearchCondition.IngredientCondition(this))
                        ?.sortedBy { it.type }
                        ?.let { _selectedItems.postValue(it) }
                }
            }
        }
    }

    fun addSelectedRecipeId(recipeId: Long) {
        selectedRecipeIds.add(recipeId)
    }

    fun addRecipe(recipe: RecipeDto) {
        getRecipes().toMutableList().run {
            // Duplicates are matched by id only, so another object for an already listed recipe
            // triggers the duplicate event.
            if (any { it.id == recipe.id }) {
                _duplicateRecipeEvent.postValue(SingleUseHolder(Unit))
            } else {
                add(recipe)
                _selectedItems.value
                    ?.filterNot { it.type == SearchSelectionType.SelectRecipe }
                    ?.toMutableList()
                    ?.plus(SearchCondition.RecipeCondition(this))
                    ?.sortedBy { it.type }
                    ?.let { _selectedItems.postValue(it) }
            }
        }
    }

    fun getSelectedDate(): String {
        // Falls back to the date given at creation while no list has been posted yet.
        _selectedItems.value
            ?.first { it.type == SearchSelectionType.SelectDate }
            ?.let { return (it as SearchCondition.DateCondition).dateString }
            ?: run {
                return initDateString
            }
    }

    fun getIngredients(): List<String> {
        // Unlike the date and recipe getters, this uses firstOrNull and a safe cast, so a missing
        // ingredient condition gives an empty list.
        _selectedItems.value
            ?.firstOrNull { it is SearchCondition.IngredientCondition }
            ?.let { it as? SearchCondition.IngredientCondition }
            ?.let { @Suppress("UNCHECKED_CAST") return it.ingredients as List<String> }
            ?: run {
                return emptyList()
            }
    }

    fun getRecipes(): List<RecipeDto> {
        _selectedItems.value
            ?.first { it.type == SearchSelectionType.SelectRecipe }
            ?.let { @Suppress("UNCHECKED_CAST") return (it as SearchCondition.RecipeCondition).recipes as List<RecipeDto> }
            ?: run {
                return emptyList()
            }
    }

    fun removeIngredient(ingredient: String) {
        getIngredients().toMutableList().run {
            // Removing an ingredient that is not present still reposts an identical list. Only an
            // empty list returns early.
            if (isEmpty()) {
                return
            }
            remove(ingredient)
            _selectedItems.value
                ?.filterNot { it.type == SearchSelectionType.InputIngredient }
                ?.toMutableList()
                ?.plus(SearchCondition.IngredientCondition(this))
                ?.sortedBy { it.type }
                ?.let { _selectedItems.postValue(it) }
        }
    }

    fun removeSelectedRecipeId(recipeId: Long) {
        selectedRecipeIds.remove(recipeId)
    }

    fun removeRecipe(recipe: RecipeDto) {
        getRecipes().toMutableList().run {
            if (isEmpty()) {
                return
            }
            remove(recipe)
            _selectedItems.value
                ?.filterNot { it.type == SearchSelectionType.SelectRecipe }
                ?.toMutableList()
                ?.plus(SearchCondition.RecipeCondition(this))
                ?.sortedBy { it.type }
                ?.let { _selectedItems.postValue(it) }
        }
    }

    fun setSelectDate(selectDate: String) {
        // Before the first post there is no list, so the date is not stored and getSelectedDate
        // keeps returning the initial date.
        _selectedItems.value
            ?.filterNot { it.type == SearchSelectionType.SelectDate }
            ?.toMutableList()
            ?.plus(SearchCondition.DateCondition(selectDate))
            ?.sortedBy { it.type }
            ?.let { _selectedItems.postValue(it) }
    }

    fun emitIngredientLimit() {
        _limitEvent.postValue(SingleUseHolder(Pair(ReceipeSelectType.INGREDIENT, INGREDIENT_LIMIT)))
    }

    /**
     * The check runs only at this step, since addRecipe itself does not enforce the limit. With 5
     * recipes it emits (RECEIPE, 5) instead of the next-step event, and with 4 it goes on. Before
     * the first post it emits nothing.
     */
    fun checkRecipeLimit() {
        _selectedItems.value
            ?.first { it.type == SearchSelectionType.SelectRecipe }
            ?.let {
                if ((it as SearchCondition.RecipeCondition).recipes.size >= RECEIPE_LIMIT) {
                    _limitEvent.postValue(SingleUseHolder(Pair(ReceipeSelectType.RECEIPE, RECEIPE_LIMIT)))
                    return
                }
                _nextStepEvent.postValue(SingleUseHolder(Unit))
            }
    }

    companion object {
        /**
         * The ingredient check runs before adding, so at most five ingredients can be held.
         */
        const val INGREDIENT_LIMIT = 5
        const val RECEIPE_LIMIT = 5
    }
}
