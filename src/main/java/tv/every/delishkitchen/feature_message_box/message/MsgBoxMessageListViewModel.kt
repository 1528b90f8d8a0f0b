/*
 * Pages the messages of one message-box account into a list of day headers and message rows, and
 * turns row taps into one-shot link or recipe events. The account comes from saved state. A Paging
 * 2 factory makes a page-keyed data source whose loads run on IO in viewModelScope, post list,
 * footer and refresh state, and build rows through buildMessageItems. Pull-to-refresh invalidates
 * the current source, so the factory creates a new one and paging restarts at page 1. After a
 * first page with a body arrives, markMsgBoxMessageRead is called for the account, and a
 * repository flow keeps the advertiser's follow flag current.
 */
package tv.every.delishkitchen.feature_message_box.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.MessageBoxApi
import app.api.RecipeApi
import app.curation2.LinkSpan
import app.core.DateUtils
import app.logging.AnalyticsTracker
import app.msgbox.ui.DateHeaderItem
import app.msgbox.ui.MsgBoxItem
import items.MsgBoxTextItem
import app.msgbox2.MessageBoxCallback
import app.msgbox2.MessageThumbnailType
import app.repository.AdvertiserRepository
import app.ui.res.ViewState
import java.text.ParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiErrorParser
import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountDto
import tv.every.delishkitchen.core.model.msgbox.MsgBoxMessageAccountDto
import tv.every.delishkitchen.core.model.msgbox.MsgBoxMessageDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import logging.ErrorLogger
import util.once.SingleUseHolder

/**
 * The rows receive this as their MessageBoxCallback, and text rows also receive it as
 * LinkSpan.LinkClickListener, so taps from any row end up in the methods below.
 */
