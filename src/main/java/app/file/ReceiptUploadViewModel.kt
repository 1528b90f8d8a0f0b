/*
 * Uploads a receipt photo in three chained steps: it asks the repository for an upload URL, PUTs
 * the image to that URL as JPEG, then posts the receipt for the chosen campaign. Each step starts
 * a new coroutine on viewModelScope, runs its I/O on Dispatchers.IO, and starts the next step only
 * on success. Any failure goes to handleError. The loading flag is set at the start and cleared
 * either by the final success or by handleError, and it blocks overlapping uploads.
 */
package app.file

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.CacheFile
import app.repository.WelreZaRepository
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import tv.every.delishkitchen.core.model.receiptcampaigns.PostReceiptUploadUrlBodyDto
import logging.ErrorLogger
import network.ApiErrorParser
import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaDataDto
import util.once.SingleUseHolder
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class ReceiptUploadViewModel(
    private val welreZaRepository: WelreZaRepository
) : ViewModel() {

    private val _campaigns = MutableLiveData<SingleUseHolder<WelreZaDataDto>>()
    val campaigns: LiveData<SingleUseHolder<WelreZaDataDto>> get() = _campaigns

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    private val _errorMessage = MutableLiveData<SingleUseHolder<String?>>()
    val errorMessage: LiveData<SingleUseHolder<String?>> get() = _errorMessage

    /**
     * Set before the chain starts because loadWelreZa reads it later, after two asynchronous hops.
     */
    private var campaignId: Int = 0
    private var uploadKey: String = ""

    fun uploadReceiptPhoto(file: File, campaignId: Int) {
        // A call made while a chain is still running is ignored, not queued.
        if (loading.value == true) return
        _loading.value = true

        this.campaignId = campaignId

        // キャッシュ保存
        CacheFile.setCacheFile(file)
        val fileName = file.name
        this.uploadKey = fileName

        val body = PostReceiptUploadUrlBodyDto(fileName)

        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    welreZaRepository.createReceiptUploadUrl(body)
                }
            }.onSuccess { response ->
                uploadImage(file, response.data, body)
            }.onFailure {
                handleError(it)
            }
        }
    }

    private fun uploadImage(file: File, uploadUrl: String, body: PostReceiptUploadUrlBodyDto) {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    putBitmap(file, uploadUrl)
                }
            }.onSuccess {
                loadWelreZa(body)
            }.onFailure {
                handleError(it)
            }
        }
    }

    private fun putBitmap(file: File, uploadUrl: String) {
        val url = URL(uploadUrl)
        val output = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        output.apply {
            requestMethod = "PUT"
            instanceFollowRedirects = false
            doOutput = true
            setRequestProperty("Content-Type", "image/jpeg")
        }

        val baos = ByteArrayOutputStream()
        // The file is decoded and re-encoded at JPEG quality 100, so the body matches the
        // image/jpeg header whatever the source format; the whole image is held in memory.
        val bitmap = BitmapFactory.decodeFile(file.path)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        bitmap.recycle()

        try {
            BufferedOutputStream(output.outputStream).use {
                it.write(baos.toByteArray())
            }
            // Reading responseCode completes the exchange. With redirects off, a 302 reply fails
            // the 200..299 check, throws an IOException and reaches handleError.
            output.connect()
            val code = output.responseCode // 確定のために読み、結果を確認する
            if (code !in 200..299) throw IOException("Upload returned HTTP $code")
        } finally {
            // Runs on both success and throw, so the connection is released either way.
            output.disconnect()
        }
    }

    private fun loadWelreZa(body: PostReceiptUploadUrlBodyDto) {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    welreZaRepository.postReceipt(campaignId, body)
                }
            }.onSuccess { response ->
                _campaigns.value = SingleUseHolder(response.data)
                // The cached copy is cleared only after the whole chain succeeds; after a failure
                // it stays in the cache.
                CacheFile.clearCacheFile()
                _loading.value = false
            }.onFailure {
                handleError(it)
            }
        }
    }

    private fun handleError(e: Throwable) {
        ErrorLogger.e(e, "error.")

        // Only Retrofit HTTP errors with a parsable body produce a message. Other exceptions, such
        // as the upload IOException, are only logged before loading resets.
        if (e is HttpException) {
            e.response()?.let {
                val error = ApiErrorParser.parse(it)
                error?.let { err ->
                    _errorMessage.value = SingleUseHolder(err.message)
                }
            }
        }

        _loading.value = false
    }
}
