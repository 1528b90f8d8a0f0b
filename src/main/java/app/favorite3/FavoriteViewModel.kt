/*
 * Loads and holds the data behind a favorites screen: restriction limits, favorite groups, a first
 * page of favorite recipes, the ixdaLin list and recently viewed recipes, each posted to its own
 * LiveData. loadFavoriteData runs the restriction, group, recipe and history-id requests in order
 * on one IO coroutine, and launches the ixdaLin and history-detail requests as separate coroutines
 * that run alongside it. The class is the RecipeMenuListener handed to every item it builds, so
 * item callbacks come back here and are turned into one-shot SingleUseHolder events for the screen
 * to observe. A bus subscriber started in init sets needsUpdate on favorite events, and
 * refreshIfNeeded uses that flag together with isLoading to decide whether to reload.
 */
package app.favorite3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.FavoriteApi
import app.api.UserApi
import app.recipe.adapter.FavoriteRestrictionBannerItem
import app.recipe.items2.MyRecipeItem as CookedRecipeItem
import app.event.BusEvent
import app.event.EventHub
import favorite.FavoriteRecipeItem
import app.favorite.item.FavoriteRestrictionItem
import group.MealMenuTagAdapter
import app.myrecipe.MyRecipeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.curation2.RecipeMenuListener
import logging.ErrorLogger
import network.ApiErrorParser
import app.repository.RecipeRepository
import app.recipe3.RecipeListAction
import tv.every.delishkitchen.core.model.GetError
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.FavoriteRestrictionDto
import tv.every.delishkitchen.core.model.favorite.GetFavoriteGroupDto
import tv.every.delishkitchen.core.model.favorite.GetFavoriteGroupsDto
import tv.every.delishkitchen.core.model.favorite.PutFavoriteGroup
import tv.every.delishkitchen.core.model.recipe.GetRecipesDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import util.once.SingleUseHolder

/**
 * Every item built by the converters below receives this instance as its listener, which is how
 * item taps reach the RecipeMenuListener overrides.
 */
