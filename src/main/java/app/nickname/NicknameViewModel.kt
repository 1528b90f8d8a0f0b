package app.nickname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.UserApi
import app.history2.CommonPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import network.ApiErrorParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import util.once.SingleUseHolder

/**
 * Keeps a nickname screen's state in LiveData: the stored name from preferences, the typed
 * nickname, whether a save is running, and one-shot events for observers.
 */
class NicknameViewModel(
    private val commonPreference: CommonPrefs,
    private val userApi: UserApi
) : ViewModel() {
    val name = MutableLiveData<String?>()
    val nickname = MutableLiveData<String?>()
    private val submitting = MutableLiveData<Boolean>()
    val nicknameValid = MutableLiveData<Boolean>()
    val nicknameEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val saveEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val serverError = MutableLiveData<SingleUseHolder<UpdateNicknameError>>()
    private val _event = MutableLiveData<SingleUseHolder<String>>()
    val event: LiveData<SingleUseHolder<String>> get() = _event

    init {
        // This is null when the preferences hold no user, which saveNickname later treats as a
        // first-time nickname.
        name.value = commonPreference.user?.name
    }

    // Valid while not submitting, when 1 to 16 characters long and different from the current name.
    private fun isNicknameValid(nickname: String?, submitting: Boolean?): Boolean {
        if (submitting == true) return false
        // With name "Ann", the nickname "Ann" is invalid, a 17-character string is invalid, "Bo"
        // is valid, and null or an empty string is invalid.
        return if (nickname is String) nickname.length in 1..16 && nickname != name.value else false
    }

    private fun setSubmitting(submitting: Boolean) {
        this.submitting.value = submitting

        // Revalidates the current nickname with the new flag, so nicknameValid becomes false as
        // soon as a save starts.
        validateNickname(nickname.value, submitting)
    }

    private fun validateNickname(nickname: String?, submitting: Boolean?) {
        nicknameValid.value = isNicknameValid(nickname, submitting)
    }

    fun saveNickname() {
        // A null nickname sends nothing and leaves submitting unchanged.
        nickname.value?.let { nickName ->
            setSubmitting(true)

            viewModelScope.launch {
                runCatching {
                    withContext(Dispatchers.IO) {
                        // The nickname is sent as a plain-text request body on the IO dispatcher;
                        // the callbacks below run back in the launching context.
                        userApi.updateProfile(nickName.toRequestBody("text/plain".toMediaTypeOrNull()))
                    }
                }
                    .onSuccess {
                        // The name returned by the server, not the typed nickname, is what gets
                        // stored here and later in name.
                        commonPreference.setUserName(it.data.user.name)
                        // name still holds the name from before this save, so an empty name here
                        // marks a first-time nickname and gets nicknameEvent instead of saveEvent.
                        if (name.value.isNullOrEmpty()) {
                            nicknameEvent.value = SingleUseHolder(Unit)
                        } else {
                            saveEvent.value = SingleUseHolder(Unit)
                        }
                        name.value = it.data.user.name

                        // Clearing submitting also re-runs validation, so the saved nickname now
                        // matches the current name and is no longer valid.
                        setSubmitting(false)
                    }
                    .onFailure {
                        ErrorLogger.e(it, "error.")
                        // Submitting is cleared on every failure, so the nickname can be validated
                        // and saved again.
                        setSubmitting(false)

                        // Only HTTP errors whose response ApiErrorParser turns into a non-null
                        // error reach serverError; any other failure is only logged.
                        if (it is HttpException) {
                            it.response()?.let { response ->
                                val error = ApiErrorParser.parse(response)
                                if (error != null) serverError.value = SingleUseHolder(
                                    UpdateNicknameError(
                                        it.code(),
                                        error.message
                                    )
                                )
                            }
                        }
                    }
            }
        }
    }

    fun setNickname(nickname: String) {
        this.nickname.value = nickname
        // Passes the current submitting flag, so text typed during a save stays invalid until the
        // save ends.
        validateNickname(nickname, submitting.value)
    }

    fun postNicknameEvent(nickName: String) {
        // Posts the given string as it is, without checking it against the nickname rules.
        _event.value = SingleUseHolder(nickName)
    }

    companion object
}
