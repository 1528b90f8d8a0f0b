/*
 * Same flow as LaunchSurveyCoroutine: fetch surveys, start the survey screen, log the URI, finish.
 */
package tv.every.delishkitchen.scheme

import android.content.Context
import app.survey2.LaunchSource
import tv.every.delishkitchen.feature_survey.SurveysTopActivity

internal class LaunchSurveyFallbackCoroutine(
    private val activity: LaunchActivity,
    private val context: Context,
    private val route: UrlSchemeRouter.Route
) {
    suspend operator fun invoke() {
        val dto = activity.surveysApi.getSurveys(LaunchSource.URL_SCHEME.value, 4)
        activity.startActivity(
            SurveysTopActivity.companion.createIntent(context, dto.data, LaunchSource.URL_SCHEME, true)
        )
        activity.logUriFromScheme(route.uri)
        activity.finish()
    }
}
