package app.menu3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto
import util.once.SingleUseHolder

/**
 * Shared by the menu creation screens: the screen that saves a menu hands it here, and the
 * creation activity returns it to its caller.
 */
class CreateMenuViewModel : ViewModel() {
    private val menuResult = MutableLiveData<SingleUseHolder<MenuDataDto>>()

    fun menuResult(): LiveData<SingleUseHolder<MenuDataDto>> = menuResult

    fun setMenuData(menu: MenuDataDto) {
        menuResult.value = SingleUseHolder(menu)
    }
}
