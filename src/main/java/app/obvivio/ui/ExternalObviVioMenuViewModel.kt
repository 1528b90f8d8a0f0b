/*
 * Pages through external menu search results for a meal category and keyword, gathering them into
 * one list that is exposed as LiveData. search runs one request at a time. On success it commits
 * the keyword and page, then hands the response to addResponse. loadNextPage asks for the next
 * page under the stored keyword, and refresh republishes the current list. Failures are split
 * three ways: a 404 (empty result), a 500 signal, and a message for everything else.
 */
package app.obvivio.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.ApiErrorParser
import app.model.FoodCategory
import app.repository.ObviVioRepository
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.obvivio.ExternalObviVioMenusResponse

class ExternalObviVioMenuViewModel(
    private val obviVioRepository: ObviVioRepository,
) : ViewModel() {

    private val menusLiveData = MutableLiveData<List<ExternalMenuItem.ExternalMenuData>>()
    val menus: LiveData<List<ExternalMenuItem.ExternalMenuData>> get() = menusLiveData

    private val serverErrorLiveData = MutableLiveData<Unit>()
    val serverError: LiveData<Unit> get() = serverErrorLiveData

    private val errorMessageLiveData = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = errorMessageLiveData

    private val loadingLiveData = MutableLiveData(false)
    val loadingState: LiveData<Boolean> get() = loadingLiveData

    /**
     * Backing store for menus: every publish hands observers this same list instance, after it has
     * been changed in place.
     */
    private val menuList = ArrayList<ExternalMenuItem.ExternalMenuData>()
    private var keyword: String = ""
    /**
     * Page and keyword of the last committed request. Failures other than a first-page 404 leave
     * them unchanged, so loadNextPage asks again for the same next page.
     */
    private var page: Int = 1
    private var loading: Boolean = false
    private var failed: Boolean = false
    private var endReached: Boolean = false

    private fun addResponse(response: ExternalObviVioMenusResponse) {
        // Page 1 replaces the results rather than appending to them, so a new search never mixes
        // with the old list.
        if (page == 1) {
            menuList.clear()
        }
        // 20 matches the page size requested in search, so a short page ends paging: 20 items
        // leave endReached false, while 7 items set it true.
        if (response.data.externalObviVioMenus.size < 20) {
            endReached = true
        }
        response.data.externalObviVioMenus.forEach {
            menuList.add(ExternalMenuItem.ExternalMenuData(it))
        }
        menusLiveData.value = menuList
    }

    fun search(mealType: FoodCategory, page: Int, keyword: String) {
        // Calls that arrive while a request is in flight are dropped, so pages cannot be appended
        // twice or out of order.
        if (loading) return

        loading = true

        var searchPage = page
        // A new keyword restarts at page 1 whatever page was passed, and that makes addResponse
        // clear the old results.
        if (this.keyword != keyword) {
            searchPage = 1
            endReached = false
        }

        viewModelScope.launch {
            runCatching {
                loadingLiveData.value = true

                obviVioRepository.getExternalObviVioMenus(mealType.key, searchPage, 20, keyword)
            }.onSuccess {
                this@ExternalObviVioMenuViewModel.keyword = keyword
                this@ExternalObviVioMenuViewModel.page = searchPage

                addResponse(it)

                loading = false
                failed = false

                loadingLiveData.value = false
            }.onFailure {
                loading = false
                failed = true

                loadingLiveData.value = false

                if (it is HttpException && it.code() == 404) {
                    // A first-page 404 means no matches: the keyword is committed and an empty
                    // list is published. A 404 on a later page leaves the list as it was.
                    if (searchPage <= 1) {
                        this@ExternalObviVioMenuViewModel.keyword = keyword
                        this@ExternalObviVioMenuViewModel.page = searchPage

                        menuList.clear()

                        menusLiveData.value = menuList
                    }
                } else if (it is HttpException && it.code() == 500) {
                    // The list, keyword and page are left as they are, so a retry continues them.
                    serverErrorLiveData.value = Unit
                } else {
                    val message = when (it) {
                        is HttpException -> {
                            // The parsed server message is preferred, with a fixed fallback text
                            // when the response or its parsed message is null.
                            it.response()?.let { response ->
                                ApiErrorParser.parse(response)?.message
                            } ?: "error."
                        }
                        else -> {
                            it.message ?: "error."
                        }
                    }
                    errorMessageLiveData.value = message
                }
            }
        }
    }

    fun loadNextPage(mealType: FoodCategory) {
        if (endReached && failed) return

        // Passing the stored keyword keeps search from resetting, so it continues the current page
        // sequence.
        search(mealType, page + 1, keyword)
    }

    fun refresh() {
        // With a blank keyword nothing is republished; otherwise observers get the existing list
        // again without a new request.
        if (keyword.isNotBlank()) {
            menusLiveData.value = menuList
        }
    }
}
