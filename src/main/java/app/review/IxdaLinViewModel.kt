/*
 * Holds a user's cooked-recipe detail and turns list callbacks into one-shot events. Creating the
 * ViewModel starts a load from UserApi, and the result goes into ixdaLinDetail. Click callbacks
 * wrap their payload in SingleUseHolder, so an observer handles each event once. Delete and edit
 * callbacks unmark the recipe through RecipeApi and then reload the detail, so the lists match the
 * server.
 */
package app.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.RecipeApi
import app.api.UserApi
import app.ixdalin.CookedRecipeListener
import app.ixdalin.ui2.CookedRecipeActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.ixdalin.IxdaLinDetailIxdaLinDto
import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import logging.ErrorLogger
import util.once.SingleUseHolder

class IxdaLinViewModel(private val userApi: UserApi, private val recipeApi: RecipeApi) :
    ViewModel(), CookedRecipeActionListener,
    CookedRecipeListener {

    val ixdaLinDetail = MutableLiveData<IxdaLinDetailIxdaLinDto>()
    val reviewStatus = MutableLiveData<SingleUseHolder<Pair<IxdaLinRecipeWithReportDto, List<RecipeDto>>>>()

    val reportedRecipes = MutableLiveData<SingleUseHolder<IxdaLinRecipeWithReportDto?>>()
    val unreportedRecipes = MutableLiveData<SingleUseHolder<IxdaLinRecipeWithReportDto?>>()

    /**
     * Pairs the clicked recipe with the recipes from the reviewed list; the list is empty if no
     * detail has loaded yet.
     */
    override fun onRecipeClick(recipe: IxdaLinRecipeWithReportDto) {
        val recipes = ixdaLinDetail.value?.reviewed
            ?.map { it.recipe } ?: emptyList()

        reviewStatus.value = SingleUseHolder(Pair(recipe, recipes))
    }

    /**
     * Same pairing as onRecipeClick, but the list comes from the not-reviewed entries.
     */
    override fun onRecipeSelected(ixdaLinRecipeWithReportDto: IxdaLinRecipeWithReportDto) {
        val recipes: List<RecipeDto> = (ixdaLinDetail.value?.notReviewed
            ?.map { (it.recipe) }) ?: emptyList()

        reviewStatus.value = SingleUseHolder(Pair(ixdaLinRecipeWithReportDto, recipes))

    }

    override fun onCommentClick(recipe: IxdaLinRecipeWithReportDto) {
        unreportedRecipes.value = SingleUseHolder(recipe)
    }

    override fun onReviewClick(recipe: IxdaLinRecipeWithReportDto) {
        reportedRecipes.value = SingleUseHolder(recipe)
    }

    override fun onDeleteRequested(recipe: IxdaLinRecipeWithReportDto) {
        deleteRecipe(recipe.recipeId)
    }

    override fun onReportClicked(recipe: IxdaLinRecipeWithReportDto) {
        reportedRecipes.value = SingleUseHolder(recipe)
    }

    /**
     * Handled the same way as onDeleteRequested: the recipe is unmarked by its recipeId and the
     * detail reloads.
     */
    override fun onRecipeEdit(recipe: IxdaLinRecipeWithReportDto) {
        deleteRecipe(recipe.recipeId)
    }

    /**
     * The reload runs only after the unmark call succeeds; a failure is logged and leaves the
     * current detail in place.
     */
    private fun deleteRecipe(cookedRecipeId: Long) {
        viewModelScope.launch {
            try {
                recipeApi.unmarkRecipeCooked(cookedRecipeId)
                loadIxdaLinDetail()
            } catch (e: Throwable) {
                ErrorLogger.e(e, "error.")
            }
        }
    }

    /**
     * Loads once when the ViewModel is created. Later refreshes go through
     * loadIxdaLinDetail.
     */
    init {
        loadIxdaLinDetail()
    }

    /**
     * The request runs on the IO dispatcher, and the result is assigned back on the main
     * dispatcher of viewModelScope.
     */
    fun loadIxdaLinDetail() {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    userApi.getIxdaLinDetail()
                }
            }.onSuccess { newIxdaLinDetail ->
                ixdaLinDetail.value = newIxdaLinDetail.data.ixdaLin
            }.onFailure { e ->
                ErrorLogger.e(e, "error.")
                // A 404 publishes zero counts and two empty lists, so observers get an empty
                // state; any other failure keeps the previous value.
                if (e is HttpException && e.code() == 404) {
                    ixdaLinDetail.value = IxdaLinDetailIxdaLinDto(
                        0,
                        0,
                        0,
                        emptyList(),
                        emptyList(),
                    )
                }
            }
        }
    }
}
