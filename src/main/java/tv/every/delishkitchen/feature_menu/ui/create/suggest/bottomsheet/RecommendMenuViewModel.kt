/*
 * Loads recommended recipes for a dish type and its ingredients from menuApi on the IO dispatcher,
 * four per request, and posts them to LiveData. A page counter advances on every call and goes
 * back to 1 when the response reports no next page, so repeated calls cycle through the pages.
 * Error messages parsed from the API become single-use events, while thrown exceptions are only
 * logged.
 */
package tv.every.delishkitchen.feature_menu.ui.create.suggest.bottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import custommenu.CustomMenuService
import util.once.SingleUseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.every.delishkitchen.feature_menu.entity.RecipeWithDishTypeDto
import tv.every.delishkitchen.feature_menu.type.DishType
import logging.ErrorLogger
import network.ApiErrorParser

class RecommendMenuViewModel(private val menuApi: CustomMenuService, private val annotationKindIds: List<Long>) : ViewModel() {

    /**
     * Captured once when the ViewModel is created and sent unchanged with every request for its
     * whole lifetime.
     */
    private val createdAt = System.currentTimeMillis()
    private var page = 1
    private val recipesLiveData = MutableLiveData<List<RecipeWithDishTypeDto>>()

    private val errorLiveData = MutableLiveData<SingleUseHolder<String?>>()

    fun loadRecommendMenu(dishType: DishType, ingredients: List<String>, recipeIds: List<Long>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // page++ sends the current page and then increments it. For example, the first
                // call requests page 1 and the second requests page 2. The increment happens even
                // if the request later throws.
                val response = menuApi.getRecommendMenuList(
                    dishType.key,
                    ingredients,
                    page++,
                    4,
                    createdAt,
                    recipeIds,
                    annotationKindIds
                )
                if (response.isSuccessful) {
                    // Posts only when the body holds a recipe list. A null body or missing list
                    // leaves the previous value in place.
                    response.body()?.data?.recipes?.let {
                        recipesLiveData.postValue(it)
                    }
                    // Example: page 2 returns with no next page, so page goes from 3 back to 1,
                    // and the next call starts over from the first page.
                    if (!ApiErrorParser.hasNextPage(response)) page = 1
                } else {
                    // Posts only when parseError returns a result. The message is wrapped so an
                    // observer consumes it once.
                    ApiErrorParser.parseError(response)?.run {
                        errorLiveData.postValue(SingleUseHolder(this.message))
                    }
                }
            } catch (e: Exception) {
                // Exceptions are logged without posting an error event, so observers see no
                // change.
                ErrorLogger.log(e)
            }
        }
    }

    fun getErrorLiveData(): LiveData<SingleUseHolder<String?>> {
        return errorLiveData
    }

    fun getRecipesLiveData(): LiveData<List<RecipeWithDishTypeDto>> {
        return recipesLiveData
    }

    companion object {}
}
