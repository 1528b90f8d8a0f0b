/*
 * Wraps each value from the repository's login event flow in a new SingleUseHolder and publishes
 * it through LiveData. Collection runs in viewModelScope, so it stops when the ViewModel is
 * cleared.
 */
package login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.once.SingleUseHolder

class ChangeEmailViewModel(authRepository: UserRepository) : ViewModel() {
    private val _liveData = MutableLiveData<SingleUseHolder<Int?>?>()
    val liveData: LiveData<SingleUseHolder<Int?>?>
        get() = _liveData

    init {
        authRepository.loginEventsFlow
            .onEach { _liveData.value = SingleUseHolder<Int?>(it) }
            .launchIn(viewModelScope)
    }
}
