/*
 * Builds a menu of recipes for one date, keeps its totals and ingredient summary in step with the
 * server, and then submits it as a new or updated custom menu. On construction, the suggest type
 * decides where the first list comes from. NORMAL and HOME fetch a recommendation and then a
 * calculation, while RECOMMEND and EDIT take a DTO handed in by the caller. Every later change to
 * the list is sent to calculateMenu, and the result goes through getMenuDetail, which posts the
 * recipe list, the ingredient flags and the menu detail together. Network work runs on
 * Dispatchers.IO and publishes with postValue, so later reads of `.value` only see a list once the
 * main thread has applied it.
 */
package tv.every.delishkitchen.feature_menu.ui.create.suggest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DateUtils
import app.history2.SettingsStore
import custommenu.CustomMenuService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiErrorParser
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.menu.HomeMealMenusDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto
import tv.every.delishkitchen.feature_menu.entity.MenuDetail
import tv.every.delishkitchen.feature_menu.entity.MenuDetailResponse
import tv.every.delishkitchen.feature_menu.entity.RecipeWithDishTypeDto
import tv.every.delishkitchen.feature_menu.entity.RecommendMultipleMenuDto
import tv.every.delishkitchen.feature_menu.entity.RequestMenuDto
import tv.every.delishkitchen.feature_menu.type.RecipeSuggestType
import logging.ErrorLogger
import util.once.SingleUseHolder
import java.util.Date

/**
 * Most constructor arguments are used only by some suggest types: editMenuData only by EDIT,
 * recommendMenuDto only by RECOMMEND, and homeMealMenusDto only by HOME. excludeRecipeIds is
 * passed to every calculateMenu call.
 */
