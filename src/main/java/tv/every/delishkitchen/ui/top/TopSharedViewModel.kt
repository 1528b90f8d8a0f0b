/*
 * Holds the top screen's shared LiveData, most of it wrapped in SingleUseHolder. Construction
 * starts two requests in parallel: the unread count and the privacy policy agreement check. Rich
 * popups pass a gate. fetchRichPopup stores each request and calls the API only after getRichPopup
 * has opened the gate and while no popup is showing. richPopupDidShow and richPopupDidDismissed
 * must bracket each shown popup. Every network failure is only logged, and no state is rolled
 * back.
 */
package tv.every.delishkitchen.ui.top

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.MessageBoxApi
import app.api.RichPopupApi
import app.api.UserApi
import app.core.DateUtils
import app.menu.LegalDocType
import app.menu.SearchType
import kotlinx.coroutines.launch
import logging.ErrorLogger
import tv.every.delishkitchen.core.model.popup.RichPopupActionsState
import tv.every.delishkitchen.core.model.popup.RichPopupDto
import tv.every.delishkitchen.core.model.user.AgreementDto
import tv.every.delishkitchen.core.model.user.PostAgreeToTerm
import util.once.SingleUseHolder

/**
 * State shared by TopActivity and its tab fragments: the message box badge, searches picked in
 * the search panes, the bottom navigation's visibility, rich popups and the privacy policy
 * agreement.
 */
class TopSharedViewModel(
    private val messageBoxApi: MessageBoxApi,
    private val userApi: UserApi,
    private val richPopupApi: RichPopupApi,
) : ViewModel() {
    /**
     * Null when the response has no body or its data is missing; a failed call posts nothing.
     */
    val messageUnreadCount = MutableLiveData<Int?>()
    val selectSuggest = MutableLiveData<SingleUseHolder<Pair<String, SearchType>>>()
    val visibleBottomNav = MutableLiveData<SingleUseHolder<Boolean>>()
    /**
     * Posted together with visibleBottomNav by setSearchMode, and always with the same value.
     */
    val notLoading = MutableLiveData<SingleUseHolder<Boolean>>()
    val richPopup = MutableLiveData<SingleUseHolder<RichPopupDto>>()
    /**
     * Posted only by the agreement check in init, when the returned agreements hold none of the
     * privacy policy type.
     */
    val showForceUpdateDialog = MutableLiveData<SingleUseHolder<Unit>>()
    val dismissUpdateDialogEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val switchToBottomNavHome = MutableLiveData<SingleUseHolder<Unit>>()

    // Set once TopActivity finds the user may get rich popups; the tabs' requests wait for it.
    private var richPopupAllowed = false
    /**
     * True between richPopupDidShow and richPopupDidDismissed; while true, requests are only
     * stored.
     */
    private var richPopupShowing = false
    /**
     * The last blocked request; a newer one replaces it. Only getRichPopup replays it; a dismissal
     * does not.
     */
    private var pendingPopup: Pair<String, String>? = null

    init {
        viewModelScope.launch {
            runCatching { messageBoxApi.getMsgBoxUnreadCount() }
                .onSuccess { messageUnreadCount.postValue(it.body()?.data?.unreadCount) }
                .onFailure { ErrorLogger.d(it) }
        }
        // A user who has not agreed to the privacy policy gets the agreement dialog.
        viewModelScope.launch {
            // The result is checked again for the privacy policy code, so an empty agreement list
            // also shows the dialog.
            runCatching { userApi.getAgreements(LegalDocType.PRIVACY_POLICY.code) }
                .onSuccess { res ->
                    if (res.data.agreements.none { it.termType == LegalDocType.PRIVACY_POLICY.code }) {
                        showForceUpdateDialog.postValue(SingleUseHolder(Unit))
                    }
                }
                .onFailure { ErrorLogger.d(it) }
        }
    }

    fun postSearch(keyword: String, searchType: SearchType) {
        selectSuggest.postValue(SingleUseHolder(keyword to searchType))
    }

    fun setSearchMode(isSearchMode: Boolean) {
        // Entering search mode hides the bottom navigation: setSearchMode(true) posts false to
        // both.
        visibleBottomNav.postValue(SingleUseHolder(!isSearchMode))
        notLoading.postValue(SingleUseHolder(!isSearchMode))
    }

    fun triggerDismiss() {
        switchToBottomNavHome.postValue(SingleUseHolder(Unit))
    }

    /**
     * Opens the gate for good and replays the stored request, which may still be blocked by a
     * showing popup or the one-hour check.
     */
    fun getRichPopup() {
        richPopupAllowed = true
        pendingPopup?.let { fetchRichPopup(it.first, it.second) }
    }

    /** Asks for the screen's popup unless one is showing or the last one closed within the hour. */
    fun fetchRichPopup(screen: String, lastShowedTime: String) {
        pendingPopup = screen to lastShowedTime
        // For example, a call made before getRichPopup, or while a popup shows, or when DateUtils
        // reports lastShowedTime within one hour, returns here with the request kept.
        if (!richPopupAllowed || richPopupShowing || DateUtils.instance.isWithinHours(lastShowedTime, 1)) return
        // Cleared only once the request passes, so a later getRichPopup does not send it again.
        pendingPopup = null
        viewModelScope.launch {
            runCatching { richPopupApi.getRichPopup(screen) }
                .onSuccess { richPopup.postValue(SingleUseHolder(it.data.richPopup)) }
                .onFailure { ErrorLogger.d(it) }
        }
    }

    fun richPopupDidShow() {
        richPopupShowing = true
    }

    fun richPopupDidDismissed() {
        richPopupShowing = false
    }

    /**
     * The call runs once; a failure is logged and not retried.
     */
    fun sendPopupTracking(id: Long, state: RichPopupActionsState) {
        viewModelScope.launch {
            runCatching { richPopupApi.postRichPopupActions(id, state) }.onFailure { ErrorLogger.d(it) }
        }
    }

    fun updatePrivacyPolicyAgree(version: String) {
        val termType = LegalDocType.PRIVACY_POLICY.code
        viewModelScope.launch {
            runCatching { userApi.agreeToTerm(PostAgreeToTerm(listOf(AgreementDto(termType, version)))) }
                .onSuccess { res ->
                    if (res.data.agreements.any { it.termType == termType }) {
                        // The dialog is closed only when the response lists the privacy policy
                        // type; otherwise it stays open.
                        dismissUpdateDialogEvent.postValue(SingleUseHolder(Unit))
                    }
                }
                .onFailure { ErrorLogger.d(it) }
        }
    }
}
