/*
 * Holds a user-chosen count for one recipe and sends it, keeping sendEnabled in step with the
 * count and with whether a send is running. send posts the count as plain text on the IO
 * dispatcher, signals success once through sendEvent, logs failures and clears the sending state
 * afterwards.
 */
package recipe.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.RecipeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import logging.ErrorLogger
import util.once.SingleUseHolder

class RecipeSendViewModel(
    private val recipeId: Long,
    private val recipeApi: RecipeApi
) : ViewModel() {

    private val _count = MutableLiveData<Int>()
    val count: MutableLiveData<Int>
        get() = _count

    private val _sendEnabled = MutableLiveData<Boolean>()
    val sendEnabled: MutableLiveData<Boolean>
        get() = _sendEnabled

    private val _sendEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val sendEvent: MutableLiveData<SingleUseHolder<Unit>>
        get() = _sendEvent

    private val _sending = MutableLiveData<Boolean>()

    /**
     * Sending takes priority: while sending the result is false; otherwise any set count enables
     * it, e.g. (3, false) gives true and (null, false) gives false.
     */
    private fun isSendable(count: Int?, sending: Boolean?): Boolean {
        return if (sending == true) false else count != null
    }

    private fun updateSendEnabled(count: Int?, sending: Boolean?) {
        _sendEnabled.postValue(isSendable(count, sending))
    }

    private fun updateSending(sending: Boolean) {
        _sending.postValue(sending)
        updateSendEnabled(_count.value, sending)
    }

    /**
     * The new count is passed directly because postValue applies later, so _count.value may still
     * hold the old one.
     */
    fun setCount(count: Int) {
        _count.postValue(count)
        updateSendEnabled(count, _sending.value)
    }

    fun send() {
        val count = _count.value ?: return
        updateSending(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val countString = count.toString()
                val body = countString.toRequestBody("text/plain".toMediaType())
                recipeApi.postQuavoNix(recipeId, body, null, null)
                _sendEvent.postValue(SingleUseHolder(Unit))
            } catch (t: Throwable) {
                ErrorLogger.e(t, "error.")
            } finally {
                // postValue may be called off the main thread, so the sending state is cleared
                // here on both success and failure.
                updateSending(false)
            }
        }
    }
}
