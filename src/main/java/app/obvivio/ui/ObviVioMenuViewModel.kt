/*
 * Builds one nutrition view state from one of three sources: a catalog menu, a user menu or a
 * recipe. It publishes that state through LiveData. Each fetch method launches a coroutine in
 * viewModelScope and calls a repository; on success it hands the result to the matching
 * createMenuData overload, and failures are only logged. Each overload fills the shared data
 * field, posts it and resets quantityPercentage. setQuantityPercentage compares against
 * data.index, so a menu must be loaded before it is called.
 */
package app.obvivio.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.menu.NutrientType
import app.model.ServiceStatus
import app.repository.ObviVioMenuRepository
import app.repository.ObviVioRepository
import app.resources.ObviVioMenuHolder
import app.obvivio.ui.NutritionItemController.NutritionData
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.model.obvivio.ObviVioMenuDto
import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import logging.ErrorLogger

class ObviVioMenuViewModel(
    private val obviVioRepository: ObviVioRepository,
    private val obviVioMenuCandidateRepository: ObviVioMenuRepository
) : ViewModel() {

    private val _menu = MutableLiveData<NutritionData>()
    val menuLiveData: LiveData<NutritionData>
        get() = _menu

    /**
     * Starts false and becomes true only while the chosen percentage differs from data.index.
     */
    private val _quantityData = MutableLiveData(false)
    val quantityChanged: LiveData<Boolean>
        get() = _quantityData

    /**
     * Stays 0 until a menu is loaded; outside code can read it but changes it only through
     * setQuantityPercentage.
     */
    var quantityPercentage = 0
        private set

    /**
     * Written by every createMenuData overload and by loadMenuByExternalId; reading it before any
     * of them has run throws UninitializedPropertyAccessException.
     */
    private lateinit var data: NutritionData

    // From Product

    private fun createMenuData(menuDto: ObviVioMenuDto) {
        // Catalog values pass through unchanged, except that the percentage goes through toInt()
        // and the availability value is mapped by ServiceStatus.fromValue.
        data = NutritionData(
            menuDto.id,
            menuDto.title,
            menuDto.nutrientUnit,
            menuDto.thumbnailUrl,
            menuDto.calorie,
            menuDto.lipid,
            menuDto.carbohydrate,
            menuDto.salt,
            menuDto.protein,
            menuDto.saccharide,
            menuDto.dietaryFiber,
            menuDto.referenceSourceUrl,
            menuDto.quantityPercentage.toInt(),
            ServiceStatus.Companion.fromValue(menuDto.sourceAvailability)
        )

        _menu.value = data

        quantityPercentage = menuDto.quantityPercentage.toInt()
    }

    // From User Product

    private fun createMenuData(userObviVioMenu: UserObviVioMenu) {
        // User menus carry no thumbnail or reference URL, so those are null, and missing nutrients
        // become 0.0f; the quantity is fixed at 100 and the status is AVAILABLE.
        data = NutritionData(
            userObviVioMenu.id,
            userObviVioMenu.title,
            userObviVioMenu.nutrientUnit,
            null,
            userObviVioMenu.calorie,
            userObviVioMenu.lipid ?: 0.0f,
            userObviVioMenu.carbohydrate ?: 0.0f,
            userObviVioMenu.salt ?: 0.0f,
            userObviVioMenu.protein ?: 0.0f,
            userObviVioMenu.saccharide ?: 0.0f,
            userObviVioMenu.dietaryFiber ?: 0.0f,
            null,
            100,
            ServiceStatus.AVAILABLE
        )

        _menu.value = data

        quantityPercentage = 100
    }

    // From Recipe

    private fun createMenuData(recipeDto: RecipeDto) {
        // This local shadows the property and stays 0 when no pending menu exists; it is copied
        // into the property at the end through this.
        var quantityPercentage = 0
        val obviVioMenu = ObviVioMenuHolder.INSTANCE.takePendingMenu()
        obviVioMenu?.let {
            quantityPercentage = it.index
        }

        val nutrientItems = recipeDto.nutrient?.items

        // Amounts are parsed after stripping every non-digit character, except that decimal
        // nutrient amounts keep their decimal point
        val calorie = nutrientItems?.firstOrNull {
            it.iconType == NutrientType.CALORIE.key
        }?.amount?.let {
            // Calories keep digits only, so "350kcal" gives 350; an amount with no digits leaves
            // an empty string, which parses to null and falls back to 0.
            Regex("[^0-9]").replace(it, "").toIntOrNull()
        } ?: 0
        val fat = nutrientItems?.firstOrNull {
            it.iconType == NutrientType.LIPID.key
        }?.amount?.let {
            // For example, "12.5g" becomes "12.5", which is 12.5f; a result with two points, such
            // as "1.2.3", fails toFloatOrNull and becomes 0f.
            Regex("[^0-9.]").replace(it, "").toFloatOrNull()
        } ?: 0f
        val carbohydrate = nutrientItems?.firstOrNull {
            it.iconType == NutrientType.CARBOHYDRATE.key
        }?.amount?.let {
            Regex("[^0-9.]").replace(it, "").toFloatOrNull()
        } ?: 0f
        val salt = nutrientItems?.firstOrNull {
            it.iconType == NutrientType.SALT.key
        }?.amount?.let {
            Regex("[^0-9.]").replace(it, "").toFloatOrNull()
        } ?: 0f
        val protein = nutrientItems?.firstOrNull {
            it.iconType == NutrientType.PROTEIN.key
        }?.amount?.let {
            Regex("[^0-9.]").replace(it, "").toFloatOrNull()
        } ?: 0f
        val saccharide = nutrientItems?.firstOrNull {
            it.iconType == NutrientType.SUGARINESS.key
        }?.amount?.let {
            Regex("[^0-9.]").replace(it, "").toFloatOrNull()
        } ?: 0f
        val dietaryFiber = nutrientItems?.firstOrNull {
            it.iconType == NutrientType.DIETARY_FIBER.key
        }?.amount?.let {
            Regex("[^0-9.]").replace(it, "").toFloatOrNull()
        } ?: 0f

        // Maintenance is checked first, so a recipe flagged both for maintenance and for deletion
        // reports MAINTENANCE.
        val nutritionSource = when {
            recipeDto.isStateMaintenunce -> ServiceStatus.MAINTENANCE
            recipeDto.isStateDelete -> ServiceStatus.UNAVAILABLE
            else -> ServiceStatus.AVAILABLE
        }

        data = NutritionData(
            recipeDto.id,
            recipeDto.title,
            recipeDto.nutrientUnit,
            recipeDto.squareVideo.posterUrl,
            calorie,
            fat,
            carbohydrate,
            salt,
            protein,
            saccharide,
            dietaryFiber,
            null,
            quantityPercentage,
            nutritionSource
        )

        _menu.value = data

        this.quantityPercentage = quantityPercentage
    }
    // Common

    fun setQuantityPercentage(quantityPercentage: Int) {
        this.quantityPercentage = quantityPercentage
        // For example, with data.index at 100, setting 150 emits true, and setting 100 again emits
        // false.
        _quantityData.value = quantityPercentage != data.index
    }

    companion object

    // 外部サービス利用
    fun loadMenuByExternalId(externalMenuId: String) {
        // A blank id returns without touching any state.
        if (externalMenuId.isBlank()) {
            return
        }
        // If the holder has no pending menu, the current data and percentage stay as they were.
        ObviVioMenuHolder.INSTANCE.takePendingMenu()?.let {
            data = it
            _menu.value = it
            this.quantityPercentage = data.index
        }
    }

    fun fetchObviVioMenu(id: Long) {
        // An id of 0 is treated as absent, so no request is made.
        if (id == 0L) {
            return
        }
        viewModelScope.launch {
            // Because viewModelScope runs on the main dispatcher, the success path can assign
            // LiveData values directly.
            obviVioRepository
                .runCatching {
                    getObviVioMenu(id)
                }.onSuccess {
                    createMenuData(it.data.obviVioMenu)
                }.onFailure {
                    ErrorLogger.e(it, "error.")
                }
        }
    }

    fun fetchUserObviVioMenu(id: Long) {
        if (id == 0L) {
            return
        }
        viewModelScope.launch {
            // Here the repository result is itself the UserObviVioMenu, so it is passed on without
            // unwrapping.
            obviVioMenuCandidateRepository
                .runCatching {
                    getObviVioMenu(id)
                }.onSuccess {
                    createMenuData(it)
                }.onFailure {
                    ErrorLogger.e(it, "error.")
                }
        }
    }

    fun fetchRecipe(id: Long) {
        if (id == 0L) {
            return
        }
        viewModelScope.launch {
            // The recipe comes from the same repository as catalog menus and is unwrapped from
            // it.data.recipe.
            obviVioRepository
                .runCatching {
                    fetchRecipe(id)
                }.onSuccess {
                    createMenuData(it.data.recipe)
                }.onFailure {
                    ErrorLogger.e(it, "error.")
                }
        }
    }
}
