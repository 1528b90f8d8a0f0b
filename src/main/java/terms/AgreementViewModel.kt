/*
 * Sends the user's agreement to the given version of the privacy-policy term and, on success,
 * emits a one-shot event on agreements for each returned agreement of that term type. A failed
 * request emits nothing.
 */
package terms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.TimingTracker
import app.menu.LegalDocType
import app.api.UserApi
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.model.user.AgreementDto
import tv.every.delishkitchen.core.model.user.PostAgreeToTerm
import util.once.SingleUseHolder

class AgreementViewModel(private val userApi: UserApi) : ViewModel() {
    private val agreementsMutable = MutableLiveData<SingleUseHolder<Unit>>()
    val agreements: LiveData<SingleUseHolder<Unit>> = agreementsMutable

    fun agreeToTerm(termVersion: String) {
        TimingTracker.captureCallerStackTrace()

        // The same code is used in the request and to match entries in the response.
        val termType = LegalDocType.PRIVACY_POLICY.code

        viewModelScope.launch {
            runCatching {
                val body = PostAgreeToTerm(
                    listOf(
                        AgreementDto(termType, termVersion)
                    )
                )
                userApi.agreeToTerm(body)
            }.onSuccess {
                // One event is posted per matching entry, so if no entry matches, nothing is
                // posted.
                for (agreement in it.data.agreements) {
                    if (agreement.termType == termType) {
                        agreementsMutable.postValue(SingleUseHolder(Unit))
                    }
                }
            }
        }
    }
}
