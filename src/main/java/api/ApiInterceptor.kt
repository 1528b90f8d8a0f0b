/*
 * Wraps each HTTP call that passes through this interceptor: it logs a start event, times the
 * call, and then inspects the response. A successful body is read with peekBody, so the stream
 * stays unread for later readers, and its meta section is copied onto fields of the application
 * object. For certain error codes it posts an event on the main-thread bus so the UI can show a
 * snackbar or a dialog. For 400 and 409 it reads the body to get the error message, so it returns
 * a rebuilt response that carries the same text.
 */
package api

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Interceptor
import okhttp3.ResponseBody.Companion.toResponseBody
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.event.StringBusEvent
import java.util.Calendar
import app.logging.AnalyticsTracker
import tv.every.delishkitchen.MainApplication
import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.GetError

class ApiInterceptor(
    private val context: Context,
    private val logger: AnalyticsTracker
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Request: Before calling the API
        logger.sendEvent(
            "api_request",
            "${chain.request().url.encodedPath} request start",
            "api"
        )
        // The start time is taken just before proceed, so the timing covers only the rest of the
        // chain and the network call. For example, a start at 1000 ms and an end at 1250 ms sends
        // 250f.
        val beforeCal = Calendar.getInstance()

        val response = chain.proceed(chain.request())

        // Response: After calling the API
        logger.sendTiming(
            "api_request",
            "${chain.request().url.encodedPath} request end",
            "api",
            (Calendar.getInstance().timeInMillis - beforeCal.timeInMillis).toFloat()
        )

        // This naming policy maps snake_case JSON keys onto camelCase fields, for example
        // display_ad_context onto displayAdContext.
        val gson = GsonBuilder().setFieldNamingPolicy(
            FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES
        ).create()

        if (response.isSuccessful) {
            // peekBody copies the whole body without consuming it. Gson returns null for an empty
            // body, and the ?. then gives a null meta, which skips the updates below.
            val meta = gson.fromJson(
                response.peekBody(Long.MAX_VALUE).string(),
                Empty::class.java
            )?.meta
            val application = context.applicationContext as MainApplication
            // The application fields are overwritten only when meta is present. A response without
            // meta leaves the earlier values in place.
            if (meta != null) {
                // DisplayAd
                application.displayAdContext = meta.displayAdContext
                // Payment
                application.paymentContext = meta.paymentContext
                // Image
                application.imageContext = meta.imageContext
                // Term
                application.termContext = meta.termContext
                // Beacon
                meta.beaconContext?.let {
                    // The beacon context is posted only when it is non-null, so a response that
                    // omits it keeps the previous value.
                    application.beaconContext.postValue(it)
                }
                // Receipt reward
                application.commonPreference.setReceiptRewardEnabled(meta.receiptRewardContext?.enabled == true)
            }
        } else {
            if (response.code == 400) {
                // string() consumes the body, so it can't be read again after this line. That is
                // why the response is rebuilt below.
                val bodyString = response.body?.string()
                val error = gson.fromJson(bodyString, GetError::class.java)
                EventRelay.mainThreadBus.post(
                    StringBusEvent(
                        "SHOW_SNACKBAR",
                        error.message
                    )
                )

                // The new body holds the same text and the original content type, so later readers
                // can still parse the error JSON.
                return response.newBuilder()
                    .body(bodyString?.toResponseBody(response.body?.contentType()))
                    .build()
            }

            // A 401 only posts the dialog event. The body is left unread and the original response
            // is returned.
            if (response.code == 401) {
                EventRelay.mainThreadBus.post(
                    FlyerViewerEvent("SHOW_DIALOG_401")
                )
            }

            if (response.code == 409) {
                val bodyString = response.body?.string()
                val error = gson.fromJson(bodyString, GetError::class.java)
                EventRelay.mainThreadBus.post(
                    StringBusEvent(
                        "SHOW_SNACKBAR",
                        error.message
                    )
                )

                return response.newBuilder()
                    .body(bodyString?.toResponseBody(response.body?.contentType()))
                    .build()
            }

            // A 427 posts the dialog for every path except /2.0/healthcare_home. A 427 on that
            // path is returned without any event.
            if (response.code == 427 && response.request.url.encodedPath != "/2.0/healthcare_home") {
                EventRelay.mainThreadBus.post(
                    FlyerViewerEvent("SHOW_DIALOG_427")
                )
            }

            // Like 427, the codes 463, 502, 503 and 504 each post their own dialog event and then
            // fall through to the final return. Any other failing code, such as 404 or 500, passes
            // through with no event.
            if (response.code == 463) {
                EventRelay.mainThreadBus.post(
                    FlyerViewerEvent("SHOW_DIALOG_463")
                )
            }

            if (response.code == 502) {
                EventRelay.mainThreadBus.post(
                    FlyerViewerEvent("SHOW_DIALOG_502")
                )
            }

            if (response.code == 503) {
                EventRelay.mainThreadBus.post(
                    FlyerViewerEvent("SHOW_DIALOG_503")
                )
            }

            if (response.code == 504) {
                EventRelay.mainThreadBus.post(
                    FlyerViewerEvent("SHOW_DIALOG_504")
                )
            }
        }

        // Success responses and error responses whose body was not read are returned unchanged.
        return response
    }
}
