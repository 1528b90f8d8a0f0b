/*
 * Drives SurveyActivity under Robolectric against a local HTTP backend. A Retrofit client with an
 * auth interceptor signs in anonymously and stores the user in prefs, and the survey and
 * advertiser APIs plus an analytics tracker are registered in Koin before the activity is built.
 * The test then waits for the answer row to render and checks that the footer button starts
 * disabled. It ticks that answer's checkbox, waits for the button to enable, submits, and reads
 * the parcelable result the activity finishes with. The local settle helper and the recursive find
 * helper both work on the same RecyclerView, and each assertion follows a settle call.
 */
package tv.every.delishkitchen.features.receiptcampaigns.survey

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.AuthInterceptor
import app.api.AdvertiserApi
import app.api.SigninApi
import app.api.WelreZaApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.premium2.PremiumModule
import backend.Backend
import com.google.android.material.button.MaterialButton
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaDataDto

/** The receipt campaign's survey: its submit button waits on the required question, and the sent answers come back to the campaign. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class ReceiptSurveyTest {
    /**
     * Depth-first search that checks the view itself before its children in index order, and
     * returns the first view of the given type that satisfies match, or null when none does.
     */
    private fun <T : View> find(view: View, type: Class<T>, match: (T) -> Boolean): T? {
        if (type.isInstance(view) && match(type.cast(view)!!)) return type.cast(view)
        // The let with return stops at the first child subtree that holds a hit, so earlier
        // children win over later ones.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, match)?.let { return it }
        return null
    }

    @Test
    fun answeringTheRequiredQuestionSendsTheSurvey() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // The base URL uses the port Backend.start returns and ends in a slash, because Retrofit
        // rejects a base URL without a trailing slash.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // Sign-in runs blocking, so prefs.user is set before Koin starts and before the activity
        // can issue any request through the interceptor holding the same prefs.
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "receipt-survey-device", null)).data.user
        }
        // Koin is started before buildActivity, so anything the activity resolves from Koin during
        // setup finds these definitions.
        startKoin {
            modules(PremiumModule.module, module {
                // Each single is created lazily on first request and then reused, and all of them
                // share the one Retrofit client.
                single { retrofit.create(WelreZaApi::class.java) }
                single { retrofit.create(AdvertiserApi::class.java) }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
        // The intent of SurveyActivity.createIntent, which the campaign screen opens for its survey.
        val intent = Intent(app, SurveyActivity::class.java)
            .putExtra("key_extra_survey_id", 10L).putExtra("key_extra_receipt_campaigns_id", 1)
        // setup() moves the activity through create, start, postCreate, resume and visible, so its
        // views exist right after this call.
        val controller = Robolectric.buildActivity(SurveyActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val submit = activity.findViewById<MaterialButton>(R.id.footer_button)!!
        // Runs up to 100 rounds. Each round drains the main looper and forces a 1080 by 6000
        // layout, so the RecyclerView creates its rows. It returns as soon as until holds. On
        // timeout it returns silently, and the following assertion reports the failure.
        fun settle(until: () -> Boolean) {
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                // A RecyclerView adds its row views only while it is laid out, so without this
                // measure and layout find would see no rows. The 6000 height lets every row fit at
                // once.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 6000)
                if (until()) return
                // The 50 ms sleep gives responses on background threads time to post back before
                // the next idle, for about five seconds in all.
                Thread.sleep(50)
            }
        }
        // The answer's text showing up marks that the survey has loaded and bound.
        settle { find(list, TextView::class.java) { it.text.toString() == "濃口醤油" } != null }
        assertFalse(submit.isEnabled)

        // CheckBox is itself a TextView, so the inner search skips CheckBoxes. It matches only the
        // row's separate label, which picks the box sitting in the same parent as that label.
        find(list, CheckBox::class.java) { (it.parent as ViewGroup).let { row -> find(row, TextView::class.java) { t -> t !is CheckBox && t.text.toString() == "濃口醤油" } != null } }!!
            .performClick()
        settle { submit.isEnabled }
        assertTrue(submit.isEnabled)

        submit.performClick()
        // Submitting sends the answers over the network, so the test waits until the activity
        // starts finishing.
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result intent carries the campaign data under this key, and its user status must now
        // report the survey as submitted.
        val result = shadowOf(activity).resultIntent.getParcelableExtra<WelreZaDataDto>("key_activity_result_survey")!!
        assertTrue(result.welreZaUserStatus.submittedSurvey)
    }
}
