package backend

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.api.SurveyApi
import app.config.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.core.model.start.StartLaunchType
import tv.every.delishkitchen.core.model.survey.GetSurveysDto
import tv.every.delishkitchen.core.model.survey.SurveysDto
import tv.every.delishkitchen.core.widget.LinkedTextView
import tv.every.delishkitchen.features.start.StartActivity
import tv.every.delishkitchen.ui.flyer.map.FlyerMyAreaSettingActivity
import tv.every.delishkitchen.ui.top.TopActivity

/**
 * The start flow, started as the host would (nothing in the program opens it), step by step to the top screen; in the
 * backend's package, which keeps what the flow posted.
 */
@RunWith(HostRunner::class)
class StartFlowTest {
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown })

    private fun idle() {
        for (i in 0 until 20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun shown(activity: Activity) = texts(activity.window.decorView).map { it.text.toString() }

    private fun tap(activity: Activity, text: String) {
        texts(activity.window.decorView).first { it.text.toString() == text }.performClick()
        idle()
    }

    private fun start(surveys: SurveysDto?, type: StartLaunchType): Activity {
        val intents = StartActivity::class.java.getField("Companion").get(null) as StartActivity.Companion
        return Screen.run(intents.createIntent(RuntimeEnvironment.getApplication(), surveys, type), 300)
    }

    /** The activities started since the last look, newest first, by class name (a permission request shows as the host's own). */
    private fun started() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .map { it.component?.className ?: it.action }.toList()

    /** The answers the signed-in user has posted, once they have arrived. */
    private fun answers(count: Int) = Backend.store().users.values.single().surveyAnswers.also {
        for (i in 0 until 100) if (it.size < count) Thread.sleep(50)
    }

    @Test
    fun aFirstLaunchAnswersTheSurveyAgreesToTheTermsAndEndsOnTheTopScreen() {
        Screen.launch("", 2000)
        val surveys = (runBlocking { GlobalContext.get().get<Retrofit>().create(SurveyApi::class.java).getSurveys("first_launch", 4) } as GetSurveysDto).data
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val start = start(surveys, StartLaunchType.ONBOARDING)
        started()
        assertTrue(shown(start).toString(), shown(start).containsAll(listOf("あなたに合ったレシピをお届けします", "Later")))

        tap(start, "はじめる")
        assertTrue(shown(start).toString(), shown(start).containsAll(listOf("料理の頻度を教えてください", "1/2")))
        tap(start, "週に数回")
        tap(start, "和食")
        val posted = answers(2).map { it.getAsJsonArray("surveys")[0].asJsonObject }
        assertEquals(listOf(11L, 12L), posted.map { it.get("id").asLong }.sorted())
        assertEquals(setOf(112L, 121L), posted.map { it.getAsJsonArray("answers")[0].asJsonObject.get("id").asLong }.toSet())

        tap(start, "Get started")
        val terms = (start as FragmentActivity).supportFragmentManager.findFragmentByTag("TermsAndPrivacyDialog") as DialogFragment
        // The terms' first link opens the terms of use (the app's web page).
        val message = texts(terms.dialog!!.window!!.decorView).first { it is LinkedTextView }
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).first().onClick(message)
        idle()
        val web = shadowOf(app).nextStartedActivity
        assertEquals(AppConfig.WEBVIEW_BASE_URL + "/terms", web.getStringExtra("WEB_VIEW_URL"))
        (terms.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(1), Backend.store().users.values.single().agreements.toList())
        tap(start, "Next")
        tap(start, "Later")
        tap(start, "Done")
        assertEquals(listOf(TopActivity::class.java.name), started())
        assertTrue(start.isFinishing)
    }

    @Test
    fun theMyAreaLaunchSetsTheAreaThenEndsWhenNotificationsAreNeverAskedAgain() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        val start = start(null, StartLaunchType.MY_AREA_ONBOARDING)
        started()
        tap(start, "Set my area")
        val setting = shadowOf(start).nextStartedActivityForResult
        assertEquals(FlyerMyAreaSettingActivity::class.java.name, setting.intent.component!!.className)
        shadowOf(start).receiveResult(setting.intent, Activity.RESULT_OK, Intent())
        idle()
        // The area set ends the my-area launch: the permission is asked, and refused for good.
        val request = shadowOf(start).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
        start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        val opened = started()
        assertEquals(opened.toString(), TopActivity::class.java.name, opened.first())
    }

    @Test
    fun aSurveyLaunchPostsASkippedQuestionEmptyAndEndsAfterTheLastAnswer() {
        Screen.launch("", 2000)
        val surveys = (runBlocking { GlobalContext.get().get<Retrofit>().create(SurveyApi::class.java).getSurveys("first_launch", 4) } as GetSurveysDto).data
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val start = start(surveys, StartLaunchType.SURVEY)
        started()
        assertTrue(shown(start).toString(), shown(start).containsAll(listOf("はじめる", "Skip")))
        tap(start, "はじめる")
        // The first question has no way back.
        assertTrue(shown(start).toString(), shown(start).contains("1/2") && "Previous" !in shown(start))
        tap(start, "Skip")
        assertTrue(shown(start).toString(), shown(start).containsAll(listOf("よく作るジャンルは？", "2/2", "Previous")))
        tap(start, "和食")
        val posted = answers(2).map { it.getAsJsonArray("surveys")[0].asJsonObject }
        assertEquals(0, posted.single { it.get("id").asLong == 11L }.getAsJsonArray("answers").size())
        assertEquals(listOf(TopActivity::class.java.name), started())
    }

    @Test
    fun termsThatCouldNotBeAgreedKeepTheWelcome() {
        Screen.launch("", 2000)
        val start = start(null, StartLaunchType.ONBOARDING)
        tap(start, "Get started")
        val terms = (start as FragmentActivity).supportFragmentManager.findFragmentByTag("TermsAndPrivacyDialog") as DialogFragment
        Backend.stop()
        (terms.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(shown(start).toString(), "Get started" in shown(start) && "Set up" !in shown(start))
    }
}
