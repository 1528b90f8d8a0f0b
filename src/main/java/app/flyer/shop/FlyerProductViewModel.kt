/*
 * Builds the paged list for a flyer product screen: a header block (an optional follow prompt, the
 * product and a disclaimer), then the product's recipes fetched 10 at a time from FlyerApi, then
 * an optional footer once no page remains. LivePagedListBuilder gets a RecipePositionalDataSource
 * from RecipeDataSourceFactory. Its loadInitial fetches page 1 and its loadAfter fetches later
 * pages, each in viewModelScope on the IO dispatcher. Because the data source is an inner class,
 * both loads read and set the view model's hasNextPage and loading fields. Listener callbacks from
 * list items are passed to the screen as SingleUseHolder values on three LiveData fields.
 */
package app.flyer.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import app.api.FlyerApi
import util.once.SingleUseHolder
import app.listitem.FlyerDisclaimerItem
import app.listitem.ZenveraProductFooterItem
import app.listitem.ZenveraProductItem
import app.listitem.ZenveraProductNotifyItem
import app.listitem.ZenveraProductRecipeHeaderItem
import app.listitem.RecipeListItemSmall
import logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * footerEnabled decides whether the footer item follows the last page of recipes; product and shop
 * supply the header items.
 */
class FlyerProductViewModel(
    private val flyerApi: FlyerApi,
    val footerEnabled: Boolean,
    val product: FlyerProductDto,
    val shop: FlyerShopDto
) : ViewModel(), FlyerShopFollowListener, FlyerProductClickListener,
    ProductActionListener {

    /**
     * onShopSelected posts the shop name here, wrapped in a new SingleUseHolder each time.
     */
    val errorMessages = MutableLiveData<SingleUseHolder<String>>()
    /**
     * The pair holds the recipe list and the tapped index passed to onProductSelected;
     * updateFavorite edits the list last set here.
     */
    val recipes = MutableLiveData<SingleUseHolder<Pair<List<RecipeDto>, Int>>>()
    /**
     * onAction posts true here.
     */
    val endReached = MutableLiveData<SingleUseHolder<Boolean>>()

    /**
     * Assigned once in init and never replaced.
     */
    val pagedList: LiveData<PagedList<Any>>
    /**
     * Set from the X-Page-Has-Next header after each successful load and false until then, so
     * loadAfter requests nothing before page 1 reports a next page.
     */
    private var hasNextPage = false
    /**
     * Set while a request is running; loadAfter starts no request while it is true.
     */
    private var loading = false

    init {
        val factory = RecipeDataSourceFactory(flyerApi, product.id)
        // The prefetch distance of 5 asks for the next page once the list is scrolled within 5
        // items of its end. Pages hold the 10 recipes each request asks for; PagedList refuses a
        // config without a page size.
        pagedList = LivePagedListBuilder(
            factory,
            PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(5).build()
        ).build()
    }

    /**
     * postValue lets item listeners call this from any thread.
     */
    override fun onShopSelected(name: String) {
        errorMessages.postValue(SingleUseHolder(name))
    }

    override fun onProductSelected(recipes: List<RecipeDto>, index: Int) {
        this.recipes.postValue(SingleUseHolder(Pair(recipes, index)))
    }

    override fun onAction() {
        endReached.postValue(SingleUseHolder(true))
    }

    /**
     * PagedList calls create whenever it needs a data source, and each call builds a fresh one.
     */
    inner class RecipeDataSourceFactory(
        private val flyerApi: FlyerApi,
        private val flyerId: String
    ) : DataSource.Factory<Int, Any>() {

        /**
         * create posts each new source here, so it holds the most recent one.
         */
        private val recipesSource = MutableLiveData<RecipePositionalDataSource>()

        override fun create(): DataSource<Int, Any> {
            val recipesDataSource = RecipePositionalDataSource(flyerApi, flyerId)
            recipesSource.postValue(recipesDataSource)
            return recipesDataSource
        }
    }

    inner class RecipePositionalDataSource(
        private val flyerApi: FlyerApi,
        private val flyerId: String
    ) : PageKeyedDataSource<Int, Any>() {

        /**
         * params.key is the page number from the previous result's nextKey, for example 2 after
         * page 1.
         */
        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Any>
        ) {
            // This guard returns without calling back when no next page was reported or another
            // load is running.
            if (hasNextPage && !loading) {
                loading = true
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val apiResponse =
                            flyerApi.getFlyerProductRecipes(flyerId, params.key, 10)
                        if (apiResponse.isSuccessful) {
                            // A missing header or any value other than exactly "true" ends paging.
                            hasNextPage = apiResponse.headers()["X-Page-Has-Next"] == "true"
                            val dto = apiResponse.body()
                            if (dto != null) {
                                val list = dto.data.recipes
                                val items = mutableListOf<Any>()
                                if (list.isNotEmpty()) {
                                    // Each recipe item receives the whole page list along with its
                                    // own recipe.
                                    items.addAll(list.map {
                                        createRecipeItem(it, list)
                                    })
                                }
                                // The footer is added only to the page that reports no next page.
                                if (footerEnabled && !hasNextPage) {
                                    items.add(ZenveraProductFooterItem(this@FlyerProductViewModel))
                                }
                                // For example, key 2 with a next page gives key 3; null tells
                                // PagedList to stop calling loadAfter.
                                val nextKey = if (hasNextPage) params.key + 1 else null
                                loading = false
                                callback.onResult(items, nextKey)
                            } else {
                                val items = mutableListOf<Any>()
                                if (footerEnabled && !hasNextPage) {
                                    items.add(ZenveraProductFooterItem(this@FlyerProductViewModel))
                                }
                                val nextKey = if (hasNextPage) 2 else null
                                loading = false
                                callback.onResult(items, nextKey)
                            }
                        } else {
                            val statusCode = apiResponse.code()
                            when (statusCode) {
                                // A 404 is treated as an empty page, which adds at most the
                                // footer.
                                404 -> {
                                    val items = mutableListOf<Any>()
                                    if (footerEnabled && !hasNextPage) {
                                        items.add(ZenveraProductFooterItem(this@FlyerProductViewModel))
                                    }
                                    val nextKey = if (hasNextPage) 2 else null
                                    loading = false
                                    callback.onResult(items, nextKey)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions are logged here; this path never calls the callback.
                        ErrorLogger.e(e, "error.")
                    } finally {
                        // Cleared on every path, including the exception path, so later loadAfter
                        // calls are not blocked.
                        loading = false
                    }
                }
            }
        }

        // Only forward paging is supported.
        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Any>
        ) {
        }

        /**
         * loading is set before the coroutine starts, so loadAfter calls made during the first
         * fetch are ignored.
         */
        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, Any>
        ) {
            loading = true
            viewModelScope.launch(Dispatchers.IO) {
                val items = mutableListOf<Any>()
                try {
                    // Product header items come before the first page of recipes.
                    if (!shop.isFollowed) {
                        items.add(ZenveraProductNotifyItem())
                    }

                    // The product and disclaimer are always added, whatever the request returns.
                    items.add(ZenveraProductItem(product))
                    items.add(FlyerDisclaimerItem(this@FlyerProductViewModel))

                    // Page keys start at 1, and each page asks for 10 recipes, the same as the
                    // configured page size.
                    val apiResponse = flyerApi.getFlyerProductRecipes(flyerId, 1, 10)
                    if (apiResponse.isSuccessful) {
                        hasNextPage = apiResponse.headers()["X-Page-Has-Next"] == "true"
                        val dto = apiResponse.body()
                        if (dto != null) {
                            val list = dto.data.recipes
                            if (list.isNotEmpty()) {
                                // The recipe header appears only when page 1 has at least one
                                // recipe.
                                items.add(ZenveraProductRecipeHeaderItem())
                                items.addAll(list.map {
                                    createRecipeItem(it, list)
                                })
                            }
                            if (footerEnabled && !hasNextPage) {
                                items.add(ZenveraProductFooterItem(this@FlyerProductViewModel))
                            }

                            // For example, a header value of "true" gives key 2, so loadAfter
                            // fetches page 2 next.
                            val nextKey = if (hasNextPage) 2 else null
                            loading = false
                            // The previous key is null because only forward paging is supported.
                            callback.onResult(items, null, nextKey)
                        } else {
                            if (footerEnabled && !hasNextPage) {
                                items.add(ZenveraProductFooterItem(this@FlyerProductViewModel))
                            }
                            val nextKey = if (hasNextPage) 2 else null
                            loading = false
                            callback.onResult(items, null, nextKey)
                        }
                    } else {
                        val statusCode = apiResponse.code()
                        when (statusCode) {
                            // A 404 leaves hasNextPage unchanged and delivers the header block,
                            // plus the footer when enabled and no next page is recorded.
                            404 -> {
                                if (footerEnabled && !hasNextPage) {
                                    items.add(ZenveraProductFooterItem(this@FlyerProductViewModel))
                                }
                                val nextKey = if (hasNextPage) 2 else null
                                loading = false
                                callback.onResult(items, null, nextKey)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // After an exception, loading is still true, so the finally block below
                    // delivers the items gathered so far.
                    ErrorLogger.e(e, "error.")
                } finally {
                    // Still loading means no branch called back: the request failed, so the
                    // product and disclaimer show alone, with no further pages.
                    if (loading) callback.onResult(items, null, null)
                    loading = false
                }
            }
        }
    }

    /**
     * Every recipe item gets this view model as its listener, which routes its taps to
     * onProductSelected.
     */
    private fun createRecipeItem(
        dto: RecipeDto,
        recipeList: List<RecipeDto>
    ): RecipeListItemSmall {
        return RecipeListItemSmall(dto, recipeList, this@FlyerProductViewModel)
    }

    /**
     * Sets isFavorite on every recipe whose id matches, in the list last posted to recipes. It
     * does nothing when nothing has been posted, and it posts no new value afterwards.
     */
    fun updateFavorite(recipeId: Long, favorite: Boolean) {
        recipes.value?.value
            ?.first
            ?.forEach {
                if (it.id == recipeId) {
                    it.isFavorite = favorite
                }
            }
    }
}
