/*
 * Backs a paged list of custom meal menus for one date and turns card actions into one-shot
 * LiveData events for the screen. The date from the saved state is passed to a data source
 * factory. LivePagedListBuilder asks that factory for a page-keyed source, which fetches pages
 * through the menu service on the IO dispatcher and fills the list with menu cards or a single
 * empty-state item. Each card gets this ViewModel as its listener, so card callbacks land in the
 * overrides here. Those overrides post SingleUseHolder-wrapped events, call the services, or
 * invalidate the current source so the list reloads from the first page.
 */
package tv.every.delishkitchen.feature_menu.ui.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import custommenu.CustomMenuService
import util.once.SingleUseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.tabs.CustomMealMenuListener
import app.tabs.EmptyStateItem
import app.tabs.MenuCardItem
import network.hasNextPage
import network.parseError
import app.api.RecipeApi
import tv.every.delishkitchen.core.model.shopping.MultiShoppingListDto
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto

class CustomMealMenuTopListViewModel(
    savedStateHandle: SavedStateHandle,
    private val api: CustomMenuService,
    private val recipeApi: RecipeApi,
) : ViewModel(), CustomMealMenuListener {

    /**
     * Required argument: checkNotNull throws IllegalStateException during construction when the
     * key is absent. The same date is sent with every page request.
     */
    private val date: String = checkNotNull(savedStateHandle.get<String>("key_arg_date"))

    /**
     * Carries the menu id and list after a successful shopping-list post, or null when the post
     * threw, so one observer handles both outcomes.
     */
    private val _shoppingListResult = MutableLiveData<SingleUseHolder<Pair<Long, MultiShoppingListDto>?>>()
    val shoppingListResult: LiveData<SingleUseHolder<Pair<Long, MultiShoppingListDto>?>>
        get() = _shoppingListResult

    private val _menuEvent = MutableLiveData<SingleUseHolder<MenuDataDto>>()
    val menuEvent: LiveData<SingleUseHolder<MenuDataDto>>
        get() = _menuEvent

    private val _favoriteEvent =
        MutableLiveData<SingleUseHolder<Long>>()
    val favoriteEvent: LiveData<SingleUseHolder<Long>>
        get() = _favoriteEvent

    private val _menuActionEvent =
        MutableLiveData<SingleUseHolder<MenuDataDto>>()
    val menuActionEvent: LiveData<SingleUseHolder<MenuDataDto>>
        get() = _menuActionEvent

    /**
     * True while the first page loads; the finally block in loadInitial resets it to false, so it
     * also clears after errors.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _navigateEvent = MutableLiveData<SingleUseHolder<String>>()
    val navigateEvent: LiveData<SingleUseHolder<String>>
        get() = _navigateEvent

    private val _errorMessage = MutableLiveData<SingleUseHolder<String?>>()
    val errorMessage: LiveData<SingleUseHolder<String?>>
        get() = _errorMessage

    /**
     * Kept as a field so invalidateDataSource can reach the current source through the factory's
     * liveSource.
     */
    private val dataSourceFactory = MenuPageDataSourceFactory(api, date)
    /**
     * Pages hold 10 items, and the next page is requested once the user scrolls within 5 items of
     * the loaded end.
     */
    val pagedList = LivePagedListBuilder(
        dataSourceFactory,
        PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setPrefetchDistance(PREFETCH_DISTANCE)
            .build()
    ).build()

    /**
     * Runs in order: delete by the menu id, then reload the list. A failed delete posts its
     * message and skips the reload, while an exception during invalidation is dropped silently.
     */
    private fun addMenu(menu: MenuDataDto) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                api.deleteCustomMenu(menu.id)
            } catch (e: Exception) {
                _errorMessage.postValue(SingleUseHolder(e.message))
                return@launch
            }

            try {
                invalidateDataSource()
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    override fun onMenuCopied(menu: MenuDataDto) {
        _menuActionEvent.postValue(SingleUseHolder(menu))
    }

    override fun onMenuDeleted(menuId: Long) {
        _favoriteEvent.postValue(SingleUseHolder(menuId))
    }

    override fun onMenuShared(menu: MenuDataDto) {
        _menuEvent.postValue(SingleUseHolder(menu))
    }

    /**
     * Posts the list through the recipe API on the IO dispatcher; any exception from that call
     * posts a null result instead of the pair.
     */
    override fun onAddedToShoppingList(menuId: Long, multiShoppingListDto: MultiShoppingListDto) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                recipeApi.postShoppingList(multiShoppingListDto)
            } catch (e: Exception) {
                _shoppingListResult.postValue(SingleUseHolder(null))
                return@launch
            }

            try {
                _shoppingListResult.postValue(
                    SingleUseHolder(Pair(menuId, multiShoppingListDto))
                )
            } catch (e: Exception) {
                _shoppingListResult.postValue(SingleUseHolder(null))
            }
        }
    }

    /**
     * Posts a fixed navigation string for the screen to open.
     */
    override fun onBannerActionClicked() {
        _navigateEvent.postValue(
            SingleUseHolder("delish://meal_menus")
        )
    }

    /**
     * Edits go through addMenu, which calls deleteCustomMenu with the menu id and then reloads the
     * list.
     */
    override fun onMenuEdited(menu: MenuDataDto) {
        addMenu(menu)
    }

    /**
     * Does nothing while no source has been created or the factory's postValue has not yet reached
     * the main thread. Otherwise invalidation makes the paged list call create() again, and the
     * new source starts over at page 1.
     */
    fun invalidateDataSource() {
        dataSourceFactory.liveSource.value?.invalidate()
    }

    /**
     * Inner, so the sources it builds can use the outer viewModelScope and LiveData fields.
     */
    inner class MenuPageDataSourceFactory(
        private val api: CustomMenuService,
        private val date: String,
    ) :
        DataSource.Factory<Int, Any>() {

        val liveSource = MutableLiveData<MenuPageDataSource>()

        override fun create(): MenuPageDataSource {
            val source = MenuPageDataSource(api, date)
            // postValue delivers asynchronously, so liveSource can briefly still hold the previous
            // source.
            liveSource.postValue(source)
            return source
        }
    }

    /**
     * Items are typed Any so that one list can hold both MenuCardItem and EmptyStateItem.
     */
    inner class MenuPageDataSource(
        private val api: CustomMenuService,
        private val date: String,
    ) : PageKeyedDataSource<Int, Any>() {

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, Any>,
        ) {
            _loading.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The first load always requests INIT_PAGE with PAGE_SIZE items, whatever size
                    // the params ask for.
                    val response = api.getMenuList(date, INIT_PAGE, PAGE_SIZE)
                    if (!response.isSuccessful) {
                        val errorDto = response.parseError()
                        if (errorDto != null) {
                            _errorMessage.postValue(SingleUseHolder(errorDto.message))
                        }
                        return@launch
                    }

                    val menuList = mutableListOf<Any>()
                    response.body()?.let {
                        if (it.data.isEmpty()) {
                            // an empty result shows a single placeholder item and no further pages
                            menuList.add(EmptyStateItem())
                            callback.onResult(menuList, null, null)
                        } else {
                            menuList.addAll(it.data.map { menu ->
                                MenuCardItem(menu, this@CustomMealMenuTopListViewModel)
                            })
                            // Passing null as the previous key means the paging library never
                            // calls loadBefore. The next key 2 is the page after INIT_PAGE: a
                            // first response of 10 cards that reports another page leads to
                            // loadAfter with key 2.
                            callback.onResult(
                                menuList,
                                null,
                                if (response.hasNextPage()) 2 else null
                            )
                        }
                    }
                } catch (e: Exception) {
                    // load failures are reported
                    _errorMessage.postValue(SingleUseHolder(e.message))
                } finally {
                    _loading.postValue(false)
                }
            }
        }

        /**
         * Left empty because pages only extend forward from the first page.
         */
        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Any>,
        ) {
        }

        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Any>,
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Requests the page named by the key. For key 2, a response that reports more
                    // pages gives next key 3, and null ends paging.
                    val response = api.getMenuList(date, params.key, PAGE_SIZE)
                    if (response.isSuccessful) {
                        val menuList = mutableListOf<Any>()
                        response.body()?.let {
                            menuList.addAll(it.data.map { menu ->
                                MenuCardItem(menu, this@CustomMealMenuTopListViewModel)
                            })
                            callback.onResult(
                                menuList,
                                if (response.hasNextPage()) params.key + 1 else null
                            )
                        }
                    } else {
                        // Only a parsable error body produces a message; otherwise the failure
                        // posts nothing.
                        val errorDto = response.parseError()
                        if (errorDto != null) {
                            _errorMessage.postValue(SingleUseHolder(errorDto.message))
                        }
                    }
                } catch (e: Exception) {
                    // load failures are reported
                    _errorMessage.postValue(SingleUseHolder(e.message))
                }
            }
        }
    }

    companion object {
        private const val PREFETCH_DISTANCE = 5
        /**
         * First page number sent to getMenuList; loadInitial hands out 2 as the following key to
         * match it.
         */
        private const val INIT_PAGE = 1
        private const val PAGE_SIZE = 10
    }
}
