package tv.every.delishkitchen.features.checkin_campaign

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.api.CheckinCampaignApi
import tv.every.delishkitchen.core.model.checkinCampaign.CheckinCampaignSettingBody

/** The check-in campaign screen, started by name with the extras it reads, as the host starts it. */
@RunWith(HostRunner::class)
class CheckinCampaignTest {
    @After
    fun tearDown() {
        stopKoin()
        Backend.stop()
    }

    private fun open(campaignId: Int, isToApply: Boolean = false): Activity {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        return Screen.run(Intent().setClassName(app, CheckinCampaignActivity::class.java.name)
            .putExtra("key_extra_campaign_id", campaignId).putExtra("key_extra_is_to_apply", isToApply), 300)
    }

    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull(view as? TextView)

    /** The text view showing this text once the answer has come. */
    private fun waitFor(activity: Activity, text: String): TextView {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            texts(activity.window.decorView).firstOrNull { it.text.toString() == text && it.isShown }?.let { return it }
            Thread.sleep(30)
        }
        throw AssertionError(Screen.describe(activity))
    }

    @Test
    fun campaignShowsAndApplyAsksForTheMailAddress() {
        val screen = open(1)
        waitFor(screen, "お店にチェックインして食材セットが当たる")
        waitFor(screen, "チェックインは3回まで")
        // The shop list opens over the campaign; back closes it before it closes the screen.
        waitFor(screen, "対象店舗の一覧").performClick()
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.shop_list).visibility)
        (screen as CheckinCampaignActivity).onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.shop_list).visibility)
        assertFalse(screen.isFinishing)

        waitFor(screen, "応募する").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1, asked.requestCode)
        assertEquals(1, asked.intent.getIntExtra("key_extra_campaign_id", 0))
        assertFalse(asked.intent.getBooleanExtra("key_extra_is_show_mail_address_overwrite", true))
    }

    @Test
    fun anEntryShowsTheStatusAndAnEndedOrUnknownCampaignTakesNone() {
        // Started to apply, an ended campaign asks for no address.
        val ended = open(2, isToApply = true)
        waitFor(ended, "キャンペーンは終了しました")
        assertEquals(View.GONE, ended.requireViewById<View>(R.id.apply_button).visibility)
        assertEquals(null, shadowOf(ended).nextStartedActivityForResult)

        val unknown = open(99)
        waitFor(unknown, "キャンペーンを読み込めませんでした")

        // The address the setting screen sends makes the entry; its result reloads the campaign.
        val screen = open(1)
        waitFor(screen, "応募する").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(screen).nextStartedActivityForResult.intent
        runBlocking { GlobalContext.get().get<CheckinCampaignApi>().putSetting(1, CheckinCampaignSettingBody("taro@example.jp")) }
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
            Intent().putExtra("key_extra_mail_address", "taro@example.jp"))
        waitFor(screen, "チェックイン 0 / 3 回")
        waitFor(screen, "登録メールアドレス: taro@example.jp")
        waitFor(screen, "メールアドレスを変更").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(screen).nextStartedActivityForResult.intent.getBooleanExtra("key_extra_is_show_mail_address_overwrite", false))
    }
}
