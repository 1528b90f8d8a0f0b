package app.obvivio.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.parseApiError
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

/**
 * Turns one meal record into separate LiveData streams for nutrient balance, header, menus and
 * images. The three flags decide whether non-calorie nutrients use record values or fixed sample
 * values.
 */
internal class ObviVioViewModel(
    private val obviVioRepository: ObviVioRepository,
    private val isDetailed: Boolean,
    private val isFromCalendar: Boolean,
    private val isNoMenuMode: Boolean,
) : ViewModel() {

    private val _nutrientBalanceLiveData = MutableLiveData<NutrientBalanceItem.NutrientFilterData>()
    val nutrientBalanceLiveData: LiveData<NutrientBalanceItem.NutrientFilterData>
        get() = _nutrientBalanceLiveData

    private val _obviVioLiveData = MutableLiveData<ObviVioHeaderItem.ObviVioHeaderData>()
    val obviVioLiveData: LiveData<ObviVioHeaderItem.ObviVioHeaderData>
        get() = _obviVioLiveData

    private val _menuListLiveData = MutableLiveData<List<ObviVioMenuItem.ObviVioItemData>>()
    val menuListLiveData: LiveData<List<ObviVioMenuItem.ObviVioItemData>>
        get() = _menuListLiveData

    private val _emptyMenuLiveData = MutableLiveData<Unit>()
    val emptyMenuLiveData: LiveData<Unit>
        get() = _emptyMenuLiveData

    private val _menuImagesLiveData = MutableLiveData<List<ObviVioImageItem.ImageData>>()
    val menuImagesLiveData: LiveData<List<ObviVioImageItem.ImageData>>
        get() = _menuImagesLiveData

    private val _loadingLiveData = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    private val _errorMessageLiveData = MutableLiveData<String>()
    val errorMessageLiveData: LiveData<String>
        get() = _errorMessageLiveData

    fun loadObviVio(recordId: Long) {
        // Id 0 means no record, so only the sample nutrient balance is published: no loading
        // state, header, menus or images.
        if (recordId == 0L) {
            publishNutrientBalance(isNoMenu = false, nutrientBalance = null)
            return
        }

        viewModelScope.launch {
            // Loading is set inside the coroutine, so every path below, success or failure, resets
            // it to false.
            runCatching {
                _loadingLiveData.value = true
                obviVioRepository.deleteObviVio(recordId)
            }
                .onSuccess { response ->
                    publishObviVio(response.data.obviVio)
                    _loadingLiveData.value = false
                }
                .onFailure { exception ->
                    ErrorLogger.logger.e(exception, "error.")
                    // For HTTP errors the message comes from the parsed error body; "error." is
                    // used when there is no body or the parsed error has no message.
                    if (exception is HttpException) {
                        _errorMessageLiveData.value =
                            exception.response()?.let { parseApiError(it) }?.message ?: "error."
                    } else {
                        _errorMessageLiveData.value = exception.message ?: "error."
                    }
                    _loadingLiveData.value = false
                }
        }
    }

    private fun publishObviVio(obviVio: ObviVioDto) {
        // With no menus outside no-menu mode, a non-snack always shows a balance, but with record
        // values only when noMenu is set. A snack shows one only when noMenu is false.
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
            // In this branch the header appears only for a record marked noMenu.
            if (obviVio.noMenu) {
                publishObviVioHeader(obviVio)
            }
        } else {
            // Here the header is always published, and a snack gets no nutrient balance unless in
            // no-menu mode.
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

        // Menus and images are published on every path, after the balance and header.
        publishMenus(obviVio.noMenu, obviVio.obviVioMenus)
        publishMenuImages(obviVio.obviVioMenuImages)
    }

    private fun publishNutrientBalance(isNoMenu: Boolean, nutrientBalance: NutrientBalanceDto?) {
        // Only a missing record marks the balance empty; a record with noMenu still counts as
        // present.
        val isEmptyNutrient = (nutrientBalance == null)
        // For noMenu records intake is dropped, so every intake below falls back to 0 while goal
        // ranges still come from the record.
        val intake = if (isNoMenu) null else nutrientBalance?.intakeNutrientQuantity
        // Calorie follows the record whenever one exists, even when the flags route the other
        // nutrients to sample values.
        val calorie = if (nutrientBalance == null) {
            SegmentMetrics(
                nutrientType = NutrientType.CALORIE,
                intake = 1802.0f,
                targetFrom = 1642.0f,
                targetTo = 2042.0f,
            )
        } else {
            SegmentMetrics(
                nutrientType = NutrientType.CALORIE,
                intake = intake?.calorie ?: 0f,
                targetFrom = nutrientBalance.goalNutrientQuantity.calorie.min ?: 0f,
                targetTo = nutrientBalance.goalNutrientQuantity.calorie.max ?: 0f,
            )
        }
        // Without a record, or when none of the flags is set, the nutrients other
        // than calorie show fixed sample values
        _nutrientBalanceLiveData.value =
            if (nutrientBalance == null || (!isDetailed && !isFromCalendar && !isNoMenuMode)) {
                NutrientBalanceItem.NutrientFilterData(
                    isEmptyNutrient = isEmptyNutrient,
                    calorie = calorie,
                    carbohydrate = SegmentMetrics(
                        nutrientType = NutrientType.CARBOHYDRATE,
                        intake = 262.3f,
                        targetFrom = 230.2f,
                        targetTo = 299.3f,
                    ),
                    lipid = SegmentMetrics(
                        nutrientType = NutrientType.LIPID,
                        intake = 78.5f,
                        targetFrom = 40.9f,
                        targetTo = 61.4f,
                    ),
                    protein = SegmentMetrics(
                        nutrientType = NutrientType.PROTEIN,
                        intake = 60.9f,
                        targetFrom = 59.8f,
                        targetTo = 92.1f,
                    ),
                    salt = SegmentMetrics(
                        nutrientType = NutrientType.SALT,
                        intake = 8.8f,
                        targetFrom = 0f,
                        targetTo = 6.5f,
                    ),
                    dietaryFiber = SegmentMetrics(
                        nutrientType = NutrientType.DIETARY_FIBER,
                        intake = 17.2f,
                        targetFrom = 18.5f,
                        targetTo = 0f,
                    ),
                    saccharide = SegmentMetrics(
                        nutrientType = NutrientType.SACCHARIDE,
                        intake = 78.0f,
                        targetFrom = 0f,
                        targetTo = 0f,
                    ),
                )
            } else {
                // A missing goal min or max becomes 0f.
                val goal = nutrientBalance.goalNutrientQuantity
                NutrientBalanceItem.NutrientFilterData(
                    isEmptyNutrient = isEmptyNutrient,
                    calorie = calorie,
                    carbohydrate = SegmentMetrics(
                        nutrientType = NutrientType.CARBOHYDRATE,
                        intake = intake?.carbohydrate ?: 0f,
                        targetFrom = goal.carbohydrate.min ?: 0f,
                        targetTo = goal.carbohydrate.max ?: 0f,
                    ),
                    lipid = SegmentMetrics(
                        nutrientType = NutrientType.LIPID,
                        intake = intake?.lipid ?: 0f,
                        targetFrom = goal.lipid.min ?: 0f,
                        targetTo = goal.lipid.max ?: 0f,
                    ),
                    protein = SegmentMetrics(
                        nutrientType = NutrientType.PROTEIN,
                        intake = intake?.protein ?: 0f,
                        targetFrom = goal.protein.min ?: 0f,
                        targetTo = goal.protein.max ?: 0f,
                    ),
                    salt = SegmentMetrics(
                        nutrientType = NutrientType.SALT,
                        intake = intake?.salt ?: 0f,
                        targetFrom = goal.salt.min ?: 0f,
                        targetTo = goal.salt.max ?: 0f,
                    ),
                    dietaryFiber = SegmentMetrics(
                        nutrientType = NutrientType.DIETARY_FIBER,
                        intake = intake?.dietaryFiber ?: 0f,
                        targetFrom = goal.dietaryFiber.min ?: 0f,
                        targetTo = goal.dietaryFiber.max ?: 0f,
                    ),
                    // Saccharide has no goal range
                    saccharide = SegmentMetrics(
                        nutrientType = NutrientType.SACCHARIDE,
                        intake = intake?.saccharide ?: 0f,
                        targetFrom = 0f,
                        targetTo = 0f,
                    ),
                )
            }
    }

    private fun publishMenus(isNoMenu: Boolean, menus: List<ObviVioMenuDto>) {
        // A noMenu record only raises the empty signal; the menu list keeps whatever was last
        // published.
        if (isNoMenu) {
            _emptyMenuLiveData.value = Unit
            return
        }

        val menuItems = mutableListOf<ObviVioMenuItem.ObviVioItemData>()
        menus.forEach { menu ->
                menuItems.add(
                    ObviVioMenuItem.ObviVioItemData(
                        id = menu.id,
                        storeName = menu.storeName,
                        name = menu.title,
                        calorie = menu.calorie,
                        unit = menu.nutrientUnit,
                        menuImageUrl = menu.thumbnailUrl,
                        percentage = menu.quantityPercentage.toInt(),
                    ),
                )
            }

        // An empty list is not published, so observers keep the previous list.
        if (menuItems.isNotEmpty()) {
            _menuListLiveData.value = menuItems
        }
    }

    private fun publishObviVioHeader(obviVio: ObviVioDto) {
        _obviVioLiveData.value = ObviVioHeaderItem.ObviVioHeaderData(
            isNoMenu = obviVio.noMenu,
            time = obviVio.mealtime,
            calorie = obviVio.totalIntakeCalorie.toInt(),
            mealType = MealType.fromKey(obviVio.obviVioType),
        )
    }

    private fun publishMenuImages(menuImages: List<ObviVioMenuImageDto>) {
        val images = mutableListOf<ObviVioImageItem.ImageData>()

        menuImages.forEach { menuImage ->
            images.add(
                ObviVioImageItem.ImageData(
                    id = menuImage.id,
                    imageUrl = menuImage.url,
                ),
            )
        }

        // As with menus, no images means no update, and the previous images stay.
        if (images.isNotEmpty()) {
            _menuImagesLiveData.value = images
        }
    }
}
