/*
 * Fetches one meal record by id and splits the result into separate LiveData streams for the
 * nutrient balance, header, menu list, an empty-menu signal, images, a loading flag and an error
 * message. loadObviVio is the entry point. On success, publishObviVio chooses which publish
 * helpers run based on whether the menus are empty, the record's noMenu flag, whether its type key
 * is the snack key, and isNoMenuMode. The three constructor flags also decide whether nutrients
 * other than calorie come from the record or from fixed values. Streams whose list would be empty
 * are not updated, so observers keep whatever value they last saw.
 */
package app.obvivio.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.parseError
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.ui.page.SegmentMetrics
import app.repository.ObviVioRepository
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.healthcare.NutrientBalanceDto
import tv.every.delishkitchen.core.model.obvivio.ObviVioDto
import tv.every.delishkitchen.core.model.obvivio.ObviVioMenuDto
import tv.every.delishkitchen.core.model.obvivio.ObviVioMenuImageDto
import app.model.MealType
import app.model.NutrientType

internal class ObviVioViewModel3(
    private val obviVioRepository: ObviVioRepository,
    private val isDetailed: Boolean,
    private val isFromCalendar: Boolean,
    private val isNoMenuMode: Boolean,
) : ViewModel() {

    private val _nutrientBalanceLiveData = MutableLiveData<NutrientFilterItem.NutrientFilterData>()
    val nutrientBalanceLiveData: LiveData<NutrientFilterItem.NutrientFilterData>
        get() = _nutrientBalanceLiveData

    private val _obviVioLiveData = MutableLiveData<ObviVioHeaderItem.ObviVioHeaderData>()
    val obviVioLiveData: LiveData<ObviVioHeaderItem.ObviVioHeaderData>
        get() = _obviVioLiveData

    private val _menuListLiveData = MutableLiveData<List<ObviVioItem.ObviVioItemData>>()
    val menuListLiveData: LiveData<List<ObviVioItem.ObviVioItemData>>
        get() = _menuListLiveData

    /**
     * Emitted only when a loaded record has noMenu set; it carries no data and acts as a signal.
     */
    private val _emptyMenuLiveData = MutableLiveData<Unit>()
    val emptyMenuLiveData: LiveData<Unit>
        get() = _emptyMenuLiveData

    private val _menuImagesLiveData = MutableLiveData<List<ObviVioImageItem.ImageData>>()
    val menuImagesLiveData: LiveData<List<ObviVioImageItem.ImageData>>
        get() = _menuImagesLiveData

    /**
     * Starts at false, so observers see "not loading" before the first load.
     */
    private val _loadingLiveData = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    private val _errorMessageLiveData = MutableLiveData<String>()
    val errorMessageLiveData: LiveData<String>
        get() = _errorMessageLiveData

    /**
     * A record id of 0 skips the network and publishes the fixed nutrient values with
     * isEmptyNutrient true; the header, menu, image, loading and error streams are left untouched.
     */
    fun loadObviVio(recordId: Long) {
        if (recordId == 0L) {
            publishNutrientBalance(isNoMenu = false, nutrientBalance = null)
            return
        }

        viewModelScope.launch {
            // The loading flag is set inside runCatching on the main dispatcher of viewModelScope
            // and is cleared in both the success and failure branches.
            runCatching {
                _loadingLiveData.value = true
                obviVioRepository.fetchObviVio(recordId)
            }
                .onSuccess { response ->
                    publishObviVio(response.data.obviVio)
                    _loadingLiveData.value = false
                }
                .onFailure { exception ->
                    ErrorLogger.logger.e(exception, "error.")
                    // For HTTP errors, the message parsed from the response body is preferred;
                    // other exceptions use their own message, and both fall back to "error.".
                    if (exception is HttpException) {
                        _errorMessageLiveData.value =
                            exception.response()?.parseError()?.message ?: "error."
                    } else {
                        _errorMessageLiveData.value = exception.message ?: "error."
                    }
                    _loadingLiveData.value = false
                }
        }
    }

    /**
     * Examples: empty menus, isNoMenuMode false, non-snack and noMenu false publish the nutrient
     * balance with null, which gives the fixed values, and publish no header. Empty menus, snack
     * and noMenu true publish the header but no nutrient balance. Non-empty menus, isNoMenuMode
     * false and snack publish the header only.
     */
    private fun publishObviVio(obviVio: ObviVioDto) {
        if (obviVio.obviVioMenus.isEmpty() && !isNoMenuMode) {
            when (obviVio.obviVioType != MealType.SNACK.key) {
                true -> publishNutrientBalance(
                    isNoMenu = obviVio.noMenu,
                    if (obviVio.noMenu) obviVio.nutrientBalance else null,
                )
                false -> {
                    if (!obviVio.noMenu) {
                        publishNutrientBalance(
                            isNoMenu = obviVio.noMenu,
                            obviVio.nutrientBalance,
                        )
                    }
                }
            }
            // In the empty-menu case, the header appears only for records marked noMenu.
            if (obviVio.noMenu) {
                publishObviVioHeader(obviVio)
            }
        } else {
            if (isNoMenuMode) {
                publishNutrientBalance(
                    isNoMenu = obviVio.noMenu,
                    obviVio.nutrientBalance,
                )
            } else {
                if (obviVio.obviVioType != MealType.SNACK.key) {
                    publishNutrientBalance(
                        isNoMenu = obviVio.noMenu,
                        obviVio.nutrientBalance,
                    )
                }
            }
            publishObviVioHeader(obviVio)
        }

        // These two steps run on every branch, so the menu and image streams are always
        // considered.
        publishMenus(obviVio.noMenu, obviVio.obviVioMenus)
        publishMenuImages(obviVio.obviVioMenuImages)
    }

    /**
     * With isNoMenu set, intake is null, so every intake value becomes 0 while the goals still
     * come from the record. When a balance exists, calorie always uses its real goal range, even
     * where the other nutrients fall back to fixed values. For example, a balance with all three
     * flags false gives a real calorie row and fixed rows for the rest. A missing min or max
     * becomes 0.
     */
    private fun publishNutrientBalance(isNoMenu: Boolean, nutrientBalance: NutrientBalanceDto?) {
        val isEmptyNutrient = (nutrientBalance == null)
        val intake = if (isNoMenu) null else nutrientBalance?.intakeNutrientQuantity
        val calorie = if (nutrientBalance == null) {
            SegmentMetrics(
                NutrientType.CALORIE,
                1802.0f,
                1642.0f,
                2042.0f,
            )
        } else {
            SegmentMetrics(
                NutrientType.CALORIE,
                intake?.calorie?.toFloat() ?: 0f,
                nutrientBalance.goalNutrientQuantity.calorie.min ?: 0f,
                nutrientBalance.goalNutrientQuantity.calorie.max ?: 0f,
            )
        }
        // Without a record, or when none of the flags is set, the nutrients other
        // than calorie show fixed sample values
        _nutrientBalanceLiveData.value =
            if (nutrientBalance == null || (!isDetailed && !isFromCalendar && !isNoMenuMode)) {
                NutrientFilterItem.NutrientFilterData(
                    isEmptyNutrient,
                    calorie,
                    SegmentMetrics(
                        NutrientType.CARBOHYDRATE,
                        262.3f,
                        230.2f,
                        299.3f,
                    ),
                    SegmentMetrics(
                        NutrientType.LIPID,
                        78.5f,
                        40.9f,
                        61.4f,
                    ),
                    SegmentMetrics(
                        NutrientType.PROTEIN,
                        60.9f,
                        59.8f,
                        92.1f,
                    ),
                    SegmentMetrics(
                        NutrientType.SALT,
                        8.8f,
                        0f,
                        6.5f,
                    ),
                    SegmentMetrics(
                        NutrientType.DIETARY_FIBER,
                        17.2f,
                        18.5f,
                        0f,
                    ),
                    SegmentMetrics(
                        NutrientType.SACCHARIDE,
                        78.0f,
                        0f,
                        0f,
                    ),
                )
            } else {
                // Reached only with a non-null balance and at least one flag set, so the record's
                // own goal values are used here.
                val goal = nutrientBalance.goalNutrientQuantity
                NutrientFilterItem.NutrientFilterData(
                    isEmptyNutrient,
                    calorie,
                    SegmentMetrics(
                        NutrientType.CARBOHYDRATE,
                        intake?.carbohydrate ?: 0f,
                        goal.carbohydrate.min ?: 0f,
                        goal.carbohydrate.max ?: 0f,
                    ),
                    SegmentMetrics(
                        NutrientType.LIPID,
                        intake?.lipid ?: 0f,
                        goal.lipid.min ?: 0f,
                        goal.lipid.max ?: 0f,
                    ),
                    SegmentMetrics(
                        NutrientType.PROTEIN,
                        intake?.protein ?: 0f,
                        goal.protein.min ?: 0f,
                        goal.protein.max ?: 0f,
                    ),
                    SegmentMetrics(
                        NutrientType.SALT,
                        intake?.salt ?: 0f,
                        goal.salt.min ?: 0f,
                        goal.salt.max ?: 0f,
                    ),
                    SegmentMetrics(
                        NutrientType.DIETARY_FIBER,
                        intake?.dietaryFiber ?: 0f,
                        goal.dietaryFiber.min ?: 0f,
                        goal.dietaryFiber.max ?: 0f,
                    ),
                    // Saccharide has no goal range
                    SegmentMetrics(
                        NutrientType.SACCHARIDE,
                        intake?.saccharide ?: 0f,
                        0f,
                        0f,
                    ),
                )
            }
    }

    /**
     * A noMenu record only emits the empty signal and returns. Otherwise each menu is mapped one
     * to one, with quantityPercentage converted through toInt. An empty menu list emits nothing at
     * all.
     */
    private fun publishMenus(isNoMenu: Boolean, menus: List<ObviVioMenuDto>) {
        if (isNoMenu) {
            _emptyMenuLiveData.value = Unit
            return
        }

        val menuItems = mutableListOf<ObviVioItem.ObviVioItemData>()
        menus.forEach { menu ->
                menuItems.add(
                    ObviVioItem.ObviVioItemData(
                        menu.id,
                        menu.storeName,
                        menu.title,
                        menu.quantityPercentage.toInt(),
                        menu.nutrientUnit,
                        menu.thumbnailUrl,
                        menu.calorie,
                    ),
                )
            }

        if (menuItems.isNotEmpty()) {
            _menuListLiveData.value = menuItems
        }
    }

    /**
     * The calorie total is converted through toInt, and the type key is mapped back to a MealType
     * through fromKey.
     */
    private fun publishObviVioHeader(obviVio: ObviVioDto) {
        _obviVioLiveData.value = ObviVioHeaderItem.ObviVioHeaderData(
            obviVio.noMenu,
            obviVio.mealtime,
            obviVio.totalIntakeCalorie.toInt(),
            MealType.Companion.fromKey(obviVio.obviVioType),
        )
    }

    /**
     * Each image keeps only its id and url; an empty list is not published, so earlier images stay
     * visible.
     */
    private fun publishMenuImages(menuImages: List<ObviVioMenuImageDto>) {
        val images = mutableListOf<ObviVioImageItem.ImageData>()

        menuImages.forEach { menuImage ->
            images.add(
                ObviVioImageItem.ImageData(
                    menuImage.id,
                    menuImage.url,
                ),
            )
        }

        if (images.isNotEmpty()) {
            _menuImagesLiveData.value = images
        }
    }
}
