/*
 * Turns each login event from the repository's flow into a LiveData value that the signup fragment
 * observes, collecting for as long as this view model lives.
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

class EmailSignupViewModel(
  authRepository: UserRepository
) : ViewModel() {

  private val mutableResult = MutableLiveData<SingleUseHolder<Int>>()
  val result: LiveData<SingleUseHolder<Int>>
    get() = mutableResult

  init {
    authRepository.loginEventsFlow
      .onEach {
        // Assigned through value, which requires the main thread that viewModelScope runs on.
        mutableResult.value = SingleUseHolder(it)
      }
      .launchIn(viewModelScope)
  }
}