class MenuSuggestViewModel(
    private val api: CustomMenuService,
    private val abTestPreference: SettingsStore,
    private val recipeSuggestType: RecipeSuggestType,
    dateStringAfterTransition: String?,
    private val excludeRecipeIds: List<String>?,
    private val includeRecipesAfterTransition: List<RecipeDto>?,
    private val editMenuData: MenuDataDto?,
    private val recommendMenuDto: RecommendMultipleMenuDto?,
    private val homeMealMenusDto: HomeMealMenusDto?,
    private val includeRecipeIds: List<Long>?,
) : ViewModel() {
    /**
     * Assigned only in the EDIT branch of setTypeAction. A non-null value makes addRecipesMenu
     * update that menu instead of creating a new one.
     */
    var menuId: Long? = null
        private set
    /**
     * The recipe the user chose to replace. While it is non-null, save goes to editRecipe, and it
     * is cleared only through setRecipeSelected(null).
     */
    private var recipeSelected: RecipeDto? = null

    // レシピのリスト・レシピ詳細
    private val _recipe5LiveData = MutableLiveData<List<RecipeWithDishTypeDto>>()
    /**
     * Holds either the server's calculated detail or one built from a passed DTO. createData reads
     * its totals and summary.
     */
    private val _menuDetailLiveData = MutableLiveData<MenuDetail>()
    /**
     * The menu's date as a yyyy-MM-dd string. It is what reload and addRecipesMenu send to the
     * server.
     */
    private val _dateStringLiveData = MutableLiveData<String>()
    /**
     * Pairs each summary ingredient with whether any recipe currently in the list uses it.
     */
    private val _ingredientSummaryLiveData = MutableLiveData<List<Pair<String, Boolean>>>()

    // ホーム画面まで戻る
    private val _requestSuccessLiveData = MutableLiveData<SingleUseHolder<Unit>>()

    // メンテナンス画面へ遷移
    private val _maintenanceLiveData = MutableLiveData<SingleUseHolder<Unit>>()

    // レシピの変更・追加
    private val _recipeSelectedLiveData = MutableLiveData<SingleUseHolder<RecipeDto>>()

    // 日付の選択
    private val _dateOutput = MutableLiveData<List<String>>()

    // loading
    private val _updateResult = MutableLiveData<SingleUseHolder<Boolean>>()

    // エラーハンドリング
    private val _errorLiveData = MutableLiveData<SingleUseHolder<String?>>()

    // レシピの追加・変更
    private val _pendingAction = MutableLiveData<SingleUseHolder<Unit>>()

    /**
     * Runs after the LiveData property initializers above, because Kotlin runs initializers and
     * init blocks in declaration order. Moving it above them would make setTypeAction post to
     * fields that are still null.
     */
    init {
        setTypeAction(dateStringAfterTransition)
    }

    fun getRequestSuccess(): LiveData<SingleUseHolder<Unit>> = _requestSuccessLiveData

    fun getRecipes5(): LiveData<List<RecipeWithDishTypeDto>> = _recipe5LiveData

    fun getRecipeSelected(): LiveData<SingleUseHolder<RecipeDto>> = _recipeSelectedLiveData

    fun getUpdateResult(): LiveData<SingleUseHolder<Boolean>> = _updateResult

    fun getDateStringLiveData(): LiveData<String> = _dateStringLiveData

    fun getDateOutput(): LiveData<List<String>> = _dateOutput

    fun getMaintenance(): LiveData<SingleUseHolder<Unit>> = _maintenanceLiveData

    fun getMenuDetail(): LiveData<MenuDetail> = _menuDetailLiveData

    fun getIngredientSummary(): LiveData<List<Pair<String, Boolean>>> = _ingredientSummaryLiveData

    fun getError(): LiveData<SingleUseHolder<String?>> = _errorLiveData

    fun getPendingActionLiveData(): LiveData<SingleUseHolder<Unit>> = _pendingAction

    private fun isEditMode(): Boolean = menuId != null

    /**
     * Fills the initial state according to recipeSuggestType. The else branch, and any branch
     * whose required input is null, leaves every LiveData empty.
     */
    private fun setTypeAction(dateStringAfterTransition: String?) {
        when (recipeSuggestType) {
            RecipeSuggestType.NORMAL -> {
                // Without a date, NORMAL loads nothing, and reload also stays a no-op because no
                // date is ever posted.
                dateStringAfterTransition?.let {
                    setDateString(it)
                    // Parsing and then reformatting means an unparseable date string falls back to
                    // today, so the request still carries a valid yyyy-MM-dd date.
                    val calendar =
                        DateUtils.instance.parseDate(it, "yyyy-MM-dd") ?: Date()
                    getMultipleRecipes(DateUtils.instance.formatDate(calendar, "yyyy-MM-dd"))
                }
            }
            RecipeSuggestType.RECOMMEND -> {
                dateStringAfterTransition?.let { setDateString(it) }
                recommendMenuDto?.let { data ->
                    val recipesList =
                        data.recipes.filterNot { it.recipe.isStateDelete }
                    _recipe5LiveData.postValue(recipesList)
                    _ingredientSummaryLiveData.postValue(
                        getIngredientSummary(recipesList, data.ingredientsSummary)
                    )
                    _menuDetailLiveData.postValue(
                        MenuDetail(
                            recipesList,
                            data.totalCalorie,
                            data.totalCookingTime,
                            data.ingredientsSummary
                        )
                    )
                }
            }

            RecipeSuggestType.EDIT -> {
                editMenuData?.let { data ->
                    menuId = data.id
                    // Posts the stored menu date directly, which has the same effect as
                    // setDateString.
                    _dateStringLiveData.postValue(data.date)
                    val recipesList =
                        data.recipes.filterNot { it.recipe.isStateDelete }
                    _recipe5LiveData.postValue(recipesList)
                    _ingredientSummaryLiveData.postValue(
                        getIngredientSummary(recipesList, data.ingredientsSummary)
                    )
                    _menuDetailLiveData.postValue(
                        MenuDetail(
                            recipesList,
                            data.totalCalorie,
                            data.totalCookingTime,
                            data.ingredientsSummary
                        )
                    )
                }
            }

            RecipeSuggestType.HOME -> {
                // Both the home DTO and the date are required; if either is missing, nothing is
                // loaded.
                if (homeMealMenusDto != null && dateStringAfterTransition != null) {
                    setDateString(dateStringAfterTransition)
                    getHomeRecommendMenu(homeMealMenusDto, dateStringAfterTransition)
                }
            }

            else -> Unit
        }
    }

    /**
     * Runs two calls in sequence: the recommendation returns recipes, and their ids are then sent
     * to calculateMenu for totals and the ingredient summary. A failure in either call skips
     * getMenuDetail entirely, so the displayed state stays as it was.
     */
    private fun getMultipleRecipes(date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null excludeRecipeIds becomes an empty list. The recipes carried over from the
                // previous screen are sent as ids to be included.
                val recommendMenuDto = api.getRecommendMenu(
                    excludeRecipeIds ?: emptyList(),
                    includeRecipesAfterTransition?.map { it.id } ?: listOf(),
                    date,
                    includeRecipeIds
                )
                val response = api.calculateMenu(
                    recommendMenuDto.data.recipes.map { it.recipe.id },
                    excludeRecipeIds ?: emptyList()
                )
                getMenuDetail(recommendMenuDto.data.recipes, response)
            } catch (e: HttpException) {
                // If the error body parses into an API error, its message goes to the error event
                // and the coroutine stops. Otherwise the exception falls through to
                // ErrorLogger.error.
                e.response()?.let {
                    val error = ApiErrorParser.parse(it)
                    if (error != null) {
                        _errorLiveData.postValue(SingleUseHolder(error.message))
                        return@launch
                    }
                }
                ErrorLogger.error(e)
            } catch (e: Exception) {
                // Non-HTTP failures here are only logged as warnings, so the screen receives no
                // event.
                ErrorLogger.warn(e)
            }
        }
    }

    /**
     * Uses the home menu's recipe ids as the ones to include, with no exclusions and a null
     * includeRecipeIds. The calculate step still sends excludeRecipeIds.
     */
    private fun getHomeRecommendMenu(dto: HomeMealMenusDto, date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val recommendMenuDto = api.getRecommendMenu(
                    listOf<String>(),
                    dto.recipes?.map { it.id } ?: listOf(),
                    date,
                    null
                )
                val response = api.calculateMenu(
                    recommendMenuDto.data.recipes.map { it.recipe.id },
                    excludeRecipeIds ?: emptyList()
                )
                getMenuDetail(recommendMenuDto.data.recipes, response)
            } catch (e: HttpException) {
                e.response()?.let {
                    val error = ApiErrorParser.parse(it)
                    if (error != null) {
                        _errorLiveData.postValue(SingleUseHolder(error.message))
                        return@launch
                    }
                }
                ErrorLogger.error(e)
            } catch (e: Exception) {
                ErrorLogger.warn(e)
            }
        }
    }

    /**
     * Tests with exact string equality, first against the recipe's keywords and then against every
     * ingredient name in every group. A null ingredientGroups counts as having no ingredients.
     */
    private fun getRecipeWithDishTypeDtoIngredient(
        recipeWithDishTypeDto: RecipeWithDishTypeDto,
        str: String
    ): Boolean {
        for (item in recipeWithDishTypeDto.keywords) {
            if (item == str) return true
        }
        for (group in recipeWithDishTypeDto.recipe.ingredientGroups ?: listOf()) {
            for (ingredient in group.recipeIngredients) {
                if (ingredient.name == str) return true
            }
        }
        return false
    }

    /**
     * Returns the current recipes that match the ingredient, using the same test as the summary
     * flags. It returns an empty list if no recipe list has been set yet.
     */
    fun getRecipeByIngredientSummary(ingredient: String): List<RecipeDto> {
        return _recipe5LiveData.value?.filter { recipe ->
            getRecipeWithDishTypeDtoIngredient(recipe, ingredient)
        }?.map { it.recipe } ?: listOf()
    }

    fun setDateString(dateString: String) {
        _dateStringLiveData.postValue(dateString)
    }

    fun setRecipeSelected(recipe: RecipeDto?) {
        recipeSelected = recipe
    }

    /**
     * Recalculates the menu without the given recipe. For example, removing 20 from [10, 20] sends
     * [10] to calculateMenu. An id that is not in the list leaves it unchanged, but the call is
     * still made.
     */
    fun remove(recipeId: Long) {
        val list = _recipe5LiveData.value?.filterNot { it.recipe.id == recipeId } ?: listOf()
        // When no recipes would remain, the API is skipped and an empty list, empty flags and an
        // empty detail with blank totals are posted locally.
        if (list.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = api.calculateMenu(
                        list.map { it.recipe.id },
                        excludeRecipeIds ?: emptyList()
                    )
                    getMenuDetail(list, response)
                } catch (e: HttpException) {
                    e.response()?.let {
                        val error = ApiErrorParser.parse(it)
                        if (error != null) {
                            _errorLiveData.postValue(SingleUseHolder(error.message))
                            return@launch
                        }
                    }
                    ErrorLogger.error(e)
                } catch (e: Exception) {
                    ErrorLogger.error(e)
                }
            }
        } else {
            _recipe5LiveData.postValue(list)
            _ingredientSummaryLiveData.postValue(listOf())
            _menuDetailLiveData.postValue(MenuDetail(listOf(), "", "", listOf()))
        }
    }

    /**
     * Fetches a fresh recommendation for the current date, and does nothing while no date has been
     * posted.
     */
    fun reload() {
        getDateStringLiveData().value?.let { getMultipleRecipes(it) }
    }

    fun save(recipe: RecipeDto) {
        if (isEditRecipe()) {
            editRecipe(recipe)
        } else {
            addRecipe(recipe)
        }
    }

    /**
     * Recipes flagged for maintenance raise the maintenance event instead of the selection event.
     */
    fun selectRecipeItem(recipe: RecipeDto) {
        if (recipe.isStateMaintenunce) {
            _maintenanceLiveData.postValue(SingleUseHolder(Unit))
        } else {
            _recipeSelectedLiveData.postValue(SingleUseHolder(recipe))
        }
    }

    /**
     * Every `!!` throws NullPointerException unless the date, the menu detail and the recipe list
     * have all been posted and applied. The first three fields are always -1, false and null.
     */
    fun createData(): MenuDataDto = MenuDataDto(
        -1,
        false,
        null,
        _dateStringLiveData.value!!,
        _menuDetailLiveData.value!!.totalCalorie,
        _menuDetailLiveData.value!!.totalCookingTime,
        _menuDetailLiveData.value!!.ingredientsSummary,
        _recipe5LiveData.value!!
    )

    /**
     * The recipe list comes from the caller, but the totals and summary come from the response.
     * The flags are computed by matching that summary against the list.
     */
    private fun getMenuDetail(
        listRecommendMenus: List<RecipeWithDishTypeDto>,
        response: MenuDetailResponse,
    ) {
        _recipe5LiveData.postValue(listRecommendMenus)
        _ingredientSummaryLiveData.postValue(
            getIngredientSummary(listRecommendMenus, response.data.ingredientsSummary)
        )
        _menuDetailLiveData.postValue(response.data)
    }

    /**
     * saveボタンを押下した時にisEditRecipe == trueならeditRecipe、そうでないならaddRecipeを実行
     */
    private fun isEditRecipe(): Boolean = recipeSelected != null

    /**
     * Returns true when recipeId is absent from the current list. addRecipe depends on this
     * meaning when it rejects duplicates.
     */
    private fun containsRecipe(recipeId: Long): Boolean {
        return _recipe5LiveData.value?.find { recipeId == it.recipe.id } == null
    }

    /**
     * Example: a summary of ["egg", "milk"] with one recipe that has the keyword "egg" gives
     * [("egg", true), ("milk", false)]. A null recipe list gives an empty result.
     */
    private fun getIngredientSummary(
        recipe5: List<RecipeWithDishTypeDto>?,
        ingredientSummary: List<String>,
    ): List<Pair<String, Boolean>> = recipe5?.let {
        ingredientSummary.map { summary ->
            Pair(
                summary,
                it.any { recipe ->
                    getRecipeWithDishTypeDtoIngredient(recipe, summary)
                }
            )
        }
    } ?: listOf()

    /**
     * A recipe already in the list is not added. Instead, the pending-action event fires and no
     * API call is made.
     */
    private fun addRecipe(recipe: RecipeDto) {
        if (!containsRecipe(recipe.id)) {
            // 既にあるレシピは追加しない(レシピが重複してしまうため)
            _pendingAction.postValue(SingleUseHolder(Unit))
            return
        }
        // Appends the new id to the end, so [10, 20] plus 30 becomes [10, 20, 30]. An unset list
        // counts as empty.
        val mutableRecipeIdList = _recipe5LiveData.value?.toMutableList().orEmpty()
            .map { it.recipe.id }
            .plus(recipe.id)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = api.calculateMenu(
                    mutableRecipeIdList,
                    excludeRecipeIds ?: emptyList()
                )
                // The list shown is taken from the response, not the local ids, and recipes
                // repeated by id collapse to their first occurrence.
                getMenuDetail(
                    response.data.recipes.distinctBy { it.recipe.id },
                    response
                )
            } catch (e: HttpException) {
                e.response()?.let {
                    val error = ApiErrorParser.parse(it)
                    if (error != null) {
                        _errorLiveData.postValue(SingleUseHolder(error.message))
                        return@launch
                    }
                }
                ErrorLogger.error(e)
            } catch (e: Exception) {
                ErrorLogger.error(e)
            }
        }
    }

    /**
     * Swaps the selected recipe for the new one at the same position, keeping the order: with [10,
     * 20, 30], selected 20 and new 40, it sends [10, 40, 30].
     */
    private fun editRecipe(recipe: RecipeDto) {
        val listMutable =
            _recipe5LiveData.value?.toMutableList() ?: listOf<RecipeWithDishTypeDto>().toMutableList()
        val idList = listMutable.map { it.recipe.id }.toMutableList()
        val index = idList.indexOf(recipeSelected?.id)
        // If the selected recipe is no longer in the list, the new one is added instead through
        // addRecipe's duplicate check.
        if (index < 0) return addRecipe(recipe)
        idList.removeAt(index)
        // The new id is not checked against the rest of the list here. A repeat is collapsed by
        // distinctBy on the response.
        idList.add(index, recipe.id)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = api.calculateMenu(
                    idList,
                    excludeRecipeIds ?: emptyList()
                )
                getMenuDetail(
                    response.data.recipes.distinctBy { it.recipe.id },
                    response
                )
            } catch (e: HttpException) {
                e.response()?.let {
                    val error = ApiErrorParser.parse(it)
                    if (error != null) {
                        _errorLiveData.postValue(SingleUseHolder(error.message))
                        return@launch
                    }
                }
                ErrorLogger.error(e)
            } catch (e: Exception) {
                ErrorLogger.error(e)
            }
        }
    }

    /**
     * Sends the current date, or today if none is set, with the list's recipe ids in order. EDIT
     * and any other unlisted type map to NORMAL.
     */
    fun addRecipesMenu() {
        val date =
            getDateStringLiveData().value ?: DateUtils.instance.formatDate(Date(), "yyyy-MM-dd")
        val suggestType = when (recipeSuggestType) {
            RecipeSuggestType.RECOMMEND -> SuggestMode.RECOMMEND
            RecipeSuggestType.HOME -> SuggestMode.HOME
            else -> SuggestMode.NORMAL
        }.getValue()
        val requestMenus = RequestMenuDto(
            date,
            _recipe5LiveData.value?.map { it.recipe.id } ?: listOf(),
            suggestType
        )

        isEditMode().let { isEditMode ->
            if (isEditMode) {
                // menuId was non-null when isEditMode was just checked, and it is assigned only
                // during init.
                updateRecipesMenu(menuId!!, requestMenus)
            } else {
                addMenu(requestMenus)
            }
        }
    }

    /**
     * Posts false before the request starts. A success raises the request-success event. True is
     * posted again only for non-HTTP failures; an HTTP failure ends with either the error event or
     * a log entry.
     */
    private fun updateRecipesMenu(id: Long, requestMenus: RequestMenuDto) {
        _updateResult.postValue(SingleUseHolder(false))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                api.updateCustomMenu(id, requestMenus)
                _requestSuccessLiveData.postValue(SingleUseHolder(Unit))
            } catch (e: HttpException) {
                e.response()?.let {
                    val error = ApiErrorParser.parse(it)
                    if (error != null) {
                        _errorLiveData.postValue(SingleUseHolder(error.message))
                        return@launch
                    }
                }
                ErrorLogger.error(e)
            } catch (e: Exception) {
                ErrorLogger.error(e)
                _updateResult.postValue(SingleUseHolder(true))
            }
        }
    }

    /**
     * Follows the same event sequence as updateRecipesMenu, but creates a new menu instead.
     */
    private fun addMenu(data: RequestMenuDto) {
        _updateResult.postValue(SingleUseHolder(false))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                api.createCustomMenu(data)
                _requestSuccessLiveData.postValue(SingleUseHolder(Unit))
            } catch (e: HttpException) {
                e.response()?.let {
                    val error = ApiErrorParser.parse(it)
                    if (error != null) {
                        _errorLiveData.postValue(SingleUseHolder(error.message))
                        return@launch
                    }
                }
                ErrorLogger.error(e)
            } catch (e: Exception) {
                ErrorLogger.error(e)
                _updateResult.postValue(SingleUseHolder(true))
            }
        }
    }

    /**
     * The integer sent as the suggest mode in RequestMenuDto: 1 for NORMAL, 2 for RECOMMEND and 3
     * for HOME.
     */
    private enum class SuggestMode(private val value: Int) {
        NORMAL(1),
        RECOMMEND(2),
        HOME(3),
        ;

        fun getValue(): Int {
            return value
        }
    }
}
