/*
 * Backs a meal-menu screen: it loads a weekly menu's details and requests a premium menu over the
 * network, running both on the IO dispatcher. Results, error messages and loading flags are
 * published through LiveData that the screen observes via the getters. Menu clicks from the
 * listener interface are forwarded into LiveData wrapped in SingleUseHolder. setFrom must be
 * called before requestPremiumMenu, which reads the late-initialised source type for tracking.
 */
package app.mealmenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history2.CommonPrefs
import app.logging.AnalyticsTracker
import app.repository.MealMenuRepository
import custommenu.CustomMenuService
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.model.menu.DailyMealMenuDto
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto
import tv.every.delishkitchen.feature_menu.entity.RequestPremiumMenuDto
import tv.every.delishkitchen.feature_menu.ui.premium.type.FromType
import util.once.SingleUseHolder

class PremiumMealMenuViewModel constructor(
    private val mealMenuRepository: MealMenuRepository,
    private val api: CustomMenuService,
    private val commonPreference: CommonPrefs,
    private val logger: AnalyticsTracker,
    private val date: String
) : ViewModel(),
    MealMenuClickListener {
    /**
     * Set only by setFrom; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var from: FromType

    /**
     * Starts true, so observers see a loading state until loadWeeklyMealMenu finishes, whether it
     * succeeds or fails.
     */
    private val loading = MutableLiveData(true)
    private val weeklyMealMenuDetail = MutableLiveData<WeeklyMealMenuDto>()
    private val errorMessage = MutableLiveData<SingleUseHolder<String>>()

    private val weeklyMealMenu = MutableLiveData<SingleUseHolder<WeeklyMealMenuDto>>()
    private val dailyMealMenu = MutableLiveData<SingleUseHolder<DailyMealMenuDto>>()
    /**
     * Seeded with the constructor date, so the non-null assertion in getDate holds from creation.
     */
    private val dateLiveData = MutableLiveData(date)
    // プレミアム限定
    private val premiumLoading = MutableLiveData<SingleUseHolder<Boolean>>()
    private val premiumMenu = MutableLiveData<SingleUseHolder<MenuDataDto>>()

    override fun onWeeklyMenuClick(weeklyMealMenu: WeeklyMealMenuDto) {
        this.weeklyMealMenu.postValue(SingleUseHolder(weeklyMealMenu))
    }

    // プレミアムメニュー取得
    fun requestPremiumMenu(weeklyMealMenu: WeeklyMealMenuDto) {
        val dto = RequestPremiumMenuDto(this.getDate(), weeklyMealMenu.id)

        logger.trackTappedMealMenuStart(weeklyMealMenu.id, 1, this.from.type)
        logger.reportWeeklyMealMenuUpdate(weeklyMealMenu)
        // premiumLoading gets false before the call and true only on failure. On success,
        // premiumMenu receives the first entry of the response data instead.
        premiumLoading.postValue(SingleUseHolder(false))
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { api.createWeeklyMenu(dto) }
                .onSuccess {
                    premiumMenu.postValue(SingleUseHolder(it.data[0]))
                }
                .onFailure {
                    premiumLoading.postValue(SingleUseHolder(true))
                    // Falls back to "error." when the throwable has no message; loadWeeklyMealMenu
                    // uses the same fallback.
                    errorMessage.postValue(SingleUseHolder(it.message ?: "error."))
                }
        }
    }

    fun getDateLiveData(): LiveData<String> = dateLiveData

    /**
     * Reads the current value, which lags setDate: postValue applies the new date on the main
     * thread later, so a call right after setDate can still return the old date.
     */
    fun getDate(): String = dateLiveData.value!!

    fun getErrorMessageLiveData(): LiveData<SingleUseHolder<String>> = errorMessage

    fun getWeeklyMealMenuLiveData(): LiveData<SingleUseHolder<WeeklyMealMenuDto>> = weeklyMealMenu

    fun getDailyMealMenuLiveData(): LiveData<SingleUseHolder<DailyMealMenuDto>> = dailyMealMenu

    fun loadWeeklyMealMenu(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Both outcomes post loading false, so the indicator clears even when the fetch fails.
            runCatching { mealMenuRepository.getWeeklyMealMenu2(id) }
                .onSuccess {
                    weeklyMealMenuDetail.postValue(it)
                    loading.postValue(false)
                }
                .onFailure { t ->
                    errorMessage.postValue(SingleUseHolder(t.message ?: "error."))
                    loading.postValue(false)
                }
        }
    }

    fun getWeeklyMealMenuDetailLiveData(): LiveData<WeeklyMealMenuDto> = weeklyMealMenuDetail

    fun getPremiumLoadingLiveData(): LiveData<SingleUseHolder<Boolean>> = premiumLoading

    fun getPremiumMenuLiveData(): LiveData<SingleUseHolder<MenuDataDto>> = premiumMenu

    fun getLoadingLiveData(): LiveData<Boolean> = loading

    fun setDate(date: String) {
        dateLiveData.postValue(date)
    }

    fun setFrom(fromType: FromType) {
        this.from = fromType
    }

    /**
     * Forwards the clicked daily menu to observers of getDailyMealMenuLiveData, as
     * onWeeklyMenuClick does for weekly menus.
     */
    override fun onDailyMenuClick(dailyMealMenu: DailyMealMenuDto) {
        this.dailyMealMenu.postValue(SingleUseHolder(dailyMealMenu))
    }
}
