/*
 * ViewModel for a screen of date tabs for custom meal menus. It builds 49 date tabs, tracks which
 * tab is selected, and loads recommended menus and calendar images on the IO dispatcher. Call
 * ensureInitialized first: selectTab, findTodayIndex, updateDateIndex and loadCalendarTabs all
 * return early or fall back while dateList has no value. Results and errors reach the UI through
 * LiveData, and toasts and tab clicks are wrapped in SingleUseHolder.
 */
package tv.every.delishkitchen.feature_menu.ui.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiErrorParser
import chips.DateRangeHelper
import custommenu.CustomMenuService
import app.core.DateUtils
import util.once.SingleUseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.menu2.MenuAnnotationRepository
import retrofit2.HttpException
import tabs.DateTabItem
import app.tabs.MenuCountListener
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto
import tv.every.delishkitchen.feature_menu.entity.RecommendMultipleMenuDto
import logging.ErrorLogger

class CustomMealMenuTopViewModel(
    private val api: CustomMenuService,
    private val customMealMenuRepository: MenuAnnotationRepository
) : ViewModel(), MenuCountListener {

    /**
     * Guards buildDateTabs so the tab list is built at most once per ViewModel instance.
     */
    private var initialized = false

    val dateList = MutableLiveData<List<DateTabItem>>()
    val dateIndex = MutableLiveData<Int>()

    val tabClickEvent = MutableLiveData<SingleUseHolder<Int>>()
    val selectedDate = MutableLiveData<String>()
    val selectedTabIndex = MutableLiveData<Int>()

    private val _menuData = MutableLiveData<List<RecommendMultipleMenuDto>>()
    val menuData: LiveData<List<RecommendMultipleMenuDto>>
        get() = _menuData

    /**
     * -1 means no tab has been selected yet. The previous/next helpers step from this value with
     * no bounds check.
     */
    private var currentIndex = -1
    private val _toastMessage = MutableLiveData<SingleUseHolder<String>>()
    val toastMessage: LiveData<SingleUseHolder<String>>
        get() = _toastMessage

    init {
        // Annotation loading starts at construction; any failure is only logged and never shown to
        // the user.
        loadCustomMealMenus()
    }

    private fun loadCustomMealMenus() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                customMealMenuRepository.loadAnnotations()
            } catch (e: Throwable) {
                ErrorLogger.log(e)
            }
        }
    }

    private fun buildDateTabs() {
        val startDate = DateRangeHelper.getDefaultStartDate()
        val items = mutableListOf<DateTabItem>()
        // Tab i takes its date from minusDays(startDate, -i), so index 0 is built from startDate
        // itself.
        for (i in 0 until 49) {
            val date = DateUtils.instance.minusDays(startDate, -i)
            items.add(DateTabItem(
                dateString = DateUtils.instance.formatDate(date, "yyyy-MM-dd"),
                imageUrl = null,
                isSelect = false,
                listener = this
            ))
        }
        dateList.postValue(items)
    }

    private fun updateSelectedDate(i: Int) {
        val list = dateList.value ?: return
        val item = list.getOrNull(i) ?: return
        selectedDate.postValue(item.dateString)
    }

    /**
     * Each tab item gets this ViewModel as its listener, so item callbacks come back here as
     * one-shot click events.
     */
    override fun onMenuCountChanged(index: Int) {
        tabClickEvent.postValue(SingleUseHolder(index))
    }

    companion object {
    }

    fun selectPreviousTab() {
        selectTab(currentIndex - 1)
    }

    fun selectNextTab() {
        selectTab(currentIndex + 1)
    }

    fun loadRecommendMenus(date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = api.getRecommendMultiple(date)
                _menuData.postValue(result.data)
            } catch (e: Throwable) {
                // A toast is posted only when the exception carries a message; the error is logged
                // either way.
                e.message?.let { _toastMessage.postValue(SingleUseHolder(it)) }
                ErrorLogger.logWithMessage(e, "error.")
            }
        }
    }

    fun ensureInitialized() {
        if (!initialized) {
            initialized = true
            buildDateTabs()
        }
    }

    /**
     * The index is stored even when out of range. For example, selectNextTab at index 48 of 49
     * tabs passes 49, which clears every tab's selection and leaves selectedDate unchanged,
     * because getOrNull returns null.
     */
    fun selectTab(i: Int) {
        val list = dateList.value ?: return
        currentIndex = i
        list.forEachIndexed { index, item ->
            item.setSelected(index == currentIndex)
        }
        selectedTabIndex.postValue(currentIndex)
        updateSelectedDate(i)
    }

    fun refreshDateIndex() {
        dateIndex.postValue(findTodayIndex())
    }

    /**
     * Returns 0 when no tabs exist yet, or -1 when today's date is not among the tabs.
     */
    fun findTodayIndex(): Int {
        val today = DateUtils.instance.todayString()
        val list = dateList.value ?: return 0
        list.forEachIndexed { index, tab ->
            if (tab.dateString == today) {
                return index
            }
        }
        return -1
    }

    fun updateDateIndex(menuDataDto: MenuDataDto) {
        val list = dateList.value ?: return
        val index = list.indexOfFirst { it.dateString == menuDataDto.date }
        // Falls back to today's tab when the menu's date does not match any tab, which may itself
        // give -1.
        dateIndex.postValue(if (index < 0) {
            findTodayIndex()
        } else {
            index
        })
    }

    fun loadCalendarTabs() {
        val tabs = dateList.value ?: return
        // The first and last tab dates bound a single calendar request that covers every tab.
        val startDate = tabs.first().dateString
        val endDate = tabs.last().dateString
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = api.getCalendar(startDate, endDate)
                // Each tab takes the image of the first calendar entry with its date, or null when
                // none matches, which clears any earlier image.
                tabs.forEach { item ->
                    val tab = result.data.tabs.firstOrNull { it.date == item.dateString }
                    item.setImageUrl(tab?.imageUrl)
                }
            } catch (e: HttpException) {
                // HTTP failures show the message parsed from the error body; other exceptions show
                // their raw message. When neither exists, the failure is only logged.
                val error = e.response()?.let { ApiErrorParser.parseError(it) }
                error?.let { _toastMessage.postValue(SingleUseHolder(it.message)) }
                ErrorLogger.logError(e)
            } catch (e: Exception) {
                e.message?.let { _toastMessage.postValue(SingleUseHolder(it)) }
                ErrorLogger.logError(e)
            }
        }
    }
}
