/*
 * Tests the receipt upload view model against a local backend. Setup signs in anonymously, builds
 * the view model over a WelreZaRepository, and writes a small JPEG into the cache directory to
 * serve as the photo. One test enters campaign 1 first and expects the uploaded-receipt flag to be
 * set. The other uploads without entering and expects an error message and no campaign update.
 * settle blocks until loading turns false, so the assertions read the final state.
 */
package app.file

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import api.AuthInterceptor
import app.api.SigninApi
import app.api.WelreZaApi
import app.config.AppConfig
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.repository.WelreZaRepository
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.Device
import java.io.File

/** The receipt check screen's upload: the photo goes to the address the backend hands out, then the receipt counts for the campaign. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class ReceiptUploadTest {
    private lateinit var api: WelreZaApi
    private lateinit var viewModel: ReceiptUploadViewModel
    private lateinit var photo: File

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "receipt-upload-device", null)).data.user
        }
        api = retrofit.create(WelreZaApi::class.java)
        viewModel = ReceiptUploadViewModel(WelreZaRepository(api))
        photo = File(app.cacheDir, "receipt.jpg")
        // A blank 40 by 60 bitmap compressed at quality 90 gives the upload a real JPEG file to
        // send.
        photo.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * Polls up to 100 times, 50 ms apart. Only an exact false ends the wait, so a null value (no
     * load started yet) keeps it waiting.
     */
    private fun settle() {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.loading.value == false) return
            Thread.sleep(50)
        }
    }

    @Test
    fun anEnteredUserSendsTheReceipt() {
        // Entered, as the campaign screen's entry button does.
        runBlocking { api.postReceiptEntry(1) }
        // Campaign id 1, the same campaign entered just above.
        viewModel.uploadReceiptPhoto(photo, 1)
        settle()
        // The updated campaign arrives wrapped in a one-shot event and is read through takeOnce.
        assertTrue(viewModel.campaigns.value!!.takeOnce()!!.welreZaUserStatus.uploadedReceipt)
    }

    @Test
    fun aReceiptBeforeTheEntryIsRefused() {
        viewModel.uploadReceiptPhoto(photo, 1)
        settle()
        assertFalse(viewModel.loading.value!!)
        // Without an entry, no campaign value is published at all; only the error message is.
        assertEquals(null, viewModel.campaigns.value)
        assertEquals("キャンペーンにエントリーしてください", viewModel.errorMessage.value!!.takeOnce())
    }
}
