/*
 * Holds state for a screen that picks from candidate menus. loadCandidates fetches the list and
 * signals empty, non-empty or failure through one-shot LiveData events, with isLoading raised
 * around the fetch. updateSelection keeps the chosen menus, one per id, and publishes their count
 * and whether any are chosen. clearSelection passes the current selection to a shared holder, then
 * emits clearEvent.
 */
package app.obvivio.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ObviVioMenuRepository
import app.resources.ObviVioMenuHolder
import network.ApiErrorParser
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu

class ObviVioMenuCandidateViewModel(
    private val obviVioMenuCandidateRepository: ObviVioMenuRepository,
) : ViewModel() {

    companion object {
        /**
         * This cap is checked against the candidates, not the selections.
         */
        private const val MAX_MEAL_RECORD_MENUS = 100
    }

    private val _emptyEvent = MutableLiveData<Unit>()
    val emptyEvent: LiveData<Unit> get() = _emptyEvent

    private val _nonEmptyEvent = MutableLiveData<Unit>()
    val nonEmptyEvent: LiveData<Unit> get() = _nonEmptyEvent

    private val _clearEvent = MutableLiveData<Unit>()
    val clearEvent: LiveData<Unit> get() = _clearEvent

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    private val _selectedCount = MutableLiveData(0)
    val selectedCount: LiveData<Int> get() = _selectedCount

    private val _hasSelection = MutableLiveData(false)
    val hasSelection: LiveData<Boolean> get() = _hasSelection

    /**
     * A successful load replaces this list; a failed load leaves the previous list in place.
     */
    private var candidates: List<UserObviVioMenu> = emptyList()
    private val selectedMenus: MutableList<UserObviVioMenu> = mutableListOf()

    fun hasRoomForMore(): Boolean = candidates.count() < MAX_MEAL_RECORD_MENUS

    fun clearSelection() {
        // The holder receives the selection before clearEvent fires, so observers of the event can
        // read the holder.
        ObviVioMenuHolder.INSTANCE.setUserMenus(selectedMenus)
        _clearEvent.value = Unit
    }

    fun loadCandidates() {
        viewModelScope.launch {
            _isLoading.value = true
            runCatching {
                obviVioMenuCandidateRepository.getObviVioMenus()
            }.onSuccess { response ->
                candidates = response
                if (candidates.isNotEmpty()) {
                    _nonEmptyEvent.value = Unit
                } else {
                    _emptyEvent.value = Unit
                }
                _isLoading.value = false
            }.onFailure { e ->
                when (e) {
                    is HttpException -> {
                        // A 404 counts as an empty result, not an error, so observers see
                        // emptyEvent and no message.
                        if (e.code() == 404) {
                            _emptyEvent.value = Unit
                            _isLoading.value = false
                        } else {
                            // The message comes from the parsed error body. It falls back to
                            // "error." when there is no response body, no parse result or no
                            // message.
                            val errorMessage = e.response()?.let {
                                ApiErrorParser.parse(it)
                            }?.message ?: "error."
                            _errorMessage.value = errorMessage
                        }
                    }
                    else -> {
                        _errorMessage.value = e.message ?: "error."
                    }
                }
                _isLoading.value = false
            }
        }
    }

    fun getCandidates(): List<UserObviVioMenu> = candidates

    fun updateSelection(isChecked: Boolean, data: UserObviVioMenu) {
        if (isChecked) {
            // Checking an id that is already selected adds nothing, and unchecking removes every
            // entry with that id. For example, checking id 7 twice still gives a count of 1.
            if (selectedMenus.none { it.id == data.id }) {
                selectedMenus.add(data)
            }
        } else {
            selectedMenus.removeIf { it.id == data.id }
        }
        // Both values are republished on every call, even when the list did not change.
        _selectedCount.value = selectedMenus.count()
        _hasSelection.value = selectedMenus.isNotEmpty()
    }
}
