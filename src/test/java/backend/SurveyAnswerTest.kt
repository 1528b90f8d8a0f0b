/*
 * Drives the survey view model against the local backend. The setup signs in anonymously, fetches
 * the first-launch surveys and puts them straight into the view model. Each test then answers,
 * submits or skips, and reads what the backend stored. The post completes off the main thread, so
 * storedAnswers idles the main looper and polls the backend's store until the expected number of
 * answers is there.
 */
package backend

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import api.AuthInterceptor
import app.api.SigninApi
import app.api.SurveyApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.survey2.LaunchSource
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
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
import tv.every.delishkitchen.core.model.survey.GetSurveysDto
import tv.every.delishkitchen.feature_survey.SurveysTopViewModel

/** The survey screen's view model posts the answers through SurveyApi; the stand-in keeps what it was sent. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class SurveyAnswerTest {
    private lateinit var viewModel: SurveysTopViewModel

    @Before
    fun openFirstLaunchSurvey() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // Port 0 lets Backend.start pick a free port, and its return value builds the base URL.
        // The interceptor is given the same prefs whose user is set just below, so the later
        // survey calls go out as that user.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // The anonymous sign-in must finish before the view model is built: the answers are stored
        // under the user it creates.
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "device-sv", null))
        }.data.user
        val api = retrofit.create(SurveyApi::class.java)
        val surveys = (runBlocking { api.getSurveys("first_launch", 4) } as GetSurveysDto).data
        // The route argument under "key_arg_route" is what comes back in the post as "route",
        // which is "first_launch" here.
        viewModel = SurveysTopViewModel(SavedStateHandle(mapOf("key_arg_route" to LaunchSource.FIRST_LAUNCH)), api,
            AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)), prefs)
        // The fetched lists are set by hand, so the view model starts with the backend's surveys
        // without running its own load.
        viewModel.surveyDtoList.value = surveys.surveys
        viewModel.surveyInformation = surveys.startItem
        viewModel.pendingSurveyInformation = surveys.endItem
    }

    /** The answers the signed-in user has posted, once the post has arrived. */
    private fun storedAnswers(count: Int): List<JsonObject> {
        // single() fails unless the store holds exactly the one user signed in during setup. The
        // list is read once and checked after each idle, so this relies on the store appending to
        // this same list.
        val answers = Backend.store().users.values.single().surveyAnswers
        // Polls at most 100 times with 50 ms between, about five seconds. It then returns whatever
        // has arrived, so a slow post fails the assertion rather than hanging.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (answers.size >= count) break
            Thread.sleep(50)
        }
        return answers
    }

    @Test
    fun theCheckedAnswerOfTheShownSurveyIsStored() {
        viewModel.updateCurrentIndex(1)
        val first = viewModel.surveyAt(0)!!
        // Checks the second answer, whose id is the one expected in the post.
        viewModel.onAnswer(first.answers[1])
        viewModel.onSubmit()

        val posted = storedAnswers(1).single()
        assertEquals("first_launch", posted.get("route").asString)
        val survey = posted.getAsJsonArray("surveys")[0].asJsonObject
        assertEquals(first.id, survey.get("id").asLong)
        // The posted answers are objects carrying only the ids to compare; exactly one id must be
        // there.
        assertEquals(listOf(first.answers[1].id), survey.getAsJsonArray("answers").map { it.asJsonObject.get("id").asLong })
        // The next page is asked for at once, without waiting for the post.
        assertTrue(viewModel.currentSurveyFinished.value != null)
    }

    @Test
    fun aRadioSurveyKeepsOneAnswerAndASkippedOneIsPostedEmpty() {
        viewModel.updateCurrentIndex(1)
        val first = viewModel.surveyAt(0)!!
        viewModel.onAnswer(first.answers[0])
        // A second check on a radio survey replaces the first, so only the third answer stays
        // checked.
        viewModel.onAnswer(viewModel.surveyAt(0)!!.answers[2])
        assertEquals(listOf(false, false, true), viewModel.surveyAt(0)!!.answers.map { it.checked })

        // While the pager moves, a skip posts nothing.
        viewModel.isLocked = true
        // With the pager locked this call is expected to do nothing; the unlocked call below is
        // the one that posts.
        viewModel.skipAndFinish()
        viewModel.isLocked = false
        viewModel.skipAndFinish()

        val posted = storedAnswers(1)
        // The extra 200 ms gives a second, unwanted post time to arrive, so a size of 1 shows the
        // locked skip sent nothing.
        Thread.sleep(200)
        assertEquals(1, posted.size)
        // A skip posts the survey with an empty answer list even though the third answer was
        // checked.
        assertEquals(0, posted[0].getAsJsonArray("surveys")[0].asJsonObject.getAsJsonArray("answers").size())
    }
}
