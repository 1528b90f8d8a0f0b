/*
 * Holds one menu, identified by menuId, for a detail screen. loadMenu fetches the menu into
 * menuData. loadMenuList calls the repository's delete for the same id and emits listLoaded when
 * it succeeds. Both run in viewModelScope, set isLoading to true before the call and false after
 * success or failure, and turn failures into a message for errorMessage.
 */
package app.obvivio.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ObviVioMenuRepository
import network.ApiErrorParser
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu

class ObviVioMenuViewModel2(
    private val obviVioMenuCandidateRepository: ObviVioMenuRepository,
    menuId: Long,
) : ViewModel() {

    private var _menuId: Long = menuId
    /**
     * Assigning a new id also sets hasLoaded to true, just as a successful loadMenuList does.
     * Nothing here sets it back to false.
     */
    var menuId: Long
        get() = _menuId
        set(value) {
            _menuId = value
            _hasLoaded = true
        }
    private var _hasLoaded = false
    val hasLoaded: Boolean get() = _hasLoaded

    private val _menuData = MutableLiveData<UserObviVioMenu>()
    val menuData: LiveData<UserObviVioMenu> get() = _menuData

    private val _listLoadedEvent = MutableLiveData<Unit>()
    val listLoaded: LiveData<Unit> get() = _listLoadedEvent

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    fun loadMenuList() {
        viewModelScope.launch {
            _isLoading.value = true
            runCatching {
                // The id is read when the coroutine runs, so a menuId assigned before then is
                // used.
                obviVioMenuCandidateRepository.deleteObviVioMenu(menuId)
            }.onSuccess { _ ->
                _hasLoaded = true
                _listLoadedEvent.value = Unit
                _isLoading.value = false
            }.onFailure { e ->
                val errorMessage = when (e) {
                    is HttpException -> {
                        // The fallback is "error." when there is no response body, the parse gives
                        // nothing, or it has no message.
                        e.response()?.let {
                            ApiErrorParser.parse(it)
                        }?.message ?: "error."
                    }
                    else -> e.message ?: "error."
                }
                _errorMessage.value = errorMessage

                _isLoading.value = false
            }
        }
    }

    fun loadMenu() {
        viewModelScope.launch {
            _isLoading.value = true
            runCatching {
                obviVioMenuCandidateRepository.getObviVioMenu(menuId)
            }.onSuccess { menu ->
                _menuData.value = menu
                _isLoading.value = false
            }.onFailure { e ->
                val errorMessage = when (e) {
                    is HttpException -> {
                        // Both a missing response body and a body without a parsed message give
                        // "error.", the same result as in loadMenuList.
                        e.response()?.let { response ->
                            ApiErrorParser.parse(response)?.message ?: "error."
                        } ?: "error."
                    }
                    else -> e.message ?: "error."
                }
                _errorMessage.value = errorMessage
                _isLoading.value = false
            }
        }
    }
}
