/*
 * Turns each Int from the repository's loginEventsFlow into a single-use holder and posts it to
 * statusData, collecting in viewModelScope for as long as the ViewModel lives.
 */
package app.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.once.SingleUseHolder

class LoginAppealViewModel(authRepository: UserRepository) : ViewModel() {

    val statusData: LiveData<SingleUseHolder<Int>>
        get() = status

    private val status = MutableLiveData<SingleUseHolder<Int>>()

    /**
     * status is declared above this block, so it is already initialised when collection starts
     * posting.
     */
    init {
        authRepository.loginEventsFlow
            .onEach { status.postValue(SingleUseHolder(it)) }
            .launchIn(viewModelScope)
    }
}
