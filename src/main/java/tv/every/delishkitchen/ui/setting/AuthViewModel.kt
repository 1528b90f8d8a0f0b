/*
 * Relays each login event from the repository's flow into LiveData, wrapping every value in a new
 * SingleUseHolder. Collection starts when the ViewModel is constructed and runs in viewModelScope
 * until the ViewModel is cleared.
 */
package tv.every.delishkitchen.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import util.once.SingleUseHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.repository.UserRepository

class AuthViewModel(authRepository: UserRepository) : ViewModel() {
    private val mutableState = MutableLiveData<SingleUseHolder<Int>>()

    init {
        authRepository.loginEventsFlow
            .onEach {
                // Setting value directly works because launchIn(viewModelScope) runs onEach on the
                // main thread.
                mutableState.value = SingleUseHolder(it)
            }
            .launchIn(viewModelScope)
    }

    val state: LiveData<SingleUseHolder<Int>>
        get() = mutableState
}