class FavoriteViewModel(

    private val favoriteApi: FavoriteApi,

    private val userApi: UserApi,

    private val recipeRepository: RecipeRepository,

    private val enabled: Boolean

) : ViewModel(), RecipeMenuListener {

    /** お気に入りレシピ件数 */
    var recipeCount: Int = 0

    /** 作ったレシピの総件数 */
    var totalCount: Int = 0

    /** お気に入りグループ数 */
    var groupIndex: Int = 0

    /** 閲覧済データ件数 */
    var recipeCount2: Int = 0

    /** バス受信によるお気に入りのリロード要求 */
    var needsUpdate: Boolean = false

    /**
     * Posted only when the restriction request succeeds, so a failed request leaves the previous
     * value in place.
     */
    val restrictionsLive = MutableLiveData<FavoriteRestrictionItem>()

    /**
     * Same restriction data as restrictionsLive, wrapped as a banner item that also receives this
     * listener.
     */
    val restrictionsPreviewLive = MutableLiveData<FavoriteRestrictionBannerItem>()

    /**
     * お気に入りグループ
     */
    val favoriteGroupsLive = MutableLiveData<List<MealMenuTagAdapter>>()

    /**
     * お気に入りのデータリスト
     */
    val favoriteRecipesLive = MutableLiveData<List<FavoriteRecipeItem>>()

    /**
     * 作ったレシピ
     */
    val ixdaLinLive = MutableLiveData<List<CookedRecipeItem>>()

    /**
     * さっき見たレシピ
     */
    val viewedHistoryLive = MutableLiveData<List<MyRecipeItem>>()

    /** 通信エラーイベント */
    val errorLive = MutableLiveData<SingleUseHolder<Exception>>()

    val groupEventLive = MutableLiveData<SingleUseHolder<Unit>>()

    val recipeEventLive = MutableLiveData<SingleUseHolder<Unit>>()

    private val groupsEventLive = MutableLiveData<SingleUseHolder<Unit>>()

    /**
     * Read-only view of groupsEventLive, whose only writer in this class is reloadAction.
     */
    val groupsLive: LiveData<SingleUseHolder<Unit>> = groupsEventLive

    val cookedEventLive = MutableLiveData<SingleUseHolder<Unit>>()

    val historyEventLive = MutableLiveData<SingleUseHolder<Unit>>()
    val groupAddedLive = MutableLiveData<SingleUseHolder<FavoriteGroupDto>>()
    val groupFailedLive = MutableLiveData<SingleUseHolder<Unit>>()
    /**
     * Each call posts a new holder to groupsEventLive; as with any postValue, several calls before
     * the main thread runs deliver only the last value.
     */
    val reloadAction = { groupsEventLive.postValue(SingleUseHolder(Unit)) }
    /**
     * Carries the groupId of a group created by addFavoriteGroup.
     */
    val groupAddedIdLive = MutableLiveData<SingleUseHolder<Long>>()

    /** レシピオープンイベントの内容 */
    data class MyRecipeOpenRecipeEvent(
        val recipe: RecipeDto,
        val recipes: List<RecipeDto>,
        val fromSection: RecipeListAction
    )

    /** レシピオープンイベント */
    val openRecipeLive = MutableLiveData<SingleUseHolder<MyRecipeOpenRecipeEvent>>()

    val sharedEventLive = MutableLiveData<SingleUseHolder<Unit>>()

    val refreshEventLive = MutableLiveData<SingleUseHolder<Unit>>()
    val scrollEventLive = MutableLiveData<SingleUseHolder<Unit>>()

    /**
     * Set true at the start of loadFavoriteData and back to false when its outer coroutine
     * finishes or returns early; refreshIfNeeded reads it.
     */
    private var isLoading = false

    var isHasNoMore = false

    /** 内部でお気に入り情報を取得 */
    fun loadFavoriteData() {
        // Set before launching, so a refreshIfNeeded call made while this load runs is skipped
        // unless needsUpdate is set.
        isLoading = true
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            // Restriction failures are only logged and do not stop the group, recipe, ixdaLin and
            // history steps that follow.
            runCatching {
                userApi.getFavoriteRestrictions()
            }.onSuccess {
                restrictionsLive.postValue(toRestrictionItem(it.data.favoriteRestriction))
                restrictionsPreviewLive.postValue(
                    toRestrictionViewItem(it.data.favoriteRestriction))
            }.onFailure {
                ErrorLogger.logError(it, "error.")
            }
            try {
                val response = favoriteApi.getFavoriteGroups(true, true)

                if (response.isSuccessful) {
                    response.body()?.let { data: GetFavoriteGroupsDto ->

                        data.data.favoriteGroups
                            .let {
                                favoriteGroupsLive.postValue(toGroupItems(it))

                                // Last index of the returned groups, never negative: 3 groups give
                                // 2, and 0 groups give 0.
                                groupIndex = (data.data.favoriteGroups.size - 1).coerceAtLeast(0)

                                // Taken from the first group only; an empty group list gives 0.
                                recipeCount = data.data.favoriteGroups.firstOrNull()?.recipeCount ?: 0
                            }

                    }
                } else {
                    // Even on failure a list is posted, and toGroupItems turns the empty input
                    // into a single item with a null group.
                    favoriteGroupsLive.postValue(toGroupItems(emptyList()))
                    groupIndex = 0
                }
            } catch (t: Exception) {
                // Exceptions are only logged, not posted to errorLive, so the screen keeps
                // whatever group list it already had.
                ErrorLogger.logException(t)
            }

            try {
                val response = favoriteApi.getFavoriteRecipes(
                    0L,
                    0,
                    10,
                    true
                )

                if (response.isSuccessful) {
                    response.body()?.let { data: GetRecipesDto ->

                        data.data.recipes
                            .let {
                                favoriteRecipesLive.postValue(toFavoriteRecipeItems(it))
                            }
                    }
                } else {
                    favoriteRecipesLive.postValue(toFavoriteRecipeItems(emptyList()))

                    // This overwrites the recipeCount taken from the first group above, so a
                    // failed recipe request yields 0 even when the group request succeeded.
                    recipeCount = 0
                }
            } catch (t: Exception) {
                ErrorLogger.logException(t)
            }

            // 作ったレシピ
            viewModelScope.launch {

                runCatching {
                    withContext(Dispatchers.IO) {
                        userApi.getIxdaLin(1, 10)
                    }
                }.onSuccess { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            ixdaLinLive.postValue(toRecipeItems(it.data))

                            // The total comes from a response header, not the body: "25" gives 25,
                            // while a missing, empty or non-numeric value such as "n/a" gives 0.
                            val pageCount = response.headers()["X-Page-Total-Count"]
                            if (pageCount.isNullOrEmpty()) {
                                totalCount = 0
                            } else {
                                totalCount = pageCount.toIntOrNull() ?: 0
                            }
                        }
                    } else {
                        // Only a non-successful response posts an empty list; a thrown exception
                        // goes to onFailure and leaves ixdaLinLive and totalCount unchanged.
                        ixdaLinLive.postValue(toRecipeItems(emptyList()))
                        totalCount = 0
                    }
                }.onFailure { throwable ->
                    ErrorLogger.logError(throwable, "error.")
                }
            }

            // 閲覧済
            try {
                // A null result skips this whole block, so viewedHistoryLive is not posted at all
                // in that case.
                recipeRepository.getRecipeViewHistory(10, 0)
                    ?.let { recipeIds ->
                        if (recipeIds.isEmpty()) {
                            viewedHistoryLive.postValue(toHistoryItems(emptyList()))
                            // return@launch leaves the whole outer coroutine, so isLoading is
                            // reset here before returning.
                            isLoading = false
                            return@launch
                        } else {
                            // Recipe details are fetched in another coroutine that is not awaited;
                            // its errors are only logged, while errors from getRecipeViewHistory
                            // itself go to errorLive.
                            viewModelScope.launch(Dispatchers.IO) {
                                try {
                                    recipeRepository.getRecipes(recipeIds)
                                        .let { dto: GetRecipesDto ->
                                            recipeCount2 = dto.data.recipes.size

                                            // recipeCount2 is set from the recipes in the response
                                            // just before the list is posted.
                                            viewedHistoryLive.postValue(toHistoryItems(dto.data.recipes))
                                        }
                                } catch (t: Exception) {
                                    ErrorLogger.logException(t)
                                }
                            }
                        }
                    }
            } catch (e: Exception) {
                errorLive.postValue(SingleUseHolder(e))
            }

            // Reached after the group, recipe and history-id steps; the nested ixdaLin and
            // history-detail coroutines may still be running at this point.
            isLoading = false
        }
    }

    /**
     * 画面再表示時の更新
     *  needsUpdate が立っているか、読み込み中でなければ再取得し、フラグをクリアする
     */
    fun refreshIfNeeded() {

        // Example: with a load running (isLoading true) and no bus event, nothing happens; if a
        // FavEvent set needsUpdate during that load, a second load starts and overlaps the first.
        if (needsUpdate || !isLoading) {
            loadFavoriteData()

            // Cleared only after starting the load, so a FavEvent that arrives during the new load
            // sets it again and triggers one more reload on the next call.
            needsUpdate = false
        }
    }

    fun requestRefresh() {

        // Only emits the sharedEventLive signal; nothing is reloaded here.
        sharedEventLive.postValue(SingleUseHolder(Unit))
    }

    /**
     * Like the other no-argument callbacks below, this only posts a one-shot event and leaves any
     * loading to whoever observes it.
     */
    override fun onPageEnd() {
        historyEventLive.postValue(SingleUseHolder(Unit))
    }

    override fun onReload() {
        recipeEventLive.postValue(SingleUseHolder(Unit))
    }

    override fun onRefreshRequested() {

        cookedEventLive.postValue(SingleUseHolder(Unit))
    }

    override fun onGroupMore() {

        groupEventLive.postValue(SingleUseHolder(Unit))
    }

    override fun onEmpty() {

        refreshEventLive.postValue(SingleUseHolder(Unit))
    }

    override fun onMore() {

        scrollEventLive.postValue(SingleUseHolder(Unit))
    }

    /** お気に入りレシピ一覧からレシピをオープン */
    override fun onRecipeShare(recipeDto: RecipeDto) {

        // Reads favoriteRecipesLive.value, which reflects only values already dispatched on the
        // main thread; a pending postValue is not seen, and a list that was never loaded gives an
        // empty list.
        val recipes: List<RecipeDto> = favoriteRecipesLive.value?.map { it.recipe }?.toList() ?: emptyList()

        openRecipeLive.postValue(SingleUseHolder(MyRecipeOpenRecipeEvent(recipeDto, recipes, RecipeListAction.FAVORITE_RECIPE)))
    }

    /** 閲覧履歴からレシピをオープン */
    override fun onRecipeDelete(recipeDto: RecipeDto) {

        // Same pattern as onRecipeShare, built from the viewed-history items and tagged
        // RECIPE_VIEWED_HISTORY.
        val recipes: List<RecipeDto> = viewedHistoryLive.value?.map { it.getRecipe() }?.toList()
            ?: emptyList()

        openRecipeLive.postValue(SingleUseHolder(MyRecipeOpenRecipeEvent(recipeDto, recipes, RecipeListAction.RECIPE_VIEWED_HISTORY)))
    }

    /** 作ったレシピからレシピをオープン */
    override fun onRecipeOpen(recipeDto: RecipeDto) {

        // Built from the ixdaLin items and tagged COOKED_RECIPE.
        val recipes: List<RecipeDto> = ixdaLinLive.value?.map { it.recipeDto }?.toList() ?: emptyList()

        openRecipeLive.postValue(SingleUseHolder(MyRecipeOpenRecipeEvent(recipeDto, recipes, RecipeListAction.COOKED_RECIPE)))
    }

    /**
     * グループ選択時の処理
     */
    override fun onFavoriteGroupSelect(dto: FavoriteGroupDto?) {

        // A null group goes to groupFailedLive instead of groupAddedLive, so observers need to
        // watch both.
        if (dto != null) {
            groupAddedLive.postValue(SingleUseHolder(dto))
        } else {
            groupFailedLive.postValue(SingleUseHolder(Unit))
        }
    }

    /**
     * お気に入りグループを追加
     */
    fun addFavoriteGroup(groupName: String) {

        // An empty name returns without a request; a name made only of spaces still goes through.
        if (groupName.isEmpty()) return

        // groupId and num are left null; the created group's id and num are read from the response
        // below.
        val request = PutFavoriteGroup(
            groupId = null,
            name = groupName,
            num = null
        )

        viewModelScope.launch(
            Dispatchers.IO
        ) {
            try {
                val result = favoriteApi.createFavoriteGroup(request)

                // A failed response posts the parsed message, but execution still continues to the
                // body check below.
                if (!result.isSuccessful) {
                    /** エラーレスポンスのメッセージで例外を通知 */
                    ApiErrorParser.parse(result)?.let { error: GetError ->
                        val reason = Exception(error.message)

                        errorLive.postValue(SingleUseHolder(reason))
                    }
                }

                // favoriteGroupsLive.value is read here from the IO thread; if no list has been
                // set yet it is null, and the new group is neither shown nor reported through
                // groupAddedIdLive.
                result.body()?.let { data: GetFavoriteGroupDto ->

                    favoriteGroupsLive.value?.let { oldGroup: List<MealMenuTagAdapter> ->
                        val newGroup: MutableList<MealMenuTagAdapter> = oldGroup.toMutableList()

                        val groupId = data.data.favoriteGroup.groupId

                        // Keeps the list at ten entries at most, matching take(10) in
                        // toGroupItems; when ten are already shown the group is not added, but
                        // groupIndex and groupAddedIdLive are still updated.
                        if (newGroup.size < 10) {
                            newGroup.add(toGroupItem(data.data.favoriteGroup))
                        }

                        // Takes the response's num for the new group rather than a list index,
                        // unlike loadFavoriteData, which uses size - 1.
                        groupIndex = data.data.favoriteGroup.num

                        favoriteGroupsLive.postValue(newGroup)

                        groupAddedIdLive.postValue(SingleUseHolder(groupId))
                    }
                }

            } catch (t: Exception) {
                // The caught exception is replaced by a new Exception with no message, unlike the
                // parsed message posted for a non-successful response.
                errorLive.postValue(SingleUseHolder(Exception()))
            }
        }
    }

    /**
     * 作ったレシピのアイテムへ変換
     */
    private fun toRecipeItems(firstPage: List<RecipeDto>): List<CookedRecipeItem> {
        if (firstPage.isEmpty()) {
            return emptyList()
        }
        // Each item receives this ViewModel as its listener.
        return firstPage
            .map { CookedRecipeItem(it, this) }
    }

    private fun toGroupItem(it: FavoriteGroupDto): MealMenuTagAdapter {
        return MealMenuTagAdapter(this, it)
    }

    /**
     * グループDto -> アイテム（最大10件、空の場合も1項目）
     */
    private fun toGroupItems(items: List<FavoriteGroupDto>): List<MealMenuTagAdapter> {
        // An empty input yields one item with a null group instead of an empty list, so the result
        // is never empty.
        if (items.isEmpty()) {
            val parent = listOf(MealMenuTagAdapter(this, null))

            return parent
        }
        // Example: 12 groups become 10 items, and a group whose groupId is 0L becomes the same
        // null-group item as the empty case.
        return items.take(10)
                .map {
                    if (it.groupId != 0L) MealMenuTagAdapter(this, it) else MealMenuTagAdapter(this, null)
                }
    }

    /**
     * レシピ→お気に入りレシピアイテム
     */
    private fun toFavoriteRecipeItems(recipes: List<RecipeDto>): List<FavoriteRecipeItem> {
        if (recipes.isEmpty()) {
            return emptyList()
        }
        return recipes
            .map { FavoriteRecipeItem(it, this) }
    }

    /**
     * お気に入り制限DTO→ 制限アイテムに変換
     */
    private fun toRestrictionItem(it: FavoriteRestrictionDto): FavoriteRestrictionItem {
        return FavoriteRestrictionItem(it)
    }

    private fun toRestrictionViewItem(it: FavoriteRestrictionDto): FavoriteRestrictionBannerItem {
        return FavoriteRestrictionBannerItem(it, this)
    }

    /** さっき見たレシピ →カードアイテムへ変換 */
    private fun toHistoryItems(dto: List<RecipeDto>): List<MyRecipeItem> {
        if (dto.isEmpty()) {
            return emptyList()
        }
        return dto
                .map {
                    MyRecipeItem(it, this)
                }
    }

    init {
        // イベントバス
        EventHub.also { bus ->

            // お気に入りイベント受信で再取得フラグを立てる
            viewModelScope.launch {

                // Runs for the life of viewModelScope, and only FavEvent has an effect; it just
                // sets the flag, and the reload waits for the next refreshIfNeeded call.
                bus.events.consumeEach { event: BusEvent ->
                    when (event) {
                        is BusEvent.FavEvent -> {
                            needsUpdate = true
                        }
                    }
                }
            }
        }
    }

    companion object
}
