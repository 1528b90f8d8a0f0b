/*
 * Relays events between the menu tab and the fragments inside it through LiveData: the fragments
 * call the plain methods and the tab observes the matching streams. Most methods wrap their value
 * in a new SingleUseHolder on every call. refreshRequest carries a bare Unit, and
 * recommendMenuEvent carries a bare value that is reset to null within the same call. Every method
 * sets its value with setValue, so calls must come from the main thread, and observers that are
 * active are notified before the method returns.
 */
package tv.every.delishkitchen.feature_menu.ui.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tabs.RecommendMenuListener
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto
import tv.every.delishkitchen.feature_menu.entity.RecommendMultipleMenuDto
import util.once.SingleUseHolder

/**
 * Shared by the menu tab and the fragments inside it (the menu list of a day, the recommended
 * menus sheet): they report here and the tab acts on it.
 */
class CustomMealMenuTopSharedViewModel : ViewModel(), RecommendMenuListener {

    /**
     * The value is always Unit, yet LiveData notifies observers on every set, so each
     * requestRefresh still reaches the tab.
     */
    private val _refreshRequest = MutableLiveData<Unit>()
    val refreshRequest: LiveData<Unit> get() = _refreshRequest

    private val _calendarRefreshEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val calendarRefreshEvent: LiveData<SingleUseHolder<Unit>> get() = _calendarRefreshEvent

    private val _menuDetailEvent = MutableLiveData<SingleUseHolder<MenuDataDto>>()
    val menuDetailEvent: LiveData<SingleUseHolder<MenuDataDto>> get() = _menuDetailEvent

    private val _recommendMenuEvent = MutableLiveData<MenuDataDto>()
    val recommendMenuEvent: LiveData<MenuDataDto> get() = _recommendMenuEvent

    private val _visibilityEvent = MutableLiveData<SingleUseHolder<Boolean>>()
    val visibilityEvent: LiveData<SingleUseHolder<Boolean>> get() = _visibilityEvent

    private val _shoppingListAddedEvent = MutableLiveData<SingleUseHolder<Long>>()
    val shoppingListAddedEvent: LiveData<SingleUseHolder<Long>> get() = _shoppingListAddedEvent

    private val _recommendEditEvent = MutableLiveData<SingleUseHolder<RecommendMultipleMenuDto>>()
    val recommendEditEvent: LiveData<SingleUseHolder<RecommendMultipleMenuDto>> get() = _recommendEditEvent

    private val _toastMessage = MutableLiveData<SingleUseHolder<Unit>>()
    val toastMessage: LiveData<SingleUseHolder<Unit>> get() = _toastMessage

    fun requestRefresh() {
        _refreshRequest.value = Unit
    }

    /**
     * Turns a finished list refresh into a calendar refresh event for the tab.
     */
    fun onListRefreshed() {
        _calendarRefreshEvent.value = SingleUseHolder(Unit)
    }

    fun onMenuClicked(menuData: MenuDataDto) {
        _menuDetailEvent.value = SingleUseHolder(menuData)
    }

    /**
     * Active observers receive menuData and then null before this returns, so an observer has to
     * skip the null value.
     */
    fun onMenuActionClicked(menuData: MenuDataDto) {
        _recommendMenuEvent.value = menuData
        // Cleared once delivered, so an observer that subscribes again does not repeat the action.
        _recommendMenuEvent.value = null
    }

    /**
     * The flag is sent unchanged, wrapped in a new holder on each call.
     */
    fun setLoading(loading: Boolean) {
        _visibilityEvent.value = SingleUseHolder(loading)
    }

    fun onAddedToShoppingList(menuId: Long) {
        _shoppingListAddedEvent.value = SingleUseHolder(menuId)
    }

    /**
     * One selection sends two events in order: first the edit event carrying the chosen menu, then
     * a bare toast signal; an observer of both sees them in that order.
     */
    override fun onRecommendMenuSelected(menu: RecommendMultipleMenuDto) {
        _recommendEditEvent.value = SingleUseHolder(menu)
        _toastMessage.value = SingleUseHolder(Unit)
    }
}
