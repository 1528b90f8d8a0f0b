/*
 * Loads the user's stored rating, comment and image for one recipe, lets the screen edit them, and
 * sends them back through RecipeApi as a new post, an update or a deletion. Each value is held
 * twice: once as last loaded from the server and once as edited, and submitEnabled turns on only
 * when the edited copy differs from the stored one. Three busy flags (loading, posting,
 * submitting) and every setter recompute the enabled states. Construction starts the load, and
 * onPostClick later picks create or update depending on whether a rating was loaded. Outcomes
 * reach the screen as single-use events.
 */
package app.quavivo

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.RecipeApi
import app.param.AppConfig
import util.once.SingleUseHolder
import kotlinx.coroutines.launch
import network.ApiErrorParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import logging.ErrorLogger

class QuavoNixViewModel(
    private val recipeId: Long,
    private val api: RecipeApi
) : ViewModel(), KoinComponent {
    /**
     * These three hold the server's copy as last loaded. hasRate stays null when the load returned
     * 404 or failed, which makes onPostClick create a new entry instead of updating one.
     */
    val hasRate = MutableLiveData<Int?>()
    val commentData = MutableLiveData<String?>()
    val imageUrlData = MutableLiveData<String?>()

    /**
     * These three are the edited copies, written only through setRate, setComment and setImageUrl,
     * so each change recomputes submitEnabled.
     */
    val rateData = MutableLiveData<Int?>()
    val commentText = MutableLiveData<String?>()
    val imageUrlText = MutableLiveData<String?>()
    /**
     * The busy flags start null. The checks compare with == true, so null counts as not busy.
     */
    private val loading = MutableLiveData<Boolean>()
    private val posting = MutableLiveData<Boolean>()
    private val submitting = MutableLiveData<Boolean>()

    /**
     * Id of the loaded entry, the only input deleteQuavoNix sends to the server.
     */
    private var reportId: Long? = null

    val hasImageUrl = MutableLiveData<Boolean>()

    val submitEnabled = MutableLiveData<Boolean>()
    val postEnabled = MutableLiveData<Boolean>()

    /**
     * Single-use events for the screen. postedEvent and clearedEvent report a successful send,
     * deletedEvent reports removal, and errorEvent carries the HTTP code with the server's
     * message.
     */
    val postedEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val clearedEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val deletedEvent = MutableLiveData<SingleUseHolder<Unit>>()
    val errorEvent = MutableLiveData<SingleUseHolder<ReportError>>()
    private val _resultEvent = MutableLiveData<SingleUseHolder<String>>()
    val resultEvent: LiveData<SingleUseHolder<String>>
        get() = _resultEvent

    /**
     * Resolved lazily through Koin. It is used only by loadDefaultMessage.
     */
    private val reportRepository: AppConfig by inject()

    /**
     * The flag is stored before the recompute, so both computations see the new value. The same
     * pattern holds in setLoading and setPosting.
     */
    private fun setSubmitting(isSubmitting: Boolean) {
        this.submitting.value = isSubmitting
        updateSubmitEnabled(this.rateData.value, this.commentText.value, this.imageUrlText.value, this.loading.value, this.posting.value, this.submitting.value)
        updatePostEnabled(this.loading.value, this.posting.value, this.submitting.value)
    }

    private fun setLoading(isLoading: Boolean) {
        this.loading.value = isLoading
        updateSubmitEnabled(this.rateData.value, this.commentText.value, this.imageUrlText.value, this.loading.value, this.posting.value, this.submitting.value)
        updatePostEnabled(this.loading.value, this.posting.value, this.submitting.value)
    }

    private fun setPosting(isPosting: Boolean) {
        this.posting.value = isPosting
        updateSubmitEnabled(this.rateData.value, this.commentText.value, this.imageUrlText.value, this.loading.value, this.posting.value, this.submitting.value)
        updatePostEnabled(this.loading.value, this.posting.value, this.submitting.value)
    }

    private fun updatePostEnabled(isLoading: Boolean?, isPosting: Boolean?, isSubmitting: Boolean?) {
        this.postEnabled.value = computePostEnabled(isLoading, isPosting, isSubmitting)
    }

    private fun updateSubmitEnabled(rateData: Int?, commentText: String?, imageUrlText: String?, isLoading: Boolean?, isPosting: Boolean?, isSubmitting: Boolean?) {
        this.submitEnabled.value = computeSubmitEnabled(rateData, commentText, imageUrlText, isLoading, isPosting, isSubmitting)
    }

    /**
     * postEnabled is true only when no flag is true. For example, if loading is false, posting is
     * null and submitting is false, the result is true.
     */
    private fun computePostEnabled(isLoading: Boolean?, isPosting: Boolean?, isSubmitting: Boolean?): Boolean {
        if (isLoading == true) {
            return false
        }
        if (isPosting == true) {
            return false
        }
        return isSubmitting != true
    }

    /**
     * The busy flags are checked first, then a rating must exist and the comment must be at most
     * 500 characters. Exactly 500 passes and 501 fails.
     */
    private fun computeSubmitEnabled(rateData: Int?, commentText: String?, imageUrlText: String?, isLoading: Boolean?, isPosting: Boolean?, isSubmitting: Boolean?): Boolean {
        if (isLoading == true) {
            return false
        }
        if (isPosting == true) {
            return false
        }
        if (isSubmitting == true) {
            return false
        }
        if (rateData == null) {
            return false
        }
        if (commentText != null && commentText.length > 500) {
            return false
        }
        // An image requires a comment; otherwise enabled only when something changed
        return if ((imageUrlText == null || imageUrlText.isEmpty()) || commentText != null && commentText.isNotEmpty()) {
            // For example, if the stored rate is 4, the comment is "nice" and there is no image,
            // then setRate(5) gives 5 != 4 and enables submit, while setting it back to 4 disables
            // it again.
            rateData != hasRate.value || commentText != commentData.value || imageUrlText != imageUrlData.value
        } else false
    }

    /**
     * This is the update path, used once a rating was loaded. setPosting(true) runs before the
     * coroutine starts, so both enabled flags are already false while the request is in flight.
     */
    private fun postRateWithImage(context: Context) {
        val rate = rateData.value ?: return
        setPosting(true)
        viewModelScope.launch {
            try {
                val rateBody = rate.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val commentBody = commentText.value?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }
                var imagePart: MultipartBody.Part? = null
                val curImageUrl = imageUrlText.value
                // An image is encoded and attached only when it differs from the stored URL. An
                // unchanged image sends no part. If encode() returns null, no part is sent either.
                if (!curImageUrl.isNullOrEmpty() && imageUrlData.value != curImageUrl) {
                    val imageUri = Uri.parse(curImageUrl)
                    val encoder = ShareImageEncoder(context, imageUri)
                    val imageData = encoder.encode()
                    if (imageData != null) {
                        imagePart = MultipartBody.Part.createFormData(
                            "image",
                            "image",
                            imageData.toRequestBody("image/*".toMediaTypeOrNull())
                        )
                    }
                }
                // This is true only when the edit cleared the image while the server still has
                // one. For example, stored non-empty and edited null sends "true".
                val isDeletingImage = curImageUrl.isNullOrEmpty() && !imageUrlData.value.isNullOrEmpty()
                val isDeletingImageBody = isDeletingImage.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                api.updateQuavoNix(recipeId, rateBody, commentBody, imagePart, isDeletingImageBody)
                // If the stored comment was empty, postedEvent fires; otherwise clearedEvent
                // fires.
                if (commentData.value.isNullOrEmpty()) {
                    postedEvent.value = SingleUseHolder(Unit)
                } else {
                    clearedEvent.value = SingleUseHolder(Unit)
                }
            } catch (ex: HttpException) {
                // return@launch leaves the try block, but the finally block still runs, so posting
                // is reset even when the error body cannot be read.
                val response = ex.response() ?: return@launch ErrorLogger.e(ex, "error.")
                val apiError = ApiErrorParser.parse(response) ?: return@launch ErrorLogger.e(ex, "error.")
                errorEvent.value = SingleUseHolder(ReportError(ex.code(), apiError.message))
            } catch (ex: Throwable) {
                ErrorLogger.e(ex, "error.")
            } finally {
                setPosting(false)
            }
        }
    }

    /**
     * This is the create path. Unlike the update path, any non-empty image URL is encoded and
     * sent, because nothing is stored yet to compare it with.
     */
    private fun postRate(context: Context) {
        val rate = rateData.value ?: return
        setPosting(true)
        viewModelScope.launch {
            try {
                val rateBody = rate.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val commentBody = commentText.value?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }
                var imagePart: MultipartBody.Part? = null
                val curImageUrl = imageUrlText.value
                if (!curImageUrl.isNullOrEmpty()) {
                    val imageUri = Uri.parse(curImageUrl)
                    val encoder = ShareImageEncoder(context, imageUri)
                    val imageData = encoder.encode()
                    if (imageData != null) {
                        imagePart = MultipartBody.Part.createFormData(
                            "image",
                            "image",
                            imageData.toRequestBody("image/*".toMediaTypeOrNull())
                        )
                    }
                }
                api.postQuavoNix(recipeId, rateBody, commentBody, imagePart)
                postedEvent.value = SingleUseHolder(Unit)
            } catch (ex: HttpException) {
                val response = ex.response() ?: return@launch ErrorLogger.e(ex, "error.")
                val apiError = ApiErrorParser.parse(response) ?: return@launch ErrorLogger.e(ex, "error.")
                errorEvent.value = SingleUseHolder(ReportError(ex.code(), apiError.message))
            } catch (ex: Throwable) {
                ErrorLogger.e(ex, "error.")
            } finally {
                setPosting(false)
            }
        }
    }

    /**
     * While loading is true, both buttons stay disabled.
     */
    private fun loadQuavoNix(recipeId: Long) {
        setLoading(true)
        viewModelScope.launch {
            try {
                val body = api.getRecipeQuavoNix(recipeId)
                // The stored copy is written before the setters, so once loading ends the edited
                // values equal the stored ones and submit stays disabled until the user changes
                // something.
                hasRate.value = body.data.quavoNix.rate
                commentData.value = body.data.quavoNix.comment
                imageUrlData.value = body.data.quavoNix.imageUrl
                setRate(body.data.quavoNix.rate)
                setComment(body.data.quavoNix.comment)
                setImageUrl(body.data.quavoNix.imageUrl)
                // Set only on a successful load; until then deleteQuavoNix does nothing.
                reportId = body.data.quavoNix.id
            } catch (ex: HttpException) {
                // 404 means no report exists yet
                if (ex.code() == 404) return@launch
                ErrorLogger.e(ex, "error.")
                // Any other answer with a message is shown, as a failed post's is.
                val apiError = ex.response()?.let { ApiErrorParser.parse(it) }
                apiError?.message?.let { errorEvent.value = SingleUseHolder(ReportError(ex.code(), it)) }
            } catch (ex: Throwable) {
                ErrorLogger.e(ex, "error.")
            } finally {
                setLoading(false)
            }
        }
    }

    /**
     * Emits the URL string configured in AppConfig as a single-use result. No network call is
     * made.
     */
    fun loadDefaultMessage() {
        _resultEvent.value = SingleUseHolder(reportRepository.zendeskCookingNotesUrl)
    }

    /**
     * This runs once per ViewModel instance, so the load starts as soon as the screen obtains the
     * ViewModel.
     */
    init {
        loadQuavoNix(this.recipeId)
    }

    /**
     * Only submitEnabled is recomputed here. postEnabled depends only on the busy flags.
     */
    fun setComment(comment: String) {
        this.commentText.value = comment
        updateSubmitEnabled(this.rateData.value, this.commentText.value, this.imageUrlText.value, this.loading.value, this.posting.value, this.submitting.value)
    }

    fun setImageUrl(imageUrl: String?) {
        this.imageUrlText.value = imageUrl
        // For example, both null and "" set this to false.
        this.hasImageUrl.value = !imageUrl.isNullOrEmpty()
        updateSubmitEnabled(this.rateData.value, this.commentText.value, this.imageUrlText.value, this.loading.value, this.posting.value, this.submitting.value)
    }

    fun onPostClick(context: Context) {
        // A null stored rating means nothing exists on the server yet, so a new entry is created.
        // Otherwise the existing one is updated.
        if (hasRate.value == null) postRate(context)
        else postRateWithImage(context)
    }

    fun setRate(rate: Int) {
        this.rateData.value = rate
        updateSubmitEnabled(this.rateData.value, this.commentText.value, this.imageUrlText.value, this.loading.value, this.posting.value, this.submitting.value)
    }

    /**
     * This uses the submitting flag, so it disables both buttons just as posting does. It returns
     * at once when no entry was loaded.
     */
    fun deleteQuavoNix() {
        val reportId = reportId ?: return
        setSubmitting(true)
        viewModelScope.launch {
            try {
                api.deleteQuavoNix(reportId)
                deletedEvent.value = SingleUseHolder(Unit)
            } catch (ex: Throwable) {
                ErrorLogger.e(ex, "error.")
            } finally {
                setSubmitting(false)
            }
        }
    }
}
