/*
 * Holds the editing state of one meal record: its menu items, the photos uploaded for it, the past
 * menus the user can pick from, and the mealtime. Repository calls run in viewModelScope and fill
 * private mutable lists, which are then published through LiveData. Local edits (add, remove,
 * quantity change) change those lists in place, then republish the list and the recomputed calorie
 * total. loadObviVio fills the menus and images and then starts fetchHistory, and saveObviVio
 * sends the lists back. saveState and restoreState copy the lists and mealtime through the
 * SavedStateHandle.
 */
package app.obvivio.ui

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.menu.NutrientType
import app.model.MealType
import network.ApiErrorParser
import app.repository.ObviVioRepository
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.obvivio.RecordMenuDto
import tv.every.delishkitchen.core.model.obvivio.HealthcareAchievementDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt

/**
 * defTime is the starting mealtime, used until a loaded record or restored state replaces it.
 */
class ObviVioViewModel(
    private val obviVioRepository: ObviVioRepository,
    defTime: String,
    private val handle: SavedStateHandle
) : ViewModel() {

    /**
     * Set only by restoreState from the id that createObviVio stored in the handle; createObviVio
     * itself publishes on recordIdLiveData.
     */
    private val _createRecordIdLiveData = MutableLiveData<Long>()
    val createRecordIdLiveData: LiveData<Long>
        get() = _createRecordIdLiveData

    /**
     * Recomputed by calculateTotalCalorie after every change to the menu list, and after load and
     * restore.
     */
    private val _totalCalorieLiveData = MutableLiveData<Int>()
    val totalCalorieLiveData: LiveData<Int>
        get() = _totalCalorieLiveData

    private val _mealtimeLiveData = MutableLiveData<String>()
    val mealtimeLiveData: LiveData<String>
        get() = _mealtimeLiveData

    private val _recordIdLiveData = MutableLiveData<Long>()
    val recordIdLiveData: LiveData<Long>
        get() = _recordIdLiveData

    private val _historyLiveData = MutableLiveData<List<ObviVioMenuItem.MenuItemData>>()
    val historyLiveData: LiveData<List<ObviVioMenuItem.MenuItemData>>
        get() = _historyLiveData

    /**
     * Fires when a loaded record has no menus; the empty list and a total of 0 are still published
     * after it.
     */
    private val _emptyLiveData = MutableLiveData<Unit>()
    val emptyLiveData: LiveData<Unit>
        get() = _emptyLiveData

    private val _menuLiveData = MutableLiveData<List<ObviVioMenuItem.MenuItemData>>()
    val menuLiveData: LiveData<List<ObviVioMenuItem.MenuItemData>>
        get() = _menuLiveData

    private val _thumbnailLiveData = MutableLiveData<List<ObviVioMenuItem2.ObviVioMenuData>>()
    val thumbnailLiveData: LiveData<List<ObviVioMenuItem2.ObviVioMenuData>>
        get() = _thumbnailLiveData

    private val _healthcareAchievementsLiveData = MutableLiveData<List<HealthcareAchievementDto>>()
    val healthcareAchievementsLiveData: LiveData<List<HealthcareAchievementDto>>
        get() = _healthcareAchievementsLiveData

    private val _updateRecordLiveData = MutableLiveData<Unit>()
    val updateRecordLiveData: LiveData<Unit>
        get() = _updateRecordLiveData

    private val _apiErrorLiveData = MutableLiveData<String>()
    val apiErrorLiveData: LiveData<String>
        get() = _apiErrorLiveData

    private val _showCoachMarkEvent = MutableLiveData<Unit>()
    val showCoachMarkEvent: LiveData<Unit>
        get() = _showCoachMarkEvent

    /**
     * One flag for every request: each request sets it true when it starts and false when it
     * finishes or fails.
     */
    private val _loadingLiveData = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    /**
     * The menus of the record being edited. menuLiveData is given this same list instance, so
     * edits happen in place and are then republished.
     */
    private var _menuData: MutableList<ObviVioMenuItem.MenuItemData> = mutableListOf()
    /**
     * Images of the record; menuId holds the server's image id, and the second value holds the
     * image address to show.
     */
    private var _thumbnailData: MutableList<ObviVioMenuItem2.ObviVioMenuData> = mutableListOf()
    /**
     * Past menus for the meal type, replaced by fetchHistory and used as the source for
     * addMenuFromHistory, addHistoryByExternal and addHistoryByRecipe.
     */
    private var _historyData: MutableList<ObviVioMenuItem.MenuItemData> = mutableListOf()

    /**
     * Replaced by a loaded record's mealtime when that is non-null, by restoreState, or by
     * updateMealtime; saveObviVio sends it.
     */
    var mealtime = defTime
        private set

    /**
     * Creates a record for the date and the meal type's key, then publishes the new id on
     * recordIdLiveData.
     */
    fun createObviVio(date: String, obviVioType: MealType) {
        viewModelScope.launch {
            runCatching {
                // Setting the flag inside runCatching keeps it on the main thread before the
                // suspending repository call; that call's exception lands in onFailure.
                _loadingLiveData.value = true

                obviVioRepository.createObviVio(date, obviVioType.key)
            }.onSuccess { response ->
                _recordIdLiveData.value = response.data.obviVio.id

                _loadingLiveData.value = false

                // Kept in the handle so that restoreState can publish it again on
                // createRecordIdLiveData after the ViewModel is recreated.
                handle.set(KEY_CREATE_RECORD_ID, response.data.obviVio.id)
            }.onFailure { throwable ->
                val errorMessage = when (throwable) {
                    is HttpException -> {
                        // The error body is parsed by ApiErrorParser; with no response or no
                        // parsed message the text is "error.". Other exceptions give their own
                        // message, or the same fallback when it is null.
                        throwable.response()?.let {
                            ApiErrorParser.parse(it)?.message
                        } ?: "error."
                    }
                    else -> {
                        throwable.message ?: "error."
                    }
                }

                _apiErrorLiveData.value = errorMessage

                _loadingLiveData.value = false
            }
        }
    }

    /**
     * Fetches one record, rebuilds the menu and image lists from it, and only after success starts
     * fetchHistory for the given meal type.
     */
    fun loadObviVio(obviVioId: Long, obviVioType: MealType) {
        viewModelScope.launch {
            runCatching {
                _loadingLiveData.value = true

                obviVioRepository.fetchObviVio(obviVioId)
            }.onSuccess { response ->
                response.data.obviVio.let {
                    // Cleared first so that loading again replaces the lists instead of appending
                    // a second copy.
                    _menuData.clear()
                    _thumbnailData.clear()

                    if (it.obviVioMenus.isEmpty()) {
                        _emptyLiveData.value = Unit
                    }

                    // Loaded menus carry the server id in the externalMenuId slot and null
                    // recipeId, userMenuId and menuDto. They are therefore found, updated and
                    // removed through the external-id methods, and saveObviVio sends that slot as
                    // id.
                    it.obviVioMenus.forEach { menu ->
                        _menuData.add(
                            ObviVioMenuItem.MenuItemData(
                                menu.id,
                                null,
                                null,
                                menu.storeName,
                                menu.title,
                                menu.nutrientUnit,
                                menu.thumbnailUrl,
                                menu.calorie,
                                menu.quantityPercentage.toInt(),
                                null
                            )
                        )
                    }

                    _menuLiveData.value = _menuData

                    // Computed after the list is complete, so every loaded quantity is counted.
                    _totalCalorieLiveData.value = calculateTotalCalorie()

                    it.obviVioMenuImages.forEach { thumbnail ->
                        _thumbnailData.add(
                            ObviVioMenuItem2.ObviVioMenuData(
                                thumbnail.id,
                                thumbnail.url
                            )
                        )
                    }

                    _thumbnailLiveData.value = _thumbnailData

                    // Keeps the current mealtime when the record has none.
                    mealtime = it.mealtime ?: mealtime
                    _mealtimeLiveData.value = mealtime
                }

                _loadingLiveData.value = false

                // Runs after the flag is cleared; fetchHistory sets it again for its own request.
                fetchHistory(obviVioType)
            }.onFailure { throwable ->
                val errorMessage = when (throwable) {
                    is HttpException -> {
                        throwable.response()?.let {
                            ApiErrorParser.parse(it)?.message
                        } ?: "error."
                    }
                    else -> {
                        throwable.message ?: "error."
                    }
                }

                _apiErrorLiveData.value = errorMessage

                _loadingLiveData.value = false
            }
        }
    }

    /**
     * Replaces the history list with the user's past menus for the meal type key, launched in its
     * own coroutine.
     */
    private fun fetchHistory(obviVioType: MealType) {
        viewModelScope.launch {
            runCatching {
                _loadingLiveData.value = true

                obviVioRepository.fetchObviVioMenu(obviVioType.key)
            }.onSuccess { response ->
                _historyData.clear()

                // History entries prefer obviVioMenu fields over externalObviVioMenu,
                // falling back to empty text and 0 kcal. Each entry starts at 100% and has a null
                // externalMenuId, so it is found by menuDto id or recipe id.
                response.data.obviVioMenuHistories.forEach {
                    // The store name comes only from externalObviVioMenu, and that object is kept
                    // as menuDto, which addMenuFromHistory matches on.
                    _historyData.add(
                        ObviVioMenuItem.MenuItemData(
                            null,
                            it.recipeId,
                            it.userObviVioMenuId,
                            it.externalObviVioMenu?.storeName,
                            it.obviVioMenu?.title ?: it.externalObviVioMenu?.title
                            ?: "",
                            it.obviVioMenu?.nutrientUnit
                                ?: it.externalObviVioMenu?.nutrientUnit ?: "",
                            it.obviVioMenu?.thumbnailUrl
                                ?: it.externalObviVioMenu?.thumbnailUrl ?: "",
                            it.obviVioMenu?.calorie
                                ?: it.externalObviVioMenu?.calorie ?: 0,
                            100,
                            it.externalObviVioMenu
                        )
                    )
                }

                _historyLiveData.value = _historyData

                _loadingLiveData.value = false
            }.onFailure { throwable ->
                val errorMessage = when (throwable) {
                    is HttpException -> {
                        throwable.response()?.let {
                            ApiErrorParser.parse(it)?.message
                        } ?: "error."
                    }
                    else -> {
                        throwable.message ?: "error."
                    }
                }

                _apiErrorLiveData.value = errorMessage

                _loadingLiveData.value = false
            }
        }
    }

    // Sum of each menu's calories scaled by its quantity percentage
    fun calculateTotalCalorie(): Int {
        // Each item adds calories × quantity / 100, rounded on its own: 350 kcal at 150 gives 525,
        // and 123 kcal at 50 gives 61.5, which rounds to 62. An empty list gives 0.
        var total = 0

        for (item in _menuData) {
            total += (item.calories * (item.quantity.toFloat() / 100)).roundToInt()
        }

        return total
    }

    /**
     * first throws NoSuchElementException when no item matches, so callers must pass an id that is
     * in the list; the same holds for each lookup below.
     */
    fun findMenuByExternalId(menuId: String): ObviVioMenuItem.MenuItemData {
        // Items with a null menuDto are never matched, because menuId is not null.
        return _menuData.first { it.menuDto?.id == menuId }
    }

    fun getQuantityByExternalId(menuId: String): Int {
        return _menuData.first { it.menuDto?.id == menuId }.quantity
    }

    fun getQuantityByUserMenuId(userMenuId: Long): Int {
        return _menuData.first { it.userMenuId == userMenuId }.quantity
    }

    fun getQuantityByExternal(externalMenuId: Long): Int {
        return _menuData.first { it.externalMenuId == externalMenuId }.quantity
    }

    fun findMenuByRecipeId(recipeId: Long): ObviVioMenuItem.MenuItemData {
        return _menuData.first { it.recipeId == recipeId }
    }

    fun getQuantityByRecipeId(recipeId: Long): Int {
        return _menuData.first { it.recipeId == recipeId }.quantity
    }

    /**
     * Matches the server image id that uploadMenuImage or loadObviVio stored in menuId.
     */
    fun findImageById(id: String): ObviVioMenuItem2.ObviVioMenuData {
        return _thumbnailData.first { it.menuId == id }
    }

    /**
     * removeIf removes every match and returns true only if something was removed, so the list and
     * total are republished only then.
     */
    fun removeMenuById(id: String) {
        if (_menuData.removeIf { it.menuDto?.id == id }) {
            _menuLiveData.value = _menuData

            _totalCalorieLiveData.value = calculateTotalCalorie()
        }
    }

    fun removeMenuByUserId(menuId: Long) {
        if (_menuData.removeIf { it.userMenuId == menuId }) {
            _menuLiveData.value = _menuData

            _totalCalorieLiveData.value = calculateTotalCalorie()
        }
    }

    fun removeMenuByExternalId(menuId: Long) {
        if (_menuData.removeIf { it.externalMenuId == menuId }) {
            _menuLiveData.value = _menuData

            _totalCalorieLiveData.value = calculateTotalCalorie()
        }
    }

    fun removeMenuByRecipeId(menuId: Long) {
        if (_menuData.removeIf { it.recipeId == menuId }) {
            _menuLiveData.value = _menuData

            _totalCalorieLiveData.value = calculateTotalCalorie()
        }
    }

    /**
     * Removing an image only changes the local list; the server learns of it when saveObviVio
     * sends the remaining ids.
     */
    fun removeImage(id: String) {
        if (_thumbnailData.removeIf { it.menuId == id }) {
            _thumbnailLiveData.value = _thumbnailData
        }
    }

    /**
     * True once saveState has run with this handle, even if it saved an empty list.
     */
    fun hasSavedMenus(): Boolean {
        return handle.contains(KEY_RECORD_MENU_DATA)
    }

    /**
     * Each key is applied only when present in the handle, so any value that was never saved keeps
     * its current content.
     */
    fun restoreState() {
        handle.get<Long>(KEY_CREATE_RECORD_ID)?.let { _createRecordIdLiveData.value = it }

        handle.get<MutableList<ObviVioMenuItem.MenuItemData>>(KEY_RECORD_MENU_DATA)?.let {
            _menuData = it
            _menuLiveData.value = _menuData
        }

        handle.get<MutableList<ObviVioMenuItem2.ObviVioMenuData>>(KEY_RECORD_THUMBNAIL_DATA)?.let {
            _thumbnailData = it
            _thumbnailLiveData.value = _thumbnailData
        }

        handle.get<MutableList<ObviVioMenuItem.MenuItemData>>(KEY_HISTORY_MENU_DATA)?.let {
            _historyData = it
            _historyLiveData.value = _historyData
        }

        handle.get<String>(KEY_TIME)?.let {
            mealtime = it
            _mealtimeLiveData.value = it
        }

        // Recomputed from whatever menu list is current after the restore.
        _totalCalorieLiveData.value = calculateTotalCalorie()
    }

    /**
     * The values stored must be types SavedStateHandle can keep. The created record id is not
     * written here, because createObviVio stores it.
     */
    fun saveState() {
        handle[KEY_RECORD_MENU_DATA] = _menuData
        handle[KEY_RECORD_THUMBNAIL_DATA] = _thumbnailData
        handle[KEY_HISTORY_MENU_DATA] = _historyData
        handle[KEY_TIME] = mealtime
    }

    /**
     * This is the only setter called from outside.
     */
    fun updateMealtime(time: String) {
        // Only the field changes, so mealtimeLiveData is not notified. saveState and
        // saveObviVio still read the new value.
        mealtime = time
    }

    /**
     * Changes the matching item in place and throws if none matches; the same list instance is
     * republished, and setValue still notifies observers.
     */
    fun updateQuantityByExternalId(quantity: Int, menuId: String) {
        val menu = _menuData.first { it.menuDto?.id == menuId }
        menu.quantity = quantity

        _menuLiveData.value = _menuData

        _totalCalorieLiveData.value = calculateTotalCalorie()
    }

    fun updateQuantityByUserMenuId(quantity: Int, userMenuId: Long) {
        val menu = _menuData.first { it.userMenuId == userMenuId }
        menu.quantity = quantity

        _menuLiveData.value = _menuData

        _totalCalorieLiveData.value = calculateTotalCalorie()
    }

    fun updateQuantityByExternal(quantity: Int, externalMenuId: Long) {
        val menu = _menuData.first { it.externalMenuId == externalMenuId }
        menu.quantity = quantity

        _menuLiveData.value = _menuData

        _totalCalorieLiveData.value = calculateTotalCalorie()
    }

    fun updateQuantityByRecipeId(quantity: Int, recipeId: Long) {
        val menu = _menuData.first { it.recipeId == recipeId }
        menu.quantity = quantity

        _menuLiveData.value = _menuData

        _totalCalorieLiveData.value = calculateTotalCalorie()
    }

    /**
     * Items are matched by menuDto id. Null ids count as equal, so an item without menuDto is
     * skipped when the list already holds one. A repeat within listData is also skipped, because
     * its first copy is already added.
     */
    fun addMenus(listData: List<ObviVioMenuItem.MenuItemData>) {
        for (item in listData) {
            if (_menuData.none { it.menuDto?.id == item.menuDto?.id }) {
                _menuData.add(item)
            }
        }

        _menuLiveData.value = _menuData

        _totalCalorieLiveData.value = calculateTotalCalorie()
    }

    /**
     * The same rule keyed on externalMenuId; items whose externalMenuId is null are skipped when
     * the list already holds one.
     */
    fun addMenusByExternal(listData: List<ObviVioMenuItem.MenuItemData>) {
        for (item in listData) {
            if (_menuData.none { it.externalMenuId == item.externalMenuId }) {
                _menuData.add(item)
            }
        }

        _menuLiveData.value = _menuData

        _totalCalorieLiveData.value = calculateTotalCalorie()
    }

    /**
     * Adds the history entry with this menuDto id unless one is already listed; first throws when
     * the history has no such entry.
     */
    fun addMenuFromHistory(id: String) {
        if (_menuData.none { it.menuDto?.id == id }) {
            _menuData.add(_historyData.first { it.menuDto?.id == id })

            _menuLiveData.value = _menuData

            _totalCalorieLiveData.value = calculateTotalCalorie()
        }
    }

    fun addHistoryByExternal(externalMenuId: Long) {
        // History entries carry no externalMenuId (see fetchHistory): a user menu is found by its
        // userMenuId.
        if (_menuData.none { it.userMenuId == externalMenuId }) {
            _menuData.add(_historyData.first { it.userMenuId == externalMenuId })

            _menuLiveData.value = _menuData

            _totalCalorieLiveData.value = calculateTotalCalorie()
        }
    }

    /**
     * Adds the history entry with this recipe id unless the list already has it; first throws when
     * the history lacks it.
     */
    fun addHistoryByRecipe(recipeId: Long) {
        if (_menuData.none { it.recipeId == recipeId }) {
            _menuData.add(_historyData.first { it.recipeId == recipeId })

            _menuLiveData.value = _menuData

            _totalCalorieLiveData.value = calculateTotalCalorie()
        }
    }

    fun addRecipe(recipe: RecipeDto) {
        // When the recipe has nutrient items but none of the calorie type, the calories fall
        // back to 0.
        val item = ObviVioMenuItem.MenuItemData(
            null,
            recipe.id,
            null,
            "",
            recipe.title,
            recipe.calorie ?: "",
            recipe.squareVideo.posterUrl,
            // Digits of the recipe's calorie nutrient amount, 0 if none can be read
            recipe.nutrient?.items?.firstOrNull { it.iconType == NutrientType.CALORIE.key }?.amount?.let {
                // Strips every non-digit character, so "250kcal" gives 250; text with no digits
                // gives null, which becomes 0.
                Regex("[^0-9]").replace(it, "").toIntOrNull()
            } ?: 0,
            100,
            null
        )

        // The recipe is added only when its id is not yet listed, but the list and total are
        // republished either way.
        if (_menuData.none { it.recipeId == item.recipeId }) {
            _menuData.add(item)
        }

        _menuLiveData.value = _menuData

        _totalCalorieLiveData.value = calculateTotalCalorie()
    }

    /**
     * Asks the repository for an upload target, compresses the bitmap to JPEG at quality 100, and
     * POSTs it to the returned url. After a successful upload the image id and the local uri are
     * added as a thumbnail.
     */
    fun uploadMenuImage(uri: String, bitmap: Bitmap, mime: String) {
        viewModelScope.launch {
            runCatching {
                _loadingLiveData.value = true

                // The request is keyed by the current time in milliseconds, as text.
                obviVioRepository.requestMenuImageUploadUrl(System.currentTimeMillis().toString())
            }.onSuccess { response ->
                val client = OkHttpClient()
                val mediaType = "image/jpeg".toMediaType()
                val outputStream = ByteArrayOutputStream()

                // Compression runs in memory on the calling coroutine's thread before the upload
                // starts.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

                val data = response.data.obviVioMenuImage

                // Send the compressed image to the issued upload URL
                val requestBody = RequestBody.create(mediaType, outputStream.toByteArray())
                val request = Request.Builder()
                    .url(data.url)
                    .post(requestBody)
                    .build()

                _loadingLiveData.value = false

                // The upload runs in its own coroutine and sets and clears the loading flag
                // itself, because the outer coroutine clears it before starting the upload.
                viewModelScope.launch {
                    runCatching {
                        _loadingLiveData.value = true

                        // The call runs on the IO dispatcher and the response is closed at once;
                        // isSuccessful only reads the status code, so it still works after close.
                        withContext(Dispatchers.IO) { FirebasePerfOkHttpClient.execute(client.newCall(request)).also { it.close() } }
                    }.onSuccess {
                        if (it.isSuccessful) {
                            // Inserted at position 0 so the newest image shows first; the local
                            // uri lets it be shown before any download, while saveObviVio sends
                            // data.id.
                            _thumbnailData.add(0, ObviVioMenuItem2.ObviVioMenuData(data.id, uri))
                            _thumbnailLiveData.value = _thumbnailData
                        } else {
                            // A non-success status gives only the generic message, without parsing
                            // the body.
                            _apiErrorLiveData.value = "error."
                        }

                        _loadingLiveData.value = false
                    }.onFailure { throwable ->
                        val errorMessage = when (throwable) {
                            is HttpException -> {
                                throwable.response()?.let {
                                    ApiErrorParser.parse(it)?.message
                                } ?: "error."
                            }
                            else -> {
                                throwable.message ?: "error."
                            }
                        }

                        _apiErrorLiveData.value = errorMessage

                        _loadingLiveData.value = false
                    }
                }
            }.onFailure { throwable ->
                val errorMessage = when (throwable) {
                    is HttpException -> {
                        throwable.response()?.let {
                            ApiErrorParser.parse(it)?.message
                        } ?: "error."
                    }
                    else -> {
                        throwable.message ?: "error."
                    }
                }

                _apiErrorLiveData.value = errorMessage

                _loadingLiveData.value = false
            }
        }
    }

    /**
     * Builds the request lists before launching, so later edits don't change this request. With
     * all set to true the menu list is sent empty; the image ids are always sent.
     */
    fun saveObviVio(obviVioId: Long, all: Boolean) {
        val menuDto = mutableListOf<RecordMenuDto>()
        val imageDto = mutableListOf<String>()

        if (!all) {
            for (item in _menuData) {
                menuDto.add(
                    RecordMenuDto(
                        userObviVioMenuId = item.userMenuId,
                        recipeId = item.recipeId,
                        id = item.externalMenuId,
                        externalObviVioMenu = item.menuDto,
                        quantityPercentage = item.quantity.toLong()
                    )
                )
            }
        }

        for (item in _thumbnailData) {
            imageDto.add(item.menuId)
        }

        viewModelScope.launch {
            runCatching {
                _loadingLiveData.value = true

                obviVioRepository.updateObviVio(obviVioId, mealtime, all, menuDto, imageDto)
            }.onSuccess {
                // Achievements come only from a successful update; a failure leaves the previous
                // value.
                _healthcareAchievementsLiveData.value = it.data.obviVio.healthcareAchievements

                _loadingLiveData.value = false
            }.onFailure { throwable ->
                val errorMessage = when (throwable) {
                    is HttpException -> {
                        throwable.response()?.let {
                            ApiErrorParser.parse(it)?.message
                        } ?: "error."
                    }
                    else -> {
                        throwable.message ?: "error."
                    }
                }

                _apiErrorLiveData.value = errorMessage

                _loadingLiveData.value = false
            }
        }
    }

    /**
     * The edit list's first rows are in: the coach marks may show, once per screen, after the
     * rows are laid out (the fragment reads the first row's children).
     */
    fun onItemsInserted() {
        viewModelScope.launch {
            // Waits 300 ms so the rows are laid out before the fragment reads them.
            delay(300)
            // The value is never reset, so the coach mark event fires at most once for each
            // ViewModel, however many inserts follow.
            if (_showCoachMarkEvent.value == null) _showCoachMarkEvent.value = Unit
        }
    }

    /**
     * Sends a data-free event on updateRecordLiveData; observers decide what to refresh.
     */
    fun signalRefresh() {
        _updateRecordLiveData.value = Unit
    }

    /**
     * Keys under which createObviVio and saveState write values into the SavedStateHandle, read
     * back by restoreState and hasSavedMenus.
     */
    companion object {
        private const val KEY_CREATE_RECORD_ID = "key_create_record_id"
        private const val KEY_RECORD_MENU_DATA = "key_record_menu_data"
        private const val KEY_RECORD_THUMBNAIL_DATA = "key_record_thumbnail_data"
        private const val KEY_HISTORY_MENU_DATA = "key_history_menu_data"
        private const val KEY_TIME = "key_time"
    }
}
