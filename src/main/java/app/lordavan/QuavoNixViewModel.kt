/*
 * Holds the state of a violation report form for one recipe and sends it. The reason id and
 * comment arrive through the setters, and each change recomputes submitEnabled. submitReport posts
 * both values through recipeApi inside viewModelScope. It reports success or a parsed HTTP error
 * through single-use holders, and it clears the submitting flag at the end so the button state is
 * re-evaluated.
 */
package app.lordavan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.RecipeApi
import network.ApiErrorParser
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber
import tv.every.delishkitchen.core.model.quavonix.ViolationReportsPostRequest
import util.once.SingleUseHolder

class QuavoNixViewModel(
    private val recipeId: Long,
    private val recipeApi: RecipeApi
) : ViewModel() {

    companion object;

    val submitEnabled = MutableLiveData<Boolean>()
    val submitSucceeded = MutableLiveData<SingleUseHolder<Unit>>()
    val submitError = MutableLiveData<SingleUseHolder<QuavoNixError>>()
    private val reportReasonId = MutableLiveData<Long?>()
    private val reportComment = MutableLiveData<String?>()
    private val submitting = MutableLiveData<Boolean>()

    /**
     * Disables submit while a request is in flight, when no reason is chosen, or when the comment
     * is empty or longer than 500 characters; for example, a 500-character comment passes and a
     * 501-character one fails.
     */
    private fun isValidReport(reasonId: Long?, comment: String?, loading: Boolean?): Boolean {
        if (loading == true) return false
        if (reasonId == null || comment == null || comment.isEmpty() || comment.length > 500) return false
        return true
    }

    private fun updateSubmitEnabled(reasonId: Long?, comment: String?, loading: Boolean?) {
        submitEnabled.setValue(isValidReport(reasonId, comment, loading))
    }

    private fun updateSubmitting(isSubmitting: Boolean) {
        submitting.setValue(isSubmitting)
        // Uses the new flag directly, so submitEnabled goes false as soon as sending starts and is
        // recomputed from the stored fields when it ends.
        updateSubmitEnabled(reportReasonId.value, reportComment.value, isSubmitting)
    }

    fun submitReport() {
        // If either field was never set, this returns without touching the submitting state or
        // calling the API.
        val reasonId = reportReasonId.value ?: return
        val comment = reportComment.value ?: return
        updateSubmitting(true)
        viewModelScope.launch {
            try {
                recipeApi.postViolationReport(
                    recipeId,
                    ViolationReportsPostRequest(reasonId, comment)
                )
                submitSucceeded.setValue(SingleUseHolder(Unit))
            } catch (e: HttpException) {
                // If the error body cannot be parsed, the failure is only logged and no
                // submitError is emitted, so the screen gets no error event.
                val apiError = e.response()?.let(ApiErrorParser::parse)
                if (apiError == null) {
                    Timber.e(e, "error.")
                } else {
                    submitError.setValue(SingleUseHolder(QuavoNixError(e.code(), apiError.message)))
                }
            } catch (e: Throwable) {
                Timber.e(e, "error.")
            } finally {
                // Runs after success and after every caught failure, so submit becomes enabled
                // again whenever the stored fields are still valid.
                updateSubmitting(false)
            }
        }
    }

    fun setReasonId(reasonId: Long) {
        reportReasonId.setValue(reasonId)
        updateSubmitEnabled(reasonId, reportComment.value, submitting.value)
    }

    fun setComment(violationReasonComment: String) {
        reportComment.setValue(violationReasonComment)
        updateSubmitEnabled(reportReasonId.value, violationReasonComment, submitting.value)
    }
}