class MsgBoxMessageListViewModel(
    savedStateHandle: SavedStateHandle,
    advertiserRepository: AdvertiserRepository,
    private val messageBoxApi: MessageBoxApi,
    private val recipeApi: RecipeApi,
    private val logger: AnalyticsTracker,
) : ViewModel(), MessageBoxCallback, SwipeRefreshLayout.OnRefreshListener, LinkSpan.LinkClickListener {

    companion object {
        /**
         * RECORD_LIMIT is the count sent with every request, while PAGE_SIZE only configures the
         * PagedList, so each load asks the API for 10 messages whatever size Paging requests.
         */
        private const val RECORD_LIMIT = 10
        private const val PAGE_SIZE = 5
    }

    /**
     * Construction fails if the extra is missing (checkNotNull throws IllegalStateException) or is
     * not a MsgBoxAccountDto (the cast throws ClassCastException).
     */
    private val accountDto: MsgBoxMessageAccountDto =
        (checkNotNull(savedStateHandle.get<Any>("MESSAGE_BOX_ACCOUNT_DATA_EXTRA")) as MsgBoxAccountDto).toMsgBoxMessageAccountDto()

    /**
     * These are written with postValue from IO threads, so if several values are posted before the
     * main thread runs, observers only get the last one.
     */
    private val linkEventsState = MutableLiveData<SingleUseHolder<String>>()
    private val recipeEventsState = MutableLiveData<SingleUseHolder<Pair<String, RecipeDto>>>()

    val linkEvents: LiveData<SingleUseHolder<String>>
        get() = linkEventsState

    val recipeEvents: LiveData<SingleUseHolder<Pair<String, RecipeDto>>>
        get() = recipeEventsState

    /**
     * Set by onRefresh, then read and cleared by the next loadInitial, so the footer spinner is
     * skipped for a swipe refresh.
     */
    private var refreshRequested = false

    /**
     * Starts with the saved-state account and is replaced by the account returned with each first
     * page.
     */
    private val accountEvent = MutableLiveData(accountDto)
    val footerLoading = MutableLiveData<Boolean>()
    private var accountLoading = false
    private val refreshingState = MutableLiveData<Boolean>()
    val listState = MutableLiveData(ViewState.NORMAL)

    /**
     * Anything thrown here during a load is caught by that load's catch and shown as
     * ViewState.ERROR.
     */
    @Throws(ParseException::class)
    private fun buildMessageItems(
        account: MsgBoxMessageAccountDto,
        messages: List<MsgBoxMessageDto>,
    ): List<Any> {
        // pagedList.value is null before the first list arrives, and then every message in the
        // page gets checked against an empty header set.
        val returnList = mutableListOf<Any>()
        // Date headers already in the list, so each day gets a single header
        val itemList = pagedList.value?.filterIsInstance<DateHeaderItem>().orEmpty().toMutableList()

        // Example: the list already has a header for day A, and the page holds messages from days
        // A, B, B. A needs no header, the first B adds a header to both lists, and the second B
        // matches it, which gives [A row, B header, B row, B row].
        messages.forEach { message ->
            val sameDayItem = itemList.filter { msgBoxItem ->
                DateUtils.instance.isSameDay(msgBoxItem.publishedAt, message.publishedAt)
            }
            if (sameDayItem.isEmpty()) {
                itemList.add(DateHeaderItem(message.publishedAt))
                returnList.add(DateHeaderItem(message.publishedAt))
            }

            // Only the video view type gets MsgBoxItem, and any other value, unknown ones
            // included, becomes a text row.
            if (message.viewType == MessageThumbnailType.VIDEO.value) {
                returnList.add(MsgBoxItem(account, message, this))
            } else {
                returnList.add(MsgBoxTextItem(account, message, this, this))
            }
        }
        return returnList
    }

    override fun onRefresh() {
        // The flag must be set before invalidating, because invalidation makes the factory create
        // a new source whose loadInitial reads it. If no source has been posted yet, nothing
        // happens.
        refreshRequested = true
        dataSourceFactory.sourceLiveData.value?.invalidate()
    }

    override fun onMessageOpened(
        accountId: Long,
        messageId: String,
        messageViewType: String,
        link: String
    ) {
        // The tap is logged first, then the link goes out as a one-shot event.
        logger.trackTappedMessageBoxMessage(accountId, messageId, messageViewType, link)
        linkEventsState.postValue(SingleUseHolder(link))
    }

    override fun onLinkClick(linkUrl: String) {
        linkEventsState.postValue(SingleUseHolder(linkUrl))
    }

    fun loadMessages(id: Long) {
        // While a call is running, later calls are dropped rather than queued.
        if (accountLoading) return
        accountLoading = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = messageBoxApi.markMsgBoxMessageRead(id)
                // refreshing becomes true only for a successful response with a body, and a
                // successful empty body posts nothing.
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        refreshingState.postValue(true)
                    }
                } else {
                    refreshingState.postValue(false)
                }
            } catch (e: Exception) {
                refreshingState.postValue(false)
            } finally {
                accountLoading = false
            }
        }
    }

    override fun onMessageAction(
        accountId: Long,
        messageId: String,
        messageViewType: String,
        recipeId: Long
    ) {
        logger.trackTappedMessageBoxMessage(accountId, messageId, messageViewType, recipeId.toString())

        // The request runs on IO and the result is posted from the main scope. A failure is only
        // logged, so no recipe event is sent.
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) { recipeApi.getRecipeById(recipeId, true) }
            }.onSuccess { response ->
                recipeEventsState.postValue(SingleUseHolder(messageId to response.data.recipe))
            }.onFailure {
                ErrorLogger.e(it, "error.")
            }
        }
    }

    /**
     * LivePagedListBuilder calls create for the first list and again after every invalidation. The
     * new source is posted so onRefresh can reach it.
     */
    inner class MessageDataSourceFactory(
        private val api: MessageBoxApi,
        private val accountId: Long
    ) : DataSource.Factory<Int, Any>() {
        val sourceLiveData = MutableLiveData<MessageDataSource>()

        override fun create(): DataSource<Int, Any> {
            val source = MessageDataSource(api, accountId)
            // postValue makes sourceLiveData lag briefly, so a refresh in that gap invalidates the
            // previous source.
            sourceLiveData.postValue(source)
            return source
        }
    }

    /**
     * Inner so it can call buildMessageItems and post to the view model's state.
     */
    inner class MessageDataSource(
        private val api: MessageBoxApi,
        private val accountId: Long
    ) : PageKeyedDataSource<Int, Any>() {
        private var loading = false

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, Any>
        ) {
            // loading belongs to this data source, so only one page request runs at a time within
            // it; a source created by a refresh is not blocked by an older one.
            if (loading) return
            loading = true

            // Shows the footer spinner only for loads that pulling to refresh did not start.
            if (refreshRequested.not()) {
                footerLoading.postValue(true)
            }
            refreshRequested = false

            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The first load always asks for page 1 with the false flag, while loadAfter
                    // passes true and the page key.
                    val response = api.getMsgBoxMessages(accountId, false, 1, RECORD_LIMIT)
                    if (response.isSuccessful) {
                        val body = response.body()
                        body?.let {
                            // A null or empty message list shows EMPTY instead of rows.
                            if (it.data.messages.isNullOrEmpty()) {
                                listState.postValue(ViewState.EMPTY)
                            } else {
                                listState.postValue(ViewState.NORMAL)
                                // There is no previous key, because loadBefore is never used. The
                                // next key is 2 only when hasNextPage says more pages exist.
                                callback.onResult(
                                    buildMessageItems(it.data.account, it.data.messages),
                                    null,
                                    if (ApiErrorParser.hasNextPage(response)) 2 else null,
                                )
                                it.data.messages.forEach { data ->
                                    logger.trackGetMessageBoxMessage(it.data.account.accountId, data.id)
                                }
                            }

                            // The account returned here replaces the shown one, and then
                            // refreshing ends, the footer hides and loadMessages is called for
                            // this account.
                            accountEvent.postValue(it.data.account)
                            refreshingState.postValue(true)
                            footerLoading.postValue(false)
                            loadMessages(accountId)
                        }
                    } else {
                        refreshingState.postValue(false)
                    }
                } catch (e: Exception) {
                    refreshingState.postValue(false)
                    listState.postValue(ViewState.ERROR)
                } finally {
                    // The footer is cleared in every outcome, including unsuccessful responses.
                    loading = false
                    footerLoading.postValue(false)
                }
            }
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
            if (loading) return
            loading = true

            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Keys grow by one: a page loaded with key 2 passes 3 on when more pages
                    // exist, and null ends paging.
                    val response = api.getMsgBoxMessages(accountId, true, params.key, RECORD_LIMIT)
                    if (response.isSuccessful) {
                        val body = response.body()
                        body?.let {
                            callback.onResult(
                                buildMessageItems(it.data.account, it.data.messages),
                                if (ApiErrorParser.hasNextPage(response)) params.key + 1 else null
                            )
                            it.data.messages.forEach { data ->
                                logger.trackGetMessageBoxMessage(it.data.account.accountId, data.id)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed page stops paging, so the error state's retry reloads from page 1
                    listState.postValue(ViewState.ERROR)
                } finally {
                    loading = false
                }
            }
        }

        /**
         * Paging only moves forward, since the initial page gives no previous key.
         */
        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        }
    }

    /**
     * Property initialisers run in declaration order, so this must stay above pagedList, which
     * uses it during construction.
     */
    private val dataSourceFactory = MessageDataSourceFactory(messageBoxApi, accountDto.accountId)

    /**
     * The first PagedList is built once the LiveData has an active observer, which calls create
     * and then loadInitial.
     */
    val pagedList: LiveData<PagedList<Any>> =
        LivePagedListBuilder(
            dataSourceFactory,
            PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .build()
        ).build()

    /**
     * true after a successful load or read call, false after a failed one.
     */
    val refreshing: MutableLiveData<Boolean>
        get() = refreshingState

    val accountData: LiveData<MsgBoxMessageAccountDto>
        get() = accountEvent

    init {
        // Keep the shown advertiser's follow state in sync with changes made elsewhere
        advertiserRepository.getFollowState()
            .onEach { (advertiserId, followed) ->
                val accountEventData = accountEvent.value ?: return@onEach
                // The advertiser is changed in place and the same object is posted again, so
                // observers are notified even when the ids don't match.
                if (accountEventData.advertiser?.id == advertiserId) {
                    accountEventData.advertiser?.isFollowed = followed
                }
                accountEvent.postValue(accountEventData)
            }
            .launchIn(viewModelScope)
    }
}
