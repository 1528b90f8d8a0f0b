/*
 * Loads a receipt campaign and publishes its data, a pair of status and button codes, loading
 * flags, errors and one-shot UI events through LiveData, each value wrapped in a SingleUseHolder.
 * loadCampaign fetches the campaign first. onStatusChanged then posts an entry or a submission
 * depending on the EntryProgress, and each successful result republishes the data along with the
 * pair built by getStatusCode and buttonState. One isLoading flag, shared by all three load paths,
 * drops calls made while a load is running. hideLoading clears that flag after both success and
 * failure.
 */
package app.receipt.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AdvertiserApi
import app.core.DateUtils
import app.curation2.LinkSpan
import network.ApiErrorParser
import logging.ErrorLogger
import app.welreza.EntryProgress
import app.welreza.EntryStatus
import app.welreza.LotteryType
import app.welreza.VisibilityState
import app.repository.WelreZaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.GetError
import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaDataDto
import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaDto
import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaUserStatusDto
import util.once.SingleUseHolder

/**
 * The class serves as its own entry listener and link click listener, so views forward clicks here
 * and these callbacks only post events.
 */
class WelreZaViewModel(
    private val welreZaRepository: WelreZaRepository,
    private val advertiserApi: AdvertiserApi
) : ViewModel(),
    WelreZaEntryListener,
    LinkSpan.LinkClickListener {

    /**
     * Stored by loadCampaign and reused by reload and both post paths; until the first load it
     * stays 0, so those calls would send 0.
     */
    private var campaignId = 0
    /**
     * Taken from the last successful loadCampaign; until then it is null, and onEntryExpired emits
     * it as is.
     */
    private var surveyId: Long? = null

    /**
     * Set before each launch and cleared only in hideLoading, so a second load that starts before
     * the first finishes returns without doing anything.
     */
    private var isLoading = false

    private val linkUrlEvent = MutableLiveData<SingleUseHolder<String>>()
    val linkUrl: LiveData<SingleUseHolder<String>>
        get() = linkUrlEvent

    private val navigateEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val navigate: LiveData<SingleUseHolder<Unit>>
        get() = navigateEvent

    private val surveyIdEvent = MutableLiveData<SingleUseHolder<Long?>>()
    val surveyIdState: LiveData<SingleUseHolder<Long?>>
        get() = surveyIdEvent

    private val errorEvent = MutableLiveData<SingleUseHolder<String?>>()
    val error: LiveData<SingleUseHolder<String?>>
        get() = errorEvent

    private val welreZaDataState =
        MutableLiveData<SingleUseHolder<WelreZaDataDto>>()
    private val loadingState = MutableLiveData<SingleUseHolder<Boolean>>()
    private val statusAndButtonState = MutableLiveData<SingleUseHolder<Pair<Int, Int>>>()
    private val categoryState = MutableLiveData<SingleUseHolder<LotteryType>>()
    private val campaignDetailState = MutableLiveData<SingleUseHolder<WelreZaDto>>()

    val statusAndButton: LiveData<SingleUseHolder<Pair<Int, Int>>>
        get() = statusAndButtonState
    val category: LiveData<SingleUseHolder<LotteryType>>
        get() = categoryState
    val campaignDetail: LiveData<SingleUseHolder<WelreZaDto>>
        get() = campaignDetailState

    val loading: LiveData<SingleUseHolder<Boolean>>
        get() = loadingState

    val welreZaData: LiveData<SingleUseHolder<WelreZaDataDto>>
        get() = welreZaDataState

    /**
     * Every throwable is logged, but only an HttpException whose response parses into a GetError
     * reaches errorEvent; any other failure shows the user nothing.
     */
    private fun handleError(throwable: Throwable) {
        ErrorLogger.e(throwable, "error.")
        if (throwable is HttpException) {
            throwable.response()?.let {
                val err: GetError? = ApiErrorParser.parse(it)
                err?.let {
                    errorEvent.value = SingleUseHolder(err.message)
                }
            }
        }
    }

    /**
     * Emits false even after a reload, which never emitted true.
     */
    private fun hideLoading() {
        isLoading = false
        loadingState.value = SingleUseHolder(false)
    }

    /**
     * Posts a receipt submission for the stored campaignId and republishes the result; the
     * category is emitted only after loading is hidden.
     */
    private fun loadEntryCompletedCampaign() {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    welreZaRepository.postReceiptSubmission(campaignId)
                }
            }.onSuccess {
                this@WelreZaViewModel.welreZaDataState.value = SingleUseHolder(it.data)
                this@WelreZaViewModel.statusAndButtonState.value =
                    SingleUseHolder(
                        Pair(
                            getStatusCode(it.data.welreZaUserStatus),
                            buttonState(it.data)
                        )
                    )

                hideLoading()
                // LotteryType is resolved from the raw category code of the returned campaign.
                categoryState.value = SingleUseHolder(LotteryType.companion.fromCode(it.data.welreZa.category))
            }.onFailure {
                handleError(it)
                hideLoading()
            }
        }
    }

    /**
     * Posts an entry for the stored campaignId; when the campaign has autoFollowEnabled, it also
     * follows that advertiser.
     */
    private fun loadNotEnteredCampaign() {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    welreZaRepository.postReceiptEntry(campaignId)
                }
            }.onSuccess {
                this@WelreZaViewModel.welreZaDataState.value = SingleUseHolder(it.data)
                this@WelreZaViewModel.statusAndButtonState.value =
                    SingleUseHolder(
                        Pair(
                            getStatusCode(it.data.welreZaUserStatus),
                            buttonState(it.data)
                        )
                    )

                if (it.data.welreZa.autoFollowEnabled) {
                    // The follow runs in its own coroutine outside the isLoading guard, so its
                    // failure reaches handleError without affecting this result.
                    followAdvertiser(it.data.welreZa.advertiser.id)
                }

                hideLoading()
                campaignDetailState.value = SingleUseHolder(it.data.welreZa)
            }.onFailure {
                handleError(it)
                hideLoading()
            }
        }
    }

    /**
     * A successful follow emits nothing; only a failure is reported.
     */
    private fun followAdvertiser(advertiserId: Long) {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    advertiserApi.followAdvertiser(advertiserId)
                }
            }.onSuccess {

            }.onFailure {
                handleError(it)
            }
        }
    }

    // True when compareTo lies before date; a missing compareTo counts as false.
    private fun isDateBefore(date: String, compareTo: String?): Boolean {
        if (compareTo == null) return false

        val startDateInSeconds = DateUtils.INSTANCE.parseIso8601(date)
        val entryExpiresAtInSeconds = DateUtils.INSTANCE.parseIso8601(compareTo)
        // Uses strict before, so an expiry equal to the server time returns false and the entry is
        // kept.
        return entryExpiresAtInSeconds.before(startDateInSeconds)
    }

    /**
     * Example: with an expiry set, uploadedReceipt true and submittedSurvey false gives DISABLE.
     * With no expiry, the button is ENABLE only when deadlineStatus maps to ENTRY, and HIDE
     * otherwise.
     */
    fun buttonState(data: WelreZaDataDto): Int {
        return if (data.welreZaUserStatus.entryExpiresAt == null) {
            if (EntryStatus.companion.fromCode(data.welreZa.deadlineStatus) != EntryStatus.ENTRY) {
                VisibilityState.HIDE.code
            } else {
                VisibilityState.ENABLE.code
            }
        } else {
            if (data.welreZaUserStatus.uploadedReceipt &&
                data.welreZaUserStatus.submittedSurvey
            ) {
                VisibilityState.ENABLE.code
            } else {
                VisibilityState.DISABLE.code
            }
        }
    }

    /**
     * APPLIED starts nothing; the other two statuses start a post that still respects the
     * isLoading guard.
     */
    fun onStatusChanged(status: EntryProgress) {
        when (status) {
            EntryProgress.NOT_ENTERED -> loadNotEnteredCampaign()
            EntryProgress.ENTRY_COMPLETED -> loadEntryCompletedCampaign()
            EntryProgress.APPLIED -> {}
        }
    }

    /**
     * Reuses the stored campaignId and passes reload as true, so no loading-true event is emitted.
     */
    fun reload() {
        loadCampaign(campaignId, true)
    }

    override fun onEntryClick() {
        navigateEvent.value = SingleUseHolder(Unit)
    }

    override fun onEntryExpired() {
        surveyIdEvent.value = SingleUseHolder(surveyId)
    }

    override fun onLinkClick(linkUrl: String) {
        linkUrlEvent.value = SingleUseHolder(linkUrl)
    }

    /**
     * The order of checks matters: submitted wins even when entryExpiresAt is set, then a present
     * expiry means ENTRY_COMPLETED, and otherwise NOT_ENTERED.
     */
    fun getStatusCode(data: WelreZaUserStatusDto): Int {
        return when {
            data.submitted -> EntryProgress.APPLIED.code
            data.entryExpiresAt != null -> EntryProgress.ENTRY_COMPLETED.code
            else -> EntryProgress.NOT_ENTERED.code
        }
    }

    /**
     * The guard comes before campaignId is stored, so a call made during a running load loses its
     * new id entirely.
     */
    fun loadCampaign(campaignId: Int, reload: Boolean = false) {
        if (isLoading) return
        isLoading = true
        this.campaignId = campaignId
        if (!reload) {
            // Only a first load shows the loading indicator; a reload refreshes silently.
            loadingState.value = SingleUseHolder(true)
        }
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // Reads the field, which holds the same value as the parameter because it was
                    // assigned just before the launch.
                    welreZaRepository.getWelreZa(this@WelreZaViewModel.campaignId)
                }
            }.onSuccess {
                // An entry that expired before the server time is treated as not entered.
                if (isDateBefore(it.meta.serverTime, it.data.welreZaUserStatus.entryExpiresAt)) {
                    // The DTO is changed in place before it is published, so getStatusCode returns
                    // NOT_ENTERED and buttonState falls back to the deadline check. For example,
                    // an expiry earlier than serverTime becomes null here.
                    it.data.welreZaUserStatus.entryExpiresAt = null
                }
                // Saved before the events are emitted so that a later onEntryExpired carries this
                // campaign's survey id.
                this@WelreZaViewModel.surveyId = it.data.welreZa.surveyId

                this@WelreZaViewModel.welreZaDataState.value = SingleUseHolder(it.data)
                this@WelreZaViewModel.statusAndButtonState.value =
                    SingleUseHolder(
                        Pair(
                            getStatusCode(it.data.welreZaUserStatus),
                            buttonState(it.data)
                        )
                    )

                hideLoading()
            }.onFailure {
                handleError(it)
                hideLoading()
            }
        }
    }
}
