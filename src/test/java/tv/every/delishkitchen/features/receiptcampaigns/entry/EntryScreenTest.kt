/*
 * Opens EntryActivity for receipt campaign 1 against a local backend and follows its bottom button
 * through the entry steps. The setup signs in an anonymous user and registers the campaign API,
 * the advertiser API and an analytics tracker beside the premium module. The API is kept, so a
 * test can set the backend's state before opening the screen. Each test opens the campaign, then
 * polls while forcing a measure and layout of the list, so its rows are bound and their texts can
 * be read. One test enters from the screen; the other enters, uploads and answers the survey
 * beforehand, then submits.
 */
package tv.every.delishkitchen.features.receiptcampaigns.entry

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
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
import org.junit.Before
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
import tv.every.delishkitchen.core.model.receiptcampaigns.PostReceiptUploadUrlBodyDto
import tv.every.delishkitchen.core.model.receiptcampaigns.PutWelreZaSurveyAnswer
import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaSurveyAnswer

/** The receipt campaign screen shows the campaign and enters the user, who then has a week to send the receipt. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class EntryScreenTest {
    /**
     * Collects the text of every TextView under view, depth first, in child order. Other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private lateinit var app: Application
    private lateinit var api: WelreZaApi
    private lateinit var activity: EntryActivity
    private lateinit var list: RecyclerView
    /**
     * The bottom button, whose label and enabled state follow the entry step.
     */
    private lateinit var button: MaterialButton

    @Before
    fun signIn() {
        app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "receipt-test-device", null)).data.user
        }
        // Kept so a test can post entry, receipt and survey data to the backend directly.
        api = retrofit.create(WelreZaApi::class.java)
        startKoin {
            modules(PremiumModule.module, module {
                single { api }
                single { retrofit.create(AdvertiserApi::class.java) }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
    }

    /**
     * A RecyclerView binds no rows until it has a size. Each round therefore measures the list at
     * exactly 1080 by 8000 pixels and lays it out before checking the condition. It stops after
     * 100 rounds, about 5 seconds, without failing.
     */
    private fun settle(until: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun openCampaign() {
        // The intent of EntryActivity.Companion.createIntent, which AppNavigator.openTabByIndex opens.
        val intent = Intent(app, EntryActivity::class.java).putExtra("key_extra_receipt_campaigns_id", 1)
        // The list and the button are looked up once; the list then serves every later settle
        // call.
        activity = Robolectric.buildActivity(EntryActivity::class.java, intent).setup().get()
        list = activity.findViewById(R.id.recycler_view)!!
        button = activity.findViewById(R.id.empty_button)!!
        // The tests take a visible button as the campaign having loaded.
        settle { button.visibility == View.VISIBLE }
    }

    @Test
    fun enteringTheCampaignOpensTheReceiptStep() {
        openCampaign()
        // The title and the number 50 are texts the backend returns for campaign 1, as bound in
        // the list's rows.
        assertTrue(texts(list).contains("まるみ醤油を買ってポイントがもらえる"))
        assertTrue(texts(list).contains("50"))
        assertEquals("エントリーする", button.text.toString())
        assertTrue(button.isEnabled)

        // Enters the campaign. The wait ends once the label turns to the submit step's label.
        button.performClick()
        settle { button.text.toString() == "応募する" }
        // Entered: the receipt must be sent before the entry can be submitted.
        assertEquals("応募する", button.text.toString())
        assertFalse(button.isEnabled)
        assertTrue(list.findViewById<View>(R.id.receiptButton) != null)
        // The info dialog may sit in a top fragment's child manager or in the manager above it.
        // Both lists are searched for each top-level fragment.
        assertTrue(activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it.parentFragmentManager.fragments }
            .any { it is app.receipt.campaign.WelreZaInfoDialog })

        // The toolbar's tutorial item opens the tutorial screen.
        shadowOf(activity).clickMenuItem(R.id.tutorialMenu)
        // nextStartedActivity takes the intent the menu click recorded. The tutorial is built from
        // that intent, so its title is checked on a real screen.
        val tutorial = shadowOf(activity).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, tutorial.component!!.className)
        val tutorialScreen = Robolectric.buildActivity(TutorialActivity::class.java, tutorial).setup().get()
        assertEquals(app.getString(R.string.tutorialTitle), tutorialScreen.supportActionBar!!.title)
    }

    @Test
    fun sendingTheEntryWithReceiptAndSurveyAppliesAndCloses() {
        // Entry, receipt upload and a survey answer are posted to the backend before the screen
        // opens, so it opens on the submit step with the button enabled.
        runBlocking {
            api.postReceiptEntry(1)
            api.postReceipt(1, PostReceiptUploadUrlBodyDto("receipt.jpg"))
            api.submitWelreZaSurveyAnswer(1, 10L, PutWelreZaSurveyAnswer(listOf(WelreZaSurveyAnswer(101L, null, listOf(1001L)))))
        }
        openCampaign()
        assertEquals("応募する", button.text.toString())
        assertTrue(button.isEnabled)

        button.performClick()
        var dialog: android.app.Dialog? = null
        // The lambda stores the latest dialog on each round, so the dialog found is still
        // available after the wait.
        settle { dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog(); dialog?.isShowing == true }
        // A first-come campaign: the points follow.
        assertTrue(texts(dialog!!.window!!.decorView).contains(app.getString(R.string.dialog_message_campaign_apply_success_first_come)))
        (dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Running the queued work lets the positive button's handler finish the activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
