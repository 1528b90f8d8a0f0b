package tv.every.delishkitchen.feature_menu.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped link between the menu detail screen and its activity: an edited menu asks the
 * menus to reload, and the activity reports that back to its caller.
 */
class DetailViewModel : ViewModel() {
    private val _event = MutableLiveData<Unit>()
    val event: LiveData<Unit> get() = _event

    fun reloadMenus() {
        _event.value = Unit
    }
}
