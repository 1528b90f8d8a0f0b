/*
 * Robolectric tests for the questionnaire screen, found by text prefixes. Opened without a
 * campaign, it lists the running questionnaires. A row tapped lays its campaign over the list,
 * whose answer button starts the in-app web view. Opened with a campaign id, it shows that
 * campaign alone, so a single back closes it.
 */
package tv.every.delishkitchen.features.deals

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.features.deals.ui.questionnaire.DealsQuestionnaireActivity
import tv.every.delishkitchen.ui.webview.WebViewActivity

/** The questionnaires running now; one chosen shows its campaign over the list, whose answer button opens its page. */
@RunWith(HostRunner::class)
class DealsQuestionnaireTest {
    /**
     * Keeps only leaf TextViews that are shown, so rows hidden behind the campaign view are
     * skipped.
     */
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown })

    /**
     * Matches by prefix because rows carry more text after the points, for example "年末の食卓アンケート
     * (10pt" followed by the rest of the row. Returns the view so the caller can click it, and
     * after 5000 ms it fails listing the texts on screen.
     */
    private fun until(activity: Activity, prefix: String): TextView {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            texts(activity.window.decorView).firstOrNull { it.text.startsWith(prefix) }?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError(texts(activity.window.decorView).map { it.text }.toString())
    }

    /**
     * A null campaignId opens the list; a number opens that campaign directly.
     */
    private fun open(campaignId: Long?): Activity {
        Screen.launch("", 2000)
        return Screen.run(DealsQuestionnaireActivity.companion.createIntent(RuntimeEnvironment.getApplication(), campaignId), 500)
    }

    @Test
    fun aQuestionnaireChosenShowsItsCampaignAndBackReturnsToTheList() {
        val screen = open(null)
        until(screen, "お弁当づくりアンケート (5pt")
        val row = until(screen, "年末の食卓アンケート (10pt")
        // Only running questionnaires appear, so no ended-questionnaire heading is shown.
        assertFalse(texts(screen.window.decorView).any { it.text.startsWith("終了したアンケート") })

        row.performClick()
        until(screen, "抽選で10名様に調味料セット")
        until(screen, "まるみ醤油")
        until(screen, "10pt もらえる").performClick()
        until(screen, "アンケートに回答する").performClick()
        // Read once from the activity's shadow with no polling, so the answer tap must have
        // started the page already.
        val page = shadowOf(screen).nextStartedActivity
        // The backend stand-in's web pages are the app's own: the page opens in the in-app web view.
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("WEB_VIEW_URL")!!.endsWith("/web/questionnaires/1"))

        // The first back only closes the campaign and returns to the list; only the second back
        // finishes the activity.
        screen.onBackPressed()
        until(screen, "年末の食卓アンケート (10pt")
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun openedForACampaignItShowsThatCampaignAndBackCloses() {
        // Opened straight into campaign 2, with no list underneath it.
        val screen = open(2L)
        until(screen, "お弁当づくりアンケート")
        until(screen, "やさい農園")
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
