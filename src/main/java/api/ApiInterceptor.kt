package api

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Interceptor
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

    override fun a(chain: Interceptor.Chain): Response {
        // Request: Before calling the API
        logger.sendEvent(
            "api_request",
            "${chain.i().j().d()} request start",
            "api"
        )
        // Elapsed time is wall-clock milliseconds between the two Calendar reads, sent as a Float.
        val beforeCal = Calendar.getInstance()

        val response = chain.a(chain.i())

        // Response: After calling the API
        logger.sendTiming(
            "api_request",
            "${chain.i().j().d()} request end",
            "api",
            (Calendar.getInstance().timeInMillis - beforeCal.timeInMillis).toFloat()
        )

        // LOWER_CASE_WITH_UNDERSCORES maps JSON keys such as display_ad_context onto camelCase
        // fields like displayAdContext.
        val gson = GsonBuilder().setFieldNamingPolicy(
            FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES
        ).create()

        if (response.M()) {
            val meta = gson.fromJson(
                response.e0(Long.MAX_VALUE).p(),
                Empty::class.java
            ).meta
            val application = context.applicationContext as MainApplication
            // With no meta block, the application contexts keep their previous values. With a meta
            // block, receiptRewardEnabled is set to false whenever receiptRewardContext or its
            // enabled flag is missing.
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
                    application.beaconLogger.setBeaconContext(it)
                }
                // Receipt reward
                application.commonPreference.receiptRewardEnabled = meta.receiptRewardContext?.enabled == true
            }
        } else {
            // 400 and 409 are handled the same way and return early, so none of the later status
            // checks run for them. The body text is read once into bodyString and reused for both
            // the snackbar message and the returned response.
            if (response.i() == 400) {
                val bodyString = response.a()?.p()
                val error = gson.fromJson(bodyString, GetError::class.java)
                EventRelay.mainThreadBus.i(
                    StringBusEvent(
                        "SHOW_SNACKBAR",
                        error.message
                    )
                )

                return response.c0()
                    .b(bodyString?.let { ResponseBody.b(bodyString, response.a()?.i()) })
                    .c()
            }

            // These statuses only post a bus event and fall through to return the original
            // response. The codes are mutually exclusive, so at most one event is posted per
            // response.
            if (response.i() == 401) {
                EventRelay.mainThreadBus.i(
                    FlyerViewerEvent("SHOW_DIALOG_401")
                )
            }

            if (response.i() == 409) {
                val bodyString = response.a()?.p()
                val error = gson.fromJson(bodyString, GetError::class.java)
                EventRelay.mainThreadBus.i(
                    StringBusEvent(
                        "SHOW_SNACKBAR",
                        error.message
                    )
                )

                return response.c0()
                    .b(bodyString?.let { ResponseBody.b(bodyString, response.a()?.i()) })
                    .c()
            }

            // Status 427 raises no dialog when the request path is exactly "/2.0/healthcare_home";
            // every other path gets SHOW_DIALOG_427.
            if (response.i() == 427 && response.s0().j().d() != "/2.0/healthcare_home") {
                EventRelay.mainThreadBus.i(
                    FlyerViewerEvent("SHOW_DIALOG_427")
                )
            }

            if (response.i() == 463) {
                EventRelay.mainThreadBus.i(
                    FlyerViewerEvent("SHOW_DIALOG_463")
                )
            }

            if (response.i() == 502) {
                EventRelay.mainThreadBus.i(
                    FlyerViewerEvent("SHOW_DIALOG_502")
                )
            }

            if (response.i() == 503) {
                EventRelay.mainThreadBus.i(
                    FlyerViewerEvent("SHOW_DIALOG_503")
                )
            }

            if (response.i() == 504) {
                EventRelay.mainThreadBus.i(
                    FlyerViewerEvent("SHOW_DIALOG_504")
                )
            }
        }

        return response
    }
}
