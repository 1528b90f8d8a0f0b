/*
 * Backs a per-account message-box notification setting screen. It reads the account id from saved
 * state, fetches the current push setting and sends changes through MessageBoxApi. Results go to
 * the UI as SingleUseHolder values in LiveData, and the listener callback routes toggle changes
 * into the same update path.
 */
package tv.every.delishkitchen.feature_message_box.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.MessageBoxApi
import app.event.BusEvent
import app.event.EventHub
import app.messagebox.setting.AccountSettingListener
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountNotificationSettingDto
import util.once.SingleUseHolder

class MsgBoxAccountSettingViewModel(
    savedStateHandle: SavedStateHandle, private val messageBoxApi: MessageBoxApi
) : ViewModel(), AccountSettingListener {

    /**
     * Reading the id as Number and then calling toLong accepts either an Int or a Long argument. A
     * missing key throws during construction, so the ViewModel never exists without an account id.
     */
    private val accountId: Long =
        savedStateHandle.get<Number>("key_arg_message_box_account_id")?.toLong()
            ?: throw IllegalStateException("Required value was null.")

    /**
     * Set to a new holder after each successful load and left unchanged when the load fails.
     */
    val pushEnabledState = MutableLiveData<SingleUseHolder<Boolean>>()

    val errorEvent = MutableLiveData<SingleUseHolder<Unit>>()

    val confirmEvent = MutableLiveData<SingleUseHolder<Boolean>>()

    override fun onNotificationChanged(enabled: Boolean) {
        updatePushEnabled(enabled)
    }

    fun loadPushEnabled() {
        // viewModelScope runs on the main dispatcher, so assigning LiveData.value directly here is
        // allowed, and the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                // Any failure while loading, including a parse error, is reported only as a
                // one-shot errorEvent event.
                val response = messageBoxApi.getMsgBoxAccountNotificationSetting(accountId)
                pushEnabledState.value = SingleUseHolder(response.data.pushEnabled)
            } catch (e: Exception) {
                errorEvent.value = SingleUseHolder(Unit)
            }
        }
    }

    /**
     * Each call starts its own coroutine, and the value on screen is not changed here.
     */
    fun updatePushEnabled(enabled: Boolean) {
        viewModelScope.launch {
            try {
                val request = MsgBoxAccountNotificationSettingDto(enabled)
                val response = messageBoxApi.updateMsgBoxAccountNotificationSetting(
                    accountId, request
                )
                // A response that is not successful posts nothing: neither errorEvent nor
                // confirmEvent fires, because only thrown exceptions reach the catch.
                if (response.isSuccessful) {
                    EventHub.postEvent(BusEvent.EmptyEvent())
                }
            } catch (e: Exception) {
                // Reports the value whose update failed
                confirmEvent.value = SingleUseHolder(enabled)
            }
        }
    }
}
