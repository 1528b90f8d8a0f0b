/*
 * Fetches surveys for the URL-scheme launch source, starts the survey screen with them, logs the
 * incoming URI and finishes the launch activity, in that order.
 */
package tv.every.delishkitchen.scheme

import android.content.Context
import app.survey2.LaunchSource
import tv.every.delishkitchen.feature_survey.SurveysTopActivity

internal class LaunchSurveyCoroutine(
    private val activity: LaunchActivity,
    private val context: Context,
    private val route: UrlSchemeRouter.Route
) {
    suspend operator fun invoke() {
        val source = LaunchSource.URL_SCHEME
        // If this call throws, none of the steps below run.
        val dto = activity.surveysApi.getSurveys(source.value, 4)
        activity.startActivity(SurveysTopActivity.companion.createIntent(context, dto.data, source, false))
        activity.logUriFromScheme(route.uri)
        activity.finish()
    }
}
