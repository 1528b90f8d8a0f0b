/*
 * Sends one conversion log request for a flyer through a Retrofit client that is built when
 * needed. setFlyerData must run first. sendShufooLog reads the lateinit flyerDto and
 * commonPreference and would otherwise throw UninitializedPropertyAccessException. The request
 * runs in viewModelScope, and its outcome is only written to the error logger.
 */
package flyer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ConversionLogApi
import app.config.AppConfig
import app.history2.CommonPrefs
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import tv.every.delishkitchen.core.model.flyer.FlyerDto
import logging.ErrorLogger
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

class FlyerViewModel(
) : ViewModel() {

    private lateinit var flyerDto: FlyerDto
    private lateinit var commonPreference: CommonPrefs

    private fun sha256Hex(input: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(input.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, for example 0x0a as "0a" and -1 as "ff". The
        // 32-byte digest therefore yields 64 characters.
        return digest.joinToString(separator = "") { b -> "%02x".format(b) }
    }

    private fun createShufooApi() : ConversionLogApi {
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
        // The connect, read and write timeouts are each 30 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .writeTimeout(30000L, TimeUnit.MILLISECONDS)
            .build()
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(AppConfig.URL_API_SHUFOO)
            .build()
            .create(ConversionLogApi::class.java)
    }


    fun setFlyerData(flyerDto: FlyerDto, commonPreference: CommonPrefs) {
        this.flyerDto = flyerDto
        this.commonPreference = commonPreference
    }

    fun sendShufooLog() {
        // Without shufoo data, nothing is sent and no coroutine starts.
        val shufooDto = this.flyerDto.shufoo ?: return
        viewModelScope.launch {
            // Exceptions from building the client or making the call are caught here and reach
            // onFailure instead of the scope.
            runCatching {
                createShufooApi().sendConversionLog(
                    sha256Hex((commonPreference.userId ?: 0L).toString()),
                    "delishkitchen",
                    shufooDto.shopId,
                    shufooDto.contentId,
                    shufooDto.page,
                    "app",
                    "android",
                    AppConfig.getAppVersion(),
                    System.currentTimeMillis(),
                )
            }.onSuccess {
                ErrorLogger.log("Shufoo send log success")
            }.onFailure {
                ErrorLogger.log("Shufoo send log error : ${it.message}")
            }
        }
    }
}
