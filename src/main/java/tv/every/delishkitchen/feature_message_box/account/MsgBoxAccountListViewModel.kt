/*
 * Loads the message-box account list from MessageBoxApi on the IO dispatcher and publishes the
 * result through LiveData for the list screen. postValue is used because results arrive off the
 * main thread. isLoading drops calls made while a request is running. pendingRefresh marks a
 * pull-to-refresh so the separate loading flag stays false. Account clicks are logged, trigger a
 * refresh and publish the chosen account.
 */
package tv.every.delishkitchen.feature_message_box.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.MessageBoxApi
import app.logging.AnalyticsTracker
import app.ui.res.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.msgbox.MsgBoxAccountListener
import tv.every.delishkitchen.core.model.msgbox.GetMsgBoxAccountListDto
import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountDto

class MsgBoxAccountListViewModel(
    private val logger: AnalyticsTracker,
    private val messageBoxApi: MessageBoxApi
) : ViewModel(), MsgBoxAccountListener, SwipeRefreshLayout.OnRefreshListener {

    val accounts2 = MutableLiveData<GetMsgBoxAccountListDto.Data>()

    val selectedAccount = MutableLiveData<MsgBoxAccountDto>()

    val loading = MutableLiveData<Boolean>()
    val loaded = MutableLiveData<Boolean>()
    val viewState = MutableLiveData(ViewState.NORMAL)

    private var pendingRefresh = false
    private var isLoading = false

    override fun onRefresh() {
        pendingRefresh = true
        loadAccounts()
    }

    fun loadAccounts() {
        if (isLoading) {
            return
        }

        // Cleared only in finally, so a failed or thrown request still allows the next load.
        isLoading = true
        // A pull-to-refresh shows its own indicator
        if (pendingRefresh.not()) {
            loading.postValue(true)
        }
        // Reset right away so a later plain loadAccounts call shows the loading indicator again.
        pendingRefresh = false

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = messageBoxApi.getMsgBoxAccounts()
                if (response.isSuccessful) {
                    // With a null body, neither viewState nor loaded is posted, and only the
                    // finally block runs.
                    response.body()?.let {
                        // On an empty list accounts2 is not posted, so observers keep whatever
                        // list they last received.
                        if (it.data.accounts.isNullOrEmpty()) {
                            viewState.postValue(ViewState.EMPTY)
                        } else {
                            viewState.postValue(ViewState.NORMAL)
                            accounts2.postValue(it.data)
                        }
                        loaded.postValue(true)
                    }
                } else {
                    loaded.postValue(false)
                    viewState.postValue(ViewState.ERROR)
                }
            } catch (e: Exception) {
                loaded.postValue(false)
                viewState.postValue(ViewState.ERROR)
            } finally {
                isLoading = false
                loading.postValue(false)
            }
        }
    }

    override fun onAccountClick(msgBoxAccountDto: MsgBoxAccountDto, position: Int) {
        logger.trackTappedMessageBoxAccount(
            msgBoxAccountDto.accountId,
            position,
            msgBoxAccountDto.unreadCount
        )
        // This refresh sets pendingRefresh, so it shows no loading indicator, and it is dropped if
        // a load is already running.
        onRefresh()
        selectedAccount.postValue(msgBoxAccountDto)
    }
}
