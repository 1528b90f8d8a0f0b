/*
 * Loads one detail object from userApi as soon as the ViewModel is created and exposes it, along
 * with click events, as LiveData. The request runs on the IO dispatcher, and its result is written
 * to detailLiveData back in viewModelScope. A 404 yields an empty detail, while other failures are
 * only logged. The click handlers read the currently loaded detail to build payloads wrapped in
 * SingleUseHolder, and a recipe in maintenance state sends the maintenance event instead.
 */
package app.ixdalin.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.RecipeApi
import app.api.UserApi
import app.ixdalin.ui.RecipeActionListener
import app.ui.ixdalin.OnRecipeClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.ixdalin.IxdaLinDetailIxdaLinDto
import tv.every.delishkitchen.core.model.ixdalin.IxdaLinRecipeWithReportDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import logging.ErrorLogger
import util.once.SingleUseHolder

class IxdaLinDetailViewModel(private val userApi: UserApi, private val recipeApi: RecipeApi
) : ViewModel(), OnRecipeClickListener, RecipeActionListener {
    /**
     * Holds the last loaded detail, stays null until a load succeeds or returns 404, and is read
     * by the click handlers.
     */
    val detailLiveData = MutableLiveData<IxdaLinDetailIxdaLinDto>()
    /**
     * Carries the clicked item together with a list of recipes, and is set by both onReportClick
     * and onRecipeClick.
     */
    val reviewedLiveData = MutableLiveData<SingleUseHolder<Pair<IxdaLinRecipeWithReportDto,
            List<RecipeDto>>>>()
    val selectedLiveData = MutableLiveData<SingleUseHolder<IxdaLinRecipeWithReportDto>>()
    private val maintenanceLiveData = MutableLiveData<SingleUseHolder<Unit>>()

    init {
        // Loading starts at construction, so observers that attach later still receive the value
        // already set.
        loadDetail()
    }

    fun loadDetail() {
        // The job belongs to viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // runCatching catches every Throwable, including cancellation, so a cancelled load
            // reaches onFailure and is logged.
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    userApi.getIxdaLinDetail()
                }
            }.onSuccess { response ->
                detailLiveData.value = response.data.ixdaLin
            }.onFailure { error ->
                ErrorLogger.e(error, "error.")
                // A 404 is shown as an empty detail
                if ((error as? HttpException)?.code() == 404) {
                    // Any other failure leaves detailLiveData at its previous value.
                    detailLiveData.value = createEmptyDetail()
                }
            }
        }
    }
    /**
     * All numeric arguments are zero and both lists are empty.
     */
    private fun createEmptyDetail(): IxdaLinDetailIxdaLinDto {
        return IxdaLinDetailIxdaLinDto(
            0,
            0,
            0,
            emptyList(),
            emptyList()
        )
    }

    override fun onDetailClick(ixdaLinRecipeWithReportDto: IxdaLinRecipeWithReportDto) {
        // For a maintenance recipe only the maintenance event is emitted, and no selection is
        // posted.
        if (ixdaLinRecipeWithReportDto.recipe.isStateMaintenunce) {
            maintenanceLiveData.setValue(SingleUseHolder(Unit))
            return
        }
        selectedLiveData.setValue(SingleUseHolder(ixdaLinRecipeWithReportDto))
    }

    override fun onReportClick(recipe: IxdaLinRecipeWithReportDto) {
        if (recipe.recipe.isStateMaintenunce) {
            maintenanceLiveData.setValue(SingleUseHolder(Unit))
            return
        }

        // Before any detail has loaded, the list is empty. For example, reviewed items A and B
        // give Pair(recipe, [A.recipe, B.recipe]).
        val reviewed: List<IxdaLinRecipeWithReportDto>? = detailLiveData.getValue()?.reviewed
        val recipesWithReport: List<RecipeDto> = reviewed?.map {
            it.recipe
        } ?: emptyList()

        reviewedLiveData.setValue(SingleUseHolder(Pair(recipe, recipesWithReport)))
    }

    override fun onRecipeClick(recipe: IxdaLinRecipeWithReportDto) {
        if (recipe.recipe.isStateMaintenunce) {
            maintenanceLiveData.setValue(SingleUseHolder(Unit))
            return
        }

        // This mirrors onReportClick but uses the notReviewed items, and it posts to the same
        // reviewedLiveData.
        val notReviewed: List<IxdaLinRecipeWithReportDto>? = detailLiveData.getValue()?.notReviewed
        val lessRemaining: List<RecipeDto> = notReviewed?.map {
            it.recipe
        } ?: emptyList()

        reviewedLiveData.setValue(SingleUseHolder(Pair(recipe, lessRemaining)))
    }
}
