/*
 * Loads one custom menu by id on the IO dispatcher and exposes the menu, a loading flag and
 * single-use error and recipe-click events as LiveData. It also serves as the click listener for
 * recipe list item views, turning each click into an event. getRecipes flattens the currently
 * loaded menu into plain recipes.
 */
package tv.every.delishkitchen.feature_menu.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import custommenu.CustomMenuService
import util.once.SingleUseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto
import logging.ErrorLogger
import network.ApiErrorParser

class CustomMenuViewModel(private val api: CustomMenuService) : ViewModel(),
    RecipeOnColumnListItemView.RecipeClickListener {

    /**
     * postValue lets clicks be reported from any thread. The SingleUseHolder lets the observer
     * handle each click once.
     */
    override fun onRecipeClick(recipe: RecipeDto) {
        recipeClickEvent.postValue(SingleUseHolder(recipe))
    }

    /**
     * Reads the current menu value and builds a new list on each call. Before a load finishes, or
     * when the menu has no recipes, it returns an empty list.
     */
    fun getRecipes(): List<RecipeDto> {
        return ArrayList<RecipeDto>().also { result ->
            menuData.value?.recipes.orEmpty().forEach {
                result.add(it.recipe)
            }
        }
    }

    fun getMenuData(): LiveData<MenuDataDto> {
        return menuData
    }

    fun loadCustomMenu(id: Long) {
        // Set before the coroutine starts. The finally block clears it after success or any
        // failure.
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data = api.getCustomMenu(id)
                menuData.postValue(data.data)
            } catch (t: HttpException) {
                // For HTTP errors, the message is posted only when the response and its parsed
                // error both exist. The exception is logged either way.
                t.response()?.let { errorBody ->
                    ApiErrorParser.parseError(errorBody)?.let {
                        errorEvent.postValue(SingleUseHolder(it.message))
                    }
                }
                ErrorLogger.log(t)
            } catch (t: Exception) {
                // Any other failure is only logged, so no error event reaches observers.
                ErrorLogger.log(t)
            } finally {
                loading.postValue(false)
            }
        }
    }

    fun getErrorEvent(): LiveData<SingleUseHolder<String?>> {
        return errorEvent
    }

    fun getRecipeClickEvent(): LiveData<SingleUseHolder<RecipeDto>> {
        return recipeClickEvent
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    /**
     * These are initialized during construction, so they exist before any method above can be
     * called.
     */
    private val recipeClickEvent = MutableLiveData<SingleUseHolder<RecipeDto>>()
    private val menuData = MutableLiveData<MenuDataDto>()
    private val loading = MutableLiveData<Boolean>()

    private val errorEvent = MutableLiveData<SingleUseHolder<String?>>()
}
